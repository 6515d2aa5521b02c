package com.torrera.home.workout.hiithomeworkout.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.dialog.NotifyDialog;

/** The reminder screen (the notification's full-screen intent): shows the reminder's NotifyDialog over a see-through window. */
public final class ReminderCenterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the key under which alarm/ReminderHelper puts the reminder
        ReminderType reminder = (ReminderType) getIntent().getSerializableExtra(StringDecoder.decode(""));
        if (reminder == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            new NotifyDialog(this, reminder).showDialog(getSupportFragmentManager());
        }
    }
}
