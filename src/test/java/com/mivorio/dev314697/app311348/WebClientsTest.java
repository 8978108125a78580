/*
 * Runs the same checks for each of the four pages through the WebView shadow. The web client must
 * swap a progress view in for the refresh item during a load, including a load that starts before
 * the menu exists. The download listener must turn each download into an ACTION_VIEW intent, and
 * the chrome client must answer location prompts from the page's geolocationEnabled field.
 */
package com.mivorio.dev314697.app311348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/** The clients that each page's WebView holds. */
@RunWith(RobolectricTestRunner.class)
public class WebClientsTest {
    private static final List<Class<? extends Activity>> PAGES = Arrays.asList(
            Custompage138867.class, Custompage138870.class, Custompage138872.class, Custompage138874.class);

    private static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.webView1);
    }

    /**
     * Idles the main looper so that posted UI work has run first, then treats a ProgressBar found
     * under the refresh id as the progress indicator standing in for the refresh item.
     */
    private static boolean showsProgress(Activity page) {
        ShadowLooper.idleMainLooper();
        return page.findViewById(R.id.refresh) instanceof ProgressBar;
    }

    @Test
    public void refreshReloadsAndProgressStandsInForRefreshWhileLoading() {
        for (final Class<? extends Activity> pageClass : PAGES) {
            final Activity page = Robolectric.buildActivity(pageClass).setup().get();
            final WebView webView = webView(page);
            final WebViewClient client = shadowOf(webView).getWebViewClient();
            assertFalse(showsProgress(page));
            assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
            assertEquals(1, shadowOf(webView).getReloadInvocations());

            // Calling the client directly acts as a load: onPageStarted must bring in the progress
            // view and onPageFinished must restore refresh.
            client.onPageStarted(webView, "file:///android_asset/x.html", null);
            assertTrue(pageClass.getName(), showsProgress(page));
            client.onPageFinished(webView, "file:///android_asset/x.html");
            assertFalse(showsProgress(page));

            // A load that starts before the menu is made.
            final ActivityController<? extends Activity> early = Robolectric.buildActivity(pageClass).create();
            // This load starts after create but before the menu is made, so the progressOnCreate
            // flag must make the menu show progress once the page is resumed and visible.
            shadowOf(webView(early.get())).getWebViewClient().onPageStarted(webView(early.get()), "x", null);
            assertTrue(showsProgress(early.start().resume().visible().get()));
        }
    }

    @Test
    public void downloadIsHandedToTheSystem() {
        for (final Class<? extends Activity> pageClass : PAGES) {
            final Activity page = Robolectric.buildActivity(pageClass).setup().get();
            // The URL must reach the intent as its data and the MIME type as its type; the user
            // agent, disposition and length are not checked.
            shadowOf(webView(page)).getDownloadListener().onDownloadStart(
                    "http://localhost/files/report.pdf", "agent", "attachment", "application/pdf", 100);

            final Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse("http://localhost/files/report.pdf"), intent.getData());
            assertEquals("application/pdf", intent.getType());
        }
    }

    @Test
    public void locationPromptIsAnsweredWithThePageSetting() {
        // Both slots are reset to true before each prompt, so the assertion passes only if the
        // callback ran with allow and retain both false.
        final boolean[] answer = new boolean[2];
        for (final Class<? extends Activity> pageClass : PAGES) {
            final Activity page = Robolectric.buildActivity(pageClass).setup().get();
            answer[0] = true;
            answer[1] = true;
            shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
                    (origin, allow, retain) -> {
                        answer[0] = allow;
                        answer[1] = retain;
                    });
            assertFalse(answer[0] || answer[1]);
        }

        final Custompage138867 enabled = Robolectric.buildActivity(Custompage138867.class).setup().get();
        // Setting the field after setup still takes effect because the chrome client reads it when
        // the prompt arrives.
        enabled.geolocationEnabled = true;
        shadowOf(enabled.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
                (origin, allow, retain) -> answer[0] = allow);
        assertTrue(answer[0]);
    }
}
