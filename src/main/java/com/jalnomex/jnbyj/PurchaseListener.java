/*
 * Receives the purchase SDK's callbacks for init, billing, query and unsubscribe. Init results go
 * to DismissHandler as what 10000 so the progress dialog closes; the other callbacks call
 * dismissProgress directly. When billing returns a success code, the Paycode entry of the result
 * map picks the reward: coin codes call CoinWallet.addCoins, the first coin code also clears
 * canBuyOnce, and strength codes call addStrength. GameData.save then runs. The result strings are
 * only logged.
 */
package com.jalnomex.jnbyj;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.jalnomex.jnbyj.v.CoinWallet;

import java.util.HashMap;

import data.GameData;
import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/** 消息回调接口 */
public final class PurchaseListener
        implements OnPurchaseListener
{

    /** 日志标识 */
    private final String tag = "IAPListener";

    private MainActivity activity;
    private DismissHandler dismissHandler;

    /** 构造函数 */
    public PurchaseListener(Context context, DismissHandler dismissHandler )
    {
        // The cast throws ClassCastException unless the context is a MainActivity.
        this.activity = (MainActivity)context;
        this.dismissHandler = dismissHandler;
    }

    /** 初始化回调 */
    public final void onInitFinish(String arg0) //arg0 返回码
    {
        Log.d(tag, "Init finish, status code = " + arg0);
        String result = "初始化结果：" + Purchase.getReason(arg0);
        // sendToTarget posts to dismissHandler's thread; msg.obj carries the text, though
        // DismissHandler reads only the what code.
        Message msg = dismissHandler.obtainMessage(10000);
        msg.obj = result;
        msg.sendToTarget();
    }

    /** 计费回调 */
    public final void onBillingFinish(String arg0, HashMap arg1) //arg0 返回码；arg1 保存计费结果参数列表。
    {
        Log.d(tag, "billing finish, status code = " + arg0);
        String result = "订购结果：";
        dismissHandler.obtainMessage(10001);
        String payCode = null;
        // Any of these three codes counts as success. Every other code appends the SDK's reason
        // text and grants nothing.
        if( "1030000".equalsIgnoreCase(arg0)
                || "1020000".equalsIgnoreCase(arg0)
                || "1090003".equalsIgnoreCase(arg0) ){
            System.out.println("成功啦");
            result += "订购成功";
            // Each key (LeftDay, OrderId, Paycode, TradeID, OrderType) is appended to the log text
            // only when it is present and not blank.
            if(arg1 != null){
                System.out.println("arg1 != null");
                String LeftDays = (String) arg1.get("LeftDay");
                if ((LeftDays != null) && (LeftDays.trim().length() != 0)){
                    result += "," + "剩余时间" + " ： " + LeftDays;
                }
                String OrderID = (String) arg1.get("OrderId");
                System.out.println("orderID=============" + OrderID);
                if ((OrderID != null) && (OrderID.trim().length() != 0)) {
                    result += "," + "OrderID" + " ： " + OrderID;
                }
                //订购通道返回Paycode
                payCode = (String) arg1.get("Paycode");
                if ((payCode != null) && (payCode.trim().length() != 0)) {
                    result += ",Paycode:" + payCode;
                }
                String tradeID = (String) arg1.get("TradeID");
                if ((tradeID != null) && (tradeID.trim().length() != 0)) {
                    result += ",tradeID:" + tradeID;
                }
                String orderType = (String) arg1.get("OrderType");
                if ((orderType != null) && (orderType.trim().length() != 0)) {
                    result += ",ORDERTYPE:" + orderType;
                }

            }
            else{
                // Without a map, payCode stays null, so no reward is granted, but GameData.save
                // still runs.
                result = "订购结果：订购成功";
            }

            // Normalised to empty so the equals chain below cannot throw; an empty or unknown code
            // matches no branch.
            if( payCode == null )
            {
                payCode = "";
            }
            // Each code mirrors one set in CoinPurchaseListener or orderSelectedItem. These
            // amounts must stay in step with the dialog labels and with the overflow checks there.
            if( payCode.equals( "30000920050501" ) )
            {
                // Clearing the static flag makes CoinPurchaseListener refuse this package for the
                // rest of the process.
                MainActivity.canBuyOnce = false;
                CoinWallet.addCoins( 100 );
            }
            else if( payCode.equals( "30000920050502" ) )
            {
                CoinWallet.addCoins( 2040 );
            }
            else if( payCode.equals( "30000920050503" ) )
            {
                CoinWallet.addCoins( 4160 );
            }
            else if( payCode.equals( "30000920050504" ) )
            {
                CoinWallet.addCoins( 6360 );
            }
            else if( payCode.equals( "30000920050505" ) )
            {
                CoinWallet.addCoins( 8640 );
            }
            else if( payCode.equals( "30000920050506" ) )
            {
                CoinWallet.addCoins( 11000 );
            }
            else if( payCode.equals( "30000920050507" ) )
            {
                CoinWallet.addCoins( 17250 );
            }
            else if( payCode.equals( "30000920050508" ) )
            {
                CoinWallet.addCoins( 24000 );
            }
            else if( payCode.equals( "30000920050509" ) )
            {
                // Strength grants go through addStrength, so any amount above the cap is dropped.
                MainActivity.addStrength( 1 );
            }
            else if( payCode.equals( "30000920050510" ) )
            {
                MainActivity.addStrength( 2 );
            }
            else if( payCode.equals( "30000920050511" ) )
            {
                MainActivity.addStrength( 4 );
            }
            else if( payCode.equals( "30000920050512" ) )
            {
                MainActivity.addStrength( 5 );
            }
            else if( payCode.equals( "30000920050513" ) )
            {
                MainActivity.addStrength( 7 );
            }
            else if( payCode.equals( "30000920050514" ) )
            {
                MainActivity.addStrength( 10 );
            }
            // Runs for every success code, even when no branch matched and nothing was granted.
            GameData.save();
        }
        else{
            result += Purchase.getReason(arg0);
        }
        // Called directly here, unlike onInitFinish, which goes through dismissHandler.
        activity.dismissProgress();
        System.out.println(result);
    }

    //查询是否已经订购的接口回调
    public final void onQueryFinish(String arg0,HashMap arg1) {
        Log.d(tag, "license finish, status code = " + arg0);
        dismissHandler.obtainMessage(10002);
        String result = "查询成功,该商品已购买";
        // compareTo returns 0 only for an exact match, so only code 1050000 reaches the branch
        // that reads LeftDay, OrderId and Paycode.
        if (arg0.compareTo("1050000") != 0) {
            result = "查询结果：" + Purchase.getReason(arg0);
        }
        else
        {
            String LeftDays = (String) arg1.get("LeftDay");
            if ((LeftDays != null) && (LeftDays.trim().length() != 0)){
                result += "," + "剩余时间" + " ： " + LeftDays;
            }
            String OrderID = (String) arg1.get("OrderId");
            if ((OrderID != null) && (OrderID.trim().length() != 0)) {
                result += "," + "OrderID" + " ： " + OrderID;
            }
            //订购通道返回Paycode
            String payCode = (String) arg1.get("Paycode");
            if ((payCode != null) && (payCode.trim().length() != 0)) {
                result += ",Paycode:" + payCode;
            }
        }
        System.out.println(result);
        activity.dismissProgress();
    }

    /**
     * Download and apply hooks required by the SDK interface; nothing happens at these stages.
     */
    public final void onAfterApply() {}

    public final void onAfterDownload() {}

    public final void onBeforeApply() {}

    public final void onBeforeDownload() {}

    //退订接口的回调处理
    public final void onUnsubscribeFinish(String arg0) {
        // Logs the SDK's reason for the code and closes the progress dialog; no coin, strength or
        // save state changes.
        String result = "退订结果：" + Purchase.getReason(arg0);
        System.out.println(result);
        activity.dismissProgress();
    }
}
