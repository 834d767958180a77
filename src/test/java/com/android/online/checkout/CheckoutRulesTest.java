/*
 * These tests check checkout rules in two ways. Some post JSON straight to the backend with
 * call(), using the logged-in token, and read the reply envelope. Others tap through the mall
 * screens using Host, MallSteps and CheckoutSteps. Backend state such as cart rows, stock, points,
 * group bills and orders is set before a test and read afterwards through MallApi and CheckoutApi.
 * Each test logs in its own user, and tests that buy add an address themselves.
 */
package com.android.online.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.online.config.BaseConfig;
import com.android.online.mall.MallSteps;
import com.android.online.ui.mine.SettingPaymentPasswordActivity;
import com.android.online.ui.order.OrderConfirmationActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.Backend;
import host.CheckoutApi;
import host.Host;
import host.MallApi;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules checkout rests on: totals and freight, stock, address and VIP checks, points and the pay password, group bills, pay. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {
    private Host host;
    private Backend.User user;
    private CheckoutApi checkout;
    private MallApi mall;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        // login returns the backend's record for the user. Tests change its fields, such as
        // points, payPassword and isVip, in place, and later backend calls see the new values.
        user = host.login("13800138021");
        checkout = CheckoutApi.of(host.backend);
        mall = MallApi.of(host.backend);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /** Calls the stand-in as the logged-in app does (its token); answers the envelope. */
    private JsonObject call(String path, Map<String, String> body) throws Exception {
        // The token header comes from BaseConfig, so call acts as the user that login stored. Gson
        // serialises the string map, so every value, numbers included, is sent as a JSON string.
        Request request = new Request.Builder().url(host.backend.baseUrl() + path)
                .header("token", BaseConfig.getInstance().getLoginToken())
                .post(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json"))).build();
        // try-with-resources closes the response. A body that is not a JSON object makes the parse
        // throw, which fails the test.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static String msg(JsonObject envelope) {
        return envelope.get("msg").getAsString();
    }

    private void cartRow(int productId, String specSkuId, int totalNum) {
        MallApi.CartRow row = new MallApi.CartRow();
        // The cart id joins product and SKU with an underscore, so product 101 with SKU "12_21"
        // becomes "101_12_21", the form that toCart's cartIds list uses.
        row.cartId = productId + "_" + specSkuId;
        row.productId = productId;
        row.specSkuId = specSkuId;
        row.totalNum = totalNum;
        mall.cart(user).add(row);
    }

    private JsonObject buyNow(String productId, String num) throws Exception {
        // The SKU is always "0", so buyNow only suits products with a single spec.
        return call("api/front/order/order/buy", Map.of("productId", productId, "specSkuId", "0", "productNum", num));
    }

    @Test
    public void totalsAreTheGoodsPlusOneFreightAProductAndRemoteProvincesPayMore() throws Exception {
        MallSteps.address(host, user, "新疆维吾尔自治区");
        cartRow(104, "0", 2);
        cartRow(101, "12_21", 1);
        cartRow(102, "0", 1);

        // The three cart ids are passed as one comma-separated string.
        JsonObject data = call("api/front/order/order/toCart", Map.of("cartIds", "104_0,101_12_21,102_0")).getAsJsonObject("data");

        JsonObject supplier = data.getAsJsonArray("supplierList").get(0).getAsJsonObject().getAsJsonObject("orderData");
        // For this remote-province address, the goods total 216.80, the freight 31.00, and the pay
        // price is their sum: 216.80 + 31.00 = 247.80.
        assertEquals("216.80", supplier.get("orderTotalPrice").getAsString());
        assertEquals("31.00", supplier.get("expressPrice").getAsString());
        assertEquals("247.80", data.getAsJsonObject("orderData").get("orderPayPrice").getAsString());
    }

    @Test
    public void placingAnOrderTakesTheStockAndNeedsAnAddress() throws Exception {
        // The address check comes first, so a user with no address is refused before stock is even
        // looked at.
        assertEquals("请先添加收货地址", msg(buyNow("103", "1")));
        MallSteps.address(host, user, "广东省");

        // Buying 2 leaves product 103 with 0 in stock, so the next buy of 1 is refused. A quantity
        // of 0 gets its own message.
        assertEquals(200, buyNow("103", "2").get("errCode").getAsInt());
        assertEquals(0, mall.sku(mall.product(103), "0").stock);
        assertEquals("很抱歉，商品库存不足", msg(buyNow("103", "1")));
        assertEquals("购买数量不能小于1", msg(buyNow("104", "0")));
    }

    @Test
    public void vipOnlyProductsAreSoldToVipsOnly() throws Exception {
        MallSteps.address(host, user, "广东省");
        assertEquals("该商品为会员专享，请先开通会员", msg(buyNow("105", "1")));

        // isVip is a string on the backend record, and it takes effect on the next call without
        // logging in again.
        user.isVip = "1";
        assertEquals(200, buyNow("105", "1").get("errCode").getAsInt());
    }

    @Test
    public void payAnswersAlipayUnpaidRefusesWechatAndAPaidOrder() throws Exception {
        MallSteps.address(host, user, "广东省");
        // A successful buy returns the new order id as the data string.
        String orderId = buyNow("104", "1").get("data").getAsString();

        // Pay type 20 is refused. Pay type 30 returns a payment string for the app pay method and
        // payStatus 10, which means still unpaid.
        assertEquals("微信支付暂未开通", msg(call("api/front/user/order/pay", Map.of("orderId", orderId, "payType", "20"))));
        JsonObject info = call("api/front/user/order/pay", Map.of("orderId", orderId, "payType", "30")).getAsJsonObject("data");
        assertTrue(info.get("payment").getAsString().contains("method=alipay.trade.app.pay"));
        assertEquals(10, info.get("payStatus").getAsInt());

        // Once the order is marked paid, a second pay request is refused by its status.
        checkout.markPaid(checkout.order(Integer.parseInt(orderId)), 30);
        assertEquals("订单状态不允许支付", msg(call("api/front/user/order/pay", Map.of("orderId", orderId, "payType", "30"))));
    }

    /** Too few points: errCode 5101 积分不足, and the app closes the confirmation; nothing is taken. */
    @Test
    public void tooFewPointsCloseTheConfirmation() {
        MallSteps.address(host, user, "广东省");
        user.payPassword = "123456";
        // 100 points is short of the 300-point price asked in the exchange test.
        checkout.addPoints(user, 100, "直播奖励");
        CheckoutSteps.refreshUserAndOpenMall(host);
        host.tap("积分商城");
        host.tap("陶瓷马克杯");
        host.tap("立即兑换");
        host.tap("立即兑换");
        host.tap("提交订单");

        CheckoutSteps.typePayPassword(host, "123456");

        // The toast shows the 5101 message, the confirmation screen is closed, and both the points
        // and the order list are left untouched.
        assertEquals("积分不足，当前积分100", Host.toast());
        assertFalse(host.current() instanceof OrderConfirmationActivity);
        assertEquals(100, user.points);
        assertTrue(checkout.ordersOf(user).isEmpty());
    }

    /** A wrong pay password places no order; without a pay password the app asks to set one. */
    @Test
    public void theExchangeNeedsTheRightPayPassword() {
        MallSteps.address(host, user, "广东省");
        checkout.addPoints(user, 1000, "直播奖励");
        MallSteps.openMall(host);
        host.tap("积分商城");
        host.tap("陶瓷马克杯");
        host.tap("立即兑换");
        host.tap("立即兑换");
        host.tap("提交订单");
        // With no pay password on the backend, submitting opens the screen for setting one instead
        // of the password dialog.
        assertTrue(host.current() instanceof SettingPaymentPasswordActivity);
        host.back();

        // Setting the password on the backend is not enough for the app. refreshUserAndOpenMall
        // goes through the Mine tab so that the app fetches the user again.
        user.payPassword = "123456";
        host.back();
        host.back();
        host.back();
        CheckoutSteps.refreshUserAndOpenMall(host);
        host.tap("积分商城");
        host.tap("陶瓷马克杯");
        host.tap("立即兑换");
        host.tap("立即兑换");
        host.tap("提交订单");
        // Six wrong digits: the backend refuses the exchange, and neither points nor orders
        // change.
        CheckoutSteps.typePayPassword(host, "654321");

        assertEquals("支付密码错误", Host.toast());
        assertTrue(checkout.ordersOf(user).isEmpty());
        assertEquals(1000, user.points);
    }

    /** Joining another user's open group fills it once paid; a full group is no longer offered and can't be joined. */
    @Test
    public void joiningAGroupFillsItsBill() throws Exception {
        MallSteps.address(host, user, "广东省");
        CheckoutApi.Bill bill = new CheckoutApi.Bill();
        // Clearing the bills leaves bill 77 as the only open group, so the page shows exactly one
        // group to join.
        checkout.bills.clear(); // only this group, not the seed's
        bill.assembleBillId = 77;
        bill.assembleProductId = 501;
        bill.assembleActivityId = 1;
        bill.creatorId = 99;
        bill.assembleNum = 2;
        // endTime is in seconds, one hour ahead, so the bill is still open when the page loads.
        bill.endTime = System.currentTimeMillis() / 1000 + 3600;
        bill.userIds.add(99);
        checkout.bills.add(bill);
        MallSteps.openMall(host);
        host.tap("更多");
        host.tap("去拼团");
        // assembleNum 2 with only the creator in userIds leaves one place to fill.
        assertTrue(host.screenText().contains("还差1人"));

        host.tap("直接拼成");
        host.tap("白色");
        host.tap("M");
        host.tap("立即购买");
        host.tap("提交订单");
        CheckoutApi.Order order = checkout.ordersOf(user).get(0);
        assertEquals(77, order.assembleBillId);
        // Placing the order links it to bill 77 but does not add the user. Only the payment below
        // does that.
        assertFalse(bill.full());

        checkout.markPaid(order, 30);
        assertTrue(bill.full());
        // A full bill is no longer offered on the product detail, so the bill array is empty.
        JsonObject detail = call("api/front/plus/assemble/product/detail?assembleProductId=501", Map.of()).getAsJsonObject("data");
        assertEquals(0, detail.getAsJsonArray("bill").size());
        Map<String, String> join = Map.of("assembleBillId", "77", "assembleProductId", "501", "assembleProductSkuId", "50101", "productNum", "1");
        // Trying to join again is refused because the user is already in the bill.
        assertEquals("您已参与该拼团", msg(call("api/front/plus/assemble/order/buy", join)));
    }

    /** A group buy whose first SKU has sold out opens with no SKU chosen, at the group price. */
    @Test
    public void aSoldOutFirstSkuLeavesTheGroupBuyDialogAtTheGroupPrice() {
        MallSteps.address(host, user, "广东省");
        // The first SKU of product 101 is set to sold out before the group-buy dialog opens.
        mall.sku(mall.product(101), "11_21").stock = 0;
        MallSteps.openMall(host);
        host.tap("更多");
        host.tap("去拼团");
        host.tap("发起拼团");
        // The dialog shows the group price 39.00 above the original 99.00, and no size is
        // preselected.
        assertTrue(host.screenText(), host.screenText().contains("¥39.00\n¥99.00\n纯棉圆领T恤"));
        assertFalse(host.find("M").isSelected());
    }

    /** With the Alipay app there, the SDK (the stand-in) answers unpaid: the app shows its memo and opens the order. */
    @Test
    public void alipayUnpaidAnswerOpensTheUnpaidOrder() {
        MallSteps.address(host, user, "广东省");
        // alipay(false) makes the payment answer unpaid, so the order is placed but stays unpaid.
        MallSteps.alipay(false);
        MallSteps.openMall(host);
        host.tap("陶瓷马克杯");
        host.tap("立即购买");
        host.tap("立即购买");

        host.tap("提交订单");

        CheckoutApi.Order order = checkout.ordersOf(user).get(0);
        assertEquals("用户中途取消", Host.toast());
        assertTrue(host.current() instanceof com.android.online.ui.order.OrderDetailActivity);
        // The detail screen receives the order id as a string extra matching the placed order.
        assertEquals(String.valueOf(order.orderId), host.current().getIntent().getStringExtra("orderId"));
        // payStatus stays 10 (unpaid), since no payment was recorded.
        assertEquals(10, order.payStatus);
    }
}
