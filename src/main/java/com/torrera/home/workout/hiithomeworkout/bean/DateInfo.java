/*
 * Holds a calendar date with its weekday and two display flags, built either from an
 * eight-character year-month-day string or from explicit numbers. The string constructor parses
 * the fields and derives the weekday through a Calendar, numbered Monday 1 to Sunday 7 by
 * Companion.formatDay(). format() joins the year, month and day text in that order. isCurMonth and
 * isFuture are set only by callers through the setters.
 */
package com.torrera.home.workout.hiithomeworkout.bean;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;

/**
 * 日期描述类
 */
@Metadata(
        bv = {1, 0, 3},
        d1 = "",
        d2 = {"Lcom/torrera/home/workout/hiithomeworkout/bean/DateInfo;",
                "", "year", "", "month", "date", "day", "(IIII)V", "formatData", "", "(Ljava/lang/String;)V", "getDate", "()I",
                "setDate", "(I)V", "getDay", "setDay", "isCurMonth", "", "()Z", "setCurMonth", "(Z)V", "isFuture", "setFuture",
                "getMonth", "setMonth", "getYear", "setYear", "format", "formatDate", "formatMonth", "formatYear", "Companion",
                "app_release"},
        k = 1,
        mv = {1, 1, 16}
)
public final class DateInfo {
    private static final String TAG = DateInfo.class.getSimpleName();
    public static final Companion Companion = new Companion(null);

    private int year;
    private int month;
    private int date;
    private int day;
    private boolean isCurMonth;
    private boolean isFuture;

    public DateInfo(@NotNull String formatData) {
        Intrinsics.checkNotNullParameter(formatData, StringDecoder.decode(""));
        // Characters 0-3 are the year, 4-5 the month and 6-7 the day; anything past the eighth
        // character is ignored. A shorter string throws StringIndexOutOfBoundsException, and
        // non-digit text throws NumberFormatException.
        String part = formatData.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(part, StringDecoder.decode(""));
        this.year = Integer.parseInt(part);
        part = formatData.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(part, StringDecoder.decode(""));
        this.month = Integer.parseInt(part);
        part = formatData.substring(6, 8);
        Intrinsics.checkNotNullExpressionValue(part, StringDecoder.decode(""));
        this.date = Integer.parseInt(part);
        // Calendar months start at zero, so one is subtracted from the parsed month. The default
        // lenient Calendar rolls an out-of-range day or month into the next period instead of
        // throwing.
        Object cloned = Calendar.getInstance().clone();
        if (cloned == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            Calendar calendar = (Calendar) cloned;
            calendar.set(this.year, this.month - 1, this.date);
            this.day = Companion.formatDay(calendar.get(Calendar.DAY_OF_WEEK));
        }
    }

    // Stores all four values unchecked. To stay consistent with the string constructor, day must
    // follow its Monday 1 to Sunday 7 numbering.
    public DateInfo(int year, int month, int date, int day) {
        super();
        this.year = year;
        this.month = month;
        this.date = date;
        this.day = day;
    }

    private final String formatMonth() {
        String result;
        if (this.month < 10) {
            result = "" + this.month;
        } else {
            result = String.valueOf(this.month);
        }

        return result;
    }

    // Picks a prefix by the year's digit count (under 10, under 100, under 1000, or more) and then
    // appends the number.
    private final String formatYear() {
        String result;
        if (this.year < 10) {
            result = StringDecoder.decode("") + this.year;
        } else {
            if (this.year < 100) {
                result = StringDecoder.decode("") + this.year;
            } else if (this.year < 1000) {
                result = "" + this.year;
            } else {
                result = String.valueOf(this.year);
            }
        }

        return result;
    }

    @NotNull
    public final String format() {
        // Year, month, then day, joined with no separator.
        return this.formatYear() + this.formatMonth() + this.formatDate();
    }

    @NotNull
    public final String formatDate() {
        String result;
        if (this.date < 10) {
            result = "" + this.date;
        } else {
            result = String.valueOf(this.date);
        }

        return result;
    }

    public final int getDate() {
        return this.date;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    public final boolean isCurMonth() {
        return this.isCurMonth;
    }

    public final boolean isFuture() {
        return this.isFuture;
    }

    public final void setCurMonth(boolean isCurMonth) {
        this.isCurMonth = isCurMonth;
    }

    public final void setDate(int date) {
        this.date = date;
    }

    public final void setDay(int day) {
        this.day = day;
    }

    public final void setFuture(boolean isFuture) {
        this.isFuture = isFuture;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    public static final class Companion {
        private Companion() {
        }

        // Calendar.DAY_OF_WEEK (1 = Sunday) to 1..7 with Sunday as 7
        private final int formatDay(int day) {
            // Example: DAY_OF_WEEK 1 (Sunday) gives 7, 2 (Monday) gives 1, and 7 (Saturday) gives
            // 6.
            return day - 1 == 0 ? 7 : day - 1;
        }

        @NotNull
        public final DateInfo invalidDate() {
            // Every field is zero, so day 0 lies outside the 1-7 range that any string-parsed
            // DateInfo gets.
            return new DateInfo(0, 0, 0, 0);
        }

        /**
         * The marker is never read. This constructor just delegates to the private one, and the
         * static Companion field is built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
