// The backend stand-in's checkout: order previews and placing orders (from the cart, buy now, group buy, points
// exchange), the pay step, group-buy activities and their bills, the points mall, the points history and the pay
// password check (the points rule, points/config, is LiveApi's). Products, SKUs, the cart and addresses are
// MallApi's; the group-buy activities and the points products come from the seed file stubs/host/data/checkout.json.
// The orders live in one public store (CheckoutApi.of(backend).orders) that the orders area lists and changes; see
// /work/loop/backend-notes.md. Billing is not rebuilt: pay answers the order's payment details (an Alipay order
// string that no Alipay service stands behind) and the order stays unpaid until Alipay's payment notice reaches
// api/front/order/alipay/notify (the billing stand-in posts it only when a test has said payments are paid); a
// points order is settled by the points it already took.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class CheckoutApi {
    private static final Map<Backend, CheckoutApi> BY_BACKEND = new ConcurrentHashMap<>();

    /** The seed file's shape. */
    public static final class Seed {
        public List<Activity> assembleActivities = new ArrayList<>();
        public List<PointsProduct> pointsProducts = new ArrayList<>();
        /** Minutes an unpaid order waits for payment. */
        public int payMinutes = 30;
        /** Other users' open group-buy bills (each open togetherHours from the start) and their starters. */
        public List<Bill> bills = new ArrayList<>();
        public List<Backend.User> users = new ArrayList<>();
    }

    /** A group-buy activity; a bill opened in it stays open togetherHours. */
    public static final class Activity { public int assembleActivityId; public String title; public int togetherHours; }
    /** A product of the points mall: a mall product whose SKUs are exchanged for points. */
    public static final class PointsProduct { public int pointProductId; public int productId; public int sort; public int totalSales; public List<PointsSku> skus = new ArrayList<>(); }
    /** One exchangeable SKU: its points price and its own stock (pointStock), apart from the mall stock. */
    public static final class PointsSku { public int pointProductSkuId; public String specSkuId; public int pointNum; public int pointStock; }

    /** One product line of an order. */
    public static final class Line {
        public int productId;
        public int productSkuId;
        public String specSkuId;
        public String productName;
        public String productImage;
        public String productAttr;
        public String productPrice;
        public String linePrice;
        public int totalNum;
        public String totalPrice;
        /** Points a unit costs (points orders), else 0. */
        public int pointsNum;
        public int pointProductId;
        public int pointProductSkuId;
        public int assembleProductId;
        public int assembleProductSkuId;
    }

    /** An order as the store keeps it (status codes as the app reads them: 10 / 20 / 30). */
    public static final class Order {
        public int orderId;
        public String orderNo;
        public int userId;
        /** 10 goods (cart or buy now), 20 points exchange, 30 group buy. */
        public int orderSource;
        public List<Line> products = new ArrayList<>();
        public String totalPrice;
        public String expressPrice;
        public String payPrice;
        public int pointsNum;
        /** 0 until pay is asked; then 20 WeChat, 30 Alipay, 40 points. */
        public int payType;
        public int payStatus = 10;
        public int orderStatus = 10;
        public int deliveryStatus = 10;
        public int receiptStatus = 10;
        public long createTime;
        public long payEndTime;
        public long payTime;
        public MallApi.Address address;
        /** A group-buy order's bill: the one it joins when paid (0: it opens one then), then the one it is in. */
        public int assembleBillId;
        /** The cart rows ("productId_specSkuId") an order from the cart was placed with. */
        public List<String> cartIds = new ArrayList<>();
    }

    /** A group-buy bill: the starter and the members who joined; full when assembleNum users are in it. */
    public static final class Bill {
        public int assembleBillId;
        public int assembleProductId;
        public int assembleActivityId;
        public int creatorId;
        public int assembleNum;
        /** Epoch seconds, as the app counts down to it. */
        public long endTime;
        public List<Integer> userIds = new ArrayList<>();

        public boolean full() { return userIds.size() >= assembleNum; }
        public boolean open() { return !full() && endTime * 1000 > Backend.now(); }
    }

    /** One change of a user's points: value is signed ("+10", "-300"). */
    public static final class PointsLog {
        public long logId;
        public int userId;
        public String value;
        public String description;
        public String createTime;
    }

    public final Backend backend;
    public final Seed seed;
    /** Every order, oldest first (change it under synchronized (this store)). */
    public final List<Order> orders = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<PointsLog> pointsLogs = new ArrayList<>();
    private int nextOrderId = 1001;
    private int nextBillId = 1;
    private long nextLogId = 1;

    private CheckoutApi(Backend backend) {
        this.backend = backend;
        seed = Backend.seed("checkout.json", Seed.class);
        for (Backend.User user : seed.users) backend.addUser(user);
        for (Bill bill : seed.bills) {
            bill.endTime = Backend.now() / 1000 + activity(bill.assembleActivityId).togetherHours * 3600L;
            bills.add(bill);
            nextBillId = Math.max(nextBillId, bill.assembleBillId + 1);
        }
    }

    /** The checkout store of this backend. */
    public static CheckoutApi of(Backend backend) {
        return BY_BACKEND.get(backend);
    }

    static void register(Backend backend) {
        CheckoutApi api = new CheckoutApi(backend);
        BY_BACKEND.put(backend, api);
        backend.route("api/front/order/order/toCart", call -> api.preview(call.user(), api.cartLines(call.user(), call.param("cartIds")), 10));
        backend.route("api/front/order/order/toBuy", call -> api.preview(call.user(), List.of(api.goodsLine(call.user(), call)), 10));
        backend.route("api/front/plus/assemble/order/toBuy", call -> api.preview(call.user(), List.of(api.assembleLine(call.user(), call)), 30));
        backend.route("api/front/plus/points/order/toBuy", call -> api.preview(call.user(), List.of(api.pointsLine(call)), 20));
        backend.route("api/front/order/order/cart", api::cartBuy);
        backend.route("api/front/order/order/buy", call -> api.place(call.user(), List.of(api.goodsLine(call.user(), call)), 10, call));
        backend.route("api/front/plus/assemble/order/buy", call -> api.place(call.user(), List.of(api.assembleLine(call.user(), call)), 30, call));
        backend.route("api/front/plus/points/order/buy", call -> api.place(call.user(), List.of(api.pointsLine(call)), 20, call));
        backend.route("api/front/user/order/pay", api::pay);
        backend.route("api/front/user/order/toPay", api::toPay);
        backend.alipayNotify("api/front/order/alipay/notify", api::alipayPaid);
        backend.route("api/front/plus/assemble/product/active", call -> api.activities());
        backend.route("api/front/plus/assemble/product/product", api::assembleProducts);
        backend.route("api/front/plus/assemble/product/detail", api::assembleDetail);
        backend.route("api/front/plus/points/product/index", api::pointsProducts);
        backend.route("api/front/plus/points/product/detail", api::pointsDetail);
        backend.route("api/front/points/log/index", api::pointsLog);
        backend.route("api/front/user/user/verifyPayPassword", api::verifyPayPassword);
    }

    private MallApi mall() {
        return MallApi.of(backend);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    // ---- the store's accessors (used by the orders area and tests) ----

    public synchronized Order order(int orderId) {
        return orders.stream().filter(o -> o.orderId == orderId).findFirst().orElse(null);
    }

    /** The user's orders, newest first. */
    public synchronized List<Order> ordersOf(Backend.User user) {
        List<Order> mine = orders.stream().filter(o -> o.userId == user.userId).collect(Collectors.toList());
        java.util.Collections.reverse(mine);
        return mine;
    }

    /** Changes the user's points and writes the change to the points history. */
    public synchronized void addPoints(Backend.User user, int delta, String description) {
        user.points += delta;
        PointsLog log = new PointsLog();
        log.logId = nextLogId++;
        log.userId = user.userId;
        log.value = (delta >= 0 ? "+" : "") + delta;
        log.description = description;
        log.createTime = time(Backend.now());
        pointsLogs.add(log);
    }

    /** Marks an order paid (on Alipay's payment notice, or a test's own call); a group-buy order joins its bill. */
    public synchronized void markPaid(Order order, int payType) {
        order.payType = payType;
        order.payStatus = 20;
        order.payTime = Backend.now();
        System.out.println("[backend] order " + order.orderId + " paid (" + order.orderNo + ")"); // the merchant's view
        if (order.orderSource == 30) order.assembleBillId = joinBill(order.userId, order.products.get(0), order.assembleBillId);
    }

    /** Alipay's payment notice for the order with this number. */
    private synchronized void alipayPaid(String orderNo) {
        Order order = orders.stream().filter(o -> o.orderNo.equals(orderNo)).findFirst().orElseThrow(() -> new Backend.Fail(500, "订单不存在"));
        if (order.payStatus == 10) markPaid(order, 30);
    }

    /** Cancels an unpaid or paid order: the units go back to stock and a points order's points back to the user. */
    public synchronized void cancel(Order order) {
        if (order.orderStatus != 10) throw new Backend.Fail(500, "订单状态不允许取消");
        order.orderStatus = 20;
        for (Line line : order.products) {
            if (line.pointProductSkuId != 0) pointsSku(line.pointProductId, line.pointProductSkuId).pointStock += line.totalNum;
            else mall().skuOrFail(mall().productOrFail(line.productId), line.specSkuId).stock += line.totalNum;
        }
        Backend.User user = backend.users().stream().filter(u -> u.userId == order.userId).findFirst().orElse(null);
        if (order.pointsNum > 0 && user != null) addPoints(user, order.pointsNum, "取消积分兑换订单 " + order.orderNo);
    }

    public PointsProduct pointsProduct(int pointProductId) {
        return seed.pointsProducts.stream().filter(p -> p.pointProductId == pointProductId).findFirst()
                .orElseThrow(() -> new Backend.Fail(500, "积分商品不存在"));
    }

    public PointsSku pointsSku(int pointProductId, int pointProductSkuId) {
        return pointsProduct(pointProductId).skus.stream().filter(s -> s.pointProductSkuId == pointProductSkuId).findFirst()
                .orElseThrow(() -> new Backend.Fail(500, "请选择商品规格"));
    }

    public MallApi.Assemble assemble(int assembleProductId) {
        return mall().seed.assemble.stream().filter(a -> a.assembleProductId == assembleProductId).findFirst()
                .orElseThrow(() -> new Backend.Fail(500, "拼团商品不存在"));
    }

    /** The group-buy SKU id of a product SKU: assembleProductId * 100 + the SKU's place (1, 2, ...). */
    public int assembleSkuId(MallApi.Assemble a, MallApi.Sku sku) {
        return a.assembleProductId * 100 + mall().product(a.productId).skus.indexOf(sku) + 1;
    }

    /** A SKU's group-buy price: the offer's price, plus what the SKU costs over the product's base price. */
    public BigDecimal assemblePrice(MallApi.Assemble a, MallApi.Product p, MallApi.Sku sku) {
        return new BigDecimal(a.assemblePrice).add(new BigDecimal(sku.price).subtract(new BigDecimal(p.price)));
    }

    public synchronized Bill bill(int assembleBillId) {
        return bills.stream().filter(b -> b.assembleBillId == assembleBillId).findFirst().orElse(null);
    }

    // ---- order lines: what is bought, checked against the products, SKUs, stock and the user ----

    private static int num(String value, String message) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(500, message);
        }
    }

    private static int quantity(Backend.Call call) {
        int n = num(call.param("productNum"), "购买数量不正确");
        if (n < 1) throw new Backend.Fail(500, "购买数量不能小于1");
        return n;
    }

    private Line line(MallApi.Product p, MallApi.Sku sku, int totalNum, BigDecimal price) {
        Line line = new Line();
        line.productId = p.productId;
        line.productSkuId = sku.productSkuId;
        line.specSkuId = sku.specSkuId;
        line.productName = p.name;
        line.productImage = mall().url(sku.image != null ? sku.image : p.images.get(0));
        line.productAttr = mall().attr(p, sku);
        line.productPrice = money(price);
        line.linePrice = sku.linePrice;
        line.totalNum = totalNum;
        line.totalPrice = money(price.multiply(BigDecimal.valueOf(totalNum)));
        return line;
    }

    /** A goods line for a product the user may buy: VIP-only products need a VIP, and the SKU's stock must cover it. */
    private Line goodsLine(Backend.User user, MallApi.Product p, MallApi.Sku sku, int totalNum) {
        if (p.vipOnly && !"1".equals(user.isVip)) throw new Backend.Fail(500, "该商品为会员专享，请先开通会员");
        if (totalNum > sku.stock) throw new Backend.Fail(500, "很抱歉，商品库存不足");
        return line(p, sku, totalNum, new BigDecimal(sku.price));
    }

    private Line goodsLine(Backend.User user, Backend.Call call) {
        MallApi.Product p = mall().productOrFail(num(call.param("productId"), "商品不存在"));
        return goodsLine(user, p, mall().skuOrFail(p, call.param("specSkuId")), quantity(call));
    }

    /** The lines of the cart rows named by cartIds ("productId_specSkuId,..."); each must be in the user's cart. */
    private List<Line> cartLines(Backend.User user, String cartIds) {
        if (cartIds.isEmpty()) throw new Backend.Fail(500, "请选择商品");
        List<Line> lines = new ArrayList<>();
        synchronized (mall()) {
            for (String cartId : cartIds.split(",")) {
                MallApi.CartRow row = mall().cartRow(user, cartId.trim());
                if (row == null) throw new Backend.Fail(500, "购物车中没有该商品");
                MallApi.Product p = mall().productOrFail(row.productId);
                lines.add(goodsLine(user, p, mall().skuOrFail(p, row.specSkuId), row.totalNum));
            }
        }
        return lines;
    }

    /** A group-buy line: the SKU named by assembleProductSkuId, at its group price; joining needs an open bill the user is not in. */
    private Line assembleLine(Backend.User user, Backend.Call call) {
        MallApi.Assemble a = assemble(num(call.param("assembleProductId"), "拼团商品不存在"));
        MallApi.Product p = mall().productOrFail(a.productId);
        int skuId = num(call.param("assembleProductSkuId"), "请选择商品规格");
        MallApi.Sku sku = p.skus.stream().filter(s -> assembleSkuId(a, s) == skuId).findFirst()
                .orElseThrow(() -> new Backend.Fail(500, "请选择商品规格"));
        int billId = call.param("assembleBillId").isEmpty() ? 0 : num(call.param("assembleBillId"), "拼团不存在");
        if (billId != 0) {
            Bill bill = bill(billId);
            if (bill == null || bill.assembleProductId != a.assembleProductId) throw new Backend.Fail(500, "拼团不存在");
            if (bill.userIds.contains(user.userId)) throw new Backend.Fail(500, "您已参与该拼团");
            if (!bill.open()) throw new Backend.Fail(500, "该拼团已结束");
        }
        int totalNum = quantity(call);
        if (p.vipOnly && !"1".equals(user.isVip)) throw new Backend.Fail(500, "该商品为会员专享，请先开通会员");
        if (totalNum > sku.stock) throw new Backend.Fail(500, "很抱歉，商品库存不足");
        Line line = line(p, sku, totalNum, assemblePrice(a, p, sku));
        line.assembleProductId = a.assembleProductId;
        line.assembleProductSkuId = skuId;
        return line;
    }

    /** A points line: the points SKU named by pointProductSkuId; its points stock must cover it. */
    private Line pointsLine(Backend.Call call) {
        PointsProduct pp = pointsProduct(num(call.param("pointProductId"), "积分商品不存在"));
        PointsSku ps = pointsSku(pp.pointProductId, num(call.param("pointProductSkuId"), "请选择商品规格"));
        MallApi.Product p = mall().productOrFail(pp.productId);
        int totalNum = quantity(call);
        if (totalNum > ps.pointStock) throw new Backend.Fail(500, "很抱歉，商品库存不足");
        Line line = line(p, mall().skuOrFail(p, ps.specSkuId), totalNum, BigDecimal.ZERO);
        line.pointsNum = ps.pointNum;
        line.pointProductId = pp.pointProductId;
        line.pointProductSkuId = ps.pointProductSkuId;
        return line;
    }

    /** Freight: each product line ships as one parcel at its product's freight to the address; a points exchange ships free. */
    private BigDecimal freight(List<Line> lines, MallApi.Address address, int orderSource) {
        BigDecimal total = BigDecimal.ZERO;
        if (orderSource == 20) return total;
        for (Line line : lines) total = total.add(mall().freight(mall().product(line.productId), address));
        return total;
    }

    private static BigDecimal goodsTotal(List<Line> lines) {
        return lines.stream().map(l -> new BigDecimal(l.totalPrice)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static int pointsTotal(List<Line> lines) {
        return lines.stream().mapToInt(l -> l.pointsNum * l.totalNum).sum();
    }

    // ---- endpoints ----

    /** The order preview: the default address, one supplier group with its lines, goods total, freight, pay price and points. */
    private Map<String, Object> preview(Backend.User user, List<Line> lines, int orderSource) {
        MallApi.Address address = mall().defaultAddress(user);
        BigDecimal goods = goodsTotal(lines);
        BigDecimal freight = freight(lines, address, orderSource);
        String pay = money(goods.add(freight));
        int points = pointsTotal(lines);
        Map<String, Object> addressJson = address == null ? null : mall().addressJson(user, address);

        List<Map<String, Object>> products = new ArrayList<>();
        for (Line l : lines) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("productId", l.productId);
            p.put("productName", l.productName);
            p.put("productImage", l.productImage);
            p.put("productAttr", l.productAttr);
            p.put("productPrice", l.productPrice);
            p.put("linePrice", l.linePrice);
            p.put("specSkuId", l.specSkuId);
            p.put("totalNum", l.totalNum);
            p.put("totalPrice", l.totalPrice);
            p.put("totalPayPrice", l.totalPrice);
            p.put("pointsNum", String.valueOf(l.pointsNum));
            p.put("expressPrice", money(orderSource == 20 ? BigDecimal.ZERO : mall().freight(mall().product(l.productId), address)));
            products.add(p);
        }
        Map<String, Object> supplier = new LinkedHashMap<>();
        supplier.put("shopSupplierId", mall().seed.supplier.shopSupplierId);
        supplier.put("name", mall().seed.supplier.name);
        supplier.put("address", "");
        supplier.put("logoId", 0);
        Map<String, Object> supplierOrder = new LinkedHashMap<>();
        supplierOrder.put("delivery", 10);
        supplierOrder.put("address", addressJson);
        supplierOrder.put("existAddress", address != null);
        supplierOrder.put("expressPrice", money(freight));
        supplierOrder.put("orderPrice", money(goods));
        supplierOrder.put("orderTotalPrice", money(goods));
        supplierOrder.put("orderPayPrice", pay);
        supplierOrder.put("pointsNum", points);
        supplierOrder.put("isUsePoints", orderSource == 20);
        supplierOrder.put("deliverySetting", List.of(10));
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("shopSupplierId", mall().seed.supplier.shopSupplierId);
        group.put("supplier", supplier);
        group.put("productList", products);
        group.put("orderData", supplierOrder);
        group.put("logoFilePath", "");

        Map<String, Object> orderData = new LinkedHashMap<>();
        orderData.put("address", addressJson);
        orderData.put("orderTotalPrice", pay);
        orderData.put("orderPayPrice", pay);
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("isCoupon", false);
        rule.put("isUsePoints", orderSource == 20);
        rule.put("forcePoints", orderSource == 20);
        rule.put("isUserGrade", false);
        rule.put("isAgent", false);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("settledRule", rule);
        data.put("orderData", orderData);
        data.put("supplierList", List.of(group));
        data.put("templateArr", List.of());
        data.put("time", time(Backend.now()));
        return data;
    }

    private Object cartBuy(Backend.Call call) {
        Backend.User user = call.user();
        return place(user, cartLines(user, call.param("cartIds")), 10, call);
    }

    /**
     * Places an order, unpaid, to the default address: the units leave stock, the cart rows it came from leave the
     * cart, a points order takes its points (errCode 5101 积分不足 if the user has too few), a group-buy order keeps the
     * bill it joins when paid (assembleBillId; 0 opens a new one). The answer is the orderId.
     */
    private String place(Backend.User user, List<Line> lines, int orderSource, Backend.Call call) {
        MallApi.Address address = mall().defaultAddress(user);
        if (address == null) throw new Backend.Fail(500, "请先添加收货地址");
        synchronized (mall()) {
            synchronized (this) {
                int points = pointsTotal(lines);
                if (points > user.points) throw new Backend.Fail(5101, "积分不足，当前积分" + user.points);
                for (Line l : lines) {
                    int stock = l.pointProductSkuId != 0 ? pointsSku(l.pointProductId, l.pointProductSkuId).pointStock
                            : mall().skuOrFail(mall().product(l.productId), l.specSkuId).stock;
                    if (l.totalNum > stock) throw new Backend.Fail(500, "很抱歉，商品库存不足");
                }
                Order order = new Order();
                order.orderId = nextOrderId++;
                order.createTime = Backend.now();
                order.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(order.createTime)) + order.orderId;
                order.userId = user.userId;
                order.orderSource = orderSource;
                order.products = lines;
                BigDecimal goods = goodsTotal(lines);
                BigDecimal freight = freight(lines, address, orderSource);
                order.totalPrice = money(goods);
                order.expressPrice = money(freight);
                order.payPrice = money(goods.add(freight));
                order.pointsNum = points;
                order.payEndTime = order.createTime + seed.payMinutes * 60_000L;
                order.address = copy(address);
                for (Line l : lines) {
                    if (l.pointProductSkuId != 0) pointsSku(l.pointProductId, l.pointProductSkuId).pointStock -= l.totalNum;
                    else mall().skuOrFail(mall().product(l.productId), l.specSkuId).stock -= l.totalNum;
                }
                if (!call.param("cartIds").isEmpty()) {
                    order.cartIds = Arrays.stream(call.param("cartIds").split(",")).map(String::trim).collect(Collectors.toList());
                    mall().removeCartRows(user, order.cartIds);
                }
                if (points > 0) addPoints(user, -points, "积分兑换 " + lines.get(0).productName);
                if (orderSource == 30) order.assembleBillId = call.intParam("assembleBillId", 0);
                orders.add(order);
                return String.valueOf(order.orderId);
            }
        }
    }

    private static MallApi.Address copy(MallApi.Address a) {
        return new Gson().fromJson(new Gson().toJson(a), MallApi.Address.class);
    }

    /** Opens a bill for the starter (bill id 0) or adds the user to the named one. */
    private int joinBill(int userId, Line line, int billId) {
        Bill bill;
        if (billId == 0) {
            MallApi.Assemble a = assemble(line.assembleProductId);
            Activity activity = activity(a.assembleActivityId);
            bill = new Bill();
            bill.assembleBillId = nextBillId++;
            bill.assembleProductId = a.assembleProductId;
            bill.assembleActivityId = a.assembleActivityId;
            bill.creatorId = userId;
            bill.assembleNum = a.assembleNum;
            bill.endTime = Backend.now() / 1000 + activity.togetherHours * 3600L;
            bills.add(bill);
        } else {
            bill = bill(billId);
        }
        bill.userIds.add(userId);
        return bill.assembleBillId;
    }

    private Activity activity(int assembleActivityId) {
        return seed.assembleActivities.stream().filter(a -> a.assembleActivityId == assembleActivityId).findFirst()
                .orElseThrow(() -> new Backend.Fail(500, "拼团活动不存在"));
    }

    private Order ownOrder(Backend.Call call) {
        Backend.User user = call.user();
        Order order = order(num(call.param("orderId"), "订单不存在"));
        if (order == null || order.userId != user.userId) throw new Backend.Fail(500, "订单不存在");
        return order;
    }

    /**
     * The pay step for an unpaid order: payType 30 answers an Alipay order string (the order stays unpaid until
     * Alipay's payment notice), 20 is refused (WeChat pay is not opened), 40 settles a points order with the points it
     * already took. A group-buy order's bill must still be open.
     */
    private Map<String, Object> pay(Backend.Call call) {
        Order order = ownOrder(call);
        String payment = "";
        synchronized (this) {
            if (order.orderStatus != 10 || order.payStatus != 10) throw new Backend.Fail(500, "订单状态不允许支付");
            if (Backend.now() > order.payEndTime) throw new Backend.Fail(500, "订单已超时，请重新下单");
            if (order.assembleBillId != 0 && !bill(order.assembleBillId).open()) throw new Backend.Fail(500, "该拼团已结束");
            switch (call.param("payType")) {
                case "30":
                    if (order.orderSource == 20) throw new Backend.Fail(500, "积分订单请使用积分支付");
                    order.payType = 30;
                    payment = backend.alipayOrderString(order.orderNo, order.payPrice, order.products.get(0).productName, "api/front/order/alipay/notify");
                    break;
                case "40":
                    if (order.orderSource != 20) throw new Backend.Fail(500, "该订单不支持积分支付");
                    markPaid(order, 40);
                    break;
                case "20":
                    throw new Backend.Fail(500, "微信支付暂未开通");
                default:
                    throw new Backend.Fail(500, "请选择支付方式");
            }
        }
        Map<String, Object> info = orderInfo(order);
        info.put("payment", payment);
        return info;
    }

    /** An order in the shape of the app's bean.OrderInfo (the fields its screens read). */
    public Map<String, Object> orderInfo(Order o) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderId", o.orderId);
        info.put("orderNo", o.orderNo);
        info.put("totalPrice", o.totalPrice);
        info.put("orderPrice", o.totalPrice);
        info.put("payPrice", o.payPrice);
        info.put("expressPrice", o.expressPrice);
        info.put("pointsNum", o.pointsNum);
        info.put("payType", o.payType);
        info.put("payTypeText", payTypeText(o.payType));
        info.put("payStatus", o.payStatus);
        info.put("payTime", o.payTime == 0 ? null : time(o.payTime));
        info.put("payEndTime", time(o.payEndTime));
        info.put("payEndTimeLong", String.valueOf(o.payEndTime / 1000));
        info.put("orderStatus", o.orderStatus);
        info.put("deliveryStatus", o.deliveryStatus);
        info.put("receiptStatus", o.receiptStatus);
        info.put("orderSource", o.orderSource);
        info.put("createTime", time(o.createTime));
        info.put("userId", o.userId);
        info.put("totalNum", o.products.stream().mapToInt(l -> l.totalNum).sum());
        return info;
    }

    static String payTypeText(int payType) {
        switch (payType) {
            case 10: return "余额支付";
            case 20: return "微信支付";
            case 30: return "支付宝支付";
            case 40: return "积分支付";
            default: return "";
        }
    }

    /** What paying an unpaid order involves: the pay types open, the amount, the time left. */
    private Map<String, Object> toPay(Backend.Call call) {
        Order order = ownOrder(call);
        if (order.payStatus != 10 || order.orderStatus != 10) throw new Backend.Fail(500, "订单状态不允许支付");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payTypes", order.orderSource == 20 ? List.of(40) : List.of(20, 30));
        data.put("balance", "0.00");
        data.put("payPrice", order.payPrice);
        data.put("time", String.valueOf(Math.max(0, (order.payEndTime - Backend.now()) / 1000)));
        data.put("orderNo", order.orderNo);
        return data;
    }

    // ---- group buy ----

    private List<Map<String, Object>> activities() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Activity a : seed.assembleActivities) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("assembleActivityId", String.valueOf(a.assembleActivityId));
            item.put("title", a.title);
            item.put("togetherTime", a.togetherHours);
            item.put("status", 10);
            list.add(item);
        }
        return list;
    }

    /** Units sold in a group-buy offer: those of its orders that are not cancelled. */
    private synchronized int assembleSales(MallApi.Assemble a) {
        return orders.stream().filter(o -> o.orderStatus != 20).flatMap(o -> o.products.stream())
                .filter(l -> l.assembleProductId == a.assembleProductId).mapToInt(l -> l.totalNum).sum();
    }

    /** The group-buy products of an activity (assembleActivityId "0" or empty: of every activity). */
    private Map<String, Object> assembleProducts(Backend.Call call) {
        String activity = call.param("assembleActivityId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (MallApi.Assemble a : mall().seed.assemble) {
            if (!activity.isEmpty() && !activity.equals("0") && !activity.equals(String.valueOf(a.assembleActivityId))) continue;
            MallApi.Product p = mall().product(a.productId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("assembleProductId", a.assembleProductId);
            item.put("productId", p.productId);
            item.put("assembleActivityId", a.assembleActivityId);
            item.put("productName", p.name);
            item.put("filePath", mall().url(p.images.get(0)));
            item.put("assembleNum", a.assembleNum);
            item.put("totalSales", assembleSales(a));
            item.put("assemblePrice", a.assemblePrice);
            item.put("productPrice", p.price);
            item.put("linePrice", p.linePrice);
            item.put("stock", p.stock());
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    private Map<String, Object> imageJson(int id, String url) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("imageId", id);
        json.put("filePath", url);
        return json;
    }

    /** The mall detail of the product (specData, images, description) as MallApi answers it. */
    private Map<String, Object> productDetail(Backend.Call call, int productId) {
        Map<String, String> params = new java.util.HashMap<>();
        params.put("productId", String.valueOf(productId));
        params.put("addressId", call.param("addressId"));
        Object data = mallDetail(call, params);
        @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) data;
        return map;
    }

    /** Calls MallApi's product detail endpoint with other parameters, on the same caller. */
    private Object mallDetail(Backend.Call call, Map<String, String> params) {
        Map<String, String> saved = new java.util.HashMap<>(call.params);
        call.params.clear();
        call.params.putAll(params);
        try {
            return backend.handler("api/front/product/product/detail").apply(call);
        } finally {
            call.params.clear();
            call.params.putAll(saved);
        }
    }

    /** A group-buy product's details: the mall detail with group prices and SKUs, and its open bills. */
    private Map<String, Object> assembleDetail(Backend.Call call) {
        MallApi.Assemble a = assemble(num(call.param("assembleProductId"), "拼团商品不存在"));
        MallApi.Product p = mall().productOrFail(a.productId);
        Map<String, Object> mallData = productDetail(call, p.productId);
        @SuppressWarnings("unchecked") Map<String, Object> detail = new LinkedHashMap<>((Map<String, Object>) mallData.get("detail"));
        List<Map<String, Object>> skus = new ArrayList<>();
        for (MallApi.Sku s : p.skus) {
            Map<String, Object> productSku = new LinkedHashMap<>();
            productSku.put("productSkuId", String.valueOf(s.productSkuId));
            productSku.put("specSkuId", s.specSkuId);
            productSku.put("imagePath", mall().url(s.image != null ? s.image : p.images.get(0)));
            productSku.put("productPrice", s.price);
            productSku.put("linePrice", s.linePrice);
            productSku.put("stockNum", String.valueOf(s.stock));
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("assembleProductSkuId", String.valueOf(assembleSkuId(a, s)));
            sku.put("assembleProductId", String.valueOf(a.assembleProductId));
            sku.put("productId", String.valueOf(p.productId));
            sku.put("productSkuId", String.valueOf(s.productSkuId));
            sku.put("assembleActivityId", String.valueOf(a.assembleActivityId));
            sku.put("assembleStock", String.valueOf(s.stock));
            sku.put("assemblePrice", money(assemblePrice(a, p, s)));
            sku.put("productAttr", mall().attr(p, s));
            sku.put("productPrice", s.price);
            sku.put("specSkuId", s.specSkuId);
            sku.put("productSku", productSku);
            skus.add(sku);
        }
        detail.put("assembleProductId", String.valueOf(a.assembleProductId));
        detail.put("assembleActivityId", String.valueOf(a.assembleActivityId));
        detail.put("assemblePrice", a.assemblePrice);
        detail.put("assembleNum", String.valueOf(a.assembleNum));
        detail.put("totalSales", String.valueOf(assembleSales(a)));
        detail.put("stock", String.valueOf(p.stock()));
        detail.put("assembleSku", skus);
        detail.remove("productSku");
        List<Map<String, Object>> billList = new ArrayList<>();
        synchronized (this) {
            for (Bill b : bills) {
                if (b.assembleProductId != a.assembleProductId || !b.open()) continue;
                billList.add(billJson(b));
            }
        }
        Map<String, Object> active = new LinkedHashMap<>();
        Activity activity = activity(a.assembleActivityId);
        active.put("assembleActivityId", activity.assembleActivityId);
        active.put("title", activity.title);
        active.put("togetherTime", activity.togetherHours);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("active", active);
        data.put("detail", detail);
        data.put("specData", mallData.get("specData"));
        data.put("bill", billList);
        data.put("expressPrice", mallData.get("expressPrice"));
        return data;
    }

    private Map<String, Object> billJson(Bill b) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("assembleBillId", b.assembleBillId);
        json.put("assembleProductId", b.assembleProductId);
        json.put("assembleActivityId", b.assembleActivityId);
        json.put("creatorId", b.creatorId);
        json.put("actualPeople", b.userIds.size());
        json.put("difPeople", b.assembleNum - b.userIds.size());
        json.put("endTime", b.endTime);
        json.put("status", b.full() ? "20" : "10");
        List<Map<String, Object>> users = new ArrayList<>();
        for (int id : b.userIds) {
            Backend.User u = backend.users().stream().filter(x -> x.userId == id).findFirst().orElse(null);
            if (u == null) continue;
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", u.userId);
            user.put("nickName", u.nickName);
            user.put("avatarUrl", u.avatarUrl);
            users.add(user);
            if (id == b.creatorId) {
                json.put("nickName", u.nickName);
                json.put("avatarUrl", u.avatarUrl);
            }
        }
        json.put("billUser", users);
        return json;
    }

    // ---- points mall ----

    private Map<String, Object> pointsSkuJson(PointsProduct pp, PointsSku ps) {
        MallApi.Product p = mall().product(pp.productId);
        MallApi.Sku sku = mall().sku(p, ps.specSkuId);
        Map<String, Object> productSku = new LinkedHashMap<>();
        productSku.put("productSkuId", sku.productSkuId);
        productSku.put("specSkuId", sku.specSkuId);
        productSku.put("productPrice", sku.price);
        productSku.put("linePrice", sku.linePrice);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("pointProductSkuId", ps.pointProductSkuId);
        json.put("pointProductId", pp.pointProductId);
        json.put("productId", p.productId);
        json.put("productSkuId", sku.productSkuId);
        json.put("pointStock", String.valueOf(ps.pointStock));
        json.put("pointNum", String.valueOf(ps.pointNum));
        json.put("productAttr", mall().attr(p, sku));
        json.put("productPrice", sku.price);
        json.put("filePath", mall().url(sku.image != null ? sku.image : p.images.get(0)));
        json.put("productSku", productSku);
        return json;
    }

    private Map<String, Object> pointsItem(PointsProduct pp) {
        MallApi.Product p = mall().product(pp.productId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("pointProductId", pp.pointProductId);
        json.put("productId", p.productId);
        json.put("productName", p.name);
        json.put("imagePath", mall().url(p.images.get(0)));
        json.put("stock", pp.skus.stream().mapToInt(s -> s.pointStock).sum());
        json.put("totalSales", String.valueOf(pp.totalSales));
        json.put("sort", pp.sort);
        json.put("specType", p.multiSpec() ? 20 : 10);
        json.put("sku", pp.skus.stream().map(s -> pointsSkuJson(pp, s)).collect(Collectors.toList()));
        return json;
    }

    /**
     * The points mall, paged, with the user's points balance. sortType "default" keeps the mall's order; "exchange"
     * (the 价格 tab) sorts by the points a product costs (its first SKU), "points" (the 销量 tab) by how many were
     * exchanged; sortOrder "asc" low to high, anything else high to low.
     */
    private Map<String, Object> pointsProducts(Backend.Call call) {
        Backend.User user = call.user();
        List<PointsProduct> found = new ArrayList<>(seed.pointsProducts);
        Comparator<PointsProduct> order = Comparator.comparingInt(p -> p.sort);
        String sortType = call.param("sortType");
        if (sortType.equals("exchange")) order = Comparator.comparingInt(p -> p.skus.get(0).pointNum);
        if (sortType.equals("points")) order = Comparator.comparingInt(p -> p.totalSales);
        if ((sortType.equals("exchange") || sortType.equals("points")) && !call.param("sortOrder").equals("asc")) order = order.reversed();
        found.sort(order.thenComparingInt(p -> p.pointProductId));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", Backend.page(found.stream().map(this::pointsItem).collect(Collectors.toList()), call));
        data.put("points", user.points);
        return data;
    }

    /** A points product's details: its points SKUs, the mall product (images, description, stock), freight free. */
    private Map<String, Object> pointsDetail(Backend.Call call) {
        Backend.User user = call.user();
        PointsProduct pp = pointsProduct(num(call.param("pointProductId"), "积分商品不存在"));
        MallApi.Product p = mall().productOrFail(pp.productId);
        Map<String, Object> mallData = productDetail(call, p.productId);
        @SuppressWarnings("unchecked") Map<String, Object> product = new LinkedHashMap<>((Map<String, Object>) mallData.get("detail"));
        @SuppressWarnings("unchecked") Map<String, Object> productSku = new LinkedHashMap<>((Map<String, Object>) product.get("productSku"));
        productSku.put("stockNum", pp.skus.stream().mapToInt(s -> s.pointStock).sum());
        product.put("productSku", productSku);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("pointProductId", pp.pointProductId);
        detail.put("productId", p.productId);
        detail.put("productName", p.name);
        detail.put("totalSales", pp.totalSales);
        detail.put("stock", pp.skus.stream().mapToInt(s -> s.pointStock).sum());
        detail.put("specType", p.multiSpec() ? "20" : "10");
        detail.put("imagePath", mall().url(p.images.get(0)));
        detail.put("isJoinPushThreeReturn", p.vipOnly ? "1" : "0");
        detail.put("sku", pp.skus.stream().map(s -> pointsSkuJson(pp, s)).collect(Collectors.toList()));
        detail.put("product", product);
        MallApi.Address address = call.param("addressId").isEmpty() ? mall().defaultAddress(user) : mall().address(user, call.param("addressId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("address", address == null ? null : mall().addressJson(user, address));
        data.put("server", p.server);
        data.put("detail", detail);
        data.put("specData", mallData.get("specData"));
        data.put("expressPrice", "0.00");
        return data;
    }

    /** The user's points history, newest first: pointsType "expense" lists what was spent, "" everything. */
    private Map<String, Object> pointsLog(Backend.Call call) {
        Backend.User user = call.user();
        boolean expense = call.param("pointsType").equals("expense");
        List<PointsLog> found;
        synchronized (this) {
            found = pointsLogs.stream().filter(l -> l.userId == user.userId).filter(l -> !expense || l.value.startsWith("-"))
                    .collect(Collectors.toList());
        }
        java.util.Collections.reverse(found);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (PointsLog l : found) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("logId", l.logId);
            r.put("userId", l.userId);
            r.put("value", l.value);
            r.put("description", l.description);
            r.put("createTime", l.createTime);
            rows.add(r);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", Backend.page(rows, call));
        data.put("points", user.points);
        return data;
    }

    /** Checks the pay password against the one the user set (Backend.User.payPassword). */
    private String verifyPayPassword(Backend.Call call) {
        Backend.User user = call.user();
        if (user.payPassword.isEmpty()) throw new Backend.Fail(500, "请先设置支付密码");
        if (!user.payPassword.equals(call.param("payPassword"))) throw new Backend.Fail(500, "支付密码错误");
        return "验证成功";
    }
}
