/*
 * Starts the launcher page as the system would, from the package's launch intent, optionally with
 * a page path in an extra. It checks which URL the WebView loads, the history kept across
 * recreate, back-key handling, the one-time first-launch notice, and the lifecycle calls forwarded
 * to the WebView and the analytics log. ActionBarHelperTest reuses launchIntent and loadedUrl.
 */
package com.mivorio.dev314697.app311348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher page, started as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class PageTest {
    /**
     * The extra names a path inside the page's asset folder; a missing, empty or escaping path
     * falls back to DEFAULT_PAGE.
     */
    private static final String PAGE_EXTRA = "com.mivorio.dev314697.app311348.NAVIGATION_PAGE";
    private static final String DEFAULT_PAGE = "file:///android_asset/Custompage138867/index.html";

    /**
     * Asking the package manager for the launch intent means the test starts whatever activity is
     * declared as the launcher, not a class it chooses.
     */
    static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mivorio.dev314697.app311348");
    }

    static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    private static ActivityController<Custompage138867> launch(String page) {
        final Intent intent = launchIntent();
        if (page != null) {
            intent.putExtra(PAGE_EXTRA, page);
        }
        return Robolectric.buildActivity(Custompage138867.class, intent).setup();
    }

    @Test
    public void launcherIntentShowsDefaultPageUnderActionBar() throws Exception {
        final Intent intent = launchIntent();
        assertEquals(Custompage138867.class.getName(), intent.getComponent().getClassName());
        final Activity page = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();

        assertTrue(((Custompage138867) page).getSupportActionBar().isShowing());
        assertEquals(DEFAULT_PAGE, page.getString(R.string.Custompage138867_webview_content));
        assertEquals(DEFAULT_PAGE, loadedUrl(page));
        page.getAssets().open("Custompage138867/index.html").close();
    }

    @Test
    public void namedPageLoadsOnlyInsideThePageFolder() {
        // The path is appended as given, so /./index.html stays unnormalised; /../x.html would
        // leave the folder and an empty path names nothing, so both load the default.
        assertEquals("file:///android_asset/Custompage138867/./index.html", loadedUrl(launch("/./index.html").get()));
        assertEquals(DEFAULT_PAGE, loadedUrl(launch("/../x.html").get()));
        assertEquals(DEFAULT_PAGE, loadedUrl(launch("").get()));
    }

    @Test
    public void recreateRestoresWebViewState() {
        final ActivityController<Custompage138867> controller = launch(null);
        // The pushed entry becomes the WebView's current URL, and it must still be current after
        // the activity is recreated.
        shadowOf(controller.get().webView).pushEntryToHistory("file:///android_asset/Custompage138867/index.html#b");

        controller.recreate();

        assertEquals("file:///android_asset/Custompage138867/index.html#b", controller.get().webView.getUrl());
    }

    private static void pressBack(Activity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWalksWebHistoryThenClosesPage() {
        final Custompage138867 page = launch(null).get();
        shadowOf(page.webView).pushEntryToHistory(DEFAULT_PAGE);
        shadowOf(page.webView).pushEntryToHistory("file:///android_asset/Custompage138867/index.html#b");

        pressBack(page);
        // With two history entries the first back press goes back once in the WebView and keeps
        // the page open; the second back press finishes the activity.
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.isFinishing());

        pressBack(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void firstLaunchOnlyShowsNotice() {
        // The first launch in a fresh test shows the notice, titled with the app name, with the
        // launch_notice text as its message.
        launch(null);
        final AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals("Custom Pages", shadowOf(notice).getTitle().toString());
        assertEquals(notice.getContext().getString(R.string.launch_notice), shadowOf(notice).getMessage().toString());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(notice.isShowing());

        // With the launch already recorded, neither a second launcher start nor another page shows
        // the notice again, so only one dialog has ever been shown.
        launch(null);
        Robolectric.buildActivity(Custompage138872.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void lifecycleFollowsPageWithoutAdView() {
        final ActivityController<Custompage138867> controller = launch(null);
        final WebView webView = controller.get().webView;
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.contentLayout)).getChildCount());
        assertTrue(shadowOf(webView).wasOnResumeCalled());

        controller.pause().stop();

        assertTrue(shadowOf(webView).wasOnPauseCalled());
        final String log = ShadowLog.getLogsForTag("AnalyticsTracker").toString();
        assertTrue(log, log.contains("startSession Custom Page") && log.contains("endSession Custom Page"));
    }
}
