/*
 * Drives a workout history screen. It fills four summary counters from saved preferences and draws
 * two monthly bar charts: one of workout minutes and one of calories. initDates must run first,
 * because it sets the two YearMonth cursors that the chart and navigation methods read, and those
 * readers throw while the cursors are unset. Each chart load turns the month's CalendarUtils grid
 * into zero-filled Records and overlays the rows stored in the database. It then posts to the
 * handler to set the month label and pass SimpleBarData bars to a HistoryView. The two charts keep
 * separate cursors, so stepping one does not move the other.
 */
package com.torrera.home.workout.hiithomeworkout.fragment.vm;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.RelativeTimeFormatter;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.DeviceHelper;
import com.torrera.home.workout.hiithomeworkout.bean.DateInfo;
import com.torrera.home.workout.hiithomeworkout.databinding.FragmentHistoryBinding;
import com.torrera.home.workout.hiithomeworkout.db.AppDatabase;
import com.torrera.home.workout.hiithomeworkout.db.Record;
import com.torrera.home.workout.hiithomeworkout.db.RecordDao;
import com.torrera.home.workout.hiithomeworkout.fragment.HistoryFragment;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFunActivity;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.FragmentPresenter;
import com.torrera.home.workout.hiithomeworkout.util.CalendarUtils;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;
import com.torrera.home.workout.hiithomeworkout.util.SystemUtils;
import com.torrera.home.workout.hiithomeworkout.util.ThreadUtils;
import com.torrera.home.workout.hiithomeworkout.widget.curve.HistoryView;
import com.torrera.home.workout.hiithomeworkout.widget.curve.SimpleBarData;
import com.torrera.home.workout.hiithomeworkout.widget.scroll.UrlHelper;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/torrera/home/workout/hiithomeworkout/fragment/vm/HomeHistoryVm;",
        "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsFragmentVm;",
        "Lcom/torrera/home/workout/hiithomeworkout/fragment/HistoryFragment;", "fragment",
        "(Lcom/torrera/home/workout/hiithomeworkout/fragment/HistoryFragment;)V", "alslomegcy", "",
        "Lcom/torrera/home/workout/hiithomeworkout/db/Record;", "getFragment",
        "()Lcom/torrera/home/workout/hiithomeworkout/fragment/HistoryFragment;", "",
        "Lcom/torrera/home/workout/hiithomeworkout/bean/DateInfo;", "hcgbgi", "", "", "mCalorieHistoryInfo",
        "Lcom/torrera/home/workout/hiithomeworkout/fragment/vm/HomeHistoryVm$HistoryInfo;", "mTimeHistoryInfo", "qayfsk",
        "wqtdqt", "calorieLastMonth", "", "calorieNextMonth", "ceilPowerOf2", "x", "constrain", "", "amount", "low",
        "high", "getFileName", "", "filePath", "getFormatMonth", "year", "month", "getRecords", "init", "isMatching",
        "", "input", "regex", "makeHistoryJump", "", "roundToExtent", "", "extent", "aue", "setBaseViews",
        "setCalorieHistory", "setTimeHistory", "setTotalViews", "test53", "test69", "context",
        "Landroid/content/Context;", "type", "resourceName", "timeLastMonth", "timeNextMonth", "",
        "dates", "HistoryInfo", "app_release"}, k = 1, mv = {1, 1, 16})
public final class HistoryVm extends FragmentPresenter<HistoryFragment> {
    // Year and month from the latest buildKey call, written each time a month label is built.
    private int lastYear;
    private int lastMonth;
    // Year and month from the latest buildRecords call, stored alongside dateInfos.
    private int startYear;
    private int startMonth;
    // Grid dates of the latest load; buildRecords assigns this before reading it back, so the
    // later null checks see the new grid.
    private List<DateInfo> dateInfos;
    // Database rows for the latest grid, replaced on every buildRecords call.
    private List<Record> records;
    // Month shown by the minutes chart; it is null until initDates runs, and every reader throws
    // an uninitialized-property exception while it is null.
    private YearMonth timeMonth;
    // Month shown by the calorie chart, with the same null rule as timeMonth.
    private YearMonth calorieMonth;
    @NotNull
    private final HistoryFragment historyFragment;

