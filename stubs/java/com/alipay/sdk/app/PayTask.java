// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). Billing is not rebuilt here: a
// payment answers unpaid (the user left Alipay), unless a test has said the next payments are paid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For a test only: whether the payments from now on answer paid (9000) instead of unpaid (6001). */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /** The SDK's result map (resultStatus, result, memo). */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
