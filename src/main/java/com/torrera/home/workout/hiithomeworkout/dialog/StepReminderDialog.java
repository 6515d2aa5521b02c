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
  private int hour;
  private int minute;
  private List<View> weekViews;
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
    PrefsManager.saveTimeInfo(reminder, new TimeInfo(hour, minute));
    ReminderType reminderType = reminder;
    List list = weekViews;
    Iterable<View> iterable = list;
    Collection newList = new ArrayList();
    Iterator iterator = iterable.iterator();
    while (iterator.hasNext()) {
      Object element = iterator.next();
      if (((View) element).isSelected()) {
        newList.add(element);
      }
    }
    Collection<View> views = (Collection<View>) newList;
    Collection newList1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(views, 10));
    Iterator newIterator = (views).iterator();
    while (newIterator.hasNext()) {
      View view = (View) newIterator.next();
      List<View> list1 = weekViews;
      newList1.add(String.valueOf(list1.indexOf(view)));
    }
    PrefsManager.saveWeekDays(reminderType, CollectionsKt.toSet(newList1));
    AlarmHelper.INSTANCE.scheduleReminder(reminder);
    callBack.onNo();
    dismiss();
  }

  private void bindButtons(ViewHolder holder) {
    holder.setOnClick(2131296416, this);
    holder.setOnClick(2131296810, this);
  }

  @Override
  public void bindView(@NotNull ViewHolder holder, @Nullable BaseDialog dialog) {
    setSize(defaultSize, DisplayUtils.dpToPx(432.0F));
    bindButtons(holder);
    TimeInfo it = PrefsManager.loadTimeInfo(reminder);
    hour = it.getHour();
    minute = it.getMinute();
    setHourWheel();
    setMinuteWheel();
    Iterable days = CollectionsKt.toList(RangesKt.until(0, 7));
    Collection newList = new ArrayList(CollectionsKt.collectionSizeOrDefault(days, 10));
    Iterator newIterator = ((Iterable) days).iterator();
    while (newIterator.hasNext()) {
      int index = ((Number) newIterator.next()).intValue();
      View rootView = this.rootView;
      newList.add(((LinearLayout) rootView.findViewById(R.id.weekRoot)).getChildAt(index));
    }
    this.weekViews = CollectionsKt.toMutableList(newList);
    layoutWeekButtons();
  }

  private void layoutWeekButtons() {
    Iterable list = PrefsManager.getWeekDays(reminder);
    Collection newList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
    Iterator newIterator = (list).iterator();
    while (newIterator.hasNext()) {
      String value = (String) newIterator.next();
      newList.add(Integer.parseInt(value));
    }

    int width = (int) ((screenWidth(getContext()) * 0.8F - DisplayUtils.dpToPx(120.0F)) / 7.0F);
    for (int i = 0; i < 7; ++i) {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
      if (i != 0) {
        layoutParams.leftMargin = DisplayUtils.dpToPx(10.0F);
      }

      List<View> views = weekViews;
      views.get(i).setLayoutParams(layoutParams);
      views = weekViews;
      views.get(i).setSelected(newList.contains(i));
      views = weekViews;
      views.get(i).setOnClickListener(this);
    }

  }

  @Override
  public void onClick(@NotNull View view) {
    if (Intrinsics.areEqual(view, (GoTextView) this.findCachedView(R.id.closeBtn))) {
      this.dismiss();
    } else if (Intrinsics.areEqual(view, (GoTextView) this.findCachedView(R.id.saveBtn))) {
      this.saveReminder();
    }

    Iterable list = this.weekViews;

    Collection result = new ArrayList();
    Iterator iterator = ((Iterable) list).iterator();

    while (iterator.hasNext()) {
      Object element = iterator.next();
      if (((View) element).isSelected()) {
        result.add(element);
      }
    }

    // Keep at least one weekday selected
    if (result.size() < 2 && view.isSelected()) {
      return;
    }

    List<View> views = this.weekViews;

    if (views.contains(view)) {
      view.setSelected(!view.isSelected());
    }

  }

  private void setHourWheel() {

    View rootView = this.rootView;
    WheelView wheelView = (WheelView) rootView.findViewById(R.id.hourWheel);
    wheelView.setTextColorCenter(Color.parseColor(StringDecoder.decode("")));
    wheelView.setTextColorOut(Color.parseColor(StringDecoder.decode("")));
    wheelView.setDividerColor(0);
    wheelView.setTextSize(40.0F);

    List hours = CollectionsKt.toList(new IntRange(0, 23));

    wheelView.setCurrentItem(hour);
    wheelView.setAdapter(new com.bigkoo.pickerview.b.a<>(hours));
    wheelView.setOnItemSelectedListener(new WheelListener() {
      @Override
      public void onItemSelected(int i) {
        setHour(StepReminderDialog.this, i);
      }
    });
  }

  private void setMinuteWheel() {

    View rootView = this.rootView;
    WheelView wheelView = (WheelView) rootView.findViewById(R.id.minuteWheel);
    wheelView.setTextColorCenter(Color.parseColor(StringDecoder.decode("")));
    wheelView.setTextColorOut(Color.parseColor(StringDecoder.decode("")));
    wheelView.setDividerColor(0);
    wheelView.setTextSize(40.0F);

    // Minutes in steps of five
    List minutes = CollectionsKt.toList(RangesKt.step(new IntRange(0, 55), 5));

    wheelView.setCurrentItem(minute / 5);
    wheelView.setAdapter(new com.bigkoo.pickerview.b.a<>(minutes));
    wheelView.setOnItemSelectedListener(new WheelListener() {
      @Override
      public void onItemSelected(int i) {
        setMinute(StepReminderDialog.this, ((Number) minutes.get(i)).intValue());
      }
    });
  }

  public View findCachedView(int id) {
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
    clearCachedViews();
  }
}
