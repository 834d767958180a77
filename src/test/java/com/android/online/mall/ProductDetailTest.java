/*
 * Drives the product detail and group-buy screens through Host, which runs the app against its
 * backend. Each test saves an address with MallSteps.address, opens the Mall tab and taps a
 * product or the group-buy strip. It then checks the screen text, the description HTML loaded into
 * the WebView and the records the backend keeps. The freight line depends on the saved address, so
 * every test saves one before opening a product.
 */
package com.android.online.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.android.online.R;
import com.android.online.ui.mall.PicturePreviewActivity;
import com.android.online.ui.mall.ProductDetailActivity;
import com.android.online.ui.order.OrderConfirmationActivity;
import com.youth.banner.Banner;
import host.Backend;
import host.CheckoutApi;
import host.Host;
import host.MallApi;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M4: a product's details: images, description, guarantees, freight for the chosen address, group list, picture preview. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private Host host;
    private Backend.User user;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        // The logged-in user owns the addresses saved and the orders placed below.
        user = host.login("13800138003");
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /**
     * The description is shown by loading HTML with loadDataWithBaseURL; Robolectric's WebView
     * shadow keeps the last data passed, and the assertions search that HTML.
     */
    private String webContent() {
        return shadowOf((WebView) host.current().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void detailShowsImagesDescriptionGuaranteesFreightAndPreview() {
        MallSteps.address(host, user, "广东省");
        MallSteps.openMall(host);
        host.tap("纯棉圆领T恤");

        assertTrue(host.current() instanceof ProductDetailActivity);
        String screen = host.screenText();
        // Price, original price, sold count and name appear as consecutive screen-text lines, so
        // the expected strings are joined with newlines in display order.
        assertTrue(screen, screen.contains("¥\n59.00\n¥99.00\n已售 120\n纯棉圆领T恤"));
        // With the address in 广东省 the freight is ¥6.00; the next test shows the same product
        // costing ¥16.00 to an address in 新疆维吾尔自治区.
        assertTrue(screen, screen.contains("颜色/尺码\n送至\n广东省某市某区幸福路1号\n¥6.00"));
        assertTrue(screen, screen.contains("服务\n签收后7天内可申请无理由退货"));
        assertTrue("the group-buy entry shows", host.current().findViewById(R.id.ll_go_to_group_buy).isShown());
        assertTrue(webContent(), webContent().contains("<p>100%纯棉，亲肤透气。</p>"));

        // The service row opens a list of guarantee titles, each followed by its text; back closes
        // it before the banner is inspected.
        host.tap(R.id.ll_service);
        assertTrue(host.screenText(), host.screenText().contains("服务保障\n七天无理由退货\n签收后7天内可申请无理由退货\n正品保障\n官方正品，假一赔十"));
        host.back();

        // The visible banner image is found through the inner ViewPager2: child 0 is the
        // RecyclerView holding the pages, and the view at the current position is the one shown.
        // The index text is read before the click so the preview can be compared with it.
        ViewPager2 pager = ((Banner<?, ?>) host.current().findViewById(R.id.banner)).getViewPager2();
        View shown = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        String index = ((android.widget.TextView) host.current().findViewById(R.id.txt_banner_index)).getText().toString();
        shown.performClick();
        host.settle();
        assertTrue(host.current() instanceof PicturePreviewActivity);
        // With two images the index is 1/2 or 2/2; the preview's text must begin with that same
        // index, so it opened at the tapped image.
        assertTrue(index + " " + host.screenText(), index.matches("[12]/2") && host.screenText().startsWith(index));
    }

    @Test
    public void freightFollowsTheAddressAndAPictureDescriptionShowsItsImages() {
        MallSteps.address(host, user, "新疆维吾尔自治区");
        MallSteps.openMall(host);
        host.tap("纯棉圆领T恤");
        assertTrue(host.screenText(), host.screenText().contains("新疆维吾尔自治区某市某区幸福路1号\n¥16.00"));
        host.back();

        host.tap("高山绿茶 250g");
        // The tea shows the free-freight text instead of an amount, and its description is a
        // picture whose file path appears in the HTML.
        assertTrue(host.screenText(), host.screenText().contains("免运费"));
        assertTrue(webContent(), webContent().contains("files/mall/detail.png"));
    }

    /** M4 on a group-buy page: the first two open groups with the people each lacks and a countdown; all in the list, joinable. */
    @Test
    public void groupBuyPageListsTheOpenGroups() {
        MallSteps.address(host, user, "广东省");
        // Each of the three bills is for product 501, needs 2 people and has one member, its
        // starter 91, 92 or 93. Each ends 3600 s from now, so it lacks 1 person and its countdown
        // reads between 00:59:59 and 00:50:00.
        CheckoutApi.of(host.backend).bills.clear(); // only these groups, not the seed's
        for (int starter = 91; starter <= 93; starter++) {
            CheckoutApi.Bill bill = new CheckoutApi.Bill();
            bill.assembleBillId = starter;
            bill.assembleProductId = 501;
            bill.assembleNum = 2;
            bill.endTime = System.currentTimeMillis() / 1000 + 3600;
            bill.userIds.add(starter);
            CheckoutApi.of(host.backend).bills.add(bill);
        }
        MallSteps.openMall(host);
        host.tap("¥39.00 ¥59.00"); // the group-buy strip
        String page = host.screenText();
        // (?s) lets .* span lines. The page shows only the first two of the three groups, as the
        // adapter count confirms.
        assertTrue(page, page.matches("(?s).*发起2拼团\n查看更多\n还差1人\n还剩00:5\\d:\\d\\d\n.*"));
        assertEquals(2, ((RecyclerView) host.current().findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        host.tap(R.id.ll_number_of_group_members);
        // The dialog's text comes after the page's in screenText, so dropping the page's length
        // leaves the full list. split with limit -1 keeps trailing pieces, so the piece count
        // minus one is the number of rows, here 3.
        String list = host.screenText().substring(page.length());
        assertEquals(list, 3, list.split("还差1人\n还剩00:5\\d:\\d\\d\n直接拼成", -1).length - 1);
        RecyclerView groups = host.dialogs().get(0).findViewById(R.id.recycler_view);
        // Row 2 is the third group, started by user 93; joining it and buying a white M must
        // record bill 93 on the new order.
        groups.getChildAt(2).findViewById(R.id.txt_group_status).performClick();
        host.settle();
        host.tap("白色");
        host.tap("M");
        host.tap("立即购买");
        host.tap("提交订单");
        assertEquals(93, CheckoutApi.of(host.backend).ordersOf(user).get(0).assembleBillId);
    }

    @Test
    public void onAGroupBuyPageTheSpecRowLeadsToTheGroupBuyNotTheCart() {
        MallSteps.address(host, user, "广东省");
        MallSteps.openMall(host);
        host.tap("¥39.00 ¥59.00"); // the group-buy strip
        // The group page shows both the single-purchase price ¥59.00 and the group price ¥39.00.
        assertTrue(host.screenText(), host.screenText().contains("¥59.00\n单独购买\n¥39.00\n发起拼团"));

        // Choosing a spec from this row and buying goes straight to order confirmation at the
        // group price, while the cart stays empty.
        host.tap(R.id.ll_select_sku);
        host.tap("立即购买");

        assertTrue(host.current() instanceof OrderConfirmationActivity);
        assertTrue(host.screenText(), host.screenText().contains("¥39.00"));
        assertTrue("nothing went into the cart", MallApi.of(host.backend).cart(user).isEmpty());
    }
}
