// Stand-in for the ad service: there is no ad network here, so no ad view is ever added and the
// lifecycle calls that the pages make do nothing.
package com.mivorio.dev314697.app311348;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdManager {
    private AdManager() {
    }

    public static void addAdView(Activity activity, LinearLayout layout, AdPosition position) {
        // No ad network: nothing is added to the layout.
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void pause() {
    }

    public static void stop() {
    }

    public static void onBackPressed(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
