package com.android.online.orders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import com.android.online.R;
import com.android.online.config.BaseConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import host.Backend;
import host.CheckoutApi;
import host.Host;
import host.MallApi;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;

/** What the orders tests share: the app started and logged in through its own screens, and the user's earlier orders. */
abstract class OrdersTestBase {
    static final String MOBILE = "13800138000";
    protected Host host;
    protected Backend.User user;

    @After
    public void stop() throws Exception {
        host.close();
    }

    /** Starts the app from its launcher and logs in with an SMS code, as a person does. */
    protected void start() throws Exception {
        host = new Host(false);
        user = host.login(MOBILE);
    }

    protected void click(int id) {
        host.current().findViewById(id).performClick();
        host.settle();
    }

    /** The mall tab, then one of its shortcuts (R.id.ll_order, R.id.ll_address). */
    protected void openFromMall(int shortcut) {
        click(R.id.cl_mall);
        click(shortcut);
    }

    /** An address the user saved earlier (浙江省 杭州市 西湖区). */
    protected MallApi.Address savedAddress(String name, String phone) {
        MallApi.Address a = new MallApi.Address();
        a.name = name;
        a.phone = phone;
        a.detail = "文三路 1 号";
        a.provinceId = 330000;
        a.cityId = 330100;
        a.regionId = 330106;
        a.province = "浙江省";
        a.city = "杭州市";
        a.region = "西湖区";
        MallApi mall = MallApi.of(host.backend);
        synchronized (mall) {
            return mall.addAddress(user, a);
        }
    }

    /** An order the user placed earlier, as the checkout screen places it: buy now, then pay with Alipay (answered unpaid). */
    protected CheckoutApi.Order placedOrder(int productId, String specSkuId, int num) throws Exception {
        JsonObject buy = call("api/front/order/order/buy", Map.of("productId", productId, "specSkuId", specSkuId, "productNum", num,
                "delivery", "10", "isUsePoints", "false", "paySource", "android"));
        int orderId = buy.get("data").getAsInt();
        call("api/front/user/order/pay", Map.of("orderId", orderId, "payType", "30", "useBalance", "false", "paySource", "android"));
        return CheckoutApi.of(host.backend).order(orderId);
    }

    /** A paid order of two products from the cart (高山绿茶 and 陶瓷马克杯), placed earlier. */
    protected CheckoutApi.Order paidCartOrder() throws Exception {
        call("api/front/order/cart/add", Map.of("productId", "102", "specSkuId", "0", "totalNum", "1"));
        call("api/front/order/cart/add", Map.of("productId", "104", "specSkuId", "0", "totalNum", "1"));
        JsonObject buy = call("api/front/order/order/cart", Map.of("cartIds", "102_0,104_0", "delivery", "10", "paySource", "android"));
        CheckoutApi.Order order = CheckoutApi.of(host.backend).order(buy.get("data").getAsInt());
        CheckoutApi.of(host.backend).markPaid(order, 30);
        return order;
    }

    /** An order placed earlier and since paid (a test's own call, in place of paying it with Alipay). */
    protected CheckoutApi.Order paidOrder(int productId, String specSkuId, int num) throws Exception {
        CheckoutApi.Order order = placedOrder(productId, specSkuId, num);
        CheckoutApi.of(host.backend).markPaid(order, 30);
        return order;
    }

    /** A points order (高山绿茶 for 800 points), placed earlier and settled by its points. */
    protected CheckoutApi.Order pointsOrder() throws Exception {
        CheckoutApi.of(host.backend).addPoints(user, 800, "直播奖励");
        int orderId = call("api/front/plus/points/order/buy", Map.of("pointProductId", 602, "pointProductSkuId", 6021, "productNum", 1,
                "delivery", "10", "paySource", "android")).get("data").getAsInt();
        call("api/front/user/order/pay", Map.of("orderId", orderId, "payType", "40", "useBalance", "true", "paySource", "android"));
        return CheckoutApi.of(host.backend).order(orderId);
    }

    private JsonObject call(String path, Map<String, Object> body) throws Exception {
        Request request = new Request.Builder().url(host.backend.baseUrl() + path)
                .header("token", BaseConfig.getInstance().getLoginToken())
                .post(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (json.get("errCode").getAsInt() != 200) throw new IllegalStateException(json.toString());
            return json;
        }
    }

