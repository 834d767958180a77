package com.android.online.account;

import android.app.Activity;
import android.widget.TextView;
import com.android.online.R;
import host.Host;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchS5Test {
    Host host;
    @After public void stop() throws Exception { host.close(); }

    String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast_content)).getText().toString();
    }

    @Test public void explore() throws Exception {
        host = new Host(true);
        host.launch();
        host.tap("同意");
        Activity a = host.current();
        a.findViewById(R.id.iv_check).performClick(); host.settle();
        host.type("请输入手机号", "13800000001");
        host.tap("获取验证码");
        System.out.println("TOAST " + toast());
        host.type("请输入验证码", host.backend.smsCodeFor("13800000001"));
        host.tap("登录");
        System.out.println("TOAST " + toast());
        System.out.println("NOW " + host.current());
        for (String t : new String[]{"互动", "商城", "课程", "我的", "首页"}) {
            try { host.tap(t); System.out.println("TAB " + t + " ok"); } catch (Throwable e) { e.printStackTrace(System.out); }
        }
    }

    @Test public void alipayDirect() throws Exception {
        host = new Host(true);
        host.launch();
        host.tap("同意");
        final Activity a = host.current();
        final Object[] out = new Object[1];
        Thread t = new Thread(() -> {
            try { out[0] = new com.alipay.sdk.app.AuthTask(a).authV2("apiname=com.alipay.account.auth&app_id=2021000000000000", true); }
            catch (Throwable e) { out[0] = e; }
        });
        t.start();
        for (int i = 0; i < 30 && t.isAlive(); i++) { host.settle(); }
        System.out.println("ALIPAY alive=" + t.isAlive() + " result=" + out[0]);
        if (t.isAlive()) { for (StackTraceElement e : t.getStackTrace()) System.out.println("   at " + e); }
    }
}
