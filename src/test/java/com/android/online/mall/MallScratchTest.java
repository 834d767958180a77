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
        try {  } catch (Throwable t) { t.printStackTrace(); }
        try { host.type("搜索商品", "T恤"); show("typed"); MallSteps.click(host, R.id.iv_search); show("search"); host.back(); } catch (Throwable t) { t.printStackTrace(); }
        try { host.tap("陶瓷马克杯"); host.current().findViewById(R.id.ll_service).performClick(); host.settle(); show("svc"); host.back(); host.current().findViewById(R.id.banner).performClick(); host.settle(); show("banner"); } catch (Throwable t) { t.printStackTrace(); }
    }
}
