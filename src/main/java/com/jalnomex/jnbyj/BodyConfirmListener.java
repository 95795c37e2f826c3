/*
 * Handles the buy button of the strength dialog. It maps the shared selectedIndex to a strength
 * amount and passes that amount, with the row's label, to confirmStrengthPurchase. That method
 * either orders at once or first asks the player to confirm.
 */
package com.jalnomex.jnbyj;

import android.content.DialogInterface;

final class BodyConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    private final String[] items;

    BodyConfirmListener(MainActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Row 2, for example, maps to 4 points below, and orderSelectedItem later reads the same
        // index to pick the pay code, so this table and that one must stay aligned.
        String item = this.items[activity.selectedIndex];
        if( activity.selectedIndex == 0 )
        {
            activity.confirmStrengthPurchase(1, item);
        }
        else if( activity.selectedIndex == 1 )
        {
            activity.confirmStrengthPurchase(2, item);
        }
        else if( activity.selectedIndex == 2 )
        {
            activity.confirmStrengthPurchase(4, item);
        }
        else if( activity.selectedIndex == 3 )
        {
            activity.confirmStrengthPurchase(5, item);
        }
        else if( activity.selectedIndex == 4 )
        {
            activity.confirmStrengthPurchase(7, item);
        }
        else if( activity.selectedIndex == 5 )
        {
            activity.confirmStrengthPurchase(10, item);
        }
    }
}
