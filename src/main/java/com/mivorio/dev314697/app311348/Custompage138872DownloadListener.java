/*
 * Passes each download that the page's WebView begins to whichever app the system picks for
 * viewing that URL and MIME type, started from the owning page.
 */
package com.mivorio.dev314697.app311348;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

//***************************************************************/
// Custompage138872DownloadListener.java - Hands a page's
// downloads to the system.
//***************************************************************/
public class Custompage138872DownloadListener implements DownloadListener {
    private final Custompage138872 activity;

    Custompage138872DownloadListener(Custompage138872 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // Data and type are set in one call because setting them separately clears the other, and
        // the system needs both to pick a viewer for the file's type.
        intent.setDataAndType(Uri.parse(url), mimetype);
        activity.startActivity(intent);
    }
}
