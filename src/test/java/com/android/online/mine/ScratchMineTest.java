package com.android.online.mine;

import com.android.online.R;
import host.Host;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchMineTest {
    private Host host;

    @After
    public void stop() throws Exception {
        host.close();
    }

    void show(String what) {
        System.out.println("=== " + what + ": " + (host.current() == null ? null : host.current().getClass().getSimpleName()) + " dialogs=" + host.dialogs());
        System.out.println(host.screenText());
    }

    @Test
    public void explore() throws Exception {
        host = new Host(false);
        host.launch();
        host.tap("同意");
        show("after agree");
        host.type("请输入手机号", "13800138000");
        host.current().findViewById(R.id.iv_check).performClick();
        host.settle();
        host.tap("获取验证码");
        host.type("请输入验证码", host.backend.smsCodeFor("13800138000"));
        host.tap("登录");
        show("after login");
        host.current().findViewById(R.id.cl_mine).performClick();
        host.settle();
        show("mine");
        System.out.println("toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("user=" + com.android.online.App.Companion.getUserResponse());
        host.settle();
        show("mine2");
    }
}
