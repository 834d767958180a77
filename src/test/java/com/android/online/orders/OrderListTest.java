/*
 * Checks the order list opened from the mall's order shortcut. startWithOrders logs in and makes
 * one unpaid, one paid and one shipped order, and only then opens the list, so it loads all three.
 * Tests read rows through the base helpers, which search only the tab showing now. They act
 * through a row's two buttons and the confirm dialogs, then check both the row and the backend's
 * order state.
 */
package com.android.online.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.online.R;
import com.android.online.mall.MallSteps;
import com.android.online.ui.order.MyOrderActivity;
import com.android.online.ui.order.OrderDetailActivity;
import host.CheckoutApi;
import host.Host;
import host.MallApi;
import host.OrderApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** O1, O3-O6: the order list from the mall's 订单 shortcut, its tabs and the actions its rows offer. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends OrdersTestBase {
    /**
     * Set by startWithOrders, which each test calls first.
     */
    private CheckoutApi.Order unpaid, paid, shipped;

    private void startWithOrders() throws Exception {
        start();
        savedAddress("李四", "13700001111");
        // Placed and answered unpaid by Alipay, so it stays awaiting payment.
        unpaid = placedOrder(102, "0", 1);
        paid = paidOrder(104, "0", 2);
        shipped = paidOrder(103, "0", 1);
        // Shipping moves the third order on to the 待收货 tab.
        OrderApi.ship(host.backend, shipped.orderId, 1);
        openFromMall(R.id.ll_order);
        assertTrue(host.current() instanceof MyOrderActivity);
    }

    @Test
    public void theTabsListTheOrdersByStatus() throws Exception {
        startWithOrders();

        assertTrue(listed(unpaid.orderNo) && listed(paid.orderNo) && listed(shipped.orderNo));
        assertTrue(rowText(unpaid.orderNo).contains("高山绿茶 250g"));
        assertTrue(rowText(unpaid.orderNo).contains("实付：¥" + unpaid.payPrice));
        // Tab indexes 1, 3 and 4 are 待付款, 待发货 and 待收货; index 0 lists every order.
        tab(1);
        assertTrue(listed(unpaid.orderNo));
        assertFalse(listed(paid.orderNo) || listed(shipped.orderNo));
        tab(3);
        assertTrue(listed(paid.orderNo));
        assertFalse(listed(unpaid.orderNo) || listed(shipped.orderNo));
        tab(4);
        assertTrue(listed(shipped.orderNo));
        assertFalse(listed(unpaid.orderNo) || listed(paid.orderNo));
    }

    @Test
    public void eachStatusOffersItsOwnActions() throws Exception {
        startWithOrders();
        // Made after the list loaded, so the test goes back and clicks the shortcut again to
        // reload the list with this order.
        CheckoutApi.Order cancelled = placedOrder(104, "0", 1);
        CheckoutApi.of(host.backend).cancel(cancelled);
        host.back();
        click(R.id.ll_order);

        // buttons() gives the row's status and a colon, then its shown buttons joined by slashes.
        assertEquals("待付款: 取消订单/立即支付", buttons(unpaid.orderNo));
        assertTrue(rowText(unpaid.orderNo).contains("支付剩余 00:"));
        assertEquals("待发货: 联系商家", buttons(paid.orderNo));
        assertEquals("待收货: 确认收货", buttons(shipped.orderNo));
        assertEquals("已取消: 删除订单", buttons(cancelled.orderNo));
    }

    /** O3: an unpaid order is paid later from its detail with Alipay; the detail is left free of dialogs, the list shows it paid. */
    @Test
    public void anUnpaidOrderIsPaidLaterWithAlipay() throws Exception {
        startWithOrders();
        // Set before the row is clicked, so that 立即支付 ends in the success toast asserted below.
        MallSteps.alipay(true);
        row(unpaid.orderNo).performClick();
        host.settle();

        host.tap("立即支付");

        assertEquals("支付成功", Host.toast());
        // Read from the order object that placedOrder returned, after the tap; 30 is the payType
        // placedOrder sends for Alipay.
        assertEquals(20, unpaid.payStatus);
        assertEquals(30, unpaid.payType);
        assertTrue(host.current() instanceof OrderDetailActivity && host.dialogs().isEmpty());
        host.back();
        // Back on the list, the row must show the order moved to 待发货.
        assertEquals("待发货: 联系商家", buttons(unpaid.orderNo));
    }

    @Test
    public void cancellingAnUnpaidOrderGivesItsStockBack() throws Exception {
        startWithOrders();
        MallApi mall = MallApi.of(host.backend);
        MallApi.Sku tea = mall.sku(mall.product(102), "0");
        // Stock of product 102, spec 0, before cancelling. The unpaid order holds one of them, so
        // cancelling must add 1.
        int stock = tea.stock;

        tapInRow(unpaid.orderNo, "取消订单");
        assertTrue(host.screenText().contains("您确定要取消订单吗？"));
        // The cancel takes effect only after 确定 is tapped in the confirm dialog.
        host.tap("确定");

        assertEquals(20, unpaid.orderStatus);
        assertEquals(stock + 1, tea.stock);
        assertEquals("已取消: 删除订单", buttons(unpaid.orderNo));
    }

    @Test
    public void aCancelledOrderIsDeleted() throws Exception {
        startWithOrders();
        tapInRow(unpaid.orderNo, "取消订单");
        host.tap("确定");

        tapInRow(unpaid.orderNo, "删除订单");
        assertTrue(host.screenText().contains("您确定要删除订单吗？"));
        host.tap("确定");

        assertFalse(listed(unpaid.orderNo));
        // Besides leaving the list, the order's id must be in the backend's deleted set.
        assertTrue(OrderApi.of(host.backend).deleted.contains(unpaid.orderId));
    }

    @Test
    public void confirmingReceiptFinishesTheOrderAndTheListShowsIt() throws Exception {
        startWithOrders();

        tapInRow(shipped.orderNo, "确认收货");
        assertTrue(host.screenText().contains("您确定要确认收货吗？"));
        host.tap("确定");

        assertEquals(20, shipped.receiptStatus);
        assertEquals(30, shipped.orderStatus);
        // Nothing follows the colon, because a finished order's row shows neither button.
        assertEquals("已完成:", buttons(shipped.orderNo));
    }
}
