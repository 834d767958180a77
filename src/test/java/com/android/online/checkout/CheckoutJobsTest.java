package com.android.online.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.online.mall.MallSteps;
import com.android.online.ui.mall.GroupBuyingActivity;
import com.android.online.ui.mall.PointsConsumptionActivity;
import com.android.online.ui.mall.PointsMallActivity;
import com.android.online.ui.mall.ProductDetailActivity;
import com.android.online.ui.mine.MemberCenterActivity;
import com.android.online.ui.order.OrderConfirmationActivity;
import com.android.online.ui.order.OrderDetailActivity;
import host.Backend;
import host.CheckoutApi;
import host.Host;
import host.LiveApi;
import host.MallApi;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M7-M14: checkout and pay, buy now, group buy, VIP products, the points mall, a points exchange, points history. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    private Host host;
    private Backend.User user;
    private CheckoutApi checkout;
    private MallApi mall;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        user = host.login("13800138011");
        MallSteps.address(host, user, "广东省");
        checkout = CheckoutApi.of(host.backend);
        mall = MallApi.of(host.backend);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /** M7: the cart checks out; the preview totals, the order is placed and paid with Alipay; its detail shows it paid. */
    @Test
    public void cartChecksOutAndIsPaidWithAlipay() {
        MallApi.CartRow row = new MallApi.CartRow();
        row.cartId = "104_0";
        row.productId = 104;
        row.specSkuId = "0";
        row.totalNum = 2;
        mall.cart(user).add(row);
        MallSteps.openMall(host);
        host.current().findViewById(com.android.online.R.id.iv_cart).performClick();
        host.settle();
        host.tap("全选");
        host.tap("去结算");

        assertTrue(host.current() instanceof OrderConfirmationActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("广东省某市某区幸福路1号") && screen.contains("138****8000"));
        assertTrue(screen, screen.contains("商品总价\n59.80\n运费\n5.00\n实付款\n64.80"));
        host.tap("微信支付");
        assertEquals("暂未开通", Host.toast());
        MallSteps.alipay(true);

        host.tap("提交订单");

        CheckoutApi.Order order = checkout.ordersOf(user).get(0);
        assertEquals("64.80", order.payPrice);
        assertEquals(30, order.payType);
        assertTrue(mall.cart(user).isEmpty());
        assertEquals(28, mall.sku(mall.product(104), "0").stock);
        assertPaid(order);
    }

    /** The order is paid on the stand-in, and the app, told 支付成功, shows its detail as paid. */
    private void assertPaid(CheckoutApi.Order order) {
        assertEquals(20, order.payStatus);
        assertEquals("支付成功", Host.toast());
        assertTrue(host.current() instanceof OrderDetailActivity);
        assertTrue(host.screenText(), host.screenText().contains("待发货") && !host.screenText().contains("立即支付"));
    }

    /** M8: buy one product now from its page and pay it with Alipay. */
    @Test
    public void buyNowPlacesAndPaysAnOrderForTheProduct() {
        MallSteps.openMall(host);
        host.tap("陶瓷马克杯");
        host.tap("立即购买");
        host.tap("立即购买");
        assertTrue(host.screenText().contains("实付款\n34.90"));
        MallSteps.alipay(true);

        host.tap("提交订单");

        CheckoutApi.Order order = checkout.ordersOf(user).get(0);
        assertEquals(1, order.products.get(0).totalNum);
        assertEquals("34.90", order.payPrice);
        assertPaid(order);
    }

    /** M9: start a group buy and pay it: the paid order opens a bill with the user in it, waiting for one more. */
    @Test
    public void startingAGroupBuyOpensABillWhenPaid() {
        MallSteps.openMall(host);
        host.tap("更多");
        host.tap("去拼团");
        host.tap("发起拼团");
        host.tap("黑色");
        host.tap("L");
        host.tap("立即购买");
        assertTrue(host.screenText(), host.screenText().contains("颜色:黑色; 尺码:L\n¥49.00"));
        MallSteps.alipay(true);

        host.tap("提交订单");

        CheckoutApi.Order order = checkout.ordersOf(user).get(0);
        assertPaid(order);
        CheckoutApi.Bill bill = checkout.bill(order.assembleBillId);
        assertEquals(List.of(user.userId), bill.userIds);
        assertTrue(bill.open());
        assertEquals("55.00", order.payPrice);
    }

    /** M10: the group-buy activities list their products; 去拼团 opens the group-buy page. */
    @Test
    public void groupBuyActivitiesListTheirProducts() {
        MallSteps.openMall(host);
        host.tap("更多");

        assertTrue(host.current() instanceof GroupBuyingActivity);
        assertTrue(host.screenText(), host.screenText().contains("纯棉圆领T恤\n2人团\n已拼0件\n¥39.00 ¥59.00\n去拼团"));
        host.tap("去拼团");
        assertTrue(host.current() instanceof ProductDetailActivity);
        assertTrue(host.screenText().contains("发起拼团"));
    }

    /** M11: VIP-exclusive products; a non-VIP who wants to buy one is sent to the member centre. */
    @Test
    public void vipProductsSendANonVipToTheMemberCentre() {
        MallSteps.openMall(host);
        host.tap("会员专享");
        assertTrue(host.screenText().contains("会员权益暂未开通\n开通VIP会员"));
        host.tap("会员专享茶礼盒");
        host.tap("立即购买");

        assertTrue(host.current() instanceof MemberCenterActivity);
        assertTrue(checkout.ordersOf(user).isEmpty());
    }

    /** M12: the points mall shows the balance and sorts by points price and by exchanges. */
    @Test
    public void pointsMallSortsByPriceAndSales() {
        checkout.addPoints(user, 1000, "直播奖励");
        MallSteps.openMall(host);
        host.tap("积分商城");
        assertTrue(host.current() instanceof PointsMallActivity);
        assertTrue(host.screenText().contains("我的积分\n1000"));
        assertTrue(order("陶瓷马克杯", "高山绿茶 250g", "纯棉圆领T恤"));

        host.tap("价格");
        assertTrue(order("高山绿茶 250g", "纯棉圆领T恤", "陶瓷马克杯"));
        host.tap("销量");
        assertTrue(order("高山绿茶 250g", "陶瓷马克杯", "纯棉圆领T恤"));
    }

    private boolean order(String... names) {
        String screen = host.screenText();
        for (int i = 1; i < names.length; i++) if (screen.indexOf(names[i - 1]) > screen.indexOf(names[i])) return false;
        return true;
    }

    /** M13: a points exchange asks the pay password, checks it, takes the points; the order exists, settled by points. */
    @Test
    public void pointsExchangeChecksThePayPasswordAndTakesThePoints() {
        user.payPassword = "123456";
        checkout.addPoints(user, 1000, "直播奖励");
        CheckoutSteps.refreshUserAndOpenMall(host);
        host.tap("积分商城");
        host.tap("陶瓷马克杯");
        host.tap("立即兑换");
        host.tap("立即兑换");
        assertTrue(host.screenText().contains("实付款\n300积分"));
        host.tap("提交订单");
        assertTrue(host.screenText().contains("请输入支付密码"));

        CheckoutSteps.typePayPassword(host, "123456");

        assertTrue(host.current() instanceof OrderDetailActivity);
        assertEquals(700, user.points);
        CheckoutApi.Order order = checkout.ordersOf(user).get(0);
        assertEquals(300, order.pointsNum);
        assertEquals(20, order.payStatus);
        assertEquals(9, checkout.pointsSku(601, 6011).pointStock);
    }

    /** M14: the points history: exchanges in 兑换记录, every change and the earning rule in 收支明细. */
    @Test
    public void pointsHistoryShowsBothTabs() {
        checkout.addPoints(user, 1000, "直播奖励");
        checkout.addPoints(user, -300, "积分兑换 陶瓷马克杯");
        MallSteps.openMall(host);
        host.tap("积分商城");
        host.tap("积分明细");

        assertTrue(host.current() instanceof PointsConsumptionActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("积分兑换 陶瓷马克杯\n"));
        assertTrue(screen, !screen.contains("直播奖励"));

        // A swipe to the second tab (收支明细).
        ((androidx.viewpager.widget.ViewPager) host.current().findViewById(com.android.online.R.id.view_pager)).setCurrentItem(1);
        host.settle();
        screen = host.screenText();
        assertTrue(screen, screen.contains(String.format("积分获取规则：%.2f小时 = %d积分", LiveApi.minDuration / 60.0, LiveApi.pointsPerReward)));
        assertTrue(screen, screen.contains("直播奖励"));
    }
}
