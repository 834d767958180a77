/*
 * Checks keyword search, the three sort tabs and category browsing. It reads which of four known
 * product names appear on screen and in what order. Each test starts logged in on the Mall tab.
 */
package com.android.online.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.online.R;
import com.android.online.ui.mall.MoreCategoriesActivity;
import com.android.online.ui.mall.ProductSearchActivity;
import host.Host;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M2: search by keyword and the three sorts; M3: a category and the more-categories screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest {
    private static final String TEE = "纯棉圆领T恤", TEA = "高山绿茶 250g", EAR = "蓝牙耳机", MUG = "陶瓷马克杯";
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        host.login("13800138002");
        MallSteps.openMall(host);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /** The product names the list shows, in order. */
    private List<String> shownProducts() {
        List<String> names = new ArrayList<>();
        // Keeps only the lines that equal one of the four names, in screen order; all other lines
        // are dropped, and a name shown twice would be listed twice.
        for (String line : host.screenText().split("\n")) if (List.of(TEE, TEA, EAR, MUG).contains(line)) names.add(line);
        return names;
    }

    @Test
    public void searchingAKeywordListsTheMatchingProducts() {
        // type finds the field by the text it shows: the hint here, and the earlier keyword for
        // the second search, which it replaces.
        host.type("搜索商品", "茶");
        host.tap(R.id.iv_search);

        assertTrue(host.current() instanceof ProductSearchActivity);
        assertEquals(List.of(TEA), shownProducts());

        host.type("茶", "杯");
        host.tap("搜索");
        assertEquals(List.of(MUG), shownProducts());
    }

    @Test
    public void theSortsOrderByPriceAndSalesEachWayAndBack() {
        // Searching with an empty keyword lists every product in the unsorted order that 综合 later
        // restores.
        host.tap(R.id.iv_search); // blank: every product
        assertEquals(List.of(TEE, TEA, EAR, MUG), shownProducts());

        host.tap("价格");
        // A second tap on the same sort tab gives the exact reverse of the first tap's order, for
        // price and for sales alike.
        assertEquals(List.of(EAR, TEA, TEE, MUG), shownProducts());
        host.tap("价格");
        assertEquals(List.of(MUG, TEE, TEA, EAR), shownProducts());
        host.tap("销量");
        assertEquals(List.of(TEA, TEE, MUG, EAR), shownProducts());
        host.tap("销量");
        assertEquals(List.of(EAR, MUG, TEE, TEA), shownProducts());
        host.tap("综合");
        assertEquals(List.of(TEE, TEA, EAR, MUG), shownProducts());
    }

    @Test
    public void aCategoryShortcutAndTheMoreCategoriesScreenListTheirProducts() {
        host.tap("数码");
        assertTrue(host.current() instanceof ProductSearchActivity);
        assertEquals(List.of(EAR), shownProducts());
        host.back();

        host.tap("更多分类");
        assertTrue(host.current() instanceof MoreCategoriesActivity);
        // The category screen lists each parent followed by its children.
        assertTrue(host.screenText(), host.screenText().contains("全部分类\n服饰\nT恤\n食品\n茶叶\n数码\n耳机"));
        host.tap("T恤"); // a child category
        assertEquals(List.of(TEE), shownProducts());
        host.back();
        host.tap("食品"); // a parent row: its children's products
        assertEquals(List.of(TEA), shownProducts());
    }
}
