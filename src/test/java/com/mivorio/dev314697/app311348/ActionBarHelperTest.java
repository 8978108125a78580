/*
 * Checks page navigation end to end. It builds the launcher page and fills a RoboMenu through its
 * options panel. It then clicks each page item, starts the activity each click asks for, and
 * checks that this page loads index.html from its own asset folder.
 */
package com.mivorio.dev314697.app311348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ActionBarHelperTest {
    private static final int[] PAGE_ITEMS = {
        R.id.Custompage138867, R.id.Custompage138870, R.id.Custompage138872, R.id.Custompage138874,
    };

    @Test
    public void pageItemsReachEveryPage() throws Exception {
        final Custompage138867 launcher = Robolectric.buildActivity(Custompage138867.class, PageTest.launchIntent())
                .setup().get();
        final RoboMenu menu = new RoboMenu(launcher);
        launcher.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // The page items are looked up in this menu below, so the five items are the four page
        // items plus refresh.
        assertEquals(5, menu.size());
        assertEquals("Refresh", menu.findItem(R.id.refresh).getTitle().toString());

        final PackageManager packageManager = launcher.getPackageManager();
        for (final int itemId : PAGE_ITEMS) {
            assertTrue(shadowOf(launcher).clickMenuItem(itemId));
            final Intent intent = shadowOf(launcher).getNextStartedActivity();
            final String name = intent.getComponent().getClassName();
            // Each item's title must equal the label of the activity it starts, which keeps menu
            // titles and activity labels in step.
            assertEquals(packageManager.getActivityInfo(intent.getComponent(), 0).loadLabel(packageManager),
                    menu.findItem(itemId).getTitle());

            final Activity page = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            final String folder = name.substring(name.lastIndexOf('.') + 1);
            assertEquals("file:///android_asset/" + folder + "/index.html", PageTest.loadedUrl(page));
        }

        // Home matches no page item, so the click is reported as unhandled and no activity is
        // started.
        assertFalse(shadowOf(launcher).clickMenuItem(android.R.id.home));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
