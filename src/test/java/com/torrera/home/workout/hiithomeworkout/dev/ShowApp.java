/*
 * Runs the app's start-up under Robolectric outside a test suite: main runs the nested Run test
 * through JUnitCore, and Run resolves the manifest's launcher activity, creates it and then keeps
 * creating each activity the last one started, until none is started or one throws. The last
 * activity that came up has its decor view printed as an indented tree and, when the show.png
 * system property names a file, drawn into a PNG. Failures go to stderr as stack traces and set
 * the process exit code.
 */
package com.torrera.home.workout.hiithomeworkout.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, under Robolectric: the Application, then the manifest's launcher
 * activity, following the activities it starts; prints the view tree of the last screen shown with
 * its texts and writes a PNG of it (system property show.png). A screen that stops is named with the
 * line of the app's code where it stopped. Not a test (surefire skips the name).
 */
public final class ShowApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "ShowApp: OK" : "ShowApp: FAILED");
        // Robolectric leaves a non-daemon main thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes drawing produce real pixels for the PNG; the qualifiers fix a
     * 360x640 dp screen at xhdpi, which is 720x1280 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @Test
        public void startAndShow() throws Exception {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0);
            // The first resolved launcher entry becomes an explicit intent, the starting point of
            // the loop.
            Intent next = launch.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
            Activity shown = null;
            // The loop ends when no further activity was started or the started intent names no
            // component.
            while (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                System.out.println("Starting " + type.getSimpleName());
                try {
                    // setup() takes the activity through create, start, resume and visible; idling
                    // the main looper then runs posted work, which may start the next activity.
                    shown = Robolectric.buildActivity(type, next).setup().get();
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (RuntimeException e) {
                    // Walks to the deepest cause, the exception that actually stopped the screen.
                    Throwable root = e;
                    while (root.getCause() != null) {
                        root = root.getCause();
                    }
                    System.out.println(type.getSimpleName() + " stopped: " + root + "\n  at " + firstAppFrame(root)
                            + " (README: \"Where hidden strings stop the app\")");
                    // Stops following: shown keeps the previous screen, so the tree printed is of
                    // the last screen that came up.
                    break;
                }
                // Robolectric records a started activity instead of opening it; this takes the
                // next recorded intent, or null.
                next = shadowOf(shown).getNextStartedActivity();
            }
            View root = shown.getWindow().getDecorView();
            StringBuilder out = new StringBuilder("View tree of " + shown.getClass().getSimpleName() + ":\n");
            dump(root, 0, out);
            System.out.print(out);
            String png = System.getProperty("show.png");
            if (png != null && !png.isEmpty()) {
                // The bitmap matches the decor view's laid-out size, so drawing the root paints
                // the whole window.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File(png);
                file.getParentFile().mkdirs();
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                System.out.println("Screenshot: " + file.getAbsolutePath());
            }
        }

        /**
         * Returns the first frame of this throwable's own stack that lies in the app's package, or
         * "?" when none does.
         */
        private static String firstAppFrame(Throwable failure) {
            for (StackTraceElement frame : failure.getStackTrace()) {
                if (frame.getClassName().startsWith("com.torrera.")) {
                    return frame.toString();
                }
            }
            return "?";
        }

        private static void dump(View view, int depth, StringBuilder out) {
            // GONE views are left out with their whole subtree; INVISIBLE ones are still printed.
            if (view.getVisibility() == View.GONE) {
                return;
            }
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    // Ids with no resource entry, such as ids set in code, fall back to their hex
                    // value.
                    out.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException e) {
                    out.append(" id/0x").append(Integer.toHexString(view.getId()));
                }
            }
            if (view.isSelected()) {
                out.append(" (selected)");
            }
            if (view instanceof TextView) {
                out.append(" \"").append(((TextView) view).getText()).append('"');
            }
            // Each line ends with position within the parent and size in pixels, for example "
            // [0,0 720x1280]".
            out.append(" [").append(view.getLeft()).append(',').append(view.getTop())
                    .append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append("]\n");
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    dump(group.getChildAt(i), depth + 1, out);
                }
            }
        }
    }
}
