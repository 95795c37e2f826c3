/*
 * Drives MainActivity under Robolectric through its purchase dialogs and listener. Orders come
 * back paid only after Purchase.setPaid(true), so each test sets that before a purchase that
 * should succeed. Results are checked in the static game state, in the toasts shown and in the
 * "jnbyj" shared preferences that GameData writes. The static state persists between tests in one
 * JVM, so it is reset before each one.
 */
package com.jalnomex.jnbyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.jalnomex.jnbyj.v.CoinWallet;
import com.jalnomex.jnbyj.v.PlayerStats;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import data.GameData;
import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private MainActivity activity;

    /**
     * Native loading is switched off so libgdx can start on the JVM. Strength, coins, the one-time
     * flag and payment are reset because static values carry over from earlier tests. Coins are
     * zeroed by adding their own negative, since CoinWallet has no setter.
     */
    @Before
    public void startActivity()
    {
        GdxNativesLoader.disableNativesLoading = true;
        PlayerStats.strength = 10;
        CoinWallet.addCoins(-CoinWallet.getCoins());
        MainActivity.canBuyOnce = true;
        Purchase.setPaid(false);
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // Lets work posted during create run before a test starts.
        ShadowLooper.idleMainLooper();
    }

    private SharedPreferences saved()
    {
        // Mode 0 is MODE_PRIVATE, and this reads the same store that GameData's "jnbyj"
        // preferences use.
        return activity.getSharedPreferences("jnbyj", 0);
    }

    /** Opens a purchase dialog as the game's buttons do, picks a pack and presses 购买. */
    private AlertDialog buy(Runnable show, int pack)
    {
        show.run();
        // Lets anything posted to the main looper run before the latest dialog is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A negative pack only opens the dialog, so a test can count its items without buying.
        if (pack >= 0)
        {
            shadowOf(dialog).clickOnItem(pack);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        return dialog;
    }

    @Test
    public void startsGameAndPurchaseSdk()
    {
        assertSame(activity, Gdx.app);
        // The first IAPListener log line shows that the purchase SDK's init callback reached the
        // activity's listener.
        assertTrue(ShadowLog.getLogsForTag("IAPListener").get(0).msg.startsWith("Init finish"));
        assertTrue(ShadowLooper.shadowMainLooper().isIdle());
    }

    @Test
    public void paidStrengthPackRaisesStrengthAndSaves()
    {
        // The dialog is opened unpaid only to count its six strength packs.
        AlertDialog dialog = buy(MainActivity::showBodyDialog, -1);
        assertEquals(6, dialog.getListView().getCount());

        Purchase.setPaid(true);
        buy(MainActivity::showBodyDialog, 1);
        assertEquals(12, PlayerStats.strength);
        // The default -1 would show that nothing was saved. Here pack 1 took strength from 10 to
        // 12 and that value was written.
        assertEquals(12, saved().getInt("strength", -1));
    }

    @Test
    public void unpaidStrengthPackChangesNothing()
    {
        buy(MainActivity::showBodyDialog, 2);
        assertEquals(10, PlayerStats.strength);
        // The -1 default coming back shows the "strength" key was never written.
        assertEquals(-1, saved().getInt("strength", -1));
    }

    @Test
    public void fullStrengthShowsToastInsteadOfDialog()
    {
        // Sets strength to exactly the maximum the screen shows, 14 + 0 + 6 = 20.
        PlayerStats.strength = PlayerStats.getMaxStrength(0) + 6;
        MainActivity.showBodyDialog();
        ShadowLooper.idleMainLooper();
        assertEquals("体力已满，无需购买。", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void packPastMaximumIsConfirmedThenCapped()
    {
        PlayerStats.strength = 15;
        Purchase.setPaid(true);
        buy(MainActivity::showBodyDialog, 5);
        // Before the confirmation is accepted, strength is still 15.
        assertEquals(15, PlayerStats.strength);

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains("超出的5点体力将不会返还"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After confirming, strength stops at the 20 maximum instead of going past it.
        assertEquals(20, PlayerStats.strength);
    }

    @Test
    public void paidCoinPackAddsCoinsAndSaves()
    {
        AlertDialog dialog = buy(MainActivity::showCoinDialog, -1);
        assertEquals(8, dialog.getListView().getCount());

        Purchase.setPaid(true);
        buy(MainActivity::showCoinDialog, 1);
        assertEquals(2040, CoinWallet.getCoins());
        assertEquals(2040, saved().getInt("coins", -1));
    }

    @Test
    public void firstCoinPackSellsOnce()
    {
        Purchase.setPaid(true);
        buy(MainActivity::showCoinDialog, 0);
        assertEquals(100, CoinWallet.getCoins());
        // The one-time flag must already be saved as false, so the default true cannot come back.
        assertFalse(saved().getBoolean("canBuyOnce", true));

        // A second buy of pack 0 is refused with a toast and the coin total stays at 100.
        buy(MainActivity::showCoinDialog, 0);
        assertEquals("该商品只能购买一次", ShadowToast.getTextOfLatestToast());
        assertEquals(100, CoinWallet.getCoins());
    }

    @Test
    public void coinCapStopsPurchase()
    {
        CoinWallet.addCoins(980000);
        Purchase.setPaid(true);
        // Starting from 980000, pack 7 would go past 999999, so the purchase is refused and the
        // coins are unchanged.
        buy(MainActivity::showCoinDialog, 7);
        assertEquals("金币将超过最大值999999，无法购买。", ShadowToast.getTextOfLatestToast());
        assertEquals(980000, CoinWallet.getCoins());
    }

    @Test
    public void savedGameIsLoadedBack()
    {
        PlayerStats.strength = 7;
        CoinWallet.addCoins(500);
        MainActivity.canBuyOnce = false;
        GameData.save();

        // The values are changed after saving so that load must bring back the saved ones.
        PlayerStats.strength = 10;
        CoinWallet.addCoins(-500);
        MainActivity.canBuyOnce = true;
        GameData.load();
        assertEquals(7, PlayerStats.strength);
        assertEquals(500, CoinWallet.getCoins());
        assertFalse(MainActivity.canBuyOnce);
    }

    @Test
    public void listenerReportsEachResult()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Listener results are printed to System.out, so output is captured here and checked as
        // text.
        System.setOut(new PrintStream(printed, true));
        try
        {
            HashMap<String, String> extras = new HashMap<String, String>();
            extras.put("OrderId", "42");
            extras.put("Paycode", "30000920050509");
            MainActivity.purchaseListener.onBillingFinish("1020000", extras);
            MainActivity.purchaseListener.onBillingFinish(Purchase.ORDER_UNPAID, null);
            MainActivity.purchaseListener.onQueryFinish("1050000", extras);
            MainActivity.purchaseListener.onQueryFinish(Purchase.ORDER_UNPAID, null);
            MainActivity.purchaseListener.onUnsubscribeFinish(Purchase.ORDER_UNPAID);
        }
        finally
        {
            // Restored in finally so later tests still print normally even if a call throws.
            System.setOut(out);
        }
        String text = printed.toString();
        assertTrue(text, text.contains("订购结果：订购成功,OrderID ： 42,Paycode:30000920050509"));
        // Only the first billing call, the one with a result code and extras, is expected to raise
        // strength from 10 to 11.
        assertEquals(11, PlayerStats.strength);
        assertTrue(text, text.contains("订购结果：" + Purchase.getReason(Purchase.ORDER_UNPAID)));
        assertTrue(text, text.contains("查询成功,该商品已购买,OrderID ： 42,Paycode:30000920050509"));
        assertTrue(text, text.contains("查询结果：" + Purchase.getReason(Purchase.ORDER_UNPAID)));
        assertTrue(text, text.contains("退订结果：" + Purchase.getReason(Purchase.ORDER_UNPAID)));
    }
}
