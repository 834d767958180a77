// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android). The SDK, without the Alipay app,
// fetches an H5 sign-in page from Alipay's gateway and waits for it to finish; here no Alipay service stands
// behind it, so sign-in answers at once: not authorised.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** The SDK's result map (resultStatus, result, memo): never authorised. */
    public synchronized Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝未授权");
        return result;
    }
}
