/*
 * Shows Android toasts, either through static one-call helpers or through a builder that wraps a
 * single Toast. Builder methods return this for chaining. The set-text methods reuse the current
 * toast while it holds no extra child views, and otherwise replace it with a fresh text toast. The
 * container field remembers the layout that addView added views to, which is how those methods
 * detect the extra children.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrera.home.workout.hiithomeworkout.app.MyApp;

public class ToastBuilder {
    /**
     * Null after the no-argument constructor until a set-text method creates one; setColors,
     * setTextStyle, addView and show dereference it, so a set-text call or the three-argument
     * constructor must come first.
     */
    private Toast toast;
    private LinearLayout container;

    public ToastBuilder() {
    }

    public static void showToast(String message) {
        // Uses the application instance as context, so no activity is needed.
        Toast toast = Toast.makeText(MyApp.instance, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToastInContext(Context appContext, String text) {
        Toast toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Wraps a custom view; later set-text calls keep this toast and call setText on it, since
     * container is still null.
     */
    public ToastBuilder(Context context, View view, int duration) {
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
    }

    public static void showToastResource(int resId) {
        Toast toast = Toast.makeText(MyApp.instance, resId, Toast.LENGTH_SHORT);
        toast.show();
    }

    public ToastBuilder setColors(int textColor, int backgroundColor) {
        View view = toast.getView();
        // Text toasts may have no view on newer Android, in which case styling is skipped.
        if (view != null) {
            TextView textView = view.findViewById(android.R.id.message);
            textView.setBackgroundColor(backgroundColor);
            textView.setTextColor(textColor);
        }
        return this;
    }

    public static void showCenteredToast(Context appContext, String text) {
        Toast toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public ToastBuilder addView(View view, int index) {
        // Requires the toast's view to be a LinearLayout; storing it lets later set-text calls see
        // the added children.
        container = (LinearLayout) toast.getView();
        container.addView(view, index);
        return this;
    }

    public ToastBuilder setTextShort(Context appContext, CharSequence text) {
        // Reuse only while the layout holds at most its original child: after one addView the
        // count is 2, so a new plain toast replaces this one and the added views are dropped.
        if (toast != null && (container == null || container.getChildCount() <= 1)) {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
            container = null;
        }
        return this;
    }

    /**
     * Like setColors, but the background comes from a drawable resource.
     */
    public ToastBuilder setTextStyle(int textColor, int backgroundResource) {
        View view = toast.getView();
        if (view != null) {
            TextView textView = view.findViewById(android.R.id.message);
            textView.setBackgroundResource(backgroundResource);
            textView.setTextColor(textColor);
        }
        return this;
    }

    public ToastBuilder setTextShortRes(Context appContext, int textResId) {
        if (toast != null && (container == null || container.getChildCount() <= 1)) {
            toast.setText(textResId);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(appContext, textResId, Toast.LENGTH_SHORT);
            container = null;
        }
        return this;
    }

    public ToastBuilder setTextLong(Context appContext, CharSequence text) {
        if (toast != null && (container == null || container.getChildCount() <= 1)) {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(appContext, text, Toast.LENGTH_LONG);
            container = null;
        }
        return this;
    }

    public ToastBuilder show() {
        // Every toast shown by the builder is centered, overriding any gravity set earlier.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return this;
    }

    public ToastBuilder setTextLongRes(Context appContext, int textResId) {
        if (toast != null && (container == null || container.getChildCount() <= 1)) {
            toast.setText(textResId);
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(appContext, textResId, Toast.LENGTH_LONG);
            container = null;
        }
        return this;
    }

    public ToastBuilder setTextWithDuration(Context appContext, CharSequence text, int duration) {
        if (toast != null && (container == null || container.getChildCount() <= 1)) {
            toast.setText(text);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(appContext, text, duration);
            container = null;
        }
        return this;
    }

    public ToastBuilder setTextResWithDuration(Context appContext, int textResId, int duration) {
        if (toast != null && (container == null || container.getChildCount() <= 1)) {
            toast.setText(textResId);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(appContext, textResId, duration);
            container = null;
        }
        return this;
    }

    /**
     * Null until a toast has been created.
     */
    public Toast getToast() {
        return toast;
    }
}
