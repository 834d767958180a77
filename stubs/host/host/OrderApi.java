// Stand-in endpoints of the orders area: the address book (add / edit / delete on MallApi's address store) and the
// region tree (stubs/host/data/region.json), and the user's orders after checkout (list by status, detail, later
// payment, cancel, delete, receipt), their parcels (shipped only by a test's or a person's call: ship(...)), and
// after-sales (refund apply, refund detail, the return parcel's number).
package host;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class OrderApi {
    /** One node of the region tree: a province, a city or a district. */
    public static final class RegionNode {
        public String label;
        public int value;
        public List<RegionNode> children = new ArrayList<>();
    }

    /** Seed of stubs/host/data/orders.json: the couriers, the steps a parcel's track goes through, the return address. */
    public static final class Seed {
        public List<Courier> couriers = new ArrayList<>();
        public List<Step> trackSteps = new ArrayList<>();
        public Map<String, String> returnAddress = new LinkedHashMap<>();
    }

    public static final class Courier { public int expressId; public String expressName; public String prefix; }
    public static final class Step { public String status; public String context; }

    /** One parcel of a shipped order, with the track steps it has reached so far (oldest first). */
    public static final class Parcel {
        public int orderDeliveryId;
        public int orderId;
        public Courier courier;
        public String expressNo;
        public List<Integer> lines = new ArrayList<>();
        public long createTime;
        public List<Map<String, String>> track = new ArrayList<>();
    }

    /** An after-sales request on one order line. isAgree 0 pending / 10 agreed / 20 refused; status 0 open / 20 done. */
    public static final class Refund {
        public int orderRefundId;
        public int orderId;
        public int orderProductId;
        public int userId;
        public int type;
        public String applyDesc;
        public List<Map<String, String>> images = new ArrayList<>();
        public int isAgree;
        public String refuseDesc = "";
        public String refundMoney = "0.00";
        public int isUserSend;
        public Courier sendCourier;
        public String expressNo = "";
        public int status;
        public long createTime;
    }

    private static final Map<Backend, OrderApi> BY_BACKEND = new ConcurrentHashMap<>();

    public final Backend backend;
    public final List<RegionNode> regions;
    public final Seed seed;
    /** Parcels by orderId; an order with parcels is shipped. */
    public final Map<Integer, List<Parcel>> parcels = new ConcurrentHashMap<>();
    public final List<Refund> refunds = new ArrayList<>();
    /** Orders the user deleted (kept in the checkout store, no longer shown). */
    public final Set<Integer> deleted = new HashSet<>();
    private int nextDeliveryId = 1, nextRefundId = 1;

    private OrderApi(Backend backend) {
        this.backend = backend;
        regions = Backend.seed("region.json", new TypeToken<List<RegionNode>>() {}.getType());
        seed = Backend.seed("orders.json", Seed.class);
    }

    /** The orders area of this backend. */
    public static OrderApi of(Backend backend) {
        return BY_BACKEND.get(backend);
    }

    static void register(Backend backend) {
        OrderApi api = new OrderApi(backend);
        BY_BACKEND.put(backend, api);
        backend.route("api/front/settings/getRegion", call -> api.regionArrays());
        backend.route("api/front/user/address/add", api::addAddress);
        backend.route("api/front/user/address/edit", api::editAddress);
        backend.route("api/front/user/address/delete", api::deleteAddress);
        backend.route("api/front/user/order/lists", api::orderList);
        backend.route("api/front/user/order/detail", api::orderDetail);
        backend.route("api/front/user/order/cancel", api::cancelOrder);
        backend.route("api/front/user/order/delete", api::deleteOrder);
        backend.route("api/front/user/order/receipt", api::receipt);
        backend.route("api/front/user/order/express", api::express);
        backend.route("api/front/user/order/multiExpress", api::multiExpress);
        backend.route("api/front/user/refund/apply", api::refundApply);
        backend.route("api/front/user/refund/detail", api::refundDetail);
        backend.route("api/front/user/refund/delivery", api::refundDelivery);
    }

    private MallApi mall() {
        return MallApi.of(backend);
    }

    private CheckoutApi checkout() {
        return CheckoutApi.of(backend);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    // ---------------------------------------------------------------------------------------------------------
    // Regions and addresses

    /** The tree as the app's RegionResponseAdapter reads it: [provinces, cities by province, districts by city]. */
    private List<Object> regionArrays() {
        List<Object> provinces = new ArrayList<>(), cities = new ArrayList<>(), districts = new ArrayList<>();
        for (RegionNode p : regions) {
            provinces.add(option(p));
            List<Object> pCities = new ArrayList<>(), pDistricts = new ArrayList<>();
            for (RegionNode c : p.children) {
                pCities.add(option(c));
                List<Object> cDistricts = new ArrayList<>();
                for (RegionNode d : c.children) cDistricts.add(option(d));
                pDistricts.add(cDistricts);
            }
            cities.add(pCities);
            districts.add(pDistricts);
        }
        return List.of(provinces, cities, districts);
    }

    private static Map<String, Object> option(RegionNode node) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("label", node.label);
        o.put("value", node.value);
        return o;
    }

    /** Fills an address from the request: the inputs the app checks, and a province / city / district of the tree. */
    private void fill(MallApi.Address a, Backend.Call call) {
        if (call.param("name").isEmpty()) throw new Backend.Fail(500, "请填写收货人姓名");
        if (call.param("phone").isEmpty()) throw new Backend.Fail(500, "请填写手机号码");
        if (call.param("detail").isEmpty()) throw new Backend.Fail(500, "请填写详细地址");
        int provinceId = call.intParam("provinceId", 0), cityId = call.intParam("cityId", 0), regionId = call.intParam("regionId", 0);
        RegionNode province = regions.stream().filter(p -> p.value == provinceId).findFirst().orElse(null);
        RegionNode city = province == null ? null : province.children.stream().filter(c -> c.value == cityId).findFirst().orElse(null);
        RegionNode district = city == null ? null : city.children.stream().filter(d -> d.value == regionId).findFirst().orElse(null);
        if (district == null) throw new Backend.Fail(500, "请选择地区");
        a.name = call.param("name");
        a.phone = call.param("phone");
        a.detail = call.param("detail");
        a.provinceId = provinceId;
        a.cityId = cityId;
        a.regionId = regionId;
        a.province = province.label;
        a.city = city.label;
        a.region = district.label;
    }

    private String addAddress(Backend.Call call) {
        Backend.User user = call.user();
        MallApi.Address a = new MallApi.Address();
        fill(a, call);
        synchronized (mall()) {
            mall().addAddress(user, a);
            if (call.param("isDefault").equals("1")) mall().setDefaultAddress(user, a.addressId);
        }
        return "添加成功";
    }

    /** Saves an address; isDefault "1" makes it the one default, "0" on the default leaves the user without one. */
    private String editAddress(Backend.Call call) {
        Backend.User user = call.user();
        synchronized (mall()) {
            MallApi.Address a = mall().address(user, call.param("addressId"));
            if (a == null) throw new Backend.Fail(500, "地址不存在");
            fill(a, call);
            if (call.param("isDefault").equals("1")) mall().setDefaultAddress(user, a.addressId);
            else if (a.addressId.equals(mall().defaultAddressId(user))) mall().setDefaultAddress(user, "");
        }
        return "修改成功";
    }

    private String deleteAddress(Backend.Call call) {
        Backend.User user = call.user();
        synchronized (mall()) {
            MallApi.Address a = mall().address(user, call.param("addressId"));
            if (a == null) throw new Backend.Fail(500, "地址不存在");
            mall().addresses(user).remove(a);
            if (a.addressId.equals(mall().defaultAddressId(user))) mall().setDefaultAddress(user, "");
        }
        return "删除成功";
    }

    // ---------------------------------------------------------------------------------------------------------
    // Orders (the checkout store's orders; their parcels and refunds are kept here)

    /** An order line's id: the order's id and the line's place in it (orderId * 100 + 1, + 2 ...). */
    public static int orderProductId(CheckoutApi.Order o, int index) {
        return o.orderId * 100 + index + 1;
    }

    private CheckoutApi.Order ownOrder(Backend.Call call) {
        Backend.User user = call.user();
        int orderId;
        try {
            orderId = Integer.parseInt(call.param("orderId"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(500, "订单不存在");
        }
        CheckoutApi.Order o = checkout().order(orderId);
        if (o == null || o.userId != user.userId || deleted.contains(o.orderId)) throw new Backend.Fail(500, "订单不存在");
        return o;
    }

    private boolean assembling(CheckoutApi.Order o) {
        CheckoutApi.Bill bill = o.assembleBillId == 0 ? null : checkout().bill(o.assembleBillId);
        return o.orderSource == 30 && o.orderStatus == 10 && o.payStatus == 20 && bill != null && !bill.full();
    }

    static String statusText(CheckoutApi.Order o) {
        if (o.orderStatus == 20) return "已取消";
        if (o.orderStatus == 30) return "已完成";
        if (o.payStatus == 10) return "待付款";
        if (o.deliveryStatus == 10) return "待发货";
        if (o.receiptStatus == 10) return "待收货";
        return "已收货";
    }

    /** Which tab of the order list shows an order (type: all, payment, assemble, delivery, received, refund). */
    boolean inTab(CheckoutApi.Order o, String type) {
        boolean open = o.orderStatus == 10 && o.payStatus == 20;
        switch (type) {
            case "payment": return o.orderStatus == 10 && o.payStatus == 10;
            case "assemble": return assembling(o);
            case "delivery": return open && o.deliveryStatus == 10 && !assembling(o);
            case "received": return open && o.deliveryStatus == 20 && o.receiptStatus == 10;
            case "refund": return refunds.stream().anyMatch(r -> r.orderId == o.orderId);
            default: return true;
        }
    }

    /** A refund may be asked for a paid order not cancelled; a return (type 10) only once the order is shipped. */
    static boolean allowRefund(CheckoutApi.Order o) {
        return o.payStatus == 20 && o.orderStatus != 20;
    }

    private Refund refundOf(int orderProductId) {
        return refunds.stream().filter(r -> r.orderProductId == orderProductId).findFirst().orElse(null);
    }

    private static String agreeText(Refund r) {
        return r.isAgree == 10 ? (r.status == 20 ? "已退款" : "已同意") : r.isAgree == 20 ? "已拒绝" : "待审核";
    }

    /** The order's lines in the shape of bean.ProductInfo. */
    private List<Map<String, Object>> lines(CheckoutApi.Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < o.products.size(); i++) {
            CheckoutApi.Line l = o.products.get(i);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("orderProductId", orderProductId(o, i));
            p.put("orderId", o.orderId);
            p.put("productId", l.productId);
            p.put("productSkuId", l.productSkuId);
            p.put("specSkuId", l.specSkuId);
            p.put("productName", l.productName);
            p.put("productImage", l.productImage);
            p.put("productAttr", l.productAttr == null ? "" : l.productAttr);
            p.put("productPrice", l.productPrice);
            p.put("linePrice", l.linePrice);
            p.put("totalNum", l.totalNum);
            p.put("totalPrice", l.totalPrice);
            p.put("totalPayPrice", l.totalPrice);
            p.put("pointsNum", l.pointsNum * l.totalNum);
            p.put("isAllowRefund", allowRefund(o));
            Refund r = refundOf(orderProductId(o, i));
            if (r != null) {
                p.put("orderRefundId", String.valueOf(r.orderRefundId));
                p.put("isAgree", r.isAgree);
                p.put("isAgreeText", agreeText(r));
            }
            list.add(p);
        }
        return list;
    }

    private Map<String, Object> orderJson(CheckoutApi.Order o) {
        Map<String, Object> info = checkout().orderInfo(o);
        info.put("orderStatusText", statusText(o));
        List<Parcel> shipped = parcels.getOrDefault(o.orderId, List.of());
        info.put("deliveryType", shipped.size() > 1 ? 40 : 10);
        info.put("deliveryTypeText", shipped.size() > 1 ? "多包裹发货" : "快递配送");
        info.put("product", lines(o));
        return info;
    }

    private Map<String, Object> orderList(Backend.Call call) {
        Backend.User user = call.user();
        String type = call.param("type");
        Map<String, Object> list;
        synchronized (checkout()) {
            list = Backend.page(checkout().ordersOf(user).stream()
                    .filter(o -> !deleted.contains(o.orderId) && inTab(o, type)).map(this::orderJson).collect(Collectors.toList()), call);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("isSendWx", false);
        data.put("time", String.valueOf(Backend.now() / 1000));
        return data;
    }

    private Map<String, Object> orderDetail(Backend.Call call) {
        CheckoutApi.Order o = ownOrder(call);
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (checkout()) {
            Map<String, Object> detail = orderJson(o);
            detail.put("isAllowRefund", allowRefund(o));
            if (o.address != null) {
                Map<String, Object> region = new LinkedHashMap<>();
                region.put("province", o.address.province);
                region.put("city", o.address.city);
                region.put("region", o.address.region);
                Map<String, Object> address = new LinkedHashMap<>();
                address.put("name", o.address.name);
                address.put("phone", o.address.phone);
                address.put("detail", o.address.detail);
                address.put("region", region);
                detail.put("address", address);
            }
            detail.put("orderDeliverList", parcels.getOrDefault(o.orderId, List.of()).stream().map(this::parcelJson).collect(Collectors.toList()));
            data.put("detail", detail);
            data.put("refundList", refunds.stream().filter(r -> r.orderId == o.orderId).map(this::refundRow).collect(Collectors.toList()));
        }
        data.put("expressList", couriers());
        return data;
    }

    private Map<String, Object> refundRow(Refund r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("orderRefundId", String.valueOf(r.orderRefundId));
        row.put("orderProductId", r.orderProductId);
        row.put("type", r.type);
        row.put("isAgree", r.isAgree);
        row.put("isAgreeText", agreeText(r));
        row.put("status", r.status);
        row.put("refundMoney", r.refundMoney);
        row.put("createTime", time(r.createTime));
        return row;
    }

    private List<Map<String, Object>> couriers() {
        return seed.couriers.stream().map(c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("expressId", c.expressId);
            m.put("expressName", c.expressName);
            return m;
        }).collect(Collectors.toList());
    }

    /** Cancels an unpaid order: its stock (and a points order's points) go back (CheckoutApi.cancel). */
    private String cancelOrder(Backend.Call call) {
        CheckoutApi.Order o = ownOrder(call);
        synchronized (checkout()) {
            if (o.orderStatus != 10 || o.payStatus != 10) throw new Backend.Fail(500, "只有待付款的订单可以取消");
            checkout().cancel(o);
        }
        return "订单已取消";
    }

    /** Deletes a cancelled or finished order from the user's list. */
    private String deleteOrder(Backend.Call call) {
        CheckoutApi.Order o = ownOrder(call);
        synchronized (checkout()) {
            if (o.orderStatus != 20 && o.orderStatus != 30) throw new Backend.Fail(500, "只有已取消或已完成的订单可以删除");
            deleted.add(o.orderId);
        }
        return "订单已删除";
    }

    /** Confirms receipt of a shipped order: received, and the order is finished. */
    private String receipt(Backend.Call call) {
        CheckoutApi.Order o = ownOrder(call);
        synchronized (checkout()) {
            if (o.orderStatus != 10 || o.payStatus != 20 || o.deliveryStatus != 20 || o.receiptStatus != 10) {
                throw new Backend.Fail(500, "该订单不能确认收货");
            }
            o.receiptStatus = 20;
            o.orderStatus = 30;
        }
        return "已确认收货";
    }

    // ---------------------------------------------------------------------------------------------------------
    // Parcels: an order ships only through ship(...) (a test's call, or the host command `ship <orderId>`)

    /**
     * Ships a paid order, as the merchant would: its lines go out in `count` parcels (at least one; with more parcels
     * than lines, a line's units are split over them), each with a courier of the seed and a tracking number; each
     * parcel's track starts at its first step.
     */
    public static List<Parcel> ship(Backend backend, int orderId, int count) {
        OrderApi api = of(backend);
        CheckoutApi.Order o = api.checkout().order(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        synchronized (api.checkout()) {
            if (o.orderStatus != 10 || o.payStatus != 20 || o.deliveryStatus != 10) {
                throw new IllegalStateException("order " + orderId + " is not paid and waiting to ship");
            }
            int n = Math.max(1, count);
            List<Parcel> list = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                Parcel p = new Parcel();
                p.orderDeliveryId = api.nextDeliveryId++;
                p.orderId = orderId;
                p.courier = api.seed.couriers.get(i % api.seed.couriers.size());
                p.expressNo = p.courier.prefix + String.format("%010d", 1_000_000_000L + orderId * 100L + i);
                p.createTime = Backend.now();
                list.add(p);
            }
            for (int i = 0; i < Math.max(n, o.products.size()); i++) list.get(i % n).lines.add(orderProductId(o, i % o.products.size()));
            api.parcels.put(orderId, list);
            for (Parcel p : list) api.advance(p);
            o.deliveryStatus = 20;
            return list;
        }
    }

    /** Moves each parcel of a shipped order one step on along its track (the last step, signed for, stays). */
    public static void advance(Backend backend, int orderId) {
        OrderApi api = of(backend);
        synchronized (api.checkout()) {
            List<Parcel> list = api.parcels.get(orderId);
            if (list == null) throw new IllegalStateException("order " + orderId + " is not shipped");
            for (Parcel p : list) api.advance(p);
        }
    }

    private void advance(Parcel p) {
        if (p.track.size() >= seed.trackSteps.size()) return;
        Step step = seed.trackSteps.get(p.track.size());
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("status", step.status);
        entry.put("time", time(Backend.now()));
        entry.put("context", String.format(step.context, p.courier.expressName));
        p.track.add(entry);
    }

    private Map<String, Object> parcelJson(Parcel p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderDeliveryId", p.orderDeliveryId);
        m.put("orderId", p.orderId);
        m.put("expressId", String.valueOf(p.courier.expressId));
        m.put("expressName", p.courier.expressName);
        m.put("expressNo", p.expressNo);
        m.put("createTime", time(p.createTime));
        m.put("productList", p.lines.stream().map(id -> Map.of("orderProductId", id)).collect(Collectors.toList()));
        return m;
    }

    /** A parcel's trace as bean.ExpressResponse: the newest step first. */
    private Map<String, Object> trace(Parcel p) {
        List<Map<String, String>> steps = new ArrayList<>(p.track);
        java.util.Collections.reverse(steps);
        Map<String, Object> express = new LinkedHashMap<>();
        express.put("returnCode", "200");
        express.put("message", "ok");
        express.put("nu", p.expressNo);
        express.put("state", steps.isEmpty() ? "" : steps.get(0).get("status"));
        express.put("data", steps);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("expressId", p.courier.expressId);
        data.put("expressName", p.courier.expressName);
        data.put("expressNo", p.expressNo);
        data.put("express", express);
        return data;
    }

    private Map<String, Object> express(Backend.Call call) {
        CheckoutApi.Order o = ownOrder(call);
        synchronized (checkout()) {
            List<Parcel> list = parcels.get(o.orderId);
            if (list == null) throw new Backend.Fail(500, "订单尚未发货");
            return trace(list.get(0));
        }
    }

    private Map<String, Object> multiExpress(Backend.Call call) {
        CheckoutApi.Order o = ownOrder(call);
        synchronized (checkout()) {
            Parcel parcel = parcels.getOrDefault(o.orderId, List.of()).stream()
                    .filter(p -> p.expressNo.equals(call.param("expressNo")) && String.valueOf(p.courier.expressId).equals(call.param("expressId")))
                    .findFirst().orElseThrow(() -> new Backend.Fail(500, "物流信息不存在"));
            return trace(parcel);
        }
    }

    // ---------------------------------------------------------------------------------------------------------
    // After-sales: the user applies; the merchant agrees or refuses (agree / refuse: a test's call or the host
    // command `agree <orderRefundId>`); a return's parcel number is sent back by the user; receiveReturn refunds it.

    private String refundApply(Backend.Call call) {
        Backend.User user = call.user();
        int orderProductId = call.intParam("orderProductId", 0);
        int type = call.intParam("type", 0);
        synchronized (checkout()) {
            CheckoutApi.Order o = checkout().order(orderProductId / 100);
            int index = orderProductId % 100 - 1;
            if (o == null || o.userId != user.userId || deleted.contains(o.orderId) || index < 0 || index >= o.products.size()) {
                throw new Backend.Fail(500, "订单商品不存在");
            }
            if (!allowRefund(o)) throw new Backend.Fail(500, "该订单不能申请售后");
            if (type != 10 && type != 30) throw new Backend.Fail(500, "请选择售后类型");
            if (type == 10 && o.deliveryStatus != 20) throw new Backend.Fail(500, "商品未发货，请申请仅退款");
            if (refundOf(orderProductId) != null) throw new Backend.Fail(500, "该商品已申请售后");
            Refund r = new Refund();
            r.orderRefundId = nextRefundId++;
            r.orderId = o.orderId;
            r.orderProductId = orderProductId;
            r.userId = user.userId;
            r.type = type;
            r.applyDesc = call.param("content");
            if (!call.param("images").isEmpty()) {
                List<Map<String, String>> images = new Gson().fromJson(call.param("images"), new TypeToken<List<Map<String, String>>>() {}.getType());
                for (Map<String, String> image : images) {
                    if (!String.valueOf(image.get("filePath")).startsWith(backend.baseUrl() + "files/")) throw new Backend.Fail(500, "图片未上传");
                    r.images.add(Map.of("filePath", image.get("filePath"), "fileId", String.valueOf(image.get("fileId"))));
                }
            }
            if (r.images.size() > 3) throw new Backend.Fail(500, "最多上传3张图片");
            r.createTime = Backend.now();
            refunds.add(r);
            System.out.println("[backend] refund " + r.orderRefundId + " requested for order " + r.orderId); // the merchant's view
        }
        return "申请成功";
    }

    /** The merchant agrees: a refund only pays the line back at once; a return waits for the user's parcel. */
    public static Refund agree(Backend backend, int orderRefundId) {
        OrderApi api = of(backend);
        synchronized (api.checkout()) {
            Refund r = api.refund(orderRefundId);
            if (r.isAgree != 0) throw new IllegalStateException("refund " + orderRefundId + " is already decided");
            r.isAgree = 10;
            if (r.type == 30) api.pay(r);
            return r;
        }
    }

    public static Refund refuse(Backend backend, int orderRefundId, String reason) {
        OrderApi api = of(backend);
        synchronized (api.checkout()) {
            Refund r = api.refund(orderRefundId);
            if (r.isAgree != 0) throw new IllegalStateException("refund " + orderRefundId + " is already decided");
            r.isAgree = 20;
            r.refuseDesc = reason;
            return r;
        }
    }

    /** The merchant has the returned parcel: the line's money goes back. */
    public static Refund receiveReturn(Backend backend, int orderRefundId) {
        OrderApi api = of(backend);
        synchronized (api.checkout()) {
            Refund r = api.refund(orderRefundId);
            if (r.type != 10 || r.isAgree != 10 || r.isUserSend != 1 || r.status == 20) throw new IllegalStateException("no return parcel to receive");
            api.pay(r);
            return r;
        }
    }

    private Refund refund(int orderRefundId) {
        return refunds.stream().filter(r -> r.orderRefundId == orderRefundId).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no refund " + orderRefundId));
    }

    private void pay(Refund r) {
        CheckoutApi.Order o = checkout().order(r.orderId);
        CheckoutApi.Line line = o.products.get(r.orderProductId % 100 - 1);
        r.refundMoney = new BigDecimal(line.totalPrice).setScale(2).toPlainString();
        // A points line gives its points back.
        Backend.User user = backend.users().stream().filter(u -> u.userId == o.userId).findFirst().orElse(null);
        if (line.pointsNum > 0 && user != null) checkout().addPoints(user, line.pointsNum * line.totalNum, "积分兑换退款 " + o.orderNo);
        r.status = 20;
    }

    private Refund ownRefund(Backend.Call call) {
        Backend.User user = call.user();
        int id = call.intParam("orderRefundId", 0);
        Refund r = refunds.stream().filter(x -> x.orderRefundId == id && x.userId == user.userId).findFirst().orElse(null);
        if (r == null) throw new Backend.Fail(500, "售后单不存在");
        return r;
    }

    private Map<String, Object> refundDetail(Backend.Call call) {
        synchronized (checkout()) {
            Refund r = ownRefund(call);
            CheckoutApi.Order o = checkout().order(r.orderId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderRefundId", r.orderRefundId);
            data.put("orderId", r.orderId);
            data.put("orderProductId", r.orderProductId);
            data.put("type", r.type);
            data.put("typeText", r.type == 10 ? "退货退款" : "仅退款");
            data.put("applyDesc", r.applyDesc);
            data.put("images", r.images);
            data.put("isAgree", r.isAgree);
            data.put("stateText", agreeText(r));
            data.put("refuseDesc", r.refuseDesc);
            data.put("refundMoney", r.refundMoney);
            data.put("status", r.status);
            data.put("isUserSend", r.isUserSend);
            data.put("expressId", r.sendCourier == null ? "" : String.valueOf(r.sendCourier.expressId));
            data.put("expressName", r.sendCourier == null ? "" : r.sendCourier.expressName);
            data.put("expressNo", r.expressNo);
            // A sent return parcel's track, as an order parcel's: picked up, then signed for once the merchant has it.
            Step sent = seed.trackSteps.get(r.status == 20 ? seed.trackSteps.size() - 1 : 0);
            data.put("sendExpressName", r.isUserSend != 1 ? "" : String.format(sent.context, r.sendCourier.expressName));
            data.put("createTime", time(r.createTime));
            data.put("orderProduct", lines(o).get(r.orderProductId % 100 - 1));
            if (r.type == 10 && r.isAgree == 10) data.put("address", seed.returnAddress);
            data.put("expressList", couriers());
            return data;
        }
    }

    /** The user's return parcel: a courier of the list and its tracking number, for an agreed return not yet sent. */
    private String refundDelivery(Backend.Call call) {
        synchronized (checkout()) {
            Refund r = ownRefund(call);
            if (r.type != 10) throw new Backend.Fail(500, "仅退款无需寄回商品");
            if (r.isAgree != 10) throw new Backend.Fail(500, "售后申请尚未同意");
            if (r.isUserSend == 1) throw new Backend.Fail(500, "已填写物流信息");
            Courier courier = seed.couriers.stream().filter(c -> String.valueOf(c.expressId).equals(call.param("expressId"))).findFirst()
                    .orElseThrow(() -> new Backend.Fail(500, "请选择物流公司"));
            if (call.param("expressNo").isEmpty()) throw new Backend.Fail(500, "请输入物流单号");
            r.sendCourier = courier;
            r.expressNo = call.param("expressNo");
            r.isUserSend = 1;
        }
        return "提交成功";
    }

    /** The host command for the merchant's side: ship <orderId> [parcels], track <orderId>, agree / refuse / receive <orderRefundId>. */
    public static String command(Backend backend, String line) {
        String[] w = line.trim().split("\\s+", 3);
        int id = Integer.parseInt(w[1]);
        switch (w[0]) {
            case "ship":
                List<Parcel> shipped = ship(backend, id, w.length > 2 ? Integer.parseInt(w[2].trim()) : 1);
                return "order " + id + " shipped: " + shipped.stream().map(p -> p.courier.expressName + " " + p.expressNo).collect(Collectors.joining(", "));
            case "track":
                advance(backend, id);
                return "order " + id + " parcels moved on";
            case "agree":
                return "refund " + id + " agreed, refunded " + agree(backend, id).refundMoney;
            case "refuse":
                refuse(backend, id, w.length > 2 ? w[2] : "不符合售后条件");
                return "refund " + id + " refused";
            case "receive":
                return "refund " + id + " return received, refunded " + receiveReturn(backend, id).refundMoney;
            default:
                return "unknown command";
        }
    }
}
