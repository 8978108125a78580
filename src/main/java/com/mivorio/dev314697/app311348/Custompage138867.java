/*
 * An activity that shows one WebView page, taken from a path inside this page's asset folder named
 * by the launching intent, from saved WebView state, or from a default URL string resource.
 * onCreate sets up the action bar, cookie syncing, the WebView clients and settings, then picks
 * the page and adds an ad view. The lifecycle callbacks forward to AdManager and AnalyticsTracker
 * and pause and resume the WebView and cookie sync in pairs. The refresh menu item, captured in
 * onCreateOptionsMenu, is shared with the progress indicator methods, which do nothing until the
 * menu exists.
 */
package com.mivorio.dev314697.app311348;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;

//***************************************************************/
// Custompage138867.java - This class implements the given page.
//***************************************************************/
public class Custompage138867 extends SherlockActivity {
    /**
     * -1 means not set yet; onCreate then asks ActionBarHelper for the mode, and onStart reapplies
     * it each time.
     */
    int navigationMode = -1;
    private int savedNavigationMode = -1;
    boolean enabled = true;
    /**
     * When true, the progress indicator replaces refresh as soon as the options menu is built.
     */
    boolean progressOnCreate = false;
	/**
	 * Read only in onCreate, so it must be set before that to take effect.
	 */
	boolean geolocationEnabled = false;
   	/**
   	 * One switch for four WebView settings: zoom controls, zoom support, overview mode and wide
   	 * viewport.
   	 */
   	private boolean zoomEnabled = true;
   	/**
   	 * Assigned in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they
   	 * rely on onCreate having run.
   	 */
   	WebView webView;

   	/**
   	 * Stays null until onCreateOptionsMenu runs, or if the menu has no refresh item.
   	 */
   	private MenuItem refreshItem;

    /**
     * Returns whether the path of the given URL, once resolved, lies
     * under the given folder.
     */
    private static boolean isInFolder(String url, String folder) {
        // Uri.getPath returns null for URLs with no hierarchical path, which are rejected.
        final String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        try {
            // Normalizing removes "." and ".." segments before the prefix test, so
            // "/android_asset/Custompage138867/../x.html" becomes "/android_asset/x.html" and
            // fails.
            final String normalized = new URI(null, null, path, null).normalize().getPath();
            return normalized != null && normalized.startsWith(folder);
        } catch (final URISyntaxException e) {
            return false;
        }
    }

    /**
     * Calls the named no-argument WebView method through reflection,
     * ignoring any failure.
     */
    private void invokeWebViewMethod(String name) {
        if (webView == null) {
            return;
        }

        try {
            // getMethod finds only public methods taking no arguments; on a platform without the
            // method the call simply does nothing.
            final Method method = WebView.class.getMethod(name);
            method.invoke(webView);
        } catch (final NoSuchMethodException e) {
            // Ignored.
        } catch (final IllegalAccessException e) {
            // Ignored.
        } catch (final InvocationTargetException e) {
            // Ignored.
        }
    }

