/*
 * Serializable workout plan that stores its exercises per day in a two-dimensional array, with day
 * 1 in row 0. getActions() flattens every day into one cached list and converts small rest times
 * in place. The whole-plan totals and toCoureItem read that cached list, while the per-day methods
 * read the array row directly. setList replaces the array but leaves the cache alone, so once a
 * non-empty flatten has run, later arrays don't change the whole-plan results.
 */
package com.torrera.home.workout.hiithomeworkout.bean;

import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WorkoutPlan implements Serializable {

    /**
     * Flattened exercises of all days. getActions() fills it and it is never cleared; it is
     * serialized along with the plan.
     */
    private final List<Exercise> cacheActions = new ArrayList<>();

    public final int getActionSize() {
        return this.getActions().size();
    }

    @NotNull
    public final synchronized List<Exercise> getActions() {
        // A non-empty cache is returned as is. An empty plan leaves the cache empty, so the
        // flatten runs again on every call.
        if (this.cacheActions.size() > 0) {
            return this.cacheActions;
        }

        Exercise[][] days = this.list;
        int dayCount = days.length;

        for (int dayIndex = 0; dayIndex < dayCount; ++dayIndex) {
            for (Exercise action : days[dayIndex]) {
                // rest times below 1000 are multiplied by 1000 (seconds to milliseconds)
                if (action.getRestTime() < 1000) {
                    action.setRestTime(action.getRestTime() * 1000);
                }

                // The conversion above changes the shared Exercise objects, so the lists from
                // getActions(int) also show converted rest times once this has run.
                this.cacheActions.add(action);
            }
        }

        return this.cacheActions;
    }

    public final int getDays() {
        return this.list.length;
    }

    public final int getDayActionCount(int day) {
        // day is 1-based: day 1 reads list[0], and 0 or anything above getDays() throws
        // ArrayIndexOutOfBoundsException.
        return this.list[day - 1].length;
    }

    public final int getKcals() {
        Iterator<Exercise> iterator = this.getActions().iterator();

        double total = 0.0D;
        while (iterator.hasNext()) {
            total += iterator.next().getCalorie();
        }

        // The calorie sum is truncated: 12.7 plus 8.6 gives 21.
        return (int) total;
    }

    @NotNull
    public final Exercise[][] getList() {
        return this.list;
    }

    public final int getMins() {
        Iterator<Exercise> iterator = this.getActions().iterator();

        int total = 0;
        while (iterator.hasNext()) {
            Exercise action = iterator.next();
            // The cast applies to getOneTime() alone. The products are summed and then cut down to
            // whole minutes: 30000 × 3 plus 20000 × 3 is 150000, which gives 2.
            total += (int) action.getOneTime() * action.getRepeat();
        }

        return total / 1000 / 60;
    }

    public final int getActionSize(int day) {
        return this.getDayActionCount(day);
    }

    public final int getKcals(int day) {
        Iterator<Exercise> iterator = this.getActions(day).iterator();

        double total = 0.0D;
        while (iterator.hasNext()) {
            total += iterator.next().getCalorie();
        }

        return (int) total;
    }

    public final int getMins(int day) {
        Iterator<Exercise> iterator = this.getActions(day).iterator();

        int total = 0;
        while (iterator.hasNext()) {
            Exercise action = iterator.next();
            total += (int) action.getOneTime() * action.getRepeat();
        }

        return total / 1000 / 60;
    }

    @NotNull
    public final List<Exercise> getActions(int day) {
        // Wraps the day's row directly, with no rest-time conversion, no cache and no
        // synchronization.
        return ArraysKt.toList(this.list[day - 1]);
    }

    public final void setList(@NotNull Exercise[][] list) {
        this.list = list;
    }

    @NotNull
    public final WorkoutSummary toCoureItem(@NotNull PlanType planType) {
        // Combines the plan type's picture and description with the whole-plan totals; each total
        // walks the cached list again.
        return new WorkoutSummary(planType, planType.getPicture(), planType.getDescription(), this.getDays(), this.getMins(), this.getKcals(), this.getActionSize());
    }

    @NotNull
    private Exercise[][] list = new Exercise[0][];
}
