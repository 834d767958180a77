package com.android.online.checkout;

import host.Backend;
import host.Host;
import host.MallApi;
import host.CheckoutApi;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckoutScratchTest {
    private Host host;

    @After
    public void stop() throws Exception {
        host.close();
    }

    void show(String what) {
        System.out.println("=== " + what + ": " + (host.current() == null ? null : host.current().getClass().getSimpleName()) + " dialogs=" + host.dialogs());
        System.out.println(host.screenText());
        System.out.println("toast=" + CheckoutSteps.toast());
    }

    void tryTap(String t) {
        try { host.tap(t); } catch (Throwable e) { System.out.println("TAP FAIL " + t + ": " + e.getMessage().split("\n")[0]); }
    }

    @Test
    public void cart() throws Exception {
        host = new Host(false);
        Backend.User user = CheckoutSteps.login(host, "13800138001");
        CheckoutSteps.address(host, user, "广东省");
        MallApi.of(host.backend).addCart(user, 104, "0", 2);
        CheckoutSteps.openMall(host);
        show("mall");
        host.current().findViewById(com.android.online.R.id.iv_cart).performClick(); host.settle();
        show("cart");
        tryTap("全选");
        show("cart2");
        tryTap("去结算");
        show("confirm");
        tryTap("提交订单");
        show("after pay");
        System.out.println("ORDERS " + new com.google.gson.Gson().toJson(CheckoutApi.of(host.backend).orders));
    }
}
