/*
 * Records the row the player ticks in the strength-package list into the activity's shared
 * selectedIndex, which the buy button reads later.
 */
package com.jalnomex.jnbyj;

import android.content.DialogInterface;

final class BodyChoiceListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    BodyChoiceListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.selectedIndex = which;
    }

}
