/*
 * Handler created in onCreate and given to PurchaseListener. What code 10000, sent by
 * onInitFinish, closes the activity's progress dialog; every other code is ignored.
 */
package com.jalnomex.jnbyj;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public final class DismissHandler
        extends Handler
{
    private MainActivity activity;

    public DismissHandler( Activity activity )
    {
        // The cast throws ClassCastException unless a MainActivity is passed.
        this.activity = (MainActivity)activity;
    }

    /** 处理消息 */
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10000:   //初始化
                activity.dismissProgress();
                break;
            default:
                break;
        }
    }
}
