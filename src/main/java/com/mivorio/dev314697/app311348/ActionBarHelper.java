package com.mivorio.dev314697.app311348;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

//***************************************************************/
// ActionBarHelper.java - Sets up the action bar and the menu
// items that lead to every page.
//***************************************************************/
public final class ActionBarHelper {
    private ActionBarHelper() {
    }

    /**
     * Returns the app's navigation mode setting.
     */
    public static int getNavigationMode(Activity activity) {
        return activity.getResources().getInteger(R.integer.navigation_mode);
    }

    public static void setHomeEnabled(ActionBar actionBar, boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    public static void setupActionBar(ActionBar actionBar, int navigationMode) {
        actionBar.setNavigationMode(navigationMode);
    }

    /**
     * Applies the navigation mode again when a page starts; a page without
     * an action bar is passed over.
     */
    public static void updateActionBar(ActionBar actionBar, int navigationMode) {
        if (actionBar != null) {
            setupActionBar(actionBar, navigationMode);
        }
    }

    /**
     * Adds one item for each page to the given menu.
     */
    public static void addCommonMenuItems(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.common_menu, menu);
    }

    /**
     * Starts the page of the given item. Returns false when the item is not
     * a page's.
     */
    public static boolean onMenuItemSelected(Activity activity, MenuItem item) {
        final Class<? extends Activity> page;
        switch (item.getItemId()) {
            case R.id.Custompage138867:
                page = Custompage138867.class;
                break;
            case R.id.Custompage138870:
                page = Custompage138870.class;
                break;
            case R.id.Custompage138872:
                page = Custompage138872.class;
                break;
            case R.id.Custompage138874:
                page = Custompage138874.class;
                break;
            default:
                return false;
        }
        activity.startActivity(new Intent(activity, page));
        return true;
    }
}