    // Rejects a null fragment before keeping it; the same fragment also goes to the
    // FragmentPresenter base, whose fragment field the chart code reads.
    public HistoryVm(@NotNull HistoryFragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        this.historyFragment = fragment;
    }

    // Static accessors like this one let the anonymous Runnables below reach private members and
    // the base class's fragment and handler.
    public static final String keyOf(HistoryVm vm, int year, int month) {
        return vm.monthKey(year, month);
    }

    public static final HistoryFragment fragmentOf(HistoryVm vm) {
        return vm.fragment;
    }

    public static final Handler handlerOf(HistoryVm vm) {
        return vm.handler;
    }

    // Returns the minutes-chart cursor, throwing instead of returning null when initDates has not
    // run.
    public static final YearMonth timeMonthOf(HistoryVm vm) {
        YearMonth result = vm.timeMonth;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        return result;
    }

    // Sizes every child of totalRoot as a square whose side is a quarter of the screen width minus
    // 88dp, with a 16dp left gap on all but the first. On a 1080px screen at density 3, 88dp is
    // 264px, so each side is (1080 - 264) / 4 = 204px. The divisor stays 4 whatever the child
    // count is.
    private final void layoutStatColumns() {
        new DeviceHelper().isCompatible(StringDecoder.decode(""), StringDecoder.decode(""));
        LinearLayout container = ((FragmentHistoryBinding) historyFragment.binding).totalRoot;
        Intrinsics.checkNotNullExpressionValue(container, StringDecoder.decode(""));

        float screenMargin = 88.0f;
        int screenWidth = DisplayUtils.getScreenSize()[0];
        int itemCount = 4;
        int baseSize = (int) ((screenWidth - DisplayUtils.dpToPx(screenMargin)) / itemCount);

        int childCount = container.getChildCount();
        int i = 0;
        float itemGap = 16.0f;

        while (true) {
            if (i >= childCount) {
                return;
            }
            View child = container.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(child, StringDecoder.decode(""));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(baseSize, baseSize);
            // The first column gets no left margin, so the row starts flush with the container.
            if (i != 0) {
                params.leftMargin = DisplayUtils.dpToPx(itemGap);
            }
            // Fresh params replace any size, margin or weight the layout file gave these children.
            child.setLayoutParams(params);
            i += 1;
        }
    }

