/*
 * Lists the reminder kinds with the int each is known by, and maps each kind to its notification
 * text, button text, dialog icon and an intent that opens the home screen. The texts and the
 * intent read through MyApp's context, which is null until the Application's onCreate has run.
 */
package com.torrera.home.workout.hiithomeworkout.bean;

import android.content.Context;
import android.content.Intent;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.ui.main.MainActivity;

/** The reminders: training, the three walks of the day and the reached step goal. */
public enum ReminderType {
    Trainning(0),
    Morning(1),
    Lunch(2),
    Dinner(3),
    StepFinishGoal(4);

    public static final Companion Companion = new Companion();

    /**
     * fromValue finds a constant by this number, so each value must stay distinct for that lookup
     * to have one answer.
     */
    private final int value;

    ReminderType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public final String getNotifyTips() {
        Context context = MyApp.Companion.getContext();
        // The case is picked by the mapping array's entry for this constant's ordinal, not by
        // value. An entry that matches no case falls to the goal text.
        switch (SwitchMappings.$EnumSwitchMapping$0[ordinal()]) {
            case 1:
                return context.getString(R.string.notify_morning);
            case 2:
                return context.getString(R.string.notify_lunch);
            case 3:
                return context.getString(R.string.notify_dinner);
            case 4:
                return context.getString(R.string.notify_training);
            default:
                return context.getString(R.string.notify_goal);
        }
    }

    public final String getGoText() {
        Context context = MyApp.Companion.getContext();
        switch (SwitchMappings.$EnumSwitchMapping$1[ordinal()]) {
            case 4:
                return context.getString(R.string.go_training);
            case 5:
                return context.getString(R.string.go_steps);
            default:
                return context.getString(R.string.go_walk);
        }
    }

    public final int getDialogIcon() {
        switch (SwitchMappings.$EnumSwitchMapping$2[ordinal()]) {
            case 4:
                return R.drawable.icon_notify_training;
            case 5:
                return R.drawable.icon_notify_goal;
            default:
                return R.drawable.icon_notify_walk;
        }
    }

    /** Opens the home screen on the tab of this reminder: courses for training, steps for the walks. */
    public final Intent getOpenIntent() {
        // Tab 0 when this constant's mapping entry is 4, tab 2 otherwise. The index is put under
        // the key StringDecoder returns.
        int tab = SwitchMappings.$EnumSwitchMapping$3[ordinal()] == 4 ? 0 : 2;
        Intent intent = new Intent(MyApp.Companion.getContext(), MainActivity.class);
        intent.putExtra(StringDecoder.decode(""), tab);
        // NEW_TASK lets the activity start from the application context, which is not an activity.
        // CLEAR_TOP reuses a running MainActivity and finishes any screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ReminderType fromValue(int value) {
            // Searches the constants in order. An unknown number, say 9, falls through to
            // Trainning instead of null.
            for (ReminderType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return Trainning;
        }
    }
}
