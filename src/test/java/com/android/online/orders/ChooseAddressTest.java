/*
 * Covers choosing a delivery address while shopping, using OrdersTestBase helpers and addresses
 * saved on the server. Some tests rewrite a saved address's region fields directly so it falls in
 * a region that costs more freight. The amounts on screen then show which address the app priced.
 * Picking an address on the product page or at checkout is checked on the server's default address
 * id and on the text the page shows afterwards.
 */
package com.android.online.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.android.online.R;
import com.android.online.dialog.SelectAddressDialog;
import com.android.online.ui.mall.ProductDetailActivity;
import host.MallApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A2: the delivery address is chosen while shopping, and the product page shows it with its freight. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddressTest extends OrdersTestBase {
    @Test
    public void aProductsDeliveryAddressIsChosenFromTheAddressBook() throws Exception {
        start();
        savedAddress("李四", "13700001111");
        // The second address is moved to another region by setting its fields on the server
        // object; its detail text stays as savedAddress gave it.
        MallApi.Address far = savedAddress("王五", "13700002222");
        far.provinceId = 650000;
        far.cityId = 650100;
        far.regionId = 650102;
        far.province = "新疆维吾尔自治区";
        far.city = "乌鲁木齐市";
        far.region = "天山区";
        click(R.id.cl_mall);
        host.tap("陶瓷马克杯");
        assertTrue(host.current() instanceof ProductDetailActivity);

        click(R.id.ll_delivery_address);
        // Exactly one dialog opens, and it lists the saved addresses.
        assertTrue(host.dialogs().size() == 1 && host.screenText().contains("王五"));
        host.tap("王五");

        // Choosing an address closes the dialog and makes that address the server's default.
        assertTrue(host.dialogs().isEmpty());
        assertEquals(far.addressId, MallApi.of(host.backend).defaultAddressId(user));
        assertTrue(host.screenText().contains("新疆维吾尔自治区乌鲁木齐市天山区文三路 1 号"));
        assertTrue(host.screenText().contains("15.00")); // 5.00 freight + the remote surcharge
    }

    @Test
    public void atCheckoutTheAddressIsPickedAndThePreviewFollowsIt() throws Exception {
        start();
        savedAddress("李四", "13700001111");
        MallApi.Address far = savedAddress("王五", "13700002222");
        far.provinceId = 540000;
        far.cityId = 540100;
        far.regionId = 540102;
        far.province = "西藏自治区";
        far.city = "拉萨市";
        far.region = "城关区";
        click(R.id.cl_mall);
        host.tap("陶瓷马克杯");
        host.tap("立即购买");
        host.tap("立即购买");
        assertTrue(host.current() instanceof com.android.online.ui.order.OrderConfirmationActivity);
        // With the first address the total is 34.90: 29.90 for the item plus 5.00 freight.
        assertTrue(host.screenText().contains("李四") && host.screenText().contains("34.90"));

        click(R.id.ll_logistics);
        assertTrue(host.current() instanceof com.android.online.ui.address.AddressManagementActivity);
        View row = host.find("李四");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.iv_delete).performClick();
        host.settle();
        host.tap("确定"); // deleting a row picks nothing: the list stays, without it
        assertTrue(host.current() instanceof com.android.online.ui.address.AddressManagementActivity);
        assertFalse(host.screenText().contains("李四"));
        host.tap("王五");

        assertTrue(host.current() instanceof com.android.online.ui.order.OrderConfirmationActivity);
        String screen = host.screenText();
        // The phone 13700002222 is shown masked as 137****2222.
        assertTrue(screen.contains("王五") && screen.contains("137****2222"));
        assertTrue(screen.contains("西藏自治区拉萨市城关区文三路 1 号"));
        // 44.90 − 34.90 gives a 10.00 surcharge, matching the product page's 15.00 = 5.00 + 10.00.
        assertTrue(screen.contains("44.90")); // 29.90 + 5.00 freight + the remote surcharge
    }

    @Test
    public void choosingTheDefaultAgainKeepsItTheDefault() throws Exception {
        start();
        MallApi.Address home = savedAddress("李四", "13700001111");
        click(R.id.cl_mall);
        host.tap("陶瓷马克杯");

        click(R.id.ll_delivery_address);
        host.tap("李四");

        // Choosing the address that is already the default leaves the default id unchanged.
        assertEquals(home.addressId, MallApi.of(host.backend).defaultAddressId(user));
        assertTrue(host.screenText().contains("浙江省杭州市西湖区文三路 1 号"));
    }
}
