/*
 * Lookup tables that turn a ReminderType constant into a fixed case number for switch statements.
 * Each of the six arrays is indexed by a constant's ordinal and holds Morning 1, Lunch 2, Dinner
 * 3, Trainning 4 and StepFinishGoal 5. A switch that branches on the stored number keeps working
 * even if the enum's declaration order changes, because only the ordinal index moves.
 */
package com.torrera.home.workout.hiithomeworkout.bean;

public final class SwitchMappings {
    /**
     * Sized from ReminderType.values().length, so every constant has a slot. Any constant not
     * assigned below keeps the default 0, which matches none of the case numbers 1 to 5.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ReminderType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;

    static {
        // This array was already allocated by its field initializer, which runs before this static
        // block.
        $EnumSwitchMapping$0[ReminderType.Morning.ordinal()] = 1;
        $EnumSwitchMapping$0[ReminderType.Lunch.ordinal()] = 2;
        $EnumSwitchMapping$0[ReminderType.Dinner.ordinal()] = 3;
        $EnumSwitchMapping$0[ReminderType.Trainning.ordinal()] = 4;
        $EnumSwitchMapping$0[ReminderType.StepFinishGoal.ordinal()] = 5;
        // The remaining arrays are allocated and filled the same way. All six end up with
        // identical contents but are separate arrays, so writing to one does not change the
        // others.
        $EnumSwitchMapping$1 = new int[ReminderType.values().length];
        $EnumSwitchMapping$1[ReminderType.Morning.ordinal()] = 1;
        $EnumSwitchMapping$1[ReminderType.Lunch.ordinal()] = 2;
        $EnumSwitchMapping$1[ReminderType.Dinner.ordinal()] = 3;
        $EnumSwitchMapping$1[ReminderType.Trainning.ordinal()] = 4;
        $EnumSwitchMapping$1[ReminderType.StepFinishGoal.ordinal()] = 5;
        $EnumSwitchMapping$2 = new int[ReminderType.values().length];
        $EnumSwitchMapping$2[ReminderType.Morning.ordinal()] = 1;
        $EnumSwitchMapping$2[ReminderType.Lunch.ordinal()] = 2;
        $EnumSwitchMapping$2[ReminderType.Dinner.ordinal()] = 3;
        $EnumSwitchMapping$2[ReminderType.Trainning.ordinal()] = 4;
        $EnumSwitchMapping$2[ReminderType.StepFinishGoal.ordinal()] = 5;
        $EnumSwitchMapping$3 = new int[ReminderType.values().length];
        $EnumSwitchMapping$3[ReminderType.Morning.ordinal()] = 1;
        $EnumSwitchMapping$3[ReminderType.Lunch.ordinal()] = 2;
        $EnumSwitchMapping$3[ReminderType.Dinner.ordinal()] = 3;
        $EnumSwitchMapping$3[ReminderType.Trainning.ordinal()] = 4;
        $EnumSwitchMapping$3[ReminderType.StepFinishGoal.ordinal()] = 5;
        $EnumSwitchMapping$4 = new int[ReminderType.values().length];
        $EnumSwitchMapping$4[ReminderType.Morning.ordinal()] = 1;
        $EnumSwitchMapping$4[ReminderType.Lunch.ordinal()] = 2;
        $EnumSwitchMapping$4[ReminderType.Dinner.ordinal()] = 3;
        $EnumSwitchMapping$4[ReminderType.Trainning.ordinal()] = 4;
        $EnumSwitchMapping$4[ReminderType.StepFinishGoal.ordinal()] = 5;
        $EnumSwitchMapping$5 = new int[ReminderType.values().length];
        $EnumSwitchMapping$5[ReminderType.Morning.ordinal()] = 1;
        $EnumSwitchMapping$5[ReminderType.Lunch.ordinal()] = 2;
        $EnumSwitchMapping$5[ReminderType.Dinner.ordinal()] = 3;
        $EnumSwitchMapping$5[ReminderType.Trainning.ordinal()] = 4;
        $EnumSwitchMapping$5[ReminderType.StepFinishGoal.ordinal()] = 5;
    }
}
