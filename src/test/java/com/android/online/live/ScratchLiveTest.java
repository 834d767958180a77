package com.android.online.live;

import com.android.online.R;
import host.HomeApi;
import host.Host;
import host.LiveApi;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchLiveTest {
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
        show("after login");
        HomeApi.Script s = new HomeApi.Script();
        s.scriptId = 901; s.scriptName = "带货话术"; s.scriptDesc = "desc";
        HomeApi.scripts(host.backend.user("13800138000")).add(s);
        HomeApi.Script s2 = new HomeApi.Script();
        s2.scriptId = 902; s2.scriptName = "第二个"; s2.scriptDesc = "d2";
        HomeApi.scripts(host.backend.user("13800138000")).add(s2);
        host.current().findViewById(R.id.refreshLayout);
        host.back(); host.launch();
        show("relaunch");
        host.tap("带货话术");
        show("console");
        host.tap("开始直播");
        show("select account");
        host.tap("添加抖音号");
        show("add");
        host.type("请输入名称", "主号");
        host.type("请输入抖音号", "dy123");
        host.tap("确定");
        show("after add");
        host.tap("主号");
        show("after pick");
        Thread.sleep(500);
        host.settle();
        System.out.println("watched=" + LiveApi.room(host.backend).watched() + " actions=" + LiveApi.room(host.backend).actions);
        LiveApi.send(host.backend, "chat", "user", "小明", "message", "这个多少钱");
        LiveApi.send(host.backend, "gift", "user", "小红", "gift", "小心心", "count", "3");
        LiveApi.send(host.backend, "like", "user", "小红", "count", "12");
        LiveApi.send(host.backend, "follow", "user", "小刚");
        LiveApi.send(host.backend, "enter", "user", "小李", "gender", "0");
        LiveApi.send(host.backend, "room_stats", "online", "88");
        LiveApi.send(host.backend, "room_info", "title", "直播间标题");
        host.settle();
        show("events");
    }
}
