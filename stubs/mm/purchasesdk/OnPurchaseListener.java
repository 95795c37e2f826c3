// Stand-in for the purchase SDK's callback interface, which can't be had here: it declares the
// callbacks that com.jalnomex.jnbyj.PurchaseListener implements.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener
{
    void onInitFinish(String code);

    void onBillingFinish(String code, HashMap extras);

    void onQueryFinish(String code, HashMap extras);

    void onUnsubscribeFinish(String code);

    void onBeforeApply();

    void onAfterApply();

    void onBeforeDownload();

    void onAfterDownload();
}
