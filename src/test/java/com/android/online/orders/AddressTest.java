/*
 * Drives the address book from the mall's address shortcut, using helpers from OrdersTestBase such
 * as start, openFromMall, click, pick and savedAddress. Each test calls start() itself, sets up
 * addresses on the server when needed, and then works the list and form screens. Results are read
 * back through MallApi: the saved addresses and the user's default address id. checks() picks out
 * each visible row's default tick so tests can tap a given row's tick directly.
 */
package com.android.online.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.online.R;
import com.android.online.ui.address.AddressActivity;
import com.android.online.ui.address.AddressManagementActivity;
import host.Host;
import host.MallApi;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1: the address book from the mall's 地址 shortcut: add, edit, set the default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends OrdersTestBase {
    /**
     * Reads the user's addresses from the server each time it is called, so it reflects the latest
     * state.
     */
    private List<MallApi.Address> addresses() {
        return MallApi.of(host.backend).addresses(user);
    }

    @Test
    public void addsAnAddressWithItsRegionAndListsIt() throws Exception {
        start();
        openFromMall(R.id.ll_address);
        click(R.id.txt_add_address);
        assertTrue(host.current() instanceof AddressActivity);

        host.type("请填写收货人姓名", "张三");
        host.type("请填写手机号码", "13912345678");
        host.type("请填写详细地址", "科技园 8 栋");
        click(R.id.ll_location);
        pick("确定", 2, 1, 1); // 广东省 深圳市 南山区
        host.tap("保存");

        assertTrue(host.current() instanceof AddressManagementActivity);
        MallApi.Address saved = addresses().get(0);
        // The region ids stored are the ones the picker's three indices resolve to, not typed
        // text.
        assertEquals(440000, saved.provinceId);
        assertEquals(440300, saved.cityId);
        assertEquals(440305, saved.regionId);
        assertTrue(host.screenText().contains("张三"));
        // The list joins province, city, region and detail with no separators.
        assertTrue(host.screenText().contains("广东省深圳市南山区科技园 8 栋"));
        // the first address a user adds is the default
        assertEquals(saved.addressId, MallApi.of(host.backend).defaultAddressId(user));
    }

    @Test
    public void theInputsAreCheckedBeforeSaving() throws Exception {
        start();
        openFromMall(R.id.ll_address);
        click(R.id.txt_add_address);

        // Each save checks one more field in form order: name, phone, region, then detail. The
        // screen stays on the form and nothing is saved.
        host.tap("保存");
        assertEquals("请填写收货人姓名", Host.toast());
        host.type("请填写收货人姓名", "张三");
        host.tap("保存");
        assertEquals("请填写手机号码", Host.toast());
        host.type("请填写手机号码", "13912345678");
        host.tap("保存");
        assertEquals("请选择地区", Host.toast());
        click(R.id.ll_location);
        pick("确定", 0, 0, 0);
        host.tap("保存");
        assertEquals("请填写详细地址", Host.toast());

        assertTrue(host.current() instanceof AddressActivity);
        assertTrue(addresses().isEmpty());
    }

    @Test
    public void editingWithoutPickingTheRegionAgainKeepsIt() throws Exception {
        start();
        MallApi.Address home = savedAddress("李四", "13700001111");
        openFromMall(R.id.ll_address);
        host.tap("李四");
        // Tapping a row opens the same form in edit mode, shown by its title.
        assertEquals("编辑收货地址", ((android.widget.TextView) host.current().findViewById(R.id.title_bar_title)).getText().toString());

        // The detail field is found by the text it now holds and replaced.
        host.type("文三路 1 号", "文三路 2 号");
        host.tap("保存");

        assertTrue(host.current() instanceof AddressManagementActivity);
        assertEquals("文三路 2 号", home.detail);
        // The region was never re-picked, so its id stays the one the saved address already had.
        assertEquals(330106, home.regionId);
        assertTrue(host.screenText().contains("浙江省杭州市西湖区文三路 2 号"));
    }

    @Test
    public void oneAddressIsTheDefaultAndTappingItKeepsIt() throws Exception {
        start();
        MallApi.Address first = savedAddress("李四", "13700001111");
        MallApi.Address second = savedAddress("王五", "13700002222");
        MallApi mall = MallApi.of(host.backend);
        openFromMall(R.id.ll_address);

        android.widget.ImageView[] checks = checks();
        // Ticks the second row, moving the default from the first address to the second.
        checks[1].performClick();
        host.settle();
        assertEquals(second.addressId, mall.defaultAddressId(user));

        // The rows are read again after settling, since the list may have rebuilt its views.
        checks = checks();
        checks[1].performClick();
        host.settle();
        assertEquals(second.addressId, mall.defaultAddressId(user));
        // Tapping the current default's tick again does not clear it or hand it back to the first
        // address.
        assertFalse(first.addressId.equals(mall.defaultAddressId(user)));
    }

    @Test
    public void deletesAnAddressAfterConfirming() throws Exception {
        start();
        savedAddress("李四", "13700001111");
        savedAddress("王五", "13700002222");
        openFromMall(R.id.ll_address);

        host.tap("王五");
        host.tap("删除");
        assertTrue(host.screenText().contains("您确定删除该地址吗?"));
        host.tap("确定");

        assertTrue(host.current() instanceof AddressManagementActivity);
        assertEquals(1, addresses().size());
        assertFalse(host.screenText().contains("王五"));
        assertTrue(host.screenText().contains("李四"));
    }

    /** The rows' default ticks (iv_checked), in list order. */
    private android.widget.ImageView[] checks() {
        // Only row views currently attached to the RecyclerView are counted, which is every row
        // when the list is short.
        androidx.recyclerview.widget.RecyclerView list = host.current().findViewById(R.id.recycler_view);
        android.widget.ImageView[] out = new android.widget.ImageView[list.getChildCount()];
        for (int i = 0; i < out.length; i++) out[i] = list.getChildAt(i).findViewById(R.id.iv_checked);
        return out;
    }
}
