/*
 * Clears the activity's dialogShowing flag whenever the coin dialog is dismissed, so
 * DialogMessageHandler will open a dialog on the next request.
 */
package com.jalnomex.jnbyj;

import android.content.DialogInterface;

final class CoinDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    CoinDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialog) {
        activity.dialogShowing = false;
    }
}
