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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OrderApi {
    /** One node of the region tree: a province, a city or a district. */
    public static final class RegionNode {
        public String label;
        public int value;
        public List<RegionNode> children = new ArrayList<>();
    }

    private static final Map<Backend, OrderApi> BY_BACKEND = new ConcurrentHashMap<>();

    public final Backend backend;
    public final List<RegionNode> regions;

    private OrderApi(Backend backend) {
        this.backend = backend;
        try {
            regions = new Gson().fromJson(new String(Files.readAllBytes(MallApi.DATA.resolve("region.json")), StandardCharsets.UTF_8),
                    new TypeToken<List<RegionNode>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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
    }

    private MallApi mall() {
        return MallApi.of(backend);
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

    private static int intParam(Backend.Call call, String name) {
        try {
            return Integer.parseInt(call.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Fills an address from the request: the inputs the app checks, and a province / city / district of the tree. */
    private void fill(MallApi.Address a, Backend.Call call) {
        if (call.param("name").isEmpty()) throw new Backend.Fail(500, "请填写收货人姓名");
        if (call.param("phone").isEmpty()) throw new Backend.Fail(500, "请填写手机号码");
        if (call.param("detail").isEmpty()) throw new Backend.Fail(500, "请填写详细地址");
        int provinceId = intParam(call, "provinceId"), cityId = intParam(call, "cityId"), regionId = intParam(call, "regionId");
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
}
