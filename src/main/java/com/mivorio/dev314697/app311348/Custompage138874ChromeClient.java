/*
 * Answers each geolocation prompt from the owning page's geolocationEnabled field, which is read
 * at prompt time, so the page's setting decides and the user is never asked.
 */
package com.mivorio.dev314697.app311348;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

//***************************************************************/
// Custompage138874ChromeClient.java - Answers the page's
// location requests with the page's setting.
//***************************************************************/
public class Custompage138874ChromeClient extends WebChromeClient {
    private final Custompage138874 activity;

    Custompage138874ChromeClient(Custompage138874 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Passing false as the retain flag keeps the WebView from keeping the answer past the
        // current page, so later requests prompt again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
