/*
 * Hosts the libGDX game and the in-app purchase flow. onCreate builds the strength, coin and
 * confirmation dialog builders, creates the message handler, starts the game and initialises the
 * purchase SDK with a PurchaseListener. The static showBodyDialog and showCoinDialog post messages
 * to that handler, because dialogs must be shown on the UI thread. The dialog listeners share
 * selectedIndex and dialogShowing with this instance, and successful billing returns through
 * PurchaseListener, which credits coins or calls addStrength.
 */
package com.jalnomex.jnbyj;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.jalnomex.jnbyj.v.PlayerStats;

import mm.purchasesdk.Purchase;

public class MainActivity extends AndroidApplication
{
    /**
     * Static so the listeners and the static methods can place orders without holding the
     * activity.
     */
    public static Purchase purchaseSdk;               //应用SDK管理实例
    private ProgressDialog progressDialog;             //查询进度框
    /**
     * Set at the start of onCreate; purchaseSdk.init and every order call use it.
     */
    static Context appContext;
    static PurchaseListener purchaseListener;


    AlertDialog.Builder bodyDialogBuilder;
    AlertDialog.Builder coinDialogBuilder;
    AlertDialog.Builder confirmDialogBuilder;
    /**
     * Row ticked in whichever dialog is open. Both dialogs share it, so its meaning depends on
     * which dialog set it last.
     */
    int selectedIndex = 0;
    public boolean dialogShowing = false;

    public static boolean canBuyOnce = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must be assigned before purchaseSdk.init below, which receives it.
        appContext = this;

        bodyDialogBuilder = new AlertDialog.Builder(this);
        bodyDialogBuilder.setTitle("请您选择购买的体力套餐");
        final String[] items = new String[]{"2元      恢复1点体力","4元      恢复2点体力","6元      恢复4点体力","8元      恢复5点体力","10元    恢复7点体力","15元    恢复10点体力"};
        // Preselecting row 0 matches the selectedIndex reset done when the dialog is shown.
        bodyDialogBuilder.setSingleChoiceItems(items, 0, new BodyChoiceListener(this));
        bodyDialogBuilder.setPositiveButton("购  买", new BodyConfirmListener(this, items));
        bodyDialogBuilder.setNegativeButton("取  消", null);
        bodyDialogBuilder.setOnDismissListener(new BodyDismissListener(this));

        coinDialogBuilder = new AlertDialog.Builder(this);
        coinDialogBuilder.setTitle("请您选择购买的游戏金钱套餐");
        final String coinItems[] = new String[]{"0.01元    100游戏金钱","2元         2040游戏金钱","4元         4160游戏金钱","6元         6360游戏金钱","8元         8640游戏金钱","10元       11000游戏金钱","15元       17250游戏金钱","20元       24000游戏金钱"};
        coinDialogBuilder.setSingleChoiceItems(coinItems, 0, new CoinChoiceListener(this));
        coinDialogBuilder.setPositiveButton("购  买", new CoinPurchaseListener(this));
        coinDialogBuilder.setNegativeButton("取  消", null);
        coinDialogBuilder.setOnDismissListener(new CoinDismissListener(this));

        // Left without message or buttons here; confirmStrengthPurchase sets them on each use.
        confirmDialogBuilder = new AlertDialog.Builder(this);

        // The static show methods send to this handler, so they must not be called before onCreate
        // has run.
        messageHandler = new DialogMessageHandler(this);

        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useGL20 = false;
        initialize(new GameApp(), cfg);


        DismissHandler dismissHandler = new DismissHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("请稍候...");

