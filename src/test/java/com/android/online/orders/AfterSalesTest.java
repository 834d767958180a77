/*
 * Covers after-sales requests made from an order's details screen, built on OrdersTestBase's order
 * and address helpers. openShippedOrder creates a paid order, marks it shipped through OrderApi
 * and opens its details, storing it in the shared order field. Tests then fill the request form,
 * and addPhoto feeds a file back as a gallery result. The refund is changed on the server through
 * OrderApi.agree or refuse, and the order is reopened so the screens reload the new state. Refunds
 * are read by index in OrderApi's list, which follows the order they were submitted in.
 */
package com.android.online.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import com.android.online.R;
import com.android.online.ui.order.OrderDetailActivity;
import com.android.online.ui.order.RefundDetailsActivity;
import com.android.online.ui.order.RequestRefundActivity;
import host.CheckoutApi;
import host.Host;
import host.OrderApi;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** O8 and O9: after-sales from an order's details: the request with photos, the refund's details, the return parcel. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest extends OrdersTestBase {
    /**
     * Set by openShippedOrder; read by tests to find the order's row again after going back.
     */
    private CheckoutApi.Order order;

    /** A shipped order's details, opened from the order list. */
    private void openShippedOrder() throws Exception {
        start();
        savedAddress("李四", "13700001111");
        order = paidOrder(103, "0", 1);
        // Marks the order shipped on the server, since the tests start from a shipped order.
        OrderApi.ship(host.backend, order.orderId, 1);
        openFromMall(R.id.ll_order);
        row(order.orderNo).performClick();
        host.settle();
        assertTrue(host.current() instanceof OrderDetailActivity);
    }

    /** Picks a photo from the gallery, as a person taps the add cell and chooses one. */
    private void addPhoto() throws Exception {
        // Grants the media and camera permissions up front so tapping the add cell goes on to the
        // picker instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
        RecyclerView photos = host.current().findViewById(R.id.recycler_view);
        // The photo grid's last cell is the add cell.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        host.settle();
        // Writes a few bytes to a temp file to stand as the chosen image; its contents are not
        // checked by the test.
        File photo = File.createTempFile("broken", ".png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        // Delivers a RESULT_OK for the pick intent carrying the file's URI, as a gallery would
        // after a choice.
        shadowOf(host.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        host.settle();
    }

    @Test
    public void aReturnIsRequestedWithAReasonAndPhotos() throws Exception {
        openShippedOrder();

        host.tap("申请售后");
        host.tap("退货退款");
        host.tap("确定");
        assertTrue(host.current() instanceof RequestRefundActivity);
        assertTrue(host.screenText().contains("申请退货退款"));
        host.type("补充描述，有助于商家更好的处理售后问题", "耳机左耳没有声音");
        addPhoto();
        host.tap("提交");

        assertTrue(host.current() instanceof OrderDetailActivity);
        // This is the first and only refund on the server.
        OrderApi.Refund refund = OrderApi.of(host.backend).refunds.get(0);
        // The test expects type 10 after choosing 退货退款.
        assertEquals(10, refund.type);
        assertEquals("耳机左耳没有声音", refund.applyDesc);
        assertEquals(1, refund.images.size());
        // The photo was uploaded, and the refund stores the file URL the backend served for it.
        assertTrue(refund.images.get(0).get("filePath").startsWith(host.backend.baseUrl() + "files/image-"));
        assertTrue(host.screenText().contains("待审核"));
    }

    @Test
    public void anAgreedReturnShowsItsDetailsAndTakesTheReturnParcelsNumber() throws Exception {
        openShippedOrder();
        host.tap("申请售后");
        host.tap("退货退款");
        host.tap("确定");
        host.type("补充描述，有助于商家更好的处理售后问题", "不想要了");
        host.tap("提交");
        OrderApi.Refund refund = OrderApi.of(host.backend).refunds.get(0);
        // Agrees on the server; going back and reopening the order makes the details load the
        // agreed state.
        OrderApi.agree(host.backend, refund.orderRefundId);
        host.back();
        row(order.orderNo).performClick();
        host.settle();

        host.tap("退款详情");
        assertTrue(host.current() instanceof RefundDetailsActivity);
        String screen = host.screenText();
        assertTrue(screen.contains("售后类型：退货退款"));
        assertTrue(screen.contains("申请原因：不想要了"));
        assertTrue(screen.contains("姓名：售后服务中心"));
        host.tap("填写物流单号");
        pick("确认", 1); // 中通快递
        assertTrue(host.screenText().contains("中通快递"));
        host.type("请输入物流单号", "ZT2026121500");
        host.tap("提交");

        // Submitting the parcel number marks the refund as sent by the user and stores the number.
        assertEquals(1, refund.isUserSend);
        assertEquals("ZT2026121500", refund.expressNo);
        assertTrue(host.screenText().contains("快递公司：中通快递"));
        assertTrue(host.screenText().contains("快递单号：ZT2026121500"));
        assertTrue(host.screenText(), host.screenText().contains("物流信息：快件已由【中通快递】揽收，准备发往转运中心"));
    }

    @Test
    public void theReturnParcelNeedsItsNumber() throws Exception {
        openShippedOrder();
        host.tap("申请售后");
        host.tap("退货退款");
        host.tap("确定");
        // Submits with no description, which the form accepts, so the refund can be agreed.
        host.tap("提交");
        OrderApi.agree(host.backend, OrderApi.of(host.backend).refunds.get(0).orderRefundId);
        host.back();
        row(order.orderNo).performClick();
        host.settle();
        host.tap("退款详情");
        host.tap("填写物流单号");
        pick("确认", 0);

        // The company is picked but no number is typed, so the form refuses before any request.
        host.tap("提交");

        assertEquals("请输入物流单号", Host.toast());
        // isUserSend stays 0 because nothing was sent to the server.
        assertEquals(0, OrderApi.of(host.backend).refunds.get(0).isUserSend);
    }

    @Test
    public void aRefundShowsItsStateOnTheOrder() throws Exception {
        start();
        savedAddress("李四", "13700001111");
        CheckoutApi.Order refused = paidOrder(104, "0", 1);
        CheckoutApi.Order refundOnly = paidOrder(102, "0", 1);
        CheckoutApi.Order points = pointsOrder();
        openFromMall(R.id.ll_order);
        // Requests are made in this order, so refunds 0, 1 and 2 belong to refused, refundOnly and
        // points.
        for (CheckoutApi.Order o : new CheckoutApi.Order[] {refused, refundOnly, points}) {
            row(o.orderNo).performClick();
            host.settle();
            host.tap("申请售后");
            host.tap("确定"); // 仅退款, the default
            assertTrue(host.screenText().contains("申请退款"));
            host.tap("提交");
            assertTrue(host.screenText().contains("待审核"));
            host.back();
        }
        // The first refund is refused with a reason and the other two are agreed.
        OrderApi.refuse(host.backend, OrderApi.of(host.backend).refunds.get(0).orderRefundId, "已超过售后期");
        OrderApi.Refund agreed = OrderApi.agree(host.backend, OrderApi.of(host.backend).refunds.get(1).orderRefundId);
        OrderApi.agree(host.backend, OrderApi.of(host.backend).refunds.get(2).orderRefundId);
        assertEquals(800, user.points); // a points order's refund gives its points back

        row(refused.orderNo).performClick();
        host.settle();
        assertTrue(host.screenText().contains("已拒绝"));
        host.back();
        // Switches the order list to the tab at index 5 before opening the refund-only order.
        tab(5);
        row(refundOnly.orderNo).performClick();
        host.settle();
        host.tap("退款详情");
        assertTrue(host.screenText().contains("售后类型：仅退款"));
        // The agreed refund's money is 88.00, and the refund details must show it.
        assertEquals("88.00", agreed.refundMoney);
        assertTrue(host.screenText().contains("¥88.00"));
    }
}
