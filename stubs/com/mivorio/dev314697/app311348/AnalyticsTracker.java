// Stand-in for the analytics service: there is no analytics server here, so each call writes one
// line to the Android log instead of reporting.
package com.mivorio.dev314697.app311348;

import android.content.Context;
import android.util.Log;

public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    private static String session;

    private AnalyticsTracker() {
    }

    public static void initialize(Context context) {
        Log.i(TAG, "initialize " + context.getPackageName());
    }

    public static void startSession(Context context, String name) {
        session = name;
        Log.i(TAG, "startSession " + name);
    }

    public static void endSession(Context context) {
        Log.i(TAG, "endSession " + session);
    }
}
