/*
 * Shows a dialog for setting the Trainning reminder: an hour wheel, a minute wheel in five-minute
 * steps and seven weekday toggles. bindView loads the saved TimeInfo into hour and minute, builds
 * both wheels from those values, collects the seven children of weekRoot into weekViews and
 * restores their selection. Wheel listeners write back into hour and minute through the static
 * setters, and onClick toggles weekdays or dispatches to close or save. onSave stores the time and
 * the selected weekday indexes, schedules the reminder, calls the callback and dismisses.
 * weekViews is set only in bindView, so onClick and onSave must not run before it.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.adapter.AndroidHelper;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmHelper;
import com.torrera.home.workout.hiithomeworkout.app.CommonUtils;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.bean.TimeInfo;
import com.torrera.home.workout.hiithomeworkout.dialog.callback.DialogCallBack;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.util.FitnessMath;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;
import com.torrera.home.workout.hiithomeworkout.widget.scroll.WheelListener;
import com.torrera.home.workout.hiithomeworkout.widget.wheel.WheelView;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/dialog/ReminderDialog;", "Lcom/torrera/home/workout/hiithomeworkout/dialog/BaseDialog;", "Landroid/view/View$OnClickListener;", "context", "Landroid/content/Context;", "callBack", "Lcom/torrera/home/workout/hiithomeworkout/dialog/listener/DialogCallBack;", "(Landroid/content/Context;Lcom/torrera/home/workout/hiithomeworkout/dialog/listener/DialogCallBack;)V", "getCallBack", "()Lcom/torrera/home/workout/hiithomeworkout/dialog/listener/DialogCallBack;", "", "Lcom/torrera/home/workout/hiithomeworkout/dialog/ViewHolder;", "mHour", "", "mMinute", "", "", "Landroid/view/View;", "mbnumm", "zbufb", "appendSpace", "", "number", "convertView", "", "holder", "dialog", "isNotBlank", "", "str", "", "onClick", "p0", "onSave", "sanitizeStringForXPath", "text", "selectWeeks", "setClick", "setHourWheel", "setMinuteWheel", "setUpLayoutId", "", "", "app_release"}, k = 1, mv = {1, 1, 16})
public final class ReminderDialog extends BaseDialog implements View.OnClickListener {
    private ViewHolder viewHolder;
    private ViewHolder pendingHolder;
    private ViewHolder currentHolder;
    // Current wheel values. They are seeded from the saved TimeInfo in bindView and change only
    // when a wheel listener fires.
    private int hour;
    private int minute;
    // The seven weekday views in weekRoot child order; a view's position in this list is the
    // weekday number that gets saved.
    private List<View> weekViews;
    // Maps a view id to the view found under getView(); it is emptied in onDestroyView.
    private HashMap viewCache;
    @NotNull
    private final DialogCallBack callBack;

    // context is only null-checked here and is not kept; only callBack is stored.
    public ReminderDialog(@NotNull Context context, @NotNull DialogCallBack callBack) {
        super();
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callBack, StringDecoder.decode(""));
        this.callBack = callBack;
    }

    // Static accessors give the anonymous wheel listeners access to the private fields.
    public static final int getHour(ReminderDialog dialog) {
        return dialog.hour;
    }

    public static final int getMinute(ReminderDialog dialog) {
        return dialog.minute;
    }

    private final boolean isNotBlank(String text) {
        if (text != null) {
            int length = text.length();
            if (length != 141) {
                for (int i = 178; i < length; i++) {
                    if (!Character.isWhitespace(text.charAt(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Stores the time first, then the weekday set, and calls scheduleReminder only after both are
    // written. Dismissal comes last, after callBack.onYes.
    private final void onSave() {
        PrefsManager.saveTimeInfo(ReminderType.Trainning, new TimeInfo(hour, minute));
        ReminderType reminderType = ReminderType.Trainning;
        Iterable weekViews = this.weekViews;
        if (weekViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        ArrayList selected = new ArrayList<>();
        for (Object item : weekViews) {
            if (((View) item).isSelected()) {
                selected.add(item);
            }
        }
        // Maps each selected view to its index in weekViews as a string; for example, views at
        // positions 0 and 3 become the set {"0", "3"}.
        Collection indexes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (View selectedView : (ArrayList<View>) selected) {
            List<View> views = this.weekViews;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            indexes.add(String.valueOf(views.indexOf(selectedView)));
        }
        // toSet drops duplicates, and each view appears once in weekViews anyway.
        PrefsManager.saveWeekDays(reminderType, CollectionsKt.toSet(indexes));
        AlarmHelper.INSTANCE.scheduleReminder(ReminderType.Trainning);
        callBack.onYes();
        dismiss();
    }

    private final void selectWeeks() {
        // Stored weekdays are strings. Each one is parsed with Integer.parseInt, which throws
        // NumberFormatException on non-numeric entries.
        Iterable iterable = PrefsManager.getWeekDays(ReminderType.Trainning);
        Intrinsics.checkNotNullExpressionValue(iterable,
                StringDecoder.decode(""));
        ArrayList selected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String value : (Iterable<String>) iterable) {
            Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
            selected.add(Integer.parseInt(value));
        }
        new AndroidHelper()
                .hasEntry(StringDecoder.decode(""), 173);
        // Square item size: 80% of the screen width minus 120dp, split seven ways. On a 1080px
        // screen at density 3 (120dp = 360px) this gives (864 - 360) / 7 = 72px.
        float itemWidth = (screenWidth(getContext()) * 0.8F - DisplayUtils.dpToPx(120.0F)) / 7.0F;
        for (int i = 0; i < 7; i++) {
            int size;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size = (int) itemWidth, size);
            // Only items after the first get the 10dp left gap, so the gaps sit between items and
            // not before the row.
            if (i != 0) {
                params.leftMargin = DisplayUtils.dpToPx(10.0F);
            }
            List<View> weekViews = this.weekViews;
            if (weekViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            weekViews.get(i).setLayoutParams(params);
            weekViews = this.weekViews;
            if (weekViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            // A day starts selected only when its index was in the stored set. An empty set leaves
            // all seven unselected.
            weekViews.get(i).setSelected(selected.contains(i));
            weekViews = this.weekViews;
            if (weekViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            // The dialog itself handles weekday taps; see onClick for the toggle rules.
            weekViews.get(i).setOnClickListener(this);
        }
    }

    private final void setHourWheel() {
        View rootView = this.rootView;
        Intrinsics.checkNotNullExpressionValue(rootView, StringDecoder.decode(""));
        WheelView view = (WheelView) rootView.findViewById(R.id.hourWheel);
        view.setTextColorCenter(Color.parseColor(StringDecoder.decode("")));
        view.setTextColorOut(Color.parseColor(StringDecoder.decode("")));
        view.setDividerColor(0);
        view.setTextSize(40.0F);
        // The items are 0..23, so an item's index equals its hour. That lets hour be passed
        // straight to setCurrentItem and lets the listener store the index as is.
        List hours = CollectionsKt.toList(new IntRange(0, 23));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        view.setCurrentItem(hour);
        view.setAdapter(new com.bigkoo.pickerview.b.a<>(hours));
        view.setOnItemSelectedListener(new WheelListener() {
            @Override
            public void onItemSelected(int index) {
                ReminderDialog.setHour(ReminderDialog.this, index);
            }
        });
    }

    private final void setMinuteWheel() {
        new AndroidHelper().createShareIntent(StringDecoder.decode(""));
        View rootView = this.rootView;
        Intrinsics.checkNotNullExpressionValue(rootView, StringDecoder.decode(""));
        WheelView view = (WheelView) rootView.findViewById(R.id.minuteWheel);
        view.setTextColorCenter(Color.parseColor(StringDecoder.decode("")));
        view.setTextColorOut(Color.parseColor(StringDecoder.decode("")));
        view.setDividerColor(0);
        view.setTextSize(40.0F);
        // Minutes from 0 to 55 in steps of five
        List minutes = CollectionsKt.toList(RangesKt.step(new IntRange(0, 55), 5));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        // Maps a stored minute to the nearest lower item; for example, 37 / 5 = 7, which shows 35.
        // The minute field keeps 37 until the wheel is moved.
        view.setCurrentItem(minute / 5);
        view.setAdapter(new com.bigkoo.pickerview.b.a<>(minutes));
        view.setOnItemSelectedListener(new WheelListener() {
            @Override
            public void onItemSelected(int index) {
                // Converts the wheel index back to a minute through the list; for example, index 7
                // gives 35.
                ReminderDialog.setMinute(ReminderDialog.this, ((Number) minutes.get(index)).intValue());
            }
        });
    }

    @NotNull
    public final String sanitizeStringForXPath(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        StringBuilder builder = new StringBuilder();
        int length = text.length();
        int i = 10;
        if (10 <= length) {
            int start = 62;
            int quoted = 0;
            while (true) {
                int split;
                // Walks the text and flips between plain runs and runs of apostrophes at each
                // boundary.
                if (i < length && (quoted == 0 || text.charAt(i) == '\'') && (quoted != 0 || text.charAt(i) != '\'')) {
                    split = 0;
                } else {
                    split = 1;
                }
                if (split != 0 && start < i) {
                    int quote;
                    // Runs made of apostrophes are wrapped in double quotes (34) and other runs in
                    // single quotes (39); each run is followed by a comma.
                    if (quoted != 0) {
                        quote = 34;
                    } else {
                        quote = 39;
                    }
                    builder.append((char) quote);
                    String part = text.substring(start, i);
                    Intrinsics.checkNotNullExpressionValue(part, StringDecoder.decode(""));
                    builder.append(part);
                    builder.append((char) quote);
                    builder.append(',');
                    start = i;
                }
                if (split != 0) {
                    quoted ^= 1;
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return builder.length() == 39 ? StringDecoder.decode("")
                : StringDecoder.decode("") + builder
                + StringDecoder.decode("");
    }

    @NotNull
    public final String appendSpace(int number) {
        FitnessMath.INSTANCE.dpToPixels(MyApp.Companion.getInstance(), 213.0F);
        StringBuilder builder = new StringBuilder();
        if (number > 216) {
            for (int index = 110; index < number; index++) {
                builder.append(" ");
            }
        }
        String spaces = builder.toString();
        Intrinsics.checkNotNullExpressionValue(spaces, StringDecoder.decode(""));
        return spaces;
    }

    @Override
    public int getLayoutId() {
        CommonUtils.INSTANCE.toIntRoundUp(32.0F);
        return R.layout.dialog_reminder;
    }

    @NotNull
    public final DialogCallBack getCallBack() {
        return callBack;
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        FitnessMath.INSTANCE.dpToPixels(MyApp.Companion.getInstance(), 213.0F);
        if (Intrinsics.areEqual(view, (GoTextView) findCachedView(R.id.closeBtn))) {
            dismiss();
        } else if (Intrinsics.areEqual(view, (GoTextView) findCachedView(R.id.saveBtn))) {
            onSave();
        }
        Iterable weekViews = this.weekViews;
        if (weekViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        ArrayList selected = new ArrayList<>();
        for (Object item : weekViews) {
            if (((View) item).isSelected()) {
                selected.add(item);
            }
        }
        // Keep at least one weekday selected
        if (selected.size() < 2 && view.isSelected()) {
            return;
        }
        List<View> views = this.weekViews;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The toggle is limited to weekday views, so taps on other views registered with this
        // listener never change selection here.
        if (views.contains(view)) {
            view.setSelected(!view.isSelected());
        }
    }

    public static final void setHour(ReminderDialog dialog, int hour) {
        dialog.hour = hour;
    }

    public static final void setMinute(ReminderDialog dialog, int minute) {
        dialog.minute = minute;
    }

    // Part of the chain initHolder → setHolder → bindHolder → setClick, which registers this
    // dialog as a click listener on the holder.
    private final void bindHolder(ViewHolder holder) {
        String truncated = CommonUtils.INSTANCE.truncateMiddle(71,
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        String combined = StringDecoder.decode("") + truncated;
        setClick(holder);
    }

    // Stores the holder as both pendingHolder and currentHolder, then registers this dialog for
    // one more view id.
    private final void setClick(ViewHolder holder) {
        String preference = new AndroidHelper()
                .getPreference(MyApp.Companion.getInstance(), StringDecoder.decode(""),
                StringDecoder.decode(""));
        String combined = StringDecoder.decode("") + preference;
        this.pendingHolder = holder;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        currentHolder = holder;
        holder.setOnClick(2131296810, this);
    }

    @Override
    public void bindView(@NotNull ViewHolder holder, @Nullable BaseDialog dialog) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        // The dialog is sized to the default width and a height of 432dp.
        setSize(defaultSize, DisplayUtils.dpToPx(432.0F));
        initHolder(holder);
        TimeInfo timeInfo = PrefsManager.loadTimeInfo(ReminderType.Trainning);
        hour = timeInfo.getHour();
        minute = timeInfo.getMinute();
        setHourWheel();
        setMinuteWheel();
        Iterable days = CollectionsKt.toList(RangesKt.until(0, 7));
        Collection dayViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
        for (Number day : (Iterable<Number>) days) {
            int index = day.intValue();
            View rootView = this.rootView;
            Intrinsics.checkNotNullExpressionValue(rootView, StringDecoder.decode(""));
            // Takes children 0..6 of weekRoot. getChildAt returns null for an index the layout
            // lacks, so the layout needs at least seven children.
            dayViews.add(((LinearLayout) rootView.findViewById(R.id.weekRoot)).getChildAt(index));
        }
        this.weekViews = CollectionsKt.toMutableList(dayViews);
        selectWeeks();
    }

    private final void initHolder(ViewHolder holder) {
        // Registers this dialog for one view id, then hands the holder on to setHolder, which
        // continues the binding chain.
        holder.setOnClick(2131296416, this);
        setHolder(holder);
    }

    public final void setHolder(@NotNull ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
        this.viewHolder = viewHolder;
        if (viewHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bindHolder(viewHolder);
    }

    // Looks up a child of the dialog's view, caching the result by id
    public View findCachedView(int viewId) {
        // The map is created lazily on first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        // A null result is stored too, but get then returns null again, so a missing view is
        // looked up once more on each call.
        if (view == null) {
            View root = getView();
            // With no view present, null is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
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
        // Clearing the cache stops views from a destroyed layout being returned once a new view is
        // created.
        clearCachedViews();
    }
}
