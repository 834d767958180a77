/*
 * Checks the mall home opened right after login in start: banner, category shortcuts, group-buy
 * strip, product feed and cart badge. It also checks that a tile's add-cart icon adds one unit at
 * once for a single-spec product but opens a SKU picker for a multi-spec one. Both tests read the
 * resulting cart rows from the backend through MallApi.of.
 */
package com.android.online.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.android.online.R;
import host.Backend;
import host.Host;
import host.MallApi;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M1: the mall home shows banners, category shortcuts, the group-buy strip, the product feed and the cart count. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {
    private Host host;
    private Backend.User user;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        user = host.login("13800138001");
        MallSteps.openMall(host);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    @Test
    public void homeShowsBannersCategoriesGroupBuyFeedAndCartCount() {
        String screen = host.screenText();
        assertEquals(View.VISIBLE, host.shown(R.id.banner).getVisibility());
        // the server's categories between the app's own 积分商城 (first) and 更多分类 (last)
        assertTrue(screen, screen.contains("积分商城\n服饰\n食品\n数码\n会员专享\n更多分类"));
        assertTrue(screen, screen.contains("拼团专区") && screen.contains("¥39.00 ¥59.00"));
        assertTrue(screen, screen.contains("高山绿茶 250g\n¥88.00 ¥128.00\n销量300"));
        assertFalse("VIP-only products stay out of the feed", screen.contains("会员专享茶礼盒"));
        // The badge stays GONE while the cart is empty; after one tap on the single-spec tile, row
        // 102_0 holds 1 and the badge shows 1.
        assertEquals(View.GONE, host.current().findViewById(R.id.txt_cart_count).getVisibility());

        // a single-spec tile's cart icon adds one unit at once; the badge counts it
        MallSteps.clickInRow(host, "高山绿茶 250g", R.id.iv_add_cart);

        assertEquals(1, MallApi.of(host.backend).cartRow(user, "102_0").totalNum);
        TextView badge = (TextView) host.shown(R.id.txt_cart_count);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void aMultiSpecTileOpensTheSkuPickerAndAddsTheChosenSku() {
        MallSteps.clickInRow(host, "纯棉圆领T恤", R.id.iv_add_cart);
        // Exactly one dialog opens, listing the colour and size options above the quantity.
        assertTrue(host.screenText(), host.dialogs().size() == 1 && host.screenText().contains("颜色\n白色\n黑色\n尺码\nM\nL\n购买数量"));

        host.tap("黑色");
        // Picking 黑色 and confirming with the size left as it is adds one unit as row 101_12_21,
        // and the badge shows 1.
        host.tap("加入购物车");

        assertEquals(1, MallApi.of(host.backend).cartRow(user, "101_12_21").totalNum);
        assertEquals("1", ((TextView) host.shown(R.id.txt_cart_count)).getText().toString());
    }
}
