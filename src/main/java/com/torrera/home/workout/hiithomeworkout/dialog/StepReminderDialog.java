/*
 * A dialog where the user picks a time and weekdays for one reminder type. bindView loads the
 * saved time into the hour and minute fields, builds two wheels that write back into those fields,
 * and collects seven day views whose selected flags hold the chosen days. onClick toggles days
 * while keeping at least one on, and the save path writes time and days to PrefsManager, schedules
 * the alarm through AlarmHelper, runs the callback and dismisses. weekViews exists only after
 * bindView, so clicks and saving depend on it having run.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmHelper;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.bean.TimeInfo;
import com.torrera.home.workout.hiithomeworkout.dialog.callback.DialogCallBack;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;
import com.torrera.home.workout.hiithomeworkout.widget.scroll.WheelListener;
import com.torrera.home.workout.hiithomeworkout.widget.wheel.WheelView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class StepReminderDialog extends BaseDialog implements View.OnClickListener {
  /**
   * Chosen time: loaded in bindView, overwritten by the wheel listeners, stored as is by
   * saveReminder.
   */
  private int hour;
  private int minute;
  /**
   * Seven day views in weekRoot order; a view's position is the day index written to preferences.
   */
  private List<View> weekViews;
  /**
   * Lazy id-to-view cache for findCachedView, emptied in onDestroyView.
   */
  private HashMap viewCache;

  @NotNull
  private final ReminderType reminder;
  @NotNull
  private final DialogCallBack callBack;

  public StepReminderDialog(@NotNull Context context, @NotNull ReminderType reminder, @NotNull DialogCallBack callBack) {
    super();
    this.reminder = reminder;
    this.callBack = callBack;
  }

  public static final int getHour(StepReminderDialog dialog) {
    return dialog.hour;
  }

  public static final int getMinute(StepReminderDialog dialog) {
    return dialog.minute;
  }

  /**
   * These static accessors let the wheel listeners write the fields from their anonymous classes.
   */
  public static final void setHour(StepReminderDialog dialog, int hour) {
    dialog.hour = hour;
  }

  public static final void setMinute(StepReminderDialog dialog, int minute) {
    dialog.minute = minute;
  }

  @NotNull
  public final DialogCallBack getCallBack() {
    return callBack;
  }

  @NotNull
  public final ReminderType getReminder() {
    return reminder;
  }

  private void saveReminder() {
    // Time is stored first, then the selected positions as strings such as "0" and "3" in a set,
    // then the alarm is scheduled from the saved values, and only then the callback runs and the
    // dialog closes.
    PrefsManager.saveTimeInfo(reminder, new TimeInfo(hour, minute));
    Collection selectedViews = new ArrayList();
    Iterator iterator = weekViews.iterator();
    while (iterator.hasNext()) {
      Object element = iterator.next();
      if (((View) element).isSelected()) {
        selectedViews.add(element);
      }
    }
    Collection dayIndexes = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedViews, 10));
    Iterator selectedIterator = selectedViews.iterator();
    while (selectedIterator.hasNext()) {
      View view = (View) selectedIterator.next();
      dayIndexes.add(String.valueOf(weekViews.indexOf(view)));
    }
    PrefsManager.saveWeekDays(reminder, CollectionsKt.toSet(dayIndexes));
    AlarmHelper.INSTANCE.scheduleReminder(reminder);
    callBack.onNo();
    dismiss();
  }

  private void bindButtons(ViewHolder holder) {
    // Both views report to onClick, which only acts on closeBtn, saveBtn and day views.
    holder.setOnClick(2131296416, this);
    holder.setOnClick(2131296810, this);
  }

  @Override
  public void bindView(@NotNull ViewHolder holder, @Nullable BaseDialog dialog) {
    // Height is fixed at 432 dp; width stays defaultSize.
    setSize(defaultSize, DisplayUtils.dpToPx(432.0F));
    bindButtons(holder);
    // hour and minute must be set before the wheels are built, since each wheel takes its starting
    // item from them.
    TimeInfo timeInfo = PrefsManager.loadTimeInfo(reminder);
    hour = timeInfo.getHour();
    minute = timeInfo.getMinute();
    setHourWheel();
    setMinuteWheel();
    // The first seven children of weekRoot become the day views; layoutWeekButtons comes last
    // because it reads weekViews.
    Iterable days = CollectionsKt.toList(RangesKt.until(0, 7));
    Collection dayViews = new ArrayList(CollectionsKt.collectionSizeOrDefault(days, 10));
    Iterator dayIterator = days.iterator();
    while (dayIterator.hasNext()) {
      int index = ((Number) dayIterator.next()).intValue();
      dayViews.add(((LinearLayout) this.rootView.findViewById(R.id.weekRoot)).getChildAt(index));
    }
    this.weekViews = CollectionsKt.toMutableList(dayViews);
    layoutWeekButtons();
  }

  private void layoutWeekButtons() {
    Iterable savedDays = PrefsManager.getWeekDays(reminder);
    Collection selectedIndexes = new ArrayList(CollectionsKt.collectionSizeOrDefault(savedDays, 10));
    Iterator dayIterator = savedDays.iterator();
    while (dayIterator.hasNext()) {
      String value = (String) dayIterator.next();
      // Saved values must be integer strings; anything else throws NumberFormatException here.
      selectedIndexes.add(Integer.parseInt(value));
    }

    // Square size: 80% of screen width minus 120 dp, split seven ways; at 1080 px and 3 px per dp
    // that is (864 - 360) / 7 = 72 px.
    int width = (int) ((screenWidth(getContext()) * 0.8F - DisplayUtils.dpToPx(120.0F)) / 7.0F);
    for (int i = 0; i < 7; ++i) {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
      if (i != 0) {
        // Every day after the first gets a 10 dp gap on its left.
        layoutParams.leftMargin = DisplayUtils.dpToPx(10.0F);
      }

      weekViews.get(i).setLayoutParams(layoutParams);
      // A day starts selected when its index is among the saved ones.
      weekViews.get(i).setSelected(selectedIndexes.contains(i));
      weekViews.get(i).setOnClickListener(this);
    }

  }

  @Override
  public void onClick(@NotNull View view) {
    // Close only dismisses and save stores and dismisses; either way the code below still runs for
    // the same view.
    if (Intrinsics.areEqual(view, (GoTextView) this.findCachedView(R.id.closeBtn))) {
      this.dismiss();
    } else if (Intrinsics.areEqual(view, (GoTextView) this.findCachedView(R.id.saveBtn))) {
      this.saveReminder();
    }

    // Counts selected days before this click changes anything.
    Collection selected = new ArrayList();
    Iterator iterator = this.weekViews.iterator();

    while (iterator.hasNext()) {
      Object element = iterator.next();
      if (((View) element).isSelected()) {
        selected.add(element);
      }
    }

    // Keep at least one weekday selected
    if (selected.size() < 2 && view.isSelected()) {
      // With one day on, tapping that day returns here so it stays on; tapping an unselected day
      // goes on to select it.
      return;
    }

    // Only day views toggle; buttons pass through unchanged.
    if (this.weekViews.contains(view)) {
      view.setSelected(!view.isSelected());
    }

  }

  private void setHourWheel() {

    WheelView wheelView = (WheelView) this.rootView.findViewById(R.id.hourWheel);
    // Color.parseColor throws IllegalArgumentException if a decoded string is not a color.
    wheelView.setTextColorCenter(Color.parseColor(StringDecoder.decode("")));
    wheelView.setTextColorOut(Color.parseColor(StringDecoder.decode("")));
    // 0 is a fully transparent color, so no divider lines show.
    wheelView.setDividerColor(0);
    wheelView.setTextSize(40.0F);

    // Hours 0 to 23 make each item index equal its hour, so the listener stores the index as is.
    List hours = CollectionsKt.toList(new IntRange(0, 23));

    wheelView.setCurrentItem(hour);
    wheelView.setAdapter(new com.bigkoo.pickerview.b.a<>(hours));
    wheelView.setOnItemSelectedListener(new WheelListener() {
      @Override
      public void onItemSelected(int index) {
        setHour(StepReminderDialog.this, index);
      }
    });
  }

  private void setMinuteWheel() {

    WheelView wheelView = (WheelView) this.rootView.findViewById(R.id.minuteWheel);
    wheelView.setTextColorCenter(Color.parseColor(StringDecoder.decode("")));
    wheelView.setTextColorOut(Color.parseColor(StringDecoder.decode("")));
    wheelView.setDividerColor(0);
    wheelView.setTextSize(40.0F);

    // Minutes in steps of five
    List minutes = CollectionsKt.toList(RangesKt.step(new IntRange(0, 55), 5));

    // The saved minute maps to its five-minute slot: 37 / 5 = 7 shows 35, while the field keeps 37
    // until the wheel moves.
    wheelView.setCurrentItem(minute / 5);
    wheelView.setAdapter(new com.bigkoo.pickerview.b.a<>(minutes));
    wheelView.setOnItemSelectedListener(new WheelListener() {
      @Override
      public void onItemSelected(int index) {
        // The index goes back through the list to a minute: index 7 gives 35.
        setMinute(StepReminderDialog.this, ((Number) minutes.get(index)).intValue());
      }
    });
  }

  public View findCachedView(int id) {
    // The cache is built on first use; with no root view yet or any more, null is returned and
    // nothing is cached.
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      // A miss from findViewById is stored as null, so the next call searches again.
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_reminder;
  }

  public void clearCachedViews() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing drops views of the old hierarchy so a rebuilt view never gets stale entries.
    clearCachedViews();
  }
}
