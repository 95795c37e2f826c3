/*
 * Records the row ticked in the coin-package list into the activity's shared selectedIndex, which
 * CoinPurchaseListener reads when buy is pressed.
 */
package com.jalnomex.jnbyj;

import android.content.DialogInterface;

final class CoinChoiceListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CoinChoiceListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.selectedIndex = which;
    }

}
