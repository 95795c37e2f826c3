/*
 * Handles the buy button of the coin dialog. It reads the shared selectedIndex and refuses with a
 * toast when the package would push CoinWallet past 999999 coins, or when the one-time first
 * package was already bought. Otherwise it starts a billing order through the shared purchase SDK.
 * No coins are added here: PurchaseListener.onBillingFinish credits them when the SDK reports
 * success for the matching pay code.
 */
package com.jalnomex.jnbyj;

import android.content.DialogInterface;
import android.widget.Toast;

import com.jalnomex.jnbyj.v.CoinWallet;

final class CoinPurchaseListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CoinPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // An index outside 0 to 7 leaves this empty, and the empty code still reaches order below.
        String payCode = "";
        // Read once before the checks. Each branch tests the balance plus its package size against
        // the cap: for example, 990000 + 11000 = 1001000 exceeds 999999, so row 5 is refused.
        int currentCoins = CoinWallet.getCoins();

        if( activity.selectedIndex == 0 )
        {
            // The cap check runs before the one-time check, so a full wallet shows the full-wallet
            // toast even when the package was already bought.
            if( currentCoins + 100 > 999999 )
            {
                Toast.makeText(activity, "金币已满，无法购买。", Toast.LENGTH_SHORT).show();
                return;
            }
            // canBuyOnce is static and starts true when the class loads. PurchaseListener sets it
            // to false after the first successful order for this row's pay code.
            if(!(MainActivity.canBuyOnce))
            {
                Toast.makeText(activity, "该商品只能购买一次", Toast.LENGTH_SHORT).show();
                return;
            }
            payCode = "30000920050501";
        }
        else if( activity.selectedIndex == 1 )
        {
            if( currentCoins + 2040 > 999999 )
            {
                Toast.makeText(activity, "金币将超过最大值999999，无法购买。", Toast.LENGTH_SHORT).show();
                return;
            }
            payCode = "30000920050502";
        }
        else if( activity.selectedIndex == 2 )
        {
            if( currentCoins + 4160 > 999999 )
            {
                Toast.makeText(activity, "金币将超过最大值999999，无法购买。", Toast.LENGTH_SHORT).show();
                return;
            }
            payCode = "30000920050503";
        }
        else if( activity.selectedIndex == 3 )
        {
            if( currentCoins + 6360 > 999999 )
            {
                Toast.makeText(activity, "金币将超过最大值999999，无法购买。", Toast.LENGTH_SHORT).show();
                return;
            }
            payCode = "30000920050504";
        }
        else if( activity.selectedIndex == 4 )
        {
            if( currentCoins + 8640 > 999999 )
            {
                Toast.makeText(activity, "金币将超过最大值999999，无法购买。", Toast.LENGTH_SHORT).show();
                return;
            }
            payCode = "30000920050505";
        }
        else if( activity.selectedIndex == 5 )
        {
            if( currentCoins + 11000 > 999999 )
            {
                Toast.makeText(activity, "金币将超过最大值999999，无法购买。", Toast.LENGTH_SHORT).show();
                return;
            }
            payCode = "30000920050506";
        }
        else if( activity.selectedIndex == 6 )
        {
            if( currentCoins + 17250 > 999999 )
            {
                Toast.makeText(activity, "金币将超过最大值999999，无法购买。", Toast.LENGTH_SHORT).show();
                return;
            }
            payCode = "30000920050507";
        }
        else if( activity.selectedIndex == 7 )
        {
            if( currentCoins + 24000 > 999999 )
            {
                Toast.makeText(activity, "金币将超过最大值999999，无法购买。", Toast.LENGTH_SHORT).show();
                return;
            }
            payCode = "30000920050508";
        }
        // Any exception from the SDK is only printed, and the player sees no message. A successful
        // order is reported later through purchaseListener's callbacks.
        try {
            MainActivity.purchaseSdk.order(MainActivity.appContext, payCode, MainActivity.purchaseListener);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
