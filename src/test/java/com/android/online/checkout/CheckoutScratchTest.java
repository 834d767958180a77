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
        System.out.flush();
    }

    void tryTap(String t) {
        try { host.tap(t); } catch (Throwable e) { System.out.println("TAP FAIL " + t + ": " + e.getMessage().split("\n")[0]); }
    }

    @Test
    public void cartX() throws Exception {
        host = new Host(true);
        Backend.User user = CheckoutSteps.login(host, "13800138001");
        CheckoutSteps.address(host, user, "广东省");
        MallApi.CartRow row = new MallApi.CartRow(); row.cartId = "104_0"; row.productId = 104; row.specSkuId = "0"; row.totalNum = 2; MallApi.of(host.backend).cart(user).add(row);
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

    @Test
    public void buyNowAndGroup() throws Exception {
        host = new Host(false);
        Backend.User user = CheckoutSteps.login(host, "13800138002");
        CheckoutSteps.address(host, user, "广东省");
        CheckoutSteps.openMall(host);
        host.tap("陶瓷马克杯");
        show("detail");
        tryTap("立即购买");
        show("dialog");
        tryTap("立即购买");
        show("confirm");
        tryTap("提交订单");
        show("paid?");
        host.back(); host.back();
        show("back to mall");
        tryTap("更多");
        show("group list");
        tryTap("去拼团");
        show("group detail");
        tryTap("发起拼团");
        show("group sku");
        tryTap("白色"); tryTap("M");
        show("group sku2");
        tryTap("立即购买");
        show("group confirm");
        tryTap("提交订单");
        show("group after");
        System.out.println("ORDERS " + new com.google.gson.Gson().toJson(CheckoutApi.of(host.backend).orders));
        System.out.println("BILLS " + new com.google.gson.Gson().toJson(CheckoutApi.of(host.backend).bills));
    }

    @Test
    public void pointsAndVip() throws Exception {
        host = new Host(false);
        Backend.User user = CheckoutSteps.login(host, "13800138003");
        CheckoutSteps.address(host, user, "广东省");
        user.payPassword = "123456";
        CheckoutApi.of(host.backend).addPoints(user, 1000, "直播奖励");
        CheckoutSteps.refreshUserAndOpenMall(host);
        tryTap("会员专享");
        show("vip");
        tryTap("会员专享茶礼盒");
        show("vip detail");
        tryTap("立即购买");
        show("vip buy");
        host.back(); host.back(); host.back();
        show("mall again");
        tryTap("积分商城");
        show("points mall");
        tryTap("价格");
        show("points price");
        tryTap("销量");
        show("points sales");
        tryTap("陶瓷马克杯");
        show("points detail");
        tryTap("立即兑换");
        show("points dialog");
        tryTap("立即兑换");
        show("points confirm");
        tryTap("提交订单");
        show("password");
        CheckoutSteps.typePayPassword(host, "123456");
        show("after password");
        System.out.println("toastview=" + CheckoutSteps.toast());
        host.back();
        show("after back");
        tryTap("积分明细");
        show("history");
        tryTap("收支明细");
        show("history2");
        System.out.println("ORDERS " + new com.google.gson.Gson().toJson(CheckoutApi.of(host.backend).orders));
        System.out.println("POINTS " + user.points);
    }
}
