/* Stand-in: Firebase Analytics (an analytics service, not rebuilt here); called members only. It sends nothing: logged events are kept in memory. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(name);
    }
}
