package com.torrera.home.workout.hiithomeworkout.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view in the layouts (labels, numbers and word buttons); CountText builds on it.
 */
public class GoTextView extends AppCompatTextView {

    public GoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