        // Created before init so the SDK's init callback can reach dismissHandler.
        purchaseListener = new PurchaseListener(this, dismissHandler);
        purchaseSdk = Purchase.getInstance();
        // A failure in setAppInfo or init is only printed, and onCreate carries on.
        try {
            purchaseSdk.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
            purchaseSdk.init(appContext, purchaseListener);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Static and reassigned on each onCreate, so messages go to the handler of the latest activity
     * instance.
     */
    private static Handler messageHandler;

    /**
     * Strength counts as full only when it exactly equals getMaxStrength(0) + 6; any other value
     * opens the purchase dialog.
     */
    public static void showBodyDialog()
    {
        int maxStrength = PlayerStats.getMaxStrength(0) + 6;
        if( PlayerStats.strength == maxStrength )
        {
            // Message.obtain takes a message from Android's pool instead of allocating a new one.
            Message message = Message.obtain();
            message.what = 2;
            messageHandler.sendMessage(message);
        }
        else
        {
            Message message = Message.obtain();
            message.what = 0;
            messageHandler.sendMessage(message);
        }
    }

    /**
     * No balance check happens here; the 999999 cap is checked only when buy is pressed.
     */
    public static void showCoinDialog()
    {
        Message message = Message.obtain();
        message.what = 1;
        messageHandler.sendMessage(message);
    }

    /**
     * Called by PurchaseListener after a strength order succeeds. The cap is the smaller of 26 and
     * getMaxStrength(0) + 6: with getMaxStrength(0) = 22, the cap is 26, and strength 24 plus 5 is
     * clamped to 26.
     */
    public static void addStrength(int strength )
    {
        int maxStrength = 26;
        int tempMaxStrength = PlayerStats.getMaxStrength(0) + 6;
        if( tempMaxStrength <= maxStrength )
        {
            maxStrength = tempMaxStrength;
        }
        if( PlayerStats.strength + strength <= maxStrength )
        {
            PlayerStats.strength += strength;
        }
        else
        {
            PlayerStats.strength = maxStrength;
        }
    }

    /**
     * Uses the same cap as addStrength. If the purchase fits, it orders at once; otherwise it
     * warns about the excess first. For example, with cap 20, strength 18 and 4 points bought, the
     * message reports 2 points lost. The strength argument only drives the check and the text,
     * while the order itself uses selectedIndex.
     */
    public final void confirmStrengthPurchase(int strength, String confirmString )
    {
        int maxStrength = 26;
        int tempMaxStrength = PlayerStats.getMaxStrength(0) + 6;
        if( tempMaxStrength <= maxStrength )
        {
            maxStrength = tempMaxStrength;
        }
        if( PlayerStats.strength + strength <= maxStrength )
        {
            orderSelectedItem();
        }
        else
        {
            // The builder is reused, so the message is rebuilt on each call with the current
            // numbers.
            confirmDialogBuilder.setMessage("购买" + strength + "点体力加上角色当前" + PlayerStats.strength + "点体力将超过角色当前最大" + maxStrength + "点体力，超出的" + (PlayerStats.strength + strength - maxStrength) + "点体力将不会返还。" + "\n是否继续确认购买商品：“" + confirmString + "”？");
            ConfirmClickListener clickListener = new ConfirmClickListener(this);
            confirmDialogBuilder.setPositiveButton("购买", clickListener);
            confirmDialogBuilder.setNegativeButton("取消", null);
            confirmDialogBuilder.show();
        }
    }

    /**
     * Maps selectedIndex 0 to 5 to the six strength pay codes, which PurchaseListener matches to
     * grants of 1, 2, 4, 5, 7 or 10 points.
     */
    public final void orderSelectedItem()
    {
        // An index outside 0 to 5 leaves this empty, and the empty code still reaches order.
        String payCode = "";
        if( selectedIndex == 0 )
        {
            payCode = "30000920050509";
        }
        else if( selectedIndex == 1 )
        {
            payCode = "30000920050510";
        }
        else if( selectedIndex == 2 )
        {
            payCode = "30000920050511";
        }
        else if( selectedIndex == 3 )
        {
            payCode = "30000920050512";
        }
        else if( selectedIndex == 4 )
        {
            payCode = "30000920050513";
        }
        else if( selectedIndex == 5 )
        {
            payCode = "30000920050514";
        }
        try {
            purchaseSdk.order(appContext, payCode, purchaseListener);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /** 解除进度框 */
    public final void dismissProgress() {
        // dismiss runs only when the dialog exists and is showing, so repeated calls from several
        // callbacks do nothing extra.
        if( null != progressDialog &&  //进度框不为空
                progressDialog.isShowing())  //进度框正在显示
            progressDialog.dismiss();
    }

}
