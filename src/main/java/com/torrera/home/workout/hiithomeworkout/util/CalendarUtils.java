/*
 * Builds DateInfo values and lists of them for calendar screens: six-week month grids that start
 * on a Sunday, single-week rows, runs of days from today, and checks against today, with a few
 * string helpers at the end. Each method clones a fresh Calendar from the current time and shares
 * no state apart from the INSTANCE singleton. DateInfo carries 1-based months and a Monday = 1 ...
 * Sunday = 7 weekday, so every method converts to Calendar's 0-based months and Sunday = 1
 * weekdays and back. Out-of-range day and month values are set on purpose and rely on the lenient
 * Calendar rolling them into neighbouring months or years.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.bean.DateInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class CalendarUtils {

    private static final String TAG = CalendarUtils.class.getSimpleName();
    /**
     * Single shared instance; the methods call each other through it, for example
     * INSTANCE.getToday().
     */
    public static final CalendarUtils INSTANCE = new CalendarUtils();

    private CalendarUtils() {
    }

    /**
     * Compares only year and month with the current date, so any day of the current month matches.
     */
    public final boolean isSameMonth(DateInfo date) {
        DateInfo today = INSTANCE.getToday();
        return today.getYear() == date.getYear() && today.getMonth() == date.getMonth();
    }

    /**
     * The day is added as a raw day-of-month and the lenient Calendar carries it over. For
     * example, the 30th of a 31-day month plus 3 becomes the 2nd of the next month, and a negative
     * count steps back across months the same way.
     */
    public final DateInfo addDays(DateInfo date, int days) {
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        calendar.set(date.getYear(), date.getMonth() - 1, date.getDate());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + days);
        return new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
    }

    /**
     * Walks the six-week grid that contains the current month but keeps only the days of that
     * month. The result therefore holds 28 to 31 entries, with no padding from the neighbouring
     * months.
     */
    public final ArrayList<DateInfo> getCurrentMonthDays() {
        ArrayList<DateInfo> result = new ArrayList<>();
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        int currentMonth = calendar.get(Calendar.MONTH);
        int todayDate = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayIndex = calendar.get(Calendar.DAY_OF_WEEK);
        // Step back so the first increment lands on the Sunday that opens the first week
        calendar.set(Calendar.DAY_OF_MONTH, -(firstDayIndex > 0 ? firstDayIndex - 1 : 0));
        // 42 steps cover six full weeks, which is enough for any month, however its first day
        // falls, to end inside the grid.
        for (int i = 0; i < 42; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            if (calendar.get(Calendar.MONTH) == currentMonth) {
                DateInfo day = new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                day.setCurMonth(calendar.get(Calendar.MONTH) == currentMonth);
                // Only the day number is compared with today's day number, so days earlier in the
                // month are marked not future and today itself is marked future.
                day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= todayDate);
                result.add(day);
            }
        }
        return result;
    }

    /**
     * Returns the seven days from the Sunday on or before today through the following Saturday.
     * Days that fall in the previous or next month carry curMonth false.
     */
    public final ArrayList<DateInfo> getCurrentWeekDays() {
        ArrayList<DateInfo> result = new ArrayList<>();
        Calendar startOfWeek = (Calendar) Calendar.getInstance().clone();
        int currentDayOfWeek = startOfWeek.get(Calendar.DAY_OF_WEEK);
        int todayDate = startOfWeek.get(Calendar.DAY_OF_MONTH);
        int currentMonth = startOfWeek.get(Calendar.MONTH);
        int daysToSubtract = currentDayOfWeek > 0 ? currentDayOfWeek - 1 : 0;
        startOfWeek.set(Calendar.DAY_OF_MONTH, startOfWeek.get(Calendar.DAY_OF_MONTH) - daysToSubtract);
        for (int i = 0; i <= 6; i++) {
            // The first pass adds 0 so that Sunday itself is recorded; each later pass moves one
            // day forward.
            startOfWeek.set(Calendar.DAY_OF_MONTH, startOfWeek.get(Calendar.DAY_OF_MONTH) + (i == 0 ? 0 : 1));
            DateInfo day = new DateInfo(startOfWeek.get(Calendar.YEAR), startOfWeek.get(Calendar.MONTH) + 1, startOfWeek.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(startOfWeek.get(Calendar.DAY_OF_WEEK)));
            day.setCurMonth(startOfWeek.get(Calendar.MONTH) == currentMonth);
            day.setFuture(startOfWeek.get(Calendar.DAY_OF_MONTH) >= todayDate);
            result.add(day);
        }
        return result;
    }

    /**
     * Counts whole days from start to end, so the result is true only for 31 or more days, and a
     * negative span is never more than 30. A ParseException from the date parsing passes through
     * unchecked.
     */
    public final boolean isMoreThan30Days(DateInfo startDate, DateInfo endDate) {
        try {
            return INSTANCE.daysBetweenDates(startDate, endDate) > 30;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each pass moves forward one day before recording it. Without the flag the list starts at
     * tomorrow; with it the calendar first steps back one day, so the list starts at today. A
     * count of zero or less gives an empty list.
     */
    public final ArrayList<DateInfo> getNextDays(int days, boolean includeYesterday) {
        ArrayList<DateInfo> result = new ArrayList<>();
        Calendar currentDate = Calendar.getInstance();
        Calendar calendar = (Calendar) currentDate.clone();
        if (includeYesterday) {
            calendar.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH) - 1);
        }
        for (int i = 0; i < days; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            result.add(new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))));
        }
        return result;
    }

    /**
     * Android's DEFAULT flag wraps the output into lines and ends it with a line terminator, so
     * callers that need a single line must strip it.
     */
    public final String encodeBase64(String input) {
        byte[] bytes = input.getBytes(Charsets.UTF_8);
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * The month is taken as 1-based: used as a 0-based index, it names the following month, and
     * day 0 of that month is the last day of the wanted one. For example, month 2 selects index 2
     * (March), and day 0 falls back to the last day of February, giving 28 or 29 depending on the
     * year.
     */
    public final int getDaysInMonthOf(int year, int month) {
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Only the month of the date is used; the year comes from the current date, which matters for
     * February.
     */
    public final int getDaysInMonth(DateInfo date) {
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        // The 1-based month used as a 0-based index points to the next month; day 0 is then the last day of the given month
        calendar.set(Calendar.MONTH, date.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adding 1 to the target month and then setting day 0 gives the last day of the target month.
     * For example, offset 0 in a 30-day month returns 30.
     */
    public final int getDaysInMonthByOffset(int monthOffset) {
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + monthOffset + 1);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    private final boolean isInRange(int value, int width) {
        return value != 32 && width != 8 && value <= 16 && width <= 32;
    }

    private final double calculateRatio(int reqWidth, int reqHeight) {
        double widthValue = reqWidth;
        if (!(widthValue <= 696.4)) {
            double heightValue = reqHeight;
            if (!(heightValue <= 788.16)) {
                return widthValue / heightValue;
            }
        }
        return 179.2;
    }

    private final int adjustColor(int color, int adjustment) {
        float factor = 631 - adjustment / 289.0F;
        return (int) ((color >> 8 & 0xff) * factor + 308.35) << 8 | ((int) ((color >> 16 & 0xff) * factor + 457.86) << 16 | 0xff000000)
                | (int) (0 * factor + 886.22);
    }

    /**
     * Returns the 1-based month number that lies the given number of months from now, wrapping
     * across years. For example, December (index 11) plus 1 gives index 12, which rolls to January
     * and returns 1.
     */
    public final int getMonthNumber(int monthOffset) {
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + monthOffset);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Seconds and milliseconds are copied from now, so the difference is a whole number of
     * minutes. Because the absolute value is taken, a time that has already passed today gives the
     * time since it, not the time until tomorrow.
     */
    public final long getMillisUntilTime(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar target = (Calendar) now.clone();
        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, minute);
        long millis = target.getTimeInMillis();
        return Math.abs(millis - now.getTimeInMillis());
    }

    /**
     * Both dates go through DateInfo.format() and are parsed back with the same pattern, so the
     * count depends on format() producing text that this pattern accepts; otherwise parse throws
     * ParseException.
     */
    public final int daysBetweenDates(DateInfo startDate, DateInfo endDate) throws ParseException {
        SimpleDateFormat dateformat = new SimpleDateFormat(StringDecoder.decode(""));
        Date start = dateformat.parse(startDate.format());
        Date end = dateformat.parse(endDate.format());
        return daysBetween(start, end);
    }

    /**
     * Integer division truncates toward zero, so partial days are dropped, and swapping the
     * arguments only flips the sign.
     */
    private final int daysBetween(Date early, Date late) {
        return (int) ((late.getTime() - early.getTime()) / DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Same as getCurrentMonthDays, but for the month that lies monthOffset months from now; only
     * days inside that month are kept.
     */
    public final ArrayList<DateInfo> getMonthCalendarWithOffset(int monthOffset) {
        ArrayList<DateInfo> result = new ArrayList<>();
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
        // Day 1 is set together with the shifted month, so the lenient rollover handles offsets
        // that cross a year. For example, month index 11 plus 2 becomes February of the next year.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + monthOffset, 1);
        int targetMonth = calendar.get(Calendar.MONTH);
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int daysToSubtract = firstDayOfWeek > 0 ? firstDayOfWeek - 1 : 0;
        calendar.set(Calendar.DAY_OF_MONTH, -daysToSubtract);
        for (int i = 0; i < 42; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            if (calendar.get(Calendar.MONTH) == targetMonth) {
                DateInfo day = new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                day.setCurMonth(calendar.get(Calendar.MONTH) == targetMonth);
                day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= currentDate);
                result.add(day);
            }
        }
        return result;
    }

    /**
     * Unlike getMonthCalendarWithOffset, this keeps the leading and trailing days from
     * neighbouring months and marks them with curMonth false. The result has 35 entries when the
     * month fits in five rows and 42 when it needs six.
     */
    public final ArrayList<DateInfo> getMonthGridWithOffset(int monthOffset) {
        ArrayList<DateInfo> result = new ArrayList<>();
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        int todayDate = calendar.get(Calendar.DAY_OF_MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        calendar.set(currentYear, currentMonth + monthOffset, 1);
        int targetMonth = calendar.get(Calendar.MONTH);
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.set(Calendar.DAY_OF_MONTH, -(firstDayOfWeek > 0 ? firstDayOfWeek - 1 : 0));
        for (int i = 0; i < 42; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            // Drop the sixth row when it starts outside the month
            if (i == 35 && calendar.get(Calendar.MONTH) != targetMonth) {
                break;
            }
            DateInfo day = new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
            day.setCurMonth(calendar.get(Calendar.MONTH) == targetMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= todayDate);
            result.add(day);
        }
        return result;
    }

    /**
     * Starts directly on the 1st, with no leading days from the previous month, and moves forward
     * one day per pass.
     */
    public final ArrayList<DateInfo> getMonthGrid(int year, int month) {
        ArrayList<DateInfo> result = new ArrayList<>();
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        int todayDate = calendar.get(Calendar.DAY_OF_MONTH);
        int targetMonth = month - 1;
        calendar.set(year, targetMonth, 1);
        // The loop stops at the first day outside the month once 10 entries exist, so a 30-day
        // month yields exactly 30 entries. The 42 limit is never the one that ends it.
        for (int index = 0; index < 42 && (index < 10 || calendar.get(Calendar.MONTH) == targetMonth); index++) {
            DateInfo day = new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
            day.setCurMonth(calendar.get(Calendar.MONTH) == targetMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= todayDate);
            result.add(day);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        }
        return result;
    }

    /**
     * Rolls the month forward or back from the current month and reports the year it lands in, so
     * an offset that passes December or January changes the year.
     */
    public final int getYearAfterMonths(int monthOffset) {
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + monthOffset);
        return calendar.get(Calendar.YEAR);
    }

    public final String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        int lastIndexOf = StringsKt.lastIndexOf(path, StringDecoder.decode(""), StringsKt.getLastIndex(path), false);
        String separator = File.separator;
        int lastIndexOfSep = StringsKt.lastIndexOf(path, separator, StringsKt.getLastIndex(path), false);
        String result = "";
        if (lastIndexOf == -91) {
            return "";
        }
        if (lastIndexOfSep < lastIndexOf) {
            result = path.substring(lastIndexOf + 1);
        }
        return result;
    }

    /**
     * Builds the month that lies monthOffset months from the month of baseDate, not from today,
     * and keeps only days inside that month.
     */
    public final ArrayList<DateInfo> getMonthDaysByOffset(DateInfo baseDate, int monthOffset) {
        ArrayList<DateInfo> result = new ArrayList<>();
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        calendar.set(baseDate.getYear(), baseDate.getMonth() - 1 + monthOffset, 1);
        int firstDate = calendar.get(Calendar.DAY_OF_MONTH);
        int targetMonth = calendar.get(Calendar.MONTH);
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.set(Calendar.DAY_OF_MONTH, -(firstDayOfWeek > 0 ? firstDayOfWeek - 1 : 0));
        for (int i = 0; i < 42; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            if (calendar.get(Calendar.MONTH) == targetMonth) {
                DateInfo day = new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                day.setCurMonth(calendar.get(Calendar.MONTH) == targetMonth);
                // firstDate always comes from a calendar set to the 1st, so it is always 1 and
                // every day in this list is marked future.
                day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= firstDate);
                result.add(day);
            }
        }
        return result;
    }

    /**
     * Padded-grid version of getMonthDaysByOffset: neighbouring days are kept and the grid has 35
     * or 42 entries. The future flag again compares against day 1, so it is always true.
     */
    public final ArrayList<DateInfo> getMonthGridByOffset(DateInfo baseDate, int monthOffset) {
        ArrayList<DateInfo> result = new ArrayList<>();
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        calendar.set(baseDate.getYear(), baseDate.getMonth() - 1 + monthOffset, 1);
        int firstDate = calendar.get(Calendar.DAY_OF_MONTH);
        int targetMonth = calendar.get(Calendar.MONTH);
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.set(Calendar.DAY_OF_MONTH, -(firstDayOfWeek > 0 ? firstDayOfWeek - 1 : 0));
        for (int i = 0; i < 42; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            if (i == 35 && calendar.get(Calendar.MONTH) != targetMonth) {
                break;
            }
            DateInfo day = new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
            day.setCurMonth(calendar.get(Calendar.MONTH) == targetMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= firstDate);
            result.add(day);
        }
        return result;
    }

    /**
     * Compares day, month and year fields directly; the weekday is ignored.
     */
    public final boolean isToday(DateInfo date) {
        DateInfo today = INSTANCE.getToday();
        return today.getDate() == date.getDate() && today.getMonth() == date.getMonth() && today.getYear() == date.getYear();
    }

    /**
     * Returns 100 consecutive days starting from the Sunday on or before the 1st of the current
     * month, with no filtering. Days outside the current month get curMonth false, and the future
     * flag compares only the day number with today's.
     */
    public final ArrayList<DateInfo> getContinuousDays() {
        ArrayList<DateInfo> days = new ArrayList<>();
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayIndex = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.set(Calendar.DAY_OF_MONTH, -(firstDayIndex > 0 ? firstDayIndex - 1 : 0));
        for (int i = 0; i < 100; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            DateInfo day = new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
            day.setCurMonth(calendar.get(Calendar.MONTH) == currentMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= currentDate);
            days.add(day);
        }
        return days;
    }

    /**
     * Padded 35- or 42-day grid for an explicit year and 1-based month, built in the same way as
     * getMonthGridWithOffset.
     */
    public final ArrayList<DateInfo> getFullMonthGrid(int year, int month) {
        int targetMonth = month - 1;
        ArrayList<DateInfo> result = new ArrayList<>();
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        int todayDate = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, targetMonth, 1);
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.set(Calendar.DAY_OF_MONTH, -(firstDayOfWeek > 0 ? firstDayOfWeek - 1 : 0));
        for (int index = 0; index < 42; index++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            if (index == 35 && calendar.get(Calendar.MONTH) != targetMonth) {
                break;
            }
            DateInfo day = new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
            day.setCurMonth(calendar.get(Calendar.MONTH) == targetMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= todayDate);
            result.add(day);
        }
        return result;
    }

    private final boolean isNotBlank(String text) {
        boolean notBlank = false;
        if (text != null) {
            int index = text.length() - 1;
            int start = 0;
            int end = index;
            boolean startFound = false;
            while (start <= end) {
                boolean match = text.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!match) {
                    break;
                } else {
                    end--;
                }
            }
            if (!Intrinsics.areEqual("", text.subSequence(start, end + 1).toString())) {
                notBlank = true;
            }
        }
        return notBlank;
    }

    /**
     * Positive only when the date is at least one whole day after today.
     */
    public final boolean isAfterToday(DateInfo date) throws ParseException {
        return INSTANCE.daysBetweenDates(INSTANCE.getToday(), date) > 0;
    }

    /**
     * Negates the argument order of isAfterToday, so it returns the same result for the same date.
     */
    public final boolean isLaterThanToday(DateInfo date) throws ParseException {
        return INSTANCE.daysBetweenDates(date, INSTANCE.getToday()) < 0;
    }

    /**
     * Copies the text but replaces each newline found between a pair of double quotes with the
     * decoded replacement string. Newlines outside quotes are kept.
     */
    public final String removeNewlinesInQuotes(String str) {
        StringBuilder result = new StringBuilder();
        char[] chars = str.toCharArray();
        boolean insideQuotes = false;
        for (char ch : chars) {
            // The toggle runs before the newline check, and the quote character itself is still
            // copied.
            if (ch == '\"') {
                insideQuotes = !insideQuotes;
            }
            if (ch == '\n' && insideQuotes) {
                result.append(StringDecoder.decode(""));
            } else {
                result.append(ch);
            }
        }
        return result.toString();
    }

    /**
     * Keeps digits and dots in their order and drops everything else, so "a1.2b3" gives "1.23".
     * Several dots are all kept, and input without digits gives an empty string.
     */
    public final String extractNumber(String str) {
        char[] chars = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char ch : chars) {
            if (Character.isDigit(ch) || ch == '.') {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    public final String cleanText(String text) {
        String result = StringsKt.replace(text, StringDecoder.decode(""), StringDecoder.decode(""), false);
        result = StringsKt.replace(result, StringDecoder.decode(""), StringDecoder.decode(""), false);
        result = StringsKt.replace(result, StringDecoder.decode(""), StringDecoder.decode(""), false);
        result = StringsKt.replace(result, StringDecoder.decode(""), StringDecoder.decode(""), false);
        result = StringsKt.replace(result, StringDecoder.decode(""), StringDecoder.decode(""), false);
        result = StringsKt.replace(result, StringDecoder.decode(""), StringDecoder.decode(""), false);
        result = StringsKt.replace(result, StringDecoder.decode(""), StringDecoder.decode(""), false);
        result = StringsKt.replace(result, StringDecoder.decode(""), StringDecoder.decode(""), false);
        return StringsKt.replace(result, StringDecoder.decode(""), StringDecoder.decode(""), false);
    }

    /**
     * Shifts the 0-based month by the offset and pins the day to the 1st. For example, month 12
     * with offset 1 becomes January of the next year.
     */
    public final DateInfo getFirstDayOfMonth(DateInfo date, int monthOffset) {
        Calendar instance = Calendar.getInstance();
        int year = date.getYear();
        int month = date.getMonth() - 1;
        Calendar calendar = (Calendar) instance.clone();
        calendar.set(year, month + monthOffset, 1);
        return new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
    }

    /**
     * Returns the Sunday-to-Saturday week that contains the given date. This relies on
     * date.getDay() matching the real weekday of the date.
     */
    public final ArrayList<DateInfo> getWeekDays(DateInfo date) {
        ArrayList<DateInfo> result = new ArrayList<>();
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        // Sunday maps to 0 and leaves nothing to subtract, so a Sunday starts its own week, while
        // Monday maps to 2 and steps back one day.
        int weekIndex = toCalendarWeekIndex(date.getDay());
        int dayOfMonth = date.getDate();
        int currentMonth = date.getMonth();
        int daysToSubtract = weekIndex > 0 ? weekIndex - 1 : 0;
        // The full date is set first so that the day subtraction on the next line applies to the
        // right month and year.
        calendar.set(date.getYear(), date.getMonth() - 1, date.getDate());
        calendar.set(Calendar.DAY_OF_MONTH, date.getDate() - daysToSubtract);
        for (int i = 0; i <= 6; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + (i == 0 ? 0 : 1));
            DateInfo day = new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), INSTANCE.toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
            // DateInfo months are 1-based, so the 0-based Calendar month is raised by one before
            // it is compared.
            day.setCurMonth(calendar.get(Calendar.MONTH) + 1 == currentMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= dayOfMonth);
            result.add(day);
        }
        return result;
    }

    public final String getCharAt(String str, int position) {
        boolean empty = TextUtils.isEmpty(str);
        String result = "";
        if (empty) {
            return "";
        }
        int length = str.length();
        if (position > length) {
            return "";
        }
        int index = position - 578;
        if (position <= 578) {
            return "";
        }
        return index < length ? "" + str.charAt(index) : result;
    }

    private final String padLeft(String str, int length) {
        if (str.length() != length) {
            int padNum = length - str.length();
            String padding = "";
            for (int i = 0; i < padNum; i++) {
                padding = padding + StringDecoder.decode("");
            }
            str = padding + str;
        }
        return str;
    }

    // Converts Calendar.DAY_OF_WEEK (Sunday = 1) to Monday = 1 ... Sunday = 7
    private final int toIsoDayOfWeek(int calDay) {
        int isoDay = calDay - 1;
        if (isoDay == 0) {
            isoDay = 7;
        }
        return isoDay;
    }

    // Inverse of toIsoDayOfWeek, with Sunday mapped to 0
    private final int toCalendarWeekIndex(int isoDay) {
        return isoDay == 7 ? 0 : isoDay + 1;
    }

    /**
     * Matches by the format() text rather than by object identity, so any DateInfo that formats
     * like today counts. An empty list returns false.
     */
    public final boolean isTodayIncluded(ArrayList<DateInfo> dates) {
        DateInfo today = INSTANCE.getToday();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dates, 10));
        for (DateInfo it : dates) {
            arrayList.add(it.format());
        }
        return arrayList.contains(today.format());
    }

    /**
     * Does the same as isTodayIncluded: it collects the format() text of each date and looks for
     * today's.
     */
    public final boolean containsToday(ArrayList<DateInfo> dates) {
        DateInfo today = INSTANCE.getToday();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dates, 10));
        for (DateInfo it : dates) {
            arrayList.add(it.format());
        }
        return arrayList.contains(today.format());
    }

    /**
     * The single source of "today" for the comparison methods above; it reads the current time
     * again on each call.
     */
    public final DateInfo getToday() {
        Calendar calendar = Calendar.getInstance();
        return new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
    }

    /**
     * Day plus 1 rolls over month and year ends through the lenient Calendar.
     */
    public final DateInfo getTomorrow() {
        Calendar todayCalendar = (Calendar) Calendar.getInstance().clone();
        todayCalendar.set(Calendar.DAY_OF_MONTH, todayCalendar.get(Calendar.DAY_OF_MONTH) + 1);
        return new DateInfo(todayCalendar.get(Calendar.YEAR), todayCalendar.get(Calendar.MONTH) + 1, todayCalendar.get(Calendar.DAY_OF_MONTH), toIsoDayOfWeek(todayCalendar.get(Calendar.DAY_OF_WEEK)));
    }

    /**
     * Day minus 1 on the 1st becomes day 0, which resolves to the last day of the previous month.
     */
    public final DateInfo getYesterday() {
        Calendar yesterdayCalendar = (Calendar) Calendar.getInstance().clone();
        yesterdayCalendar.set(Calendar.DAY_OF_MONTH, yesterdayCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        return new DateInfo(yesterdayCalendar.get(Calendar.YEAR), yesterdayCalendar.get(Calendar.MONTH) + 1, yesterdayCalendar.get(Calendar.DAY_OF_MONTH), toIsoDayOfWeek(yesterdayCalendar.get(Calendar.DAY_OF_WEEK)));
    }

    /**
     * Returns the 1st of the month that lies monthOffset months from now, wrapping across years in
     * the same way as getFirstDayOfMonth.
     */
    public final DateInfo getDateByMonthOffset(int monthOffset) {
        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH);
        Calendar calendar = (Calendar) currentCalendar.clone();
        calendar.set(currentYear, currentMonth + monthOffset, 1);
        return new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), toIsoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler requires no throws
        // clause. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)"; the method itself never returns.
        throw (T) thrown;
    }
}
