package com.android.online.mall;

import com.android.online.R;
import host.Host;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallScratchTest {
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
        host.backend.user("x");
        var user = MallSteps.login(host, "13800138000");
        MallSteps.address(host, user, "广东省");
        MallSteps.openMall(host);
        host.tap("纯棉圆领T恤");
        show("detail");
        try { host.tap("加入购物车"); show("sku"); } catch (Throwable t) { t.printStackTrace(); }
        try { host.tap("黑色"); host.tap("L"); show("sku2"); } catch (Throwable t) { t.printStackTrace(); }
        try { host.current().getWindow(); for (var d : host.dialogs()) System.out.println(d); } catch (Throwable t) { t.printStackTrace(); }
    }
}
