package com.android.online.home;

import com.android.online.R;
import host.HomeApi;
import host.Host;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScratchTest {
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
        host.login("13800138000");
        show("after login");
        host.current().findViewById(R.id.iv_add).performClick(); host.settle();
        show("add");
        host.type("请输入话术名称", "带货话术");
        host.type("请输入话术描述", "介绍");
        host.tap("确定");
        show("added");
        host.current().findViewById(R.id.iv_check_in_points).performClick(); host.settle();
        show("checkin");
        for (android.app.Dialog d : host.dialogs()) d.dismiss();
        host.settle();
        host.current().findViewById(R.id.cl_course).performClick(); host.settle();
        show("course");
        host.tap("开播前的准备");
        show("detail");
        host.tap("第一次开播");
        show("detail2");
    }
}
