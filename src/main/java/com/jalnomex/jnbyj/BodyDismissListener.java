/*
 * Clears the activity's dialogShowing flag whenever the strength dialog is dismissed, so
 * DialogMessageHandler will open a dialog on the next request.
 */
package com.jalnomex.jnbyj;

import android.content.DialogInterface;

final class BodyDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    BodyDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialog) {
        activity.dialogShowing = false;
    }
}