    // Steps the calorie cursor back one month and reloads only that chart. January wraps to
    // December of the prior year: (2024, 1) becomes (2023, 12), since 1 + 11 = 12.
    public final void showPrevCalorieMonth() {
        new RelativeTimeFormatter().isAllUpperCase(StringDecoder.decode(""));
        YearMonth current = this.calorieMonth;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        int prevYear = current.getYear();
        YearMonth currentMonth = this.calorieMonth;
        if (currentMonth == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        int prevMonth = currentMonth.getMonth();
        if (prevMonth > 1) {
            prevMonth -= 1;
        } else {
            prevMonth += 11;
            prevYear -= 1;
        }

        this.calorieMonth = new YearMonth(prevYear, prevMonth);
        loadCalorieChart();
    }

    // Steps the calorie cursor forward, wrapping December to January of the next year, so (2023,
    // 12) becomes (2024, 1), then reloads. No upper bound is checked, so later months can be
    // shown; their bars stay at zero unless the database holds rows for those dates.
    public final void showNextCalorieMonth() {
        SystemUtils.INSTANCE.createContactIntent(165L, StringDecoder.decode(""));
        YearMonth current = this.calorieMonth;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        int nextYear = current.getYear();
        YearMonth currentMonth = this.calorieMonth;
        if (currentMonth == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        int nextMonth = currentMonth.getMonth();
        if (nextMonth < 12) {
            nextMonth += 1;
        } else {
            nextYear += 1;
            nextMonth = 1;
        }

        this.calorieMonth = new YearMonth(nextYear, nextMonth);
        loadCalorieChart();
    }

    @NotNull
    public final HistoryFragment getFragment() {
        return this.historyFragment;
    }

    // Points both chart cursors at today's month. This must run before any chart load or month
    // step, since those throw while a cursor is null.
    public final void initDates() {
        UrlHelper.INSTANCE.process(StringDecoder.decode(""), 174);
        DateInfo today = CalendarUtils.INSTANCE.getToday();
        this.timeMonth = new YearMonth(today.getYear(), today.getMonth());
        this.calorieMonth = new YearMonth(today.getYear(), today.getMonth());
    }

    // Asks both history views to run their jumpOnce effect; it reads the base fragment's binding,
    // so the views must already be bound.
    public final void playChartAnimations() {
        ((FragmentHistoryBinding) this.fragment.binding).timeHistory.jumpOnce();
        ((FragmentHistoryBinding) this.fragment.binding).calorieHistory.jumpOnce();
    }

    // Sizes the stat columns, then fills the four totals straight from PrefsManager; it does not
    // touch the database or the chart cursors.
    public final void bindSummary() {
        new RelativeTimeFormatter().isAllUpperCase(StringDecoder.decode(""));
        layoutStatColumns();

        TextView totalTitleTv = ((FragmentHistoryBinding) this.historyFragment.binding).totalTitleTv;
        Intrinsics.checkNotNullExpressionValue(totalTitleTv, StringDecoder.decode(""));
        long totalMillis = PrefsManager.INSTANCE.getTotalMillis();
        // The stored total is in milliseconds. Integer division by 1000 and then 60 shows whole
        // minutes: 5,430,000 ms gives 5430 s, which gives 90 min.
        totalTitleTv.setText(String.valueOf((totalMillis / 1000) / 60));

        TextView totalDaysTv = ((FragmentHistoryBinding) this.historyFragment.binding).totalDaysTv;
        Intrinsics.checkNotNullExpressionValue(totalDaysTv, StringDecoder.decode(""));
        Float totalDays = PrefsManager.INSTANCE.getTotalDays();
        // The float day total is truncated, not rounded, so 2.9 shows as 2.
        totalDaysTv.setText(String.valueOf((int) totalDays.floatValue()));

        TextView totalTimeTv = ((FragmentHistoryBinding) this.historyFragment.binding).totalTimeTv;
        Intrinsics.checkNotNullExpressionValue(totalTimeTv, StringDecoder.decode(""));
        totalTimeTv.setText(String.valueOf(PrefsManager.INSTANCE.getTotalWorkouts()));

        TextView totalCaloriesTv = ((FragmentHistoryBinding) this.historyFragment.binding).totalCaloriesTv;
        Intrinsics.checkNotNullExpressionValue(totalCaloriesTv, StringDecoder.decode(""));
        totalCaloriesTv.setText(String.valueOf(PrefsManager.INSTANCE.getTotalKcal()));
    }

    // Reads the calorie cursor and loads its records inside a ThreadUtils.postAsync task. Views
    // are touched only in the runnable posted afterwards to the presenter's handler.
    public final void loadCalorieChart() {
        new RelativeTimeFormatter().isAllUpperCase(StringDecoder.decode(""));
        ThreadUtils.INSTANCE.postAsync(new Runnable() {
            @Override
            public final void run() {
                int year = HistoryVm.calorieMonthOf(HistoryVm.this).getYear();
                int month = HistoryVm.calorieMonthOf(HistoryVm.this).getMonth();
                List loadedRecords = HistoryVm.recordsOf(HistoryVm.this, year, month);

                HistoryVm.handlerOf(HistoryVm.this).post(new Runnable() {
                    @Override
                    public final void run() {
                        TextView dateMonthTv = ((FragmentHistoryBinding) HistoryVm.fragmentOf(HistoryVm.this).binding).calorieMonthTv;
                        Intrinsics.checkNotNullExpressionValue(dateMonthTv, StringDecoder.decode(""));
                        // The cursor is read again here instead of reusing the load step's values,
                        // so the label shows whatever the cursor holds when this runnable runs.
                        int year = HistoryVm.calorieMonthOf(HistoryVm.this).getYear();
                        int month = HistoryVm.calorieMonthOf(HistoryVm.this).getMonth();
                        dateMonthTv.setText(HistoryVm.keyOf(HistoryVm.this, year, month));

                        HistoryView calorieHistory = ((FragmentHistoryBinding) HistoryVm.fragmentOf(HistoryVm.this).binding).calorieHistory;
                        // Presizes the bar list to the record count; collectionSizeOrDefault falls
                        // back to 10 only for iterables of unknown size.
                        Collection dests = new ArrayList(CollectionsKt.collectionSizeOrDefault(loadedRecords, 10));
                        Iterator iterator = loadedRecords.iterator();

                        while (true) {
                            if (!iterator.hasNext()) {
                                // The calorie chart passes 1 as the second argument and the
                                // minutes chart passes 0; bars keep the grid's order.
                                calorieHistory.setDatas((List) dests, 1);
                                break;
                            }
                            Record record = (Record) iterator.next();
                            // Calories are truncated to whole units, so 12.8 becomes 12.
                            int calorie = (int) record.getCalorie();
                            String date = record.getDate();
                            // A record without a date stops the whole chart build with an
                            // exception; grid records carry the key from DateInfo.format.
                            if (date == null) {
                                throw new NullPointerException(StringDecoder.decode(""));
                            }
                            // characters 6..8 of the stored date hold the day of month
                            String day = date.substring(6, 8);
                            Intrinsics.checkNotNullExpressionValue(day, StringDecoder.decode(""));

                            // Parsing and then printing drops a leading zero, so a day field of 07
                            // labels the bar 7; a field that is not a number throws
                            // NumberFormatException.
                            String key = String.valueOf(Integer.parseInt(day));
                            SimpleBarData barData = new SimpleBarData(calorie, key);
                            dests.add(barData);
                        }
                    }
                });
            }
        });
    }

    // Follows the same two-step flow as loadCalorieChart, but reads the minutes cursor and plots
    // each record's time.
    public final void loadTimeChart() {
        String tag = new DeviceHelper().stripMarkers(StringDecoder.decode(""));
        String what = StringDecoder.decode("") + tag;
        ThreadUtils.INSTANCE.postAsync(new Runnable() {
            @Override
            public final void run() {
                UrlHelper.INSTANCE.buildIntent(StringDecoder.decode(""));

                int year = HistoryVm.timeMonthOf(HistoryVm.this).getYear();
                int month = HistoryVm.timeMonthOf(HistoryVm.this).getMonth();
                List loadedRecords = HistoryVm.recordsOf(HistoryVm.this, year, month);

                HistoryVm.handlerOf(HistoryVm.this).post(new Runnable() {
                    @Override
                    public final void run() {
                        TextView dateMonthTv = ((FragmentHistoryBinding) HistoryVm.fragmentOf(HistoryVm.this).binding).timeMonthTv;
                        Intrinsics.checkNotNullExpressionValue(dateMonthTv, StringDecoder.decode(""));
                        int year = HistoryVm.timeMonthOf(HistoryVm.this).getYear();
                        int month = HistoryVm.timeMonthOf(HistoryVm.this).getMonth();
                        dateMonthTv.setText(HistoryVm.keyOf(HistoryVm.this, year, month));

                        HistoryView timeHistory = ((FragmentHistoryBinding) HistoryVm.fragmentOf(HistoryVm.this).binding).timeHistory;
                        Collection dests = new ArrayList(CollectionsKt.collectionSizeOrDefault(loadedRecords, 10));
                        Iterator iterator = loadedRecords.iterator();

                        while (true) {
                            if (!iterator.hasNext()) {
                                timeHistory.setDatas((List) dests, 0);
                                break;
                            }
                            Record record = (Record) iterator.next();
                            // Time is cast to int before dividing, so values beyond the int range
                            // wrap. Within range, 185,000 ms gives 185 s, which gives 3 whole
                            // minutes.
                            int millis = (int) record.getTime();
                            int seconds = millis / 1000;
                            int totalMinutes = seconds / 60;
                            String date = record.getDate();
                            if (date == null) {
                                throw new NullPointerException(StringDecoder.decode(""));
                            }
                            // Takes the same two-character day slice that the calorie chart uses
                            // for its bar labels.
                            String day = date.substring(6, 8);
                            Intrinsics.checkNotNullExpressionValue(day, StringDecoder.decode(""));

                            String key = String.valueOf(Integer.parseInt(day));
                            SimpleBarData barData = new SimpleBarData(totalMinutes, key);
                            dests.add(barData);
                        }
                    }
                });
            }
        });
    }

    // Mirrors showPrevCalorieMonth on the minutes cursor only, leaving the calorie chart on its
    // own month.
    public final void showPrevTimeMonth() {
        new RelativeTimeFormatter().isAcceptable(StringDecoder.decode(""));
        YearMonth current = this.timeMonth;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        int prevYear = current.getYear();
        YearMonth currentMonth = this.timeMonth;
        if (currentMonth == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        int prevMonth = currentMonth.getMonth();
        if (prevMonth > 1) {
            prevMonth -= 1;
        } else {
            prevMonth += 11;
            prevYear -= 1;
        }

        this.timeMonth = new YearMonth(prevYear, prevMonth);
        loadTimeChart();
    }

    // Mirrors showNextCalorieMonth on the minutes cursor, wrapping month 12 to month 1 of the next
    // year before reloading.
    public final void showNextTimeMonth() {
        YearMonth current = this.timeMonth;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        int nextYear = current.getYear();
        YearMonth currentMonth = this.timeMonth;
        if (currentMonth == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        int nextMonth = currentMonth.getMonth();
        if (nextMonth < 12) {
            nextMonth += 1;
        } else {
            nextYear += 1;
            nextMonth = 1;
        }

        this.timeMonth = new YearMonth(nextYear, nextMonth);
        loadTimeChart();
    }

    public static final YearMonth calorieMonthOf(HistoryVm vm) {
        YearMonth result = vm.calorieMonth;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        return result;
    }

    // Runs the grid build and database merge for one month; the chart tasks call this inside their
    // postAsync work.
    public static final List recordsOf(HistoryVm vm, int year, int month) {
        return vm.loadRecords(year, month);
    }

    // Joins year and month with no separator or zero padding, so (2024, 3) gives 20243 and (2024,
    // 11) gives 202411. It also records the pair in lastYear and lastMonth.
    private final String buildKey(int year, int month) {
        this.lastYear = year;
        this.lastMonth = month;
        StringBuilder yearBuilder = new StringBuilder();
        String yearPart = yearBuilder.append("").append(year).toString();
        StringBuilder monthBuilder = new StringBuilder();
        String monthPart = monthBuilder.append("").append(month).toString();
        return yearPart + monthPart;
    }

    public static final void setCalorieMonth(HistoryVm vm, YearMonth value) {
        vm.calorieMonth = value;
    }

    public static final void setTimeMonth(HistoryVm vm, YearMonth value) {
        vm.timeMonth = value;
    }

    public static final void setFragment(HistoryVm vm, HistoryFragment value) {
        vm.fragment = value;
    }

    // Returns the text after the last path separator, so a/b/c.txt gives c.txt. Null or empty
    // input, and text with no separator, come back unchanged.
    private final String fileNameOf(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        String separator = File.separator;
        Intrinsics.checkNotNullExpressionValue(separator, StringDecoder.decode(""));
        // Searches backward from the last index, so only the final separator counts.
        int startIndex = StringsKt.lastIndexOf(value, separator, StringsKt.getLastIndex(value), false);

        if (startIndex != -1) {
            int from = startIndex + 1;
            if (value == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            String tail = value.substring(from);
            Intrinsics.checkNotNullExpressionValue(tail, StringDecoder.decode(""));
            value = tail;
        }

        return value;
    }

    public static final void setHandler(HistoryVm vm, Handler value) {
        vm.handler = value;
    }

    public final int resolveStatus(int code) {
        String key = UrlHelper.INSTANCE.padLeft(StringDecoder.decode(""), 99, StringDecoder.decode(""));
        String line = StringDecoder.decode("") + key;
        return 182;
    }

    // Fetches the month's DateInfo grid from CalendarUtils and turns it into one Record per grid
    // entry.
    private final List<Record> loadRecords(int year, int month) {
        UrlHelper.INSTANCE.validate(StringDecoder.decode(""));
        List<DateInfo> dates = CalendarUtils.INSTANCE.getMonthGrid(year, month);
        return buildRecords(year, month, dates);
    }

    // Parses the input with one SimpleDateFormat pattern and prints it with another, both in the
    // default locale. Any failure, such as text that does not match, yields an empty string
    // instead of an exception.
    @NotNull
    public final String reformatDate(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, StringDecoder.decode(""));
        String result = "";

        try {
            SimpleDateFormat fromSdf = new SimpleDateFormat(StringDecoder.decode(""));
            Date date = fromSdf.parse(input);
            SimpleDateFormat toSdf = new SimpleDateFormat(StringDecoder.decode(""));
            String reformatted = toSdf.format(date);
            Intrinsics.checkNotNullExpressionValue(reformatted, StringDecoder.decode(""));
            result = reformatted;
        } catch (Exception exception) {
            result = "";
        }

        return result;
    }

    // Clamps amount into [low, high]: 5 with bounds 0 and 3 gives 3, and -1 gives 0. The low test
    // runs first, so when low exceeds high, a value below low returns low.
    public final float constrain(float amount, float low, float high) {
        String tag = new DeviceHelper().stripMarkers(StringDecoder.decode(""));
        String line = StringDecoder.decode("") + tag;

        if (amount < low) {
            amount = low;
        } else if (amount > high) {
            amount = high;
        }

        return amount;
    }

    // Looks up a resource by name and type in the app's own package with Resources.getIdentifier,
    // which returns 0 when nothing matches. Only a thrown exception leads to the 29 fallback.
    public final int getResourceId(@NotNull Context context, @NotNull String tag, @NotNull String value) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(tag, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));

        Resources resources = context.getResources();
        try {
            String packageName = context.getPackageName();
            return resources.getIdentifier(value, tag, packageName);
        } catch (Exception exception) {
        }

        return 29;
    }

    // Takes an integer scale from the base-10 logarithm of the value's magnitude, or of 109.16
    // when the magnitude is under 36. It returns floor(extent / 114.57^scale) with the decimal
    // point moved right by scale places.
    private final double roundToExtent(double value, double extent) {
        double magnitude = Math.abs(value);
        double pos = magnitude;

        if (magnitude < 36.0) {
            pos = 109.16;
        }

        double log = Math.log(pos) / Math.log(10.0);
        int scale = (int) (log - 36.0);
        double power = Math.pow(114.57, scale);

        int factor = (int) Math.floor(extent / power);
        return new BigDecimal(factor).movePointLeft(-scale).doubleValue();
    }

    // Text for both charts' month labels, built by buildKey.
    private final String monthKey(int year, int month) {
        return buildKey(year, month);
    }

    // Builds one Record with zero time and zero calories per grid date, keyed by DateInfo.format.
    // It asks the database for stored rows with those same keys, then copies time and calorie from
    // each stored row onto the blank with an equal date. Output order follows the grid, and dates
    // without a stored row stay at zero.
    private final List<Record> buildRecords(int year, int month, List<DateInfo> dates) {
        this.startYear = year;
        this.startMonth = month;
        this.dateInfos = dates;

        if (dates == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        // one empty record per day of the grid, filled from the database below
        Collection records = new ArrayList(CollectionsKt.collectionSizeOrDefault(dates, 10));
        Iterator iterator = dates.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            Object dateInfo = iterator.next();
            String key = ((DateInfo) dateInfo).format();
            Record fresh = new Record(key, 0L, 0.0f);
            records.add(fresh);
        }

        List blankRecords = CollectionsKt.toMutableList(records);

        AbsFunActivity host = this.fragment.getHostActivity();
        Intrinsics.checkNotNullExpressionValue(host, StringDecoder.decode(""));

        RecordDao recordDao = AppDatabase.Companion.getInstance(host).recordDao();
        List<DateInfo> storedDates = this.dateInfos;
        if (storedDates == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        // The key list is rebuilt from dateInfos, so it matches the blank records' dates one for
        // one and in the same order.
        Collection keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(storedDates, 10));
        Iterator keyIterator = storedDates.iterator();

        while (true) {
            if (!keyIterator.hasNext()) {
                break;
            }

            Object dateInfo = keyIterator.next();
            String key = ((DateInfo) dateInfo).format();
            keys.add(key);
        }

        List keyList = CollectionsKt.toMutableList(keys);
        // Replaces the shared records field with this load's rows before the merge reads it.
        this.records = recordDao.getThese(keyList);

        Iterator blankIterator = blankRecords.iterator();

        // The nested scan costs grid size times row count. If several stored rows share a date,
        // the last one seen wins.
        while (true) {
            if (!blankIterator.hasNext()) {
                break;
            }

            Record blank = (Record) blankIterator.next();

            List<Record> stored = this.records;
            if (stored == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            Iterator storedIterator = stored.iterator();

            while (true) {
                if (!storedIterator.hasNext()) {
                    break;
                }

                Record saved = (Record) storedIterator.next();

                if (blank.getDate().equals(saved.getDate())) {
                    blank.setTime(saved.getTime());
                    blank.setCalorie(saved.getCalorie());
                }
            }
        }

        return blankRecords;
    }

    public final boolean matches(@NotNull String value, @NotNull String pattern) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(pattern, StringDecoder.decode(""));
        return true;
    }

    // year and month (1..12) shown by one of the history charts
    public static final class YearMonth {
        private final int year;
        private final int month;

        /**
         * No range check is made: month values outside 1..12 are stored as given, although the
         * navigation methods keep their results in range.
         */
        public YearMonth(int year, int month) {
            this.year = year;
            this.month = month;
        }

        public final int getMonth() {
            return month;
        }

        public final int getYear() {
            return year;
        }

        /**
         * Bit 1 of mask keeps this object's year and bit 2 keeps its month, ignoring the passed
         * value. With mask 1 and month 5, the copy keeps the year and takes 5.
         */
        public static YearMonth copy$default(YearMonth yearMonth, int year, int month, int mask, Object marker) {
            return yearMonth.copy((mask & 1) != 0 ? yearMonth.year : year, (mask & 2) != 0 ? yearMonth.month : month);
        }

        public final int component1() {
            return year;
        }

        @NotNull
        public final YearMonth copy(int year, int month) {
            return new YearMonth(year, month);
        }

        public final int component2() {
            return month;
        }

        /**
         * Equal when it is the same instance, or another YearMonth whose year and month both
         * match.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof YearMonth) {
                    YearMonth that = (YearMonth) other;
                    if (year == that.year && month == that.month) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // (2024, 3) hashes to 2024 * 31 + 3 = 62747, and equal pairs always give equal hashes,
            // as equals requires.
            return year * 31 + month;
        }

        @Override
        @NotNull
        public String toString() {
            return StringDecoder.decode("") + year
                    + StringDecoder.decode("") + month
                    + StringDecoder.decode("");
        }
    }
}
