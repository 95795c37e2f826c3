// Stand-in for the purchase SDK, a billing service that can't be had here. It charges nothing:
// every order answers unpaid, unless a test's own call to setPaid(true) switches it to paid.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public final class Purchase
{
    public static final String INIT_OK = "100";
    public static final String ORDER_OK = "1030000";
    public static final String ORDER_UNPAID = "401";

    private static Purchase instance;
    private static boolean paid = false;
    private static int orderCount = 0;

    private String appId;

    public static Purchase getInstance()
    {
        if (instance == null)
        {
            instance = new Purchase();
        }
        return instance;
    }

    /** For tests only: whether the next orders are answered paid. */
    public static void setPaid(boolean value)
    {
        paid = value;
    }

    public void setAppInfo(String appId, String appKey)
    {
        this.appId = appId;
    }

    public void init(Context context, OnPurchaseListener listener)
    {
        listener.onInitFinish(INIT_OK);
    }

    public void order(Context context, String payCode, OnPurchaseListener listener)
    {
        if (!paid)
        {
            listener.onBillingFinish(ORDER_UNPAID, null);
            return;
        }
        HashMap<String, String> extras = new HashMap<String, String>();
        extras.put("Paycode", payCode);
        extras.put("OrderId", appId + "-" + (++orderCount));
        listener.onBillingFinish(ORDER_OK, extras);
    }

    public static String getReason(String code)
    {
        if (INIT_OK.equals(code))
        {
            return "初始化成功";
        }
        if (ORDER_OK.equals(code))
        {
            return "订购成功";
        }
        if (ORDER_UNPAID.equals(code))
        {
            return "未付费";
        }
        return "未知结果 " + code;
    }
}
