package com.android.online.orders;

import com.android.online.R;
import host.Host;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdersScratchTest {
    private Host host;

    @After
    public void stop() throws Exception {
        host.close();
    }

    void show(String what) {
        System.out.println("=== " + what + ": " + (host.current() == null ? null : host.current().getClass().getSimpleName()) + " dialogs=" + host.dialogs());
        System.out.println(host.screenText());
        System.out.println("toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void explore() throws Exception {
        host = new Host(false);
        host.launch();
        host.tap("同意");
        host.type("请输入手机号", "13800138000");
        host.current().findViewById(R.id.iv_check).performClick();
        host.settle();
        host.tap("获取验证码");
        host.type("请输入验证码", host.backend.smsCodeFor("13800138000"));
        host.tap("登录");
        host.current().findViewById(R.id.cl_mall).performClick();
        host.settle();
        show("mall");
        host.current().findViewById(R.id.ll_address).performClick();
        host.settle();
        show("addresses");
        host.current().findViewById(R.id.txt_add_address).performClick();
        host.settle();
        show("add");
        host.current().findViewById(R.id.ll_location).performClick();
        host.settle();
        show("picker");
    }
}
