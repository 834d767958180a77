/*
 * Checks an order's detail screen and its logistics screen, reached as a user reaches them. Each
 * test first starts the app and logs in, saves an address and places orders through the backend.
 * Only then does openDetail open the mall's order shortcut and click the order's row. start() has
 * to come first because it creates host, and the orders have to exist before the list opens so
 * that it loads them.
 */
package com.android.online.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.online.R;
import com.android.online.ui.order.LogisticsTrackingActivity;
import com.android.online.ui.order.OrderDetailActivity;
import host.CheckoutApi;
import host.OrderApi;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** O2 and O7: an order's details from the order list, and its parcels' tracks. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends OrdersTestBase {
    /**
     * row() throws, with the page's text, when the tab showing now does not list this order; the
     * detail must be the current screen once the click settles.
     */
    private void openDetail(CheckoutApi.Order order) {
        openFromMall(R.id.ll_order);
        row(order.orderNo).performClick();
        host.settle();
        assertTrue(host.current() instanceof OrderDetailActivity);
    }

    @Test
    public void anOrdersDetailsShowItsAddressProductsAndAmounts() throws Exception {
        start();
        savedAddress("李四", "13700001111");
        // Two of product 104, spec 0, paid with pay type 30. The detail shows them as 陶瓷马克杯 x2 and
        // the payment as 支付宝支付.
        CheckoutApi.Order order = paidOrder(104, "0", 2);

        openDetail(order);

        String screen = host.screenText();
        assertTrue(screen.contains("待发货"));
        assertTrue(screen.contains(order.orderNo));
        // The phone 13700001111 must appear masked as 137****1111.
        assertTrue(screen.contains("李四") && screen.contains("137****1111"));
        assertTrue(screen.contains("浙江省杭州市西湖区文三路 1 号"));
        assertTrue(screen.contains("陶瓷马克杯") && screen.contains("x2"));
        // ¥59.80 plus ¥5.00 gives the ¥64.80 that is also expected on screen.
        assertTrue(screen.contains("¥59.80") && screen.contains("¥5.00") && screen.contains("¥64.80"));
        assertTrue(screen.contains("支付宝支付"));
    }

    @Test
    public void aShippedOrdersParcelIsTrackedStepByStep() throws Exception {
        start();
        savedAddress("李四", "13700001111");
        CheckoutApi.Order order = paidOrder(103, "0", 1);
        // One parcel is shipped, so the list's only element is taken; its express number must
        // appear on the logistics screen.
        OrderApi.Parcel parcel = OrderApi.ship(host.backend, order.orderId, 1).get(0);
        openDetail(order);

        host.tap("查看物流");

        assertTrue(host.current() instanceof LogisticsTrackingActivity);
        assertTrue(host.screenText().contains("物流公司：顺丰速运"));
        assertTrue(host.screenText().contains("物流单号：" + parcel.expressNo));
        assertTrue(host.screenText().contains("已揽收"));
        // Before advance, only the first step is shown.
        assertFalse(host.screenText().contains("运输中"));

        OrderApi.advance(host.backend, order.orderId);
        // Going back and tapping again opens the screen anew, so it shows the step that advance
        // added.
        host.back();
        host.tap("查看物流");
        String screen = host.screenText();
        // The newer step must come first. The >= 0 check keeps a missing 运输中, whose index is -1,
        // from passing the comparison.
        assertTrue(screen.indexOf("运输中") >= 0 && screen.indexOf("运输中") < screen.indexOf("已揽收"));
    }

    @Test
    public void aMultiParcelOrderTracksEachParcelInItsTab() throws Exception {
        start();
        savedAddress("李四", "13700001111");
        CheckoutApi.Order order = paidCartOrder();
        List<OrderApi.Parcel> parcels = OrderApi.ship(host.backend, order.orderId, 2);
        openDetail(order);

        host.tap("查看物流");
        assertTrue(host.screenText(), host.screenText().contains("包裹1") && host.screenText().contains("包裹2"));
        assertTrue(host.screenText().contains("物流单号：" + parcels.get(0).expressNo));

        // Tapping the second tab swaps in the second parcel's carrier and express number.
        host.tap("包裹2");
        assertTrue(host.screenText(), host.screenText().contains("物流公司：中通快递"));
        assertTrue(host.screenText().contains("物流单号：" + parcels.get(1).expressNo));
        assertEquals(2, parcels.size());
    }
}
