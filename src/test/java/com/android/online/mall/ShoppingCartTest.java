/*
 * Exercises the cart screen. Setup adds three products from their Mall tiles and opens the cart.
 * The tests then select rows, change quantities, select all, delete and try checkout. They compare
 * the footer total and the backend's cart rows after each step.
 */
package com.android.online.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.online.R;
import com.android.online.ui.order.ShoppingCartActivity;
import host.Backend;
import host.Host;
import host.MallApi;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M6: the cart selects rows, changes quantities within stock, deletes, and totals the selection. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    private static final String TEA = "高山绿茶 250g", MUG = "陶瓷马克杯", EAR = "蓝牙耳机";
    private Host host;
    private Backend.User user;
    private MallApi mall;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        mall = MallApi.of(host.backend);
        user = host.login("13800138008");
        MallSteps.openMall(host);
        // clickInRow climbs from each product name to the tile that holds the cart icon. Each
        // product gets one tap, so every row starts at quantity 1 and unselected.
        for (String product : List.of(TEA, MUG, EAR)) MallSteps.clickInRow(host, product, R.id.iv_add_cart);
        host.tap(R.id.iv_cart);
        assertTrue(host.current() instanceof ShoppingCartActivity);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    private String total() {
        String screen = host.screenText();
        // Cuts the footer from its label to the end of that line, for example "合计 ¥88.00".
        return screen.substring(screen.indexOf("合计"), screen.indexOf('\n', screen.indexOf("合计")));
    }

    private android.view.View rowView(String text, int id) {
        android.view.View view = host.find(text);
        while (view.findViewById(id) == null) view = (android.view.View) view.getParent();
        return view.findViewById(id);
    }

    @Test
    public void theCartSelectsChangesQuantitiesTotalsAndDeletes() {
        assertTrue(host.screenText(), host.screenText().contains(TEA) && host.screenText().contains(MUG) && host.screenText().contains(EAR));
        assertEquals("合计 ¥0.00", total());

        MallSteps.clickInRow(host, TEA, R.id.iv_check);
        // One tea at quantity 1 gives ¥88.00. Adding one gives 2 × 88.00 = ¥176.00, so the row
        // stays selected after the quantity change.
        assertEquals("合计 ¥88.00", total());
        MallSteps.clickInRow(host, TEA, R.id.iv_add);
        assertEquals(2, mall.cartRow(user, "102_0").totalNum);
        assertEquals("合计 ¥176.00", total()); // the selection survives the reload
        MallSteps.clickInRow(host, TEA, R.id.iv_reduce);
        assertEquals(1, mall.cartRow(user, "102_0").totalNum);
        host.tap("全选");
        // Select all, with tea back at 1, totals ¥316.90, so mug and earphones together cost
        // ¥228.90; a second tap clears every selection.
        assertEquals("合计 ¥316.90", total());
        host.tap("全选");
        assertEquals("合计 ¥0.00", total());

        MallSteps.clickInRow(host, MUG, R.id.iv_check);
        MallSteps.clickInRow(host, EAR, R.id.iv_check);
        host.tap("管理");
        // In manage mode the footer button deletes the selected mug and earphones after a confirm,
        // leaving only the tea row 102_0 on the backend.
        host.tap("删除");
        host.tap("确定");

        assertEquals(List.of("102_0"), mall.cart(user).stream().map(r -> r.cartId).toList());
        assertFalse(host.screenText().contains(MUG));
        // The screen is back out of manage mode, so 去结算 starts checkout rather than another
        // removal prompt.
        assertTrue(host.screenText(), host.screenText().contains("管理") && host.screenText().contains("去结算"));
        MallSteps.clickInRow(host, TEA, R.id.iv_check);
        host.tap("去结算"); // checks out again, no longer deletes
        assertFalse(host.screenText(), host.screenText().contains("移除"));
    }

    @Test
    public void quantitiesStayBetweenOneAndTheStockAndCheckoutNeedsASelection() {
        // The quantity stays between 1 and the stock of 2. A reduce at 1 and a third add both
        // leave the backend row unchanged, and the row's count text matches.
        MallSteps.clickInRow(host, EAR, R.id.iv_reduce); // at 1: nothing is sent
        assertEquals(1, mall.cartRow(user, "103_0").totalNum);
        MallSteps.clickInRow(host, EAR, R.id.iv_add);
        MallSteps.clickInRow(host, EAR, R.id.iv_add); // stock is 2: the stand-in refuses the third
        assertEquals(2, mall.cartRow(user, "103_0").totalNum);
        assertEquals("2", ((android.widget.TextView) rowView(EAR, R.id.txt_count)).getText().toString());

        host.tap("去结算");
        // With no row selected, checkout shows a toast and the cart screen stays open.
        assertEquals("请选择商品", Host.toast());
        assertTrue(host.current() instanceof ShoppingCartActivity);
    }
}
