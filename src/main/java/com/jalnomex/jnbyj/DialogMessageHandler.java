/*
 * Turns the what codes posted by MainActivity's static show methods into UI actions on the thread
 * that created it, which is onCreate's thread. Code 0 opens the strength dialog, 1 opens the coin
 * dialog, and 2 toasts that strength is already full.
 */
package com.jalnomex.jnbyj;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class DialogMessageHandler extends Handler {
    final MainActivity activity;
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 0:
            {
                // dialogShowing stops a second dialog from stacking on an open one, and the
                // dismiss listeners clear it. selectedIndex is reset to match the builders'
                // preselected row 0.
                if( !activity.dialogShowing )
                {
                    activity.dialogShowing = true;
                    activity.selectedIndex = 0;
                    activity.bodyDialogBuilder.show();
                }
                break;
            }
            case 1:
            {
                if( !activity.dialogShowing )
                {
                    activity.dialogShowing = true;
                    activity.selectedIndex = 0;
                    activity.coinDialogBuilder.show();
                }
                break;
            }
            case 2:
            {
                Toast.makeText(MainActivity.appContext, "体力已满，无需购买。", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    DialogMessageHandler(MainActivity activity) {
        this.activity = activity;
    }
}
