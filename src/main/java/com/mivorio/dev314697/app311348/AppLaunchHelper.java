package com.mivorio.dev314697.app311348;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

//***************************************************************/
// AppLaunchHelper.java - Shows the first-launch notice once.
//***************************************************************/
public final class AppLaunchHelper {
    private static final String LAUNCHED = "launched";

    private AppLaunchHelper() {
    }

    /**
     * Records the app's first launch and shows dialog 0 on that launch only.
     */
    public static void checkLaunch(Activity activity) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!preferences.getBoolean(LAUNCHED, false)) {
            preferences.edit().putBoolean(LAUNCHED, true).commit();
            activity.showDialog(0);
        }
    }
}
