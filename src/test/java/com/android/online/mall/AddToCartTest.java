/*
 * Drives the mall's add-to-cart flow through the UI and checks the outcome in the backend's cart
 * through MallApi. A SKU picked by colour and size goes in with its quantity, the quantity stepper
 * stays within the SKU's stock, the cart refuses units past stock, and a VIP-only product sends a
 * non-VIP to the member center while a VIP adds it. Each test logs in with a different mobile
 * number, and cart rows are read back by keys such as 101_12_22 for a picked SKU and 103_0 for a
 * single-spec product.
 */
package com.android.online.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.android.online.R;
import com.android.online.ui.mall.MembersExclusiveActivity;
import com.android.online.ui.mall.ProductDetailActivity;
import com.android.online.ui.mine.MemberCenterActivity;
import host.Backend;
import host.Host;
import host.MallApi;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M5: a chosen SKU (with its stock and price) goes into the cart; a VIP-only product refuses a non-VIP. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest {
    private Host host;
    private MallApi mall;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        mall = MallApi.of(host.backend);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /**
     * Logs in, opens the mall through MallSteps and returns the backend user whose cart the
     * assertions read.
     */
    private Backend.User openMall(String mobile) {
        Backend.User user = host.login(mobile);
        MallSteps.openMall(host);
        return user;
    }

    /**
     * The stepper's current value, read from the visible txt_quantity view.
     */
    private String quantity() {
        return ((TextView) host.shown(R.id.txt_quantity)).getText().toString();
    }

    @Test
    public void aChosenSkuGoesIntoTheCartWithItsQuantity() {
        Backend.User user = openMall("13800138004");
        host.tap("纯棉圆领T恤");
        host.tap("加入购物车");
        host.tap("黑色");
        host.tap("L");
        // The dialog's text shows the chosen SKU's two prices above the product name.
        assertTrue(host.screenText(), host.screenText().contains("¥69.00\n¥109.00\n纯棉圆领T恤"));
        host.tap(R.id.iv_add);
        // Two plus taps from the starting 1 give 3.
        host.tap(R.id.iv_add);
        assertEquals("3", quantity());

        // This second 加入购物车 is the dialog's confirm; it closes the dialog and leaves one cart row
        // holding 3.
        host.tap("加入购物车");

        assertTrue(host.dialogs().isEmpty());
        assertEquals(3, mall.cartRow(user, "101_12_22").totalNum);
        assertEquals(1, mall.cart(user).size());
    }

    @Test
    public void quantityStaysWithinTheSkuStockAndTheCartRefusesMore() {
        Backend.User user = openMall("13800138005");
        host.tap("纯棉圆领T恤");
        host.tap("加入购物车");
        // the first SKU (白色/M) comes preselected; 白色/L has no stock
        assertTrue(host.find("白色").isSelected() && host.find("M").isSelected());
        assertFalse(host.find("L").isEnabled());
        host.tap("黑色"); // 黑色/M: 3 left
        // Five plus taps stop at 3, the stock of 黑色/M, and five minus taps stop at 1.
        for (int i = 0; i < 5; i++) host.tap(R.id.iv_add);
        assertEquals("3", quantity());
        for (int i = 0; i < 5; i++) host.tap(R.id.iv_reduce);
        assertEquals("1", quantity());
        // Two backs close the dialog and the product page before the next product is tapped.
        host.back();
        host.back();

        // a single-spec product: its own dialog, bounded by its stock (2)
        host.tap("蓝牙耳机");
        host.tap("加入购物车");
        for (int i = 0; i < 3; i++) host.tap(R.id.iv_add);
        assertEquals("2", quantity());
        host.tap("加入购物车");
        assertEquals(2, mall.cartRow(user, "103_0").totalNum);

        // the cart already holds the whole stock: the stand-in refuses one more
        host.tap("加入购物车");
        host.tap("加入购物车");
        assertEquals("很抱歉，商品库存不足", Host.toast());
        assertEquals(2, mall.cartRow(user, "103_0").totalNum);
    }

    @Test
    public void aVipOnlyProductSendsANonVipToTheMemberCenterAndAVipAddsIt() {
        openMall("13800138006");
        host.tap("会员专享");
        assertTrue(host.current() instanceof MembersExclusiveActivity);
        host.tap("会员专享茶礼盒");
        assertTrue(host.current() instanceof ProductDetailActivity);

        // A single tap, with no dialog, lands a non-VIP on MemberCenterActivity, and no row 105_0
        // is created.
        host.tap("加入购物车");
        assertTrue(host.current() instanceof MemberCenterActivity);
        assertNull(mall.cartRow(host.backend.user("13800138006"), "105_0"));
    }

    @Test
    public void aVipAddsAVipOnlyProduct() {
        Backend.User vip = host.login("13800138007");
        vip.isVip = "1"; // as membership would make it; the Mine tab reads the user again
        host.tap(R.id.cl_mine);
        MallSteps.openMall(host);
        host.tap("会员专享");
        host.tap("会员专享茶礼盒");

        // For a VIP the first tap opens the dialog and the second confirms it; the page stays on
        // ProductDetailActivity and row 105_0 holds 1.
        host.tap("加入购物车");
        host.tap("加入购物车");

        assertTrue(host.current() instanceof ProductDetailActivity);
        assertEquals(1, mall.cartRow(vip, "105_0").totalNum);
    }
}
