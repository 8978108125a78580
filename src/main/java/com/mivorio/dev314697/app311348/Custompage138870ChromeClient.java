/*
 * Answers each geolocation prompt from the owning page's geolocationEnabled field, which is read
 * at prompt time, so the page's setting decides and the user is never asked.
 */
package com.mivorio.dev314697.app311348;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

//***************************************************************/
// Custompage138870ChromeClient.java - Answers the page's
// location requests with the page's setting.
//***************************************************************/
public class Custompage138870ChromeClient extends WebChromeClient {
    private final Custompage138870 activity;

    Custompage138870ChromeClient(Custompage138870 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Passing false as the retain flag keeps the WebView from keeping the answer past the
        // current page, so later requests prompt again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
