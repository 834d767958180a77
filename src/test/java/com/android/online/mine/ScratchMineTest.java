package com.android.online.mine;

import com.android.online.R;
import host.Host;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchMineTest {
    private Host host;

    @After
    public void stop() throws Exception {
        host.close();
    }

    void show(String what) {
        System.out.println("=== " + what + ": " + (host.current() == null ? null : host.current().getClass().getSimpleName()) + " dialogs=" + host.dialogs() + " toast=" + ShadowToast.getTextOfLatestToast());
        System.out.println(host.screenText().replace('\n', '|'));
    }

    void visit(String label) {
        try {
            host.tap(label);
            show(label);
        } catch (Throwable e) {
            System.out.println("!!! " + label + ": " + e);
            e.printStackTrace(System.out);
        }
        while (!(host.current() instanceof com.android.online.ui.MainActivity)) {
            if (host.dialogs().size() > 0) host.back(); else host.back();
            if (host.current() == null) break;
        }
    }

    @Test
    public void explore() throws Exception {
        host = new Host(false);
        host.login("13800138000");
        host.current().findViewById(R.id.cl_mine).performClick();
        host.settle();
        show("mine");
        String[] labels = System.getProperty("labels", "我的钱包,我的积分,我的抖音号,邀请海报,系统通知,使用说明,我要反馈,立即开通,用户8000").split(",");
        for (String l : labels) visit(l);
    }
}