    /** The view of the order tab showing now in MyOrderActivity. */
    protected View page() {
        com.android.online.ui.order.MyOrderActivity orders = (com.android.online.ui.order.MyOrderActivity) host.current();
        androidx.viewpager.widget.ViewPager pager = orders.findViewById(R.id.view_pager);
        return orders.getPagerAdapter().getItem(pager.getCurrentItem()).getView();
    }

    /** Shows the order tab at this index (全部, 待付款, 拼团中, 待发货, 待收货, 退款/售后), as a tap on its title does. */
    protected void tab(int index) {
        androidx.viewpager.widget.ViewPager pager = host.current().findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        host.settle();
    }

    /** The texts of the order tab showing now. */
    protected String pageText() {
        List<android.widget.TextView> texts = new ArrayList<>();
        collect(page(), android.widget.TextView.class, texts);
        StringBuilder out = new StringBuilder();
        for (android.widget.TextView t : texts) if (t.isShown() && t.getText().length() > 0) out.append(t.getText()).append('\n');
        return out.toString();
    }

    /** The row of this order in the tab showing now, scrolled into view. */
    protected View row(String orderNo) {
        androidx.recyclerview.widget.RecyclerView list = page().findViewById(R.id.recycler_view);
        com.android.online.adapter.MyOrderListAdapter adapter = (com.android.online.adapter.MyOrderListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).getOrderNo().equals(orderNo)) continue;
            list.scrollToPosition(i);
            host.settle();
            return list.getLayoutManager().findViewByPosition(i);
        }
        throw new IllegalStateException("order " + orderNo + " is not listed:\n" + pageText());
    }

    /** Whether the tab showing now lists this order. */
    protected boolean listed(String orderNo) {
        androidx.recyclerview.widget.RecyclerView list = page().findViewById(R.id.recycler_view);
        com.android.online.adapter.MyOrderListAdapter adapter = (com.android.online.adapter.MyOrderListAdapter) list.getAdapter();
        return adapter.getData().stream().anyMatch(o -> o.getOrderNo().equals(orderNo));
    }

    /** Taps a button of the order row that shows this order number, in the tab showing now. */
    protected void tapInRow(String orderNo, String button) {
        View row = row(orderNo);
        for (int id : new int[] {R.id.btn_cancel_order, R.id.btn_pay_order}) {
            android.widget.TextView b = row.findViewById(id);
            if (b.isShown() && b.getText().toString().equals(button)) {
                b.performClick();
                host.settle();
                return;
            }
        }
        throw new IllegalStateException("no " + button + " on order " + orderNo);
    }

    /** The status and the buttons an order's row shows ("待付款: 取消订单/立即支付"), in the tab showing now. */
    protected String buttons(String orderNo) {
        View row = row(orderNo);
        StringBuilder out = new StringBuilder(((android.widget.TextView) row.findViewById(R.id.txt_order_status)).getText() + ":");
        for (int id : new int[] {R.id.btn_cancel_order, R.id.btn_pay_order}) {
            android.widget.TextView b = row.findViewById(id);
            if (b.isShown()) out.append(out.charAt(out.length() - 1) == ':' ? " " : "/").append(b.getText());
        }
        return out.toString();
    }

    /** The texts of an order's row. */
    protected String rowText(String orderNo) {
        List<android.widget.TextView> texts = new ArrayList<>();
        collect(row(orderNo), android.widget.TextView.class, texts);
        StringBuilder out = new StringBuilder();
        for (android.widget.TextView t : texts) if (t.isShown() && t.getText().length() > 0) out.append(t.getText()).append('\n');
        return out.toString();
    }

    /** Turns the wheels of the option picker showing now to these indexes and confirms, as a person scrolls and taps 确定. */
    protected void pick(String confirm, int... indexes) throws Exception {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(host.dialogs().get(host.dialogs().size() - 1).getWindow().getDecorView(), NumberPicker.class, wheels);
        java.lang.reflect.Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        for (int i = 0; i < indexes.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(indexes[i]);
            NumberPicker.OnValueChangeListener l = (NumberPicker.OnValueChangeListener) listener.get(wheel);
            if (l != null) l.onValueChange(wheel, old, indexes[i]);
        }
        host.tap(confirm);
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }
}
