package com.torrera.home.workout.hiithomeworkout.alarm;

import com.torrera.home.workout.hiithomeworkout.R;

/** The workout plans, in three groups (the sub-tabs of the courses tab): beginner, intermediate and advanced. */
public enum PlanType {
    GROUP1_PLAN1("Beginner Full Body", "Full body for beginners", R.drawable.plan_group1),
    GROUP1_PLAN2("Beginner Abs", "Abs and core for beginners", R.drawable.plan_group1),
    GROUP1_PLAN3("Beginner Legs", "Legs and glutes for beginners", R.drawable.plan_group1),
    GROUP2_PLAN1("Intermediate Full Body", "Full body, intermediate", R.drawable.plan_group2),
    GROUP2_PLAN2("Intermediate Abs", "Abs and core, intermediate", R.drawable.plan_group2),
    GROUP2_PLAN3("Intermediate Legs", "Legs and glutes, intermediate", R.drawable.plan_group2),
    GROUP3_PLAN1("Advanced Full Body", "Full body, advanced", R.drawable.plan_group3),
    GROUP3_PLAN2("Advanced Abs", "Abs and core, advanced", R.drawable.plan_group3),
    GROUP3_PLAN3("Advanced Legs", "Legs and glutes, advanced", R.drawable.plan_group3),
    GROUP3_PLAN4("Advanced Fat Burn", "Fat burning cardio, advanced", R.drawable.plan_group3);

    private final String planName;
    private final String description;
    private final int picture;

    PlanType(String planName, String description, int picture) {
        this.planName = planName;
        this.description = description;
        this.picture = picture;
    }

    /** The plan's name, as the finish screen shows it. */
    public String getName() {
        return planName;
    }

    /** The plan's card picture (the course card and its summary show it). */
    public int getPicture() {
        return picture;
    }

    /** The line the plan's card and the plan screen show as its title. */
    public String getDescription() {
        return description;
    }

    /** The picture at the top of the plan screen. */
    public int getTitleBgRes() {
        return picture;
    }
}
