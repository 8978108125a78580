package com.mivorio.dev314697.app311348;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//***************************************************************/
// Custompage138872WebClient.java - Shows the page's progress
// indicator while a page loads.
//***************************************************************/
public class Custompage138872WebClient extends WebViewClient {
    private final Custompage138872 activity;

    Custompage138872WebClient(Custompage138872 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Also kept for a menu that is not made yet.
        activity.progressOnCreate = true;
        activity.showProgressIndicator();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressOnCreate = false;
        activity.hideProgressIndicator();
    }
}
