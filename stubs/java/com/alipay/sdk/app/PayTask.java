// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). Billing is not rebuilt: a payment answers
// unpaid (the user left Alipay), unless a test has said the next payments are paid; then, as Alipay does, it first
// posts the payment notice (out_trade_no, trade_status=TRADE_SUCCESS) to the order string's notify_url.
package com.alipay.sdk.app;

import android.app.Activity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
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
        if (paid) notifySeller(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }

    /** Alipay's payment notice: a form naming the order (biz_content's out_trade_no), posted to notify_url. */
    private static void notifySeller(String orderInfo) {
        try {
            Map<String, String> fields = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) fields.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
            String orderNo = new org.json.JSONObject(fields.get("biz_content")).getString("out_trade_no");
            HttpURLConnection connection = (HttpURLConnection) new URL(fields.get("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(orderNo, "UTF-8") + "&trade_status=TRADE_SUCCESS").getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            throw new IllegalStateException("payment notice not delivered: " + e, e);
        }
    }
}
