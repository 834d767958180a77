// The backend stand-in's mall: products, categories, banners and SKUs loaded from the seed file
// stubs/host/data/mall.json (images from stubs/host/data/mall/, served under files/mall/), each user's cart and
// addresses, and the endpoints of the mall home, product lists and details, the cart and the address list.
// The store is public: the checkout and orders areas build on it (MallApi.of(backend)); see /work/loop/backend-notes.md.
package host;

import com.google.gson.Gson;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class MallApi {
    static final Path DATA = Paths.get("stubs/host/data");
    private static final Map<Backend, MallApi> BY_BACKEND = new ConcurrentHashMap<>();

    /** The seed file's shape. */
    public static final class Seed {
        public Supplier supplier;
        public List<String> remoteProvinces = new ArrayList<>();
        public String remoteExtraFreight = "0.00";
        public List<Banner> banners = new ArrayList<>();
        public List<Category> homeCategories = new ArrayList<>();
        public List<Category> categories = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public List<Assemble> assemble = new ArrayList<>();
    }

    public static final class Supplier { public int shopSupplierId; public String name; }
    public static final class Banner { public int adId; public String title; public String image; }
    public static final class Category { public int categoryId; public String name; public String image; public List<Category> children = new ArrayList<>(); }
    public static final class SpecGroup { public int groupId; public String groupName; public List<SpecValue> items = new ArrayList<>(); }
    public static final class SpecValue { public int itemId; public String specValue; }
    public static final class Service { public String name; public String description; }
    /** A group-buy offer on a product (the checkout area owns the group-buy endpoints). */
    public static final class Assemble { public int assembleProductId; public int assembleActivityId; public String title; public int productId; public String assemblePrice; public int assembleNum; }

    public static final class Product {
        public int productId;
        public String name;
        public int categoryId;
        public int sort;
        public String price;
        public String linePrice;
        public int sales;
        /** Freight for one parcel of this product, before the remote-province surcharge; "0.00" = free. */
        public String freight = "0.00";
        public boolean vipOnly;
        public List<String> images = new ArrayList<>();
        /** A video of the product (a seed file, shown before the images with the first image as its poster), or null. */
        public String video;
        public String content = "";
        public String isPicture = "0";
        public List<String> contentImages = new ArrayList<>();
        public List<Service> server = new ArrayList<>();
        /** Empty for a single-spec product (specType 10, one SKU with specSkuId "0"). */
        public List<SpecGroup> specs = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();

        public boolean multiSpec() { return !specs.isEmpty(); }
        public int stock() { return skus.stream().mapToInt(s -> s.stock).sum(); }
    }

    public static final class Sku {
        public int productSkuId;
        /** "itemId_itemId" in spec-group order, or "0" for the one SKU of a single-spec product. */
        public String specSkuId;
        public String price;
        public String linePrice;
        /** Units left; the cart never holds more, and placing an order takes from it. */
        public int stock;
        public String image;
    }

    /** One cart row of a user: cartId is its key, "productId_specSkuId" (as the app sends cartIds). */
    public static final class CartRow {
        public String cartId;
        public int productId;
        public String specSkuId;
        public int totalNum;
    }

    /** One delivery address of a user (the orders area owns add / edit / delete). */
    public static final class Address {
        public String addressId;
        public String name;
        public String phone;
        public String detail;
        public int provinceId;
        public int cityId;
        public int regionId;
        public String province = "";
        public String city = "";
        public String region = "";
    }

    public final Backend backend;
    public final Seed seed;
    private final Map<Integer, List<CartRow>> carts = new ConcurrentHashMap<>();
    private final Map<Integer, List<Address>> addresses = new ConcurrentHashMap<>();
    private final Map<Integer, String> defaultAddress = new ConcurrentHashMap<>();
    private int nextAddressId = 1;
    private boolean imagesServed;

    private MallApi(Backend backend) {
        this.backend = backend;
        seed = Backend.seed("mall.json", Seed.class);
    }

    /** The mall store of this backend. */
    public static MallApi of(Backend backend) {
        return BY_BACKEND.get(backend);
    }

    static void register(Backend backend) {
        MallApi mall = new MallApi(backend);
        BY_BACKEND.put(backend, mall);
        backend.route("api/front/index/home", call -> mall.home());
        backend.route("api/front/product/category/index", call -> mall.categoryList());
        backend.route("api/front/product/product/lists", mall::productList);
        backend.route("api/front/product/product/detail", mall::productDetail);
        backend.route("api/front/user/address/lists", mall::addressList);
        backend.route("api/front/order/cart/add", call -> mall.addCart(call.user(), num(call.param("productId")), call.param("specSkuId"), num(call.param("totalNum"))));
        backend.route("api/front/order/cart/sub", call -> mall.subCart(call.user(), num(call.param("productId")), call.param("specSkuId")));
        backend.route("api/front/order/cart/delete", call -> mall.deleteCart(call.user(), List.of(call.param("cartIds").split(","))));
        backend.route("api/front/order/cart/lists", call -> mall.cartList(call.user()));
    }

    static int num(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(500, "参数错误");
        }
    }

    // ---- the store's accessors (used by the checkout and orders areas) ----

    /** The URL the stand-in serves a seed image under (files/mall/NAME). */
    public synchronized String url(String image) {
        if (!imagesServed) {
            imagesServed = true;
            try (java.util.stream.Stream<Path> files = Files.list(DATA.resolve("mall"))) {
                for (Path file : (Iterable<Path>) files::iterator) backend.serveFile("mall/" + file.getFileName(), Files.readAllBytes(file));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend.baseUrl() + "files/mall/" + image;
    }

    public Product product(int productId) {
        return seed.products.stream().filter(p -> p.productId == productId).findFirst().orElse(null);
    }

    /** The product, or errCode 500 商品不存在. */
    public Product productOrFail(int productId) {
        Product product = product(productId);
        if (product == null) throw new Backend.Fail(500, "商品不存在");
        return product;
    }

    public Sku sku(Product product, String specSkuId) {
        return product.skus.stream().filter(s -> s.specSkuId.equals(specSkuId)).findFirst().orElse(null);
    }

    /** The SKU, or errCode 500 请选择商品规格. */
    public Sku skuOrFail(Product product, String specSkuId) {
        Sku sku = sku(product, specSkuId);
        if (sku == null) throw new Backend.Fail(500, "请选择商品规格");
        return sku;
    }

    /** The SKU's spec values as the app shows them, e.g. "颜色:白色; 尺码:M" ("" for a single spec). */
    public String attr(Product product, Sku sku) {
        if (!product.multiSpec()) return "";
        String[] ids = sku.specSkuId.split("_");
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < ids.length && i < product.specs.size(); i++) {
            SpecGroup group = product.specs.get(i);
            for (SpecValue value : group.items) if (String.valueOf(value.itemId).equals(ids[i])) parts.add(group.groupName + ":" + value.specValue);
        }
        return String.join("; ", parts);
    }

    /** Freight of a product to an address: its own freight, plus the remote surcharge for a remote province; free stays free. */
    public BigDecimal freight(Product product, Address address) {
        BigDecimal base = new BigDecimal(product.freight);
        if (base.signum() == 0 || address == null || !seed.remoteProvinces.contains(address.province)) return base;
        return base.add(new BigDecimal(seed.remoteExtraFreight));
    }

    /** The user's cart rows, oldest first (the list itself: change it under synchronized (mall)). */
    public List<CartRow> cart(Backend.User user) {
        return carts.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    public synchronized CartRow cartRow(Backend.User user, String cartId) {
        return cart(user).stream().filter(r -> r.cartId.equals(cartId)).findFirst().orElse(null);
    }

    /** Removes the rows with these cartIds ("productId_specSkuId"), as placing a cart order does. */
    public synchronized void removeCartRows(Backend.User user, Collection<String> cartIds) {
        cart(user).removeIf(r -> cartIds.contains(r.cartId));
    }

    /** The user's addresses (the list itself: change it under synchronized (mall)). */
    public List<Address> addresses(Backend.User user) {
        return addresses.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    public synchronized Address address(Backend.User user, String addressId) {
        return addresses(user).stream().filter(a -> a.addressId.equals(addressId)).findFirst().orElse(null);
    }

    /** The user's default address: the one marked default, else the first; null if none. */
    public synchronized Address defaultAddress(Backend.User user) {
        Address marked = address(user, defaultAddressId(user));
        return marked != null ? marked : addresses(user).isEmpty() ? null : addresses(user).get(0);
    }

    /** The addressId marked default ("" if none). */
    public String defaultAddressId(Backend.User user) {
        return defaultAddress.getOrDefault(user.userId, "");
    }

    public void setDefaultAddress(Backend.User user, String addressId) {
        if (addressId.isEmpty()) defaultAddress.remove(user.userId);
        else defaultAddress.put(user.userId, addressId);
    }

    /** Adds an address with a new addressId; the first one a user adds becomes the default. */
    public synchronized Address addAddress(Backend.User user, Address address) {
        address.addressId = String.valueOf(nextAddressId++);
        addresses(user).add(address);
        if (defaultAddressId(user).isEmpty()) setDefaultAddress(user, address.addressId);
        return address;
    }

    /** The address as the app's bean.Address reads it (region and regionDetail: province / city / region). */
    public Map<String, Object> addressJson(Backend.User user, Address a) {
        Map<String, Object> region = new LinkedHashMap<>();
        region.put("province", a.province);
        region.put("city", a.city);
        region.put("region", a.region);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("addressId", a.addressId);
        json.put("userId", user.userId);
        json.put("name", a.name);
        json.put("phone", a.phone);
        json.put("detail", a.detail);
        json.put("isDefault", a.addressId.equals(defaultAddressId(user)) ? "1" : "0");
        json.put("provinceId", a.provinceId);
        json.put("cityId", a.cityId);
        json.put("regionId", a.regionId);
        json.put("region", region);
        json.put("regionDetail", region);
        return json;
    }

    // ---- endpoints ----

    private Map<String, Object> home() {
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Category c : seed.homeCategories) categories.add(category(c));
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Banner b : seed.banners) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("adId", b.adId);
            banner.put("title", b.title);
            banner.put("imageUrl", url(b.image));
            banner.put("linkUrl", "");
            banners.add(banner);
        }
        List<Map<String, Object>> assembleList = new ArrayList<>();
        for (Assemble a : seed.assemble) {
            Product p = product(a.productId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("assembleProductId", a.assembleProductId);
            item.put("assembleActivityId", a.assembleActivityId);
            item.put("productId", p.productId);
            item.put("productName", p.name);
            item.put("filePath", url(p.images.get(0)));
            item.put("assemblePrice", a.assemblePrice);
            item.put("productPrice", p.price);
            item.put("assembleNum", a.assembleNum);
            assembleList.add(item);
        }
        Map<String, Object> assembleData = new LinkedHashMap<>();
        if (!seed.assemble.isEmpty()) {
            assembleData.put("assembleActivityId", seed.assemble.get(0).assembleActivityId);
            assembleData.put("title", seed.assemble.get(0).title);
        }
        assembleData.put("productList", assembleList);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("categoryList", categories);
        data.put("assembleData", assembleData);
        data.put("bannerList", banners);
        return data;
    }

    private Map<String, Object> category(Category c) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("categoryId", c.categoryId);
        json.put("name", c.name);
        json.put("imagePath", url(c.image));
        if (!c.children.isEmpty()) json.put("children", c.children.stream().map(this::category).collect(Collectors.toList()));
        return json;
    }

    private Map<String, Object> categoryList() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", seed.categories.stream().map(this::category).collect(Collectors.toList()));
        return data;
    }

    /** Whether a product is in a category or one of its children. */
    private boolean inCategory(Product p, int categoryId) {
        if (p.categoryId == categoryId) return true;
        for (Category parent : seed.categories) {
            if (parent.categoryId != categoryId) continue;
            for (Category child : parent.children) if (child.categoryId == p.categoryId) return true;
        }
        return false;
    }

    /**
     * Products by category, keyword and VIP-only flag (isVipOnly "1" lists only the VIP-exclusive ones; the other
     * lists leave them out), sorted by sortType "" (the shop's order), "price" or "sales"; sortPrice "0" sorts
     * that key high to low, any other value low to high. Paged by pageIndex (from 1) and pageSize.
     */
    private Map<String, Object> productList(Backend.Call call) {
        String search = call.param("search");
        boolean vipOnly = call.param("isVipOnly").equals("1");
        List<Product> found = seed.products.stream()
                .filter(p -> p.vipOnly == vipOnly)
                .filter(p -> call.param("categoryId").isEmpty() || inCategory(p, num(call.param("categoryId"))))
                .filter(p -> search.isEmpty() || p.name.contains(search))
                .collect(Collectors.toList());
        Comparator<Product> order = Comparator.comparingInt(p -> p.sort);
        if (call.param("sortType").equals("price")) order = Comparator.comparing(p -> new BigDecimal(p.price));
        if (call.param("sortType").equals("sales")) order = Comparator.comparingInt(p -> p.sales);
        if (!call.param("sortType").isEmpty() && call.param("sortPrice").equals("0")) order = order.reversed();
        found.sort(order.thenComparingInt(p -> p.productId));
        Map<String, Object> data = Backend.page(found.stream().map(this::listItem).collect(Collectors.toList()), call);
        data.put("cartTotalNum", cartTotalNum(call));
        return data;
    }

    /** Units in the caller's cart (0 when not logged in). */
    private int cartTotalNum(Backend.Call call) {
        try {
            Backend.User user = call.user();
            synchronized (this) {
                return cart(user).stream().mapToInt(r -> r.totalNum).sum();
            }
        } catch (Backend.Fail notLoggedIn) {
            return 0;
        }
    }

    private String assembleProductId(Product p) {
        return seed.assemble.stream().filter(a -> a.productId == p.productId).map(a -> String.valueOf(a.assembleProductId)).findFirst().orElse("");
    }

    private Map<String, Object> listItem(Product p) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("productId", p.productId);
        json.put("productName", p.name);
        json.put("productPrice", p.price);
        json.put("linePrice", p.linePrice);
        json.put("productImage", url(p.images.get(0)));
        json.put("productSales", p.sales);
        json.put("productStock", p.stock());
        json.put("categoryId", p.categoryId);
        json.put("specType", p.multiSpec() ? 20 : 10);
        json.put("assembleProductId", assembleProductId(p));
        return json;
    }

    private static Map<String, Object> image(int id, String url) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("imageId", id);
        json.put("filePath", url);
        return json;
    }

    private Map<String, Object> skuForm(Product p, Sku s) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("imagePath", url(s.image != null ? s.image : p.images.get(0)));
        form.put("productPrice", s.price);
        form.put("linePrice", s.linePrice);
        form.put("stockNum", s.stock);
        return form;
    }

    /** A product's details: images, description, guarantees, specs and SKUs with stock and prices, freight to the addressId. */
    private Map<String, Object> productDetail(Backend.Call call) {
        Product p = productOrFail(num(call.param("productId")));
        Address address = null;
        if (!call.param("addressId").isEmpty()) address = address(call.user(), call.param("addressId"));
        List<Map<String, Object>> images = new ArrayList<>();
        for (int i = 0; i < p.images.size(); i++) images.add(image(i + 1, url(p.images.get(i))));
        List<Map<String, Object>> contentImages = new ArrayList<>();
        for (int i = 0; i < p.contentImages.size(); i++) contentImages.add(image(i + 1, url(p.contentImages.get(i))));
        Sku first = p.skus.get(0);
        Map<String, Object> productSku = skuForm(p, first);
        productSku.put("productSkuId", first.productSkuId);
        productSku.put("productId", p.productId);
        productSku.put("specSkuId", first.specSkuId);
        productSku.put("stockNum", p.multiSpec() ? p.stock() : first.stock);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("productId", p.productId);
        detail.put("productName", p.name);
        detail.put("productPrice", p.price);
        detail.put("linePrice", p.linePrice);
        detail.put("productSales", p.sales);
        detail.put("productStock", p.stock());
        detail.put("specType", p.multiSpec() ? "20" : "10");
        detail.put("image", images);
        if (p.video != null) {
            detail.put("videoFilePath", url(p.video));
            detail.put("posterFilePath", url(p.images.get(0)));
        }
        detail.put("isPicture", p.isPicture);
        detail.put("content", p.content);
        detail.put("contentImage", contentImages);
        detail.put("server", p.server);
        detail.put("isJoinPushThreeReturn", p.vipOnly ? "1" : "0");
        detail.put("assembleProductId", assembleProductId(p));
        detail.put("productSku", productSku);
        List<Map<String, Object>> specAttr = new ArrayList<>();
        for (SpecGroup g : p.specs) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("groupId", g.groupId);
            group.put("groupName", g.groupName);
            group.put("specItems", g.items);
            specAttr.add(group);
        }
        List<Map<String, Object>> specList = new ArrayList<>();
        for (Sku s : p.skus) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productSkuId", s.productSkuId);
            item.put("specSkuId", s.specSkuId);
            item.put("productStock", s.stock);
            item.put("specForm", skuForm(p, s));
            specList.add(item);
        }
        Map<String, Object> specData = new LinkedHashMap<>();
        specData.put("specAttr", specAttr);
        specData.put("specList", specList);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("detail", detail);
        data.put("specData", specData);
        data.put("expressPrice", freight(p, address).setScale(2).toPlainString());
        data.put("cartTotalNum", cartTotalNum(call));
        return data;
    }

    private Map<String, Object> addressList(Backend.Call call) {
        Backend.User user = call.user();
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (this) {
            data.put("list", addresses(user).stream().map(a -> addressJson(user, a)).collect(Collectors.toList()));
        }
        data.put("defaultId", defaultAddressId(user));
        return data;
    }

    /** Adds units of a SKU to the user's cart; the row's total stays within the SKU's stock. */
    synchronized String addCart(Backend.User user, int productId, String specSkuId, int totalNum) {
        Product product = productOrFail(productId);
        if (product.vipOnly && !"1".equals(user.isVip)) throw new Backend.Fail(500, "该商品为会员专享，请先开通会员");
        Sku sku = skuOrFail(product, specSkuId);
        if (totalNum < 1) throw new Backend.Fail(500, "购买数量不能小于1");
        String cartId = productId + "_" + specSkuId;
        CartRow row = cartRow(user, cartId);
        int total = (row == null ? 0 : row.totalNum) + totalNum;
        if (total > sku.stock) throw new Backend.Fail(500, "很抱歉，商品库存不足");
        if (row == null) {
            row = new CartRow();
            row.cartId = cartId;
            row.productId = productId;
            row.specSkuId = specSkuId;
            cart(user).add(row);
        }
        row.totalNum = total;
        return "加入购物车成功";
    }

    /** Takes one unit off a cart row; a row keeps at least one (deleting removes it). */
    synchronized String subCart(Backend.User user, int productId, String specSkuId) {
        CartRow row = cartRow(user, productId + "_" + specSkuId);
        if (row == null) throw new Backend.Fail(500, "购物车中没有该商品");
        if (row.totalNum <= 1) throw new Backend.Fail(500, "购买数量不能小于1");
        row.totalNum--;
        return "操作成功";
    }

    synchronized String deleteCart(Backend.User user, List<String> cartIds) {
        removeCartRows(user, cartIds);
        return "删除成功";
    }

    /** The user's cart in one supplier group; each row with the SKU's current price, stock and spec values. */
    synchronized Map<String, Object> cartList(Backend.User user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int totalNum = 0;
        for (CartRow r : cart(user)) {
            Product p = product(r.productId);
            Sku s = sku(p, r.specSkuId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("cartId", r.cartId);
            item.put("userId", user.userId);
            item.put("productId", String.valueOf(r.productId));
            item.put("specSkuId", r.specSkuId);
            item.put("totalNum", String.valueOf(r.totalNum));
            item.put("shopSupplierId", seed.supplier.shopSupplierId);
            item.put("productImage", url(s.image != null ? s.image : p.images.get(0)));
            item.put("productName", p.name);
            item.put("productPrice", s.price);
            item.put("linePrice", s.linePrice);
            item.put("productAttr", attr(p, s));
            item.put("stockNum", s.stock);
            item.put("specType", p.multiSpec() ? 20 : 10);
            rows.add(item);
            totalNum += r.totalNum;
        }
        Map<String, Object> supplier = new LinkedHashMap<>();
        supplier.put("shopSupplierId", seed.supplier.shopSupplierId);
        supplier.put("name", seed.supplier.name);
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("supplier", supplier);
        group.put("shopSupplierId", seed.supplier.shopSupplierId);
        group.put("productList", rows);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cartId", 0);
        data.put("totalNum", totalNum);
        data.put("productList", rows.isEmpty() ? List.of() : List.of(group));
        return data;
    }
}
