package com.android.online.interaction;

import com.android.online.R;
import host.Host;
import host.InteractionApi;
import host.HomeApi;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchInteractionTest {
    private Host host;

    @After
    public void stop() throws Exception {
        if (host != null) host.close();
    }

    void p(String tag) { System.out.println(tag + "\n" + host.screenText()); }

    void popup(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        host.settle();
    }

    @Test
    public void explore() throws Exception {
        host = new Host(true);
        host.login("13900000002");
        host.backend.user("13900000002");
        HomeApi.Script script = new HomeApi.Script();
        script.scriptId = 900;
        script.scriptName = "带货话术";
        HomeApi.scripts(host.backend.user("13900000002")).add(script);
        host.current().findViewById(R.id.cl_interaction).performClick();
        host.settle();
        host.current().findViewById(R.id.cl_home).performClick();
        host.settle();
        p("HOME");
        host.tap("带货话术");
        p("CONSOLE");
        InteractionSteps.tapId(host, R.id.ll_more);
        p("TOOLS");
        host.tap("互动管理");
        p("MGMT");
        host.tap("添加");
        p("ADDI");
        host.current().findViewById(R.id.iv_check).performClick();
        host.settle();
        host.tap("添加");
        p("ADDED");
        host.back();
        p("MGMT2");
        System.out.println("BOUND " + InteractionApi.of(host.backend).scriptMaterials(900));
    }
}