    /**
     * Shows a progress indicator in the action bar in place of the
     * "refresh" action.
     */
    protected final void showProgressIndicator() {
        if (refreshItem != null) {
        	// The indeterminate progress layout takes the place of the refresh icon until
        	// hideProgressIndicator clears it.
        	refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /**
     * Restores the normal "refresh" action in the action bar. Does nothing
     * if the refresh item is not available.
     */
    protected final void hideProgressIndicator() {
        if (refreshItem != null) {
        	refreshItem.setActionView(null);
        }
    }
    
    @Override
    public void onBackPressed()
    {
	  // AdManager is told before super, because the default back handling can finish the activity.
	  AdManager.onBackPressed(this);
	  super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply webView1 and contentLayout, both looked up below.
        setContentView(R.layout.custompage138867);
        AnalyticsTracker.initialize(this);
   	    if (navigationMode == -1) {
   		  navigationMode = ActionBarHelper.getNavigationMode(this);
   	    }
   	    final ActionBar actionBar = getSupportActionBar();
   	    if (actionBar != null) {
   		  ActionBarHelper.setHomeEnabled(actionBar, false);
   		  ActionBarHelper.setupActionBar(actionBar,
   				    navigationMode);
   	    }
        // Must run before the CookieSyncManager.getInstance calls in onPause and onResume.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Custompage138867ChromeClient(this));
        if (geolocationEnabled) {
           webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Custompage138867WebClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web databases are kept under this app's own data folder, built from the package name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);   	    
        // setPluginState is only called on Froyo or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
      	  webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Custompage138867DownloadListener(this));


        // A page passed in the intent is loaded from this page's asset folder.
        String url = "";
        final Intent webPageIntent = getIntent();
        if (webPageIntent != null) {
           // getStringExtra gives null when the extra is absent, which the check below allows for.
           url = webPageIntent.getStringExtra("com.mivorio.dev314697.app311348.NAVIGATION_PAGE");
        }
        
        // A non-empty page extra takes priority over saved state, so a recreated activity reloads
        // that page rather than restoring history.
        if (url != null && !url.equals("")) {
     	   url = "file:///android_asset/Custompage138867" + url;
     	   if (isInFolder(url, "/android_asset/Custompage138867")) {
     	      webView.loadUrl(url);
     	   } else {
     	      // A path that resolves outside the folder falls back to the default page.
     	      webView.loadUrl(getString(R.string.Custompage138867_webview_content));
     	   }
        } else if (savedInstanceState != null) {
     	   // Restores the WebView history saved by onSaveInstanceState.
     	   webView.restoreState(savedInstanceState);
        } else {
     	   webView.loadUrl(getString(R.string.Custompage138867_webview_content));
        }
        final LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
        AdManager.addAdView(this, contentLayout, AdPosition.NONE);
        AppLaunchHelper.checkLaunch(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
            // Dialog id 0 is built by DialogFactory; other ids go to the default handling.
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
     	final MenuInflater inflater = getSupportMenuInflater();
     	inflater.inflate(R.menu.webview_options_menu, menu);
   	    ActionBarHelper.addCommonMenuItems(inflater, menu);
     	// Kept so the progress indicator methods can swap this item's action view later.
     	refreshItem = menu.findItem(R.id.refresh);
        if (progressOnCreate) {
            showProgressIndicator();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
       AdManager.onDestroy(this);
     	super.onDestroy();
     }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
       boolean handled = false;
       switch(keycode) {
         case KeyEvent.KEYCODE_BACK:
       	// Back walks the WebView's own history first; only with no history left does the key reach
       	// the default handling.
       	if (webView.canGoBack()) {
           webView.goBack();
           return true;
       	}
       }
       // handled is still false here, so every key that was not consumed above goes to super.
       if (!handled) {
      	 handled = super.onKeyDown(keycode, e);
       }
       return handled;
     }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
     	boolean handled = false;
    	switch (item.getItemId()) {
           // Refresh counts as handled even when there is no WebView to reload.
           case R.id.refresh:
          	  if (webView != null) {
                webView.reload();
          	  }
              handled = true;
          	  break;
           default:
              // Common items added by ActionBarHelper are offered to it before the superclass.
              handled = ActionBarHelper.onMenuItemSelected(this, item);
              if (!handled) {
                 // Let the superclass handle any other menu item.
                 handled = super.onOptionsItemSelected(item);
            	}
    	}
     	return handled;
    }

    @Override
    protected void onPause()
   {
      // Ads are paused before the activity itself pauses.
      AdManager.pause();
      AdManager.onPause(this);
     super.onPause();
     // Called through reflection so that it is quietly skipped where WebView lacks a public
     // onPause.
     invokeWebViewMethod("onPause");
     // Pairs with startSync in onResume.
     CookieSyncManager.getInstance().stopSync();
   }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch(id) {
            case 0:
                // Dialog id 0 is refreshed by DialogFactory each time it is shown.
                DialogFactory.prepareDialog(dialog);
                break;
        }
    }

    @Override
    protected void onResume()
   {
     super.onResume();
     // Mirrors the onPause steps in reverse order, after super.onResume.
     invokeWebViewMethod("onResume");
     CookieSyncManager.getInstance().startSync();
     AdManager.onResume(this);
   }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
     	super.onSaveInstanceState(outState);
     	// The WebView history goes into the same bundle that onCreate reads back when no page
     	// extra is given.
     	webView.saveState(outState);
    }

    @Override
    protected void onStart()
    {
     super.onStart();
     AdManager.onStart(this);
  	 // The navigation mode worked out in onCreate is reapplied on every start.
  	 ActionBarHelper.updateActionBar(getSupportActionBar(), navigationMode);
   	 // The analytics session opened here is closed in onStop.
   	 AnalyticsTracker.startSession(this, "Custom Page");
    }

    @Override
    protected void onStop() {
       super.onStop();
       AdManager.stop();
  	   AnalyticsTracker.endSession(this);
     }
}
