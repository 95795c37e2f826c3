/*
 * Buy button of the over-cap confirmation dialog. It places the strength order for whichever row
 * selectedIndex still holds from the strength dialog.
 */
package com.jalnomex.jnbyj;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.orderSelectedItem();
    }

}
