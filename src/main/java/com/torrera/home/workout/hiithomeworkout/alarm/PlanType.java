package com.torrera.home.workout.hiithomeworkout.alarm;

/** The workout plans, in three groups. */
public enum PlanType {
    GROUP1_PLAN1,
    GROUP1_PLAN2,
    GROUP1_PLAN3,
    GROUP2_PLAN1,
    GROUP2_PLAN2,
    GROUP2_PLAN3,
    GROUP3_PLAN1,
    GROUP3_PLAN2,
    GROUP3_PLAN3,
    GROUP3_PLAN4
}
