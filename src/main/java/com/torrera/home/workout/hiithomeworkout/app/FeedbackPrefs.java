/*
 * Keeps the rating-prompt state in one private SharedPreferences file: the last prompt time, the
 * prompt count, and a shown flag. A single instance is created lazily through
 * Companion.getInstance from the application context and reused after that. Getters fall back to
 * 0, 0 and false, so a fresh install reads as never prompted. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.torrera.home.workout.hiithomeworkout.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 16}, bv = {1, 0, 3}, k = 1, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/app/FeedbackSharedPreference;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "j", "", "lastShowTime", "getLastShowTime", "()J", "setLastShowTime", "(J)V", "sharedPreferences", "Landroid/content/SharedPreferences;", "showCount", "", "getShowCount", "()I", "addShowCount", "", "hasShow", "", "setHasShow", "Companion", "app_release"})
public final class FeedbackPrefs {
    private final SharedPreferences preferences;
    private static FeedbackPrefs instance;
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final FeedbackPrefs getInstance(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            if (FeedbackPrefs.instance == null) {
                // The application context is used so the long-lived singleton does not keep an
                // Activity alive.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode(""));
                FeedbackPrefs.instance = new FeedbackPrefs(applicationContext, null);
            }
            FeedbackPrefs prefs = FeedbackPrefs.instance;
            if (prefs != null) {
                return prefs;
            }
            // Kotlin's non-null assertion; the instance was assigned just above.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final long getLastShowTime() {
        return this.preferences.getLong(StringDecoder.decode(""), 0);
    }

    public final void setLastShowTime(long time) {
        this.preferences.edit().putLong(StringDecoder.decode(""), time).apply();
    }

    public final int getShowCount() {
        return this.preferences.getInt(StringDecoder.decode(""), 0);
    }

    public final boolean hasShow() {
        return this.preferences.getBoolean(StringDecoder.decode(""), false);
    }

    public final void setHasShow(boolean shown) {
        this.preferences.edit().putBoolean(StringDecoder.decode(""), shown).apply();
    }

    public final void addShowCount() {
        // Reads the stored count and writes it back one higher, for example 1 becomes 2. Because
        // apply updates memory at once, an immediate getShowCount sees the new value.
        this.preferences.edit().putInt(StringDecoder.decode(""), getShowCount() + 1).apply();
    }

    private FeedbackPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, StringDecoder.decode(""));
        this.preferences = sharedPreferences;
    }

    public /* synthetic */ FeedbackPrefs(Context context, DefaultConstructorMarker marker) {
        this(context);
    }
}
