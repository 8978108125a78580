package com.mivorio.dev314697.app311348;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

//***************************************************************/
// DialogFactory.java - Builds the first-launch notice.
//***************************************************************/
public final class DialogFactory {
    private DialogFactory() {
    }

    public static Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                // An empty message keeps the message view, which prepareDialog fills.
                .setMessage("")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * Sets the notice's message each time the dialog is shown.
     */
    public static void prepareDialog(Dialog dialog) {
        ((AlertDialog) dialog).setMessage(dialog.getContext().getString(R.string.launch_notice));
    }
}
