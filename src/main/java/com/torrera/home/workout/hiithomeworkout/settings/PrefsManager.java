package com.torrera.home.workout.hiithomeworkout.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.bean.TimeInfo;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** The app's stored settings and counters (one SharedPreferences file). */
public final class PrefsManager {
    public static final PrefsManager INSTANCE = new PrefsManager();

    private static final String FILE = "settings";
    private static final String[] ALL_WEEK_DAYS = {"0", "1", "2", "3", "4", "5", "6"};

    private PrefsManager() {
    }

    private static SharedPreferences prefs() {
        return MyApp.Companion.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    // Reminders: time, on/off and week days of each reminder type.

    private static int defaultMinuteOfDay(ReminderType type) {
        switch (type) {
            case Morning:
                return 10 * 60 + 30;
            case Lunch:
                return 12 * 60 + 30;
            case Dinner:
                return 19 * 60 + 30;
            default:
                return 20 * 60 + 30;
        }
    }

    public static TimeInfo loadTimeInfo(ReminderType type) {
        int minuteOfDay = prefs().getInt("time_" + type.name(), defaultMinuteOfDay(type));
        return new TimeInfo(minuteOfDay / 60, minuteOfDay % 60);
    }

    public static void saveTimeInfo(ReminderType type, TimeInfo timeInfo) {
        prefs().edit().putInt("time_" + type.name(), timeInfo.getHour() * 60 + timeInfo.getMinute()).apply();
    }

    public static boolean isEnabledFor(ReminderType type) {
        return prefs().getBoolean("enabled_" + type.name(), false);
    }

    public static void saveEnabled(ReminderType type, boolean enabled) {
        prefs().edit().putBoolean("enabled_" + type.name(), enabled).apply();
    }

    /** The week days of a reminder: Calendar.DAY_OF_WEEK, Saturday stored as 0. */
    public static Set<String> getWeekDays(ReminderType type) {
        return new HashSet<>(prefs().getStringSet("days_" + type.name(), new HashSet<>(Arrays.asList(ALL_WEEK_DAYS))));
    }

    public static void saveWeekDays(ReminderType type, Set<String> days) {
        prefs().edit().putStringSet("days_" + type.name(), new HashSet<>(days)).apply();
    }

    /** The training reminder's switch. */
    public static boolean isTrainingReminderOn() {
        return isEnabledFor(ReminderType.Trainning);
    }

    public static void saveTrainingReminderOn(boolean enabled) {
        saveEnabled(ReminderType.Trainning, enabled);
    }

    /** The notification theme: -1 not known yet, 0 dark, 1 light. */
    public static int getNotificationLight() {
        return prefs().getInt("notification_light", -1);
    }

    public static void saveNotificationLight(boolean light) {
        prefs().edit().putInt("notification_light", light ? 1 : 0).apply();
    }

    // Steps: today's count, today's active time and the daily goal.

    public static int getTodaySteps() {
        SharedPreferences prefs = prefs();
        return today().equals(prefs.getString("steps_day", "")) ? prefs.getInt("steps", 0) : 0;
    }

    public static void saveTodaySteps(int steps) {
        prefs().edit().putString("steps_day", today()).putInt("steps", steps).apply();
    }

    /** Today's active walking time in ms. */
    public static long getActiveMillis() {
        SharedPreferences prefs = prefs();
        return today().equals(prefs.getString("active_day", "")) ? prefs.getLong("active_millis", 0L) : 0L;
    }

    public static void saveActiveMillis(long activeMillis) {
        prefs().edit().putString("active_day", today()).putLong("active_millis", activeMillis).apply();
    }

    public static int getStepGoal() {
        return prefs().getInt("step_goal", 6000);
    }

    public static void setStepGoal(int goal) {
        prefs().edit().putInt("step_goal", goal).apply();
    }

    // Workouts: sound, plan progress and the totals of the history tab.

    /** Whether the workout player's sound is on. */
    public static boolean isSoundOn() {
        return prefs().getBoolean("sound_on", true);
    }

    public static void saveSoundOn(boolean soundOn) {
        prefs().edit().putBoolean("sound_on", soundOn).apply();
    }

    /** The number of days of a plan done so far. */
    public static int getFinishedDays(PlanType plan) {
        return prefs().getInt("finished_" + plan.name(), 0);
    }

    /** Marks a day of a plan (1 = the first day) done; progress never goes back. */
    public static void saveFinishedDay(PlanType plan, int day) {
        if (day > getFinishedDays(plan)) {
            saveFinishedDays(plan, day);
        }
    }

    public static void saveFinishedDays(PlanType plan, int finishedDays) {
        prefs().edit().putInt("finished_" + plan.name(), finishedDays).apply();
    }

    /** Adds a finished workout to the totals. */
    public static void addWorkout(long millis, int kcal) {
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit()
                .putLong("total_millis", prefs.getLong("total_millis", 0L) + millis)
                .putInt("total_workouts", prefs.getInt("total_workouts", 0) + 1)
                .putInt("total_kcal", prefs.getInt("total_kcal", 0) + kcal);
        if (!today().equals(prefs.getString("last_workout_day", ""))) {
            editor.putString("last_workout_day", today()).putFloat("total_days", prefs.getFloat("total_days", 0f) + 1f);
        }
        editor.apply();
    }

    /** Total time trained, in ms. */
    public static long getTotalMillis() {
        return prefs().getLong("total_millis", 0L);
    }

    /** The number of days trained. */
    public static Float getTotalDays() {
        return prefs().getFloat("total_days", 0f);
    }

    /** The number of workouts done. */
    public static int getTotalWorkouts() {
        return prefs().getInt("total_workouts", 0);
    }

    /** The kcal burnt in all workouts. */
    public static int getTotalKcal() {
        return prefs().getInt("total_kcal", 0);
    }
}
