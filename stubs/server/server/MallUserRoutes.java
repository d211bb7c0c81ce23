/*
 * Stands in for the mall server's per-user routes (part of the local server, see LocalServer):
 * the user's delivery addresses, favourites and coupons. Kept in memory per user; the mall
 * checkout (MallRoutes) and repair booking read addresses and coupons through the public methods.
 *
 * Paths served (shop envelope {StatusCode, Success, Message, TokenCode, Data, TotalCount}):
 *   collectlist   GET ?userid&pageindex          Data = [CollectListDatas] (latest first, ten a
 *                                                page; Product from index.json's catalogue)
 *   deletect      GET ?idList                    deletes the favourites of those Ids
 *   mangeAddress  GET ?userid                    Data = [UserRessDatas]
 *   addRess       POST userid, receivername, mobileNo, provinceId, cityId, areaId, IsDefault,
 *                 addressDetail                  adds an address
 *   editress      POST Id, UserId, ReceiverName, MobileNo, ProvinceId, CityId, AreaId,
 *                 AddressDetail, IsDefault       changes one
 *   deleteress    GET ?userid&id                 deletes one
 *   setdefault    GET ?id&userid                 makes one the default
 *   ressInfo      GET ?addressId                 Data = RessInfoDatas
 *   areaInfo      GET                            Data = [WheelDatas] (province > city > district,
 *                                                from DataRoutes' stored areas)
 *   api/MYCoupon/GetAllMYCouponByUserId       ?userId   Data = [AllCoupData] coupons to receive
 *   api/MYCoupon/GetMyAvailableMYCouponByUserId ?userId Data = [UserCuopDatas] the user's coupons
 *   api/MYCoupon/ReceiveUserCouponByUserId    ?userId&couponId  receives one (a coupon
 *                                             received before: 200 with Success false)
 *   api/MYCoupon/GetCanUseCouponByUserId      ?userId&TypeDetailId&specId&count
 *                                             Data = [UserCuopDatas] with DeductAmount, Status
 *                                             1 usable, 0 not (used, expired, or the order's
 *                                             amount under the coupon's minAmount); the amount
 *                                             is the orderAmount hook's, else the spec's price
 *                                             (MallRoutes.price) times count
 *
 * Coupons are seeded from mallcoupons.json beside this class (class path or
 * stubs/server/server/).
 */
package server;

import static server.DataRoutes.toInt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MallUserRoutes {

    /** One delivery address of a user. */
    public static class Address {
        public final int id;
        public final long userId;
        public String receiverName;
        public String mobileNo;
        public String provinceId;
        public String cityId;
        public String areaId;
        public String addressDetail;
        public boolean isDefault;

        Address(int id, long userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** A coupon the mall hands out. */
    public static class Coupon {
        public final int id;
        public final String name;
        public final String typeName;
        public final double amount;
        public final String remark;
        public final String effectiveEndTime;
        /** The least order amount the coupon applies to (0: any). */
        public double minAmount;

        public Coupon(int id, String name, String typeName, double amount, String remark, String effectiveEndTime) {
            this.id = id;
            this.name = name;
            this.typeName = typeName;
            this.amount = amount;
            this.remark = remark;
            this.effectiveEndTime = effectiveEndTime;
        }
    }

    /** A coupon a user has received; used once. */
    public static class UserCoupon {
        public final int id;
        public final long userId;
        public final Coupon coupon;
        public boolean used;

        UserCoupon(int id, long userId, Coupon coupon) {
            this.id = id;
            this.userId = userId;
            this.coupon = coupon;
        }
    }

    /**
     * The amount of the order a coupon would apply to, from the request of GetCanUseCouponByUserId
     * (TypeDetailId for a repair, specId + count for a product); the mall and repair routes set it.
     * Null or a negative answer: the amount is not known and the coupon's full value is offered.
     */
    public interface OrderAmount {
        double of(Map<String, String> params);
    }

    private final LocalServer server;
    private final List<Address> addresses = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<UserCoupon> userCoupons = new ArrayList<>();
    /** Favourites: {record id, user id, product id}, in the order they were added. */
    private final List<long[]> favourites = new ArrayList<>();
    private long nextFavouriteId = 1;
    /** The catalogue's products (index.json, as the mall shows them), for the favourites list. */
    private final JSONArray products;
    private int nextAddressId = 1;
    private int nextUserCouponId = 1;
    public volatile OrderAmount orderAmount;
    private static final int FAVOURITE_PAGE = 10;

    public MallUserRoutes(LocalServer server) {
        this.server = server;
        JSONArray seed = JSON.parseObject(DataRoutes.seed("mallcoupons.json")).getJSONArray("coupons");
        for (int i = 0; i < seed.size(); i++) {
            JSONObject c = seed.getJSONObject(i);
            Coupon coupon = new Coupon(c.getIntValue("id"), c.getString("name"), c.getString("typeName"),
                    c.getDoubleValue("amount"), c.getString("remark"), c.getString("effectiveEndTime"));
            coupon.minAmount = c.getDoubleValue("minAmount");
            addCoupon(coupon);
        }

        products = JSON.parseObject(DataRoutes.seed("index.json")).getJSONArray("products");

        server.route("collectlist", this::favouriteList);
        server.route("deletect", this::deleteFavourites);
        server.route("mangeAddress", this::addressList);
        server.route("addRess", this::addAddressRoute);
        server.route("editress", this::editAddress);
        server.route("deleteress", this::deleteAddress);
        server.route("setdefault", this::setDefault);
        server.route("ressInfo", this::ressInfo);
        server.route("areaInfo", this::areaInfo);
        server.route("api/MYCoupon/GetAllMYCouponByUserId", this::allCoupons);
        server.route("api/MYCoupon/GetMyAvailableMYCouponByUserId", this::myCoupons);
        server.route("api/MYCoupon/ReceiveUserCouponByUserId", this::receiveCoupon);
        server.route("api/MYCoupon/GetCanUseCouponByUserId", this::canUseCoupons);
    }

    // ---- store (also for MallRoutes' checkout and tests) ----

    /** Adds an address; the user's first address, or one marked default, becomes the default. */
    public synchronized Address addAddress(long userId, String receiverName, String mobileNo, String provinceId,
                                           String cityId, String areaId, String addressDetail, boolean isDefault) {
        Address a = new Address(nextAddressId++, userId);
        a.receiverName = receiverName;
        a.mobileNo = mobileNo;
        a.provinceId = provinceId;
        a.cityId = cityId;
        a.areaId = areaId;
        a.addressDetail = addressDetail;
        boolean first = addresses(userId).isEmpty();
        addresses.add(a);
        if (isDefault || first) {
            makeDefault(a);
        }
        return a;
    }

    /** The user's addresses, the default first. */
    public synchronized List<Address> addresses(long userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userId == userId) {
                if (a.isDefault) {
                    list.add(0, a);
                } else {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /** The address of id, or null. */
    public synchronized Address address(int id) {
        for (Address a : addresses) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** The user's default address, or null when the user has none. */
    public synchronized Address defaultAddress(long userId) {
        for (Address a : addresses) {
            if (a.userId == userId && a.isDefault) {
                return a;
            }
        }
        return null;
    }

    /** The address as the app's UserRessDatas / RessInfoDatas read it (fresh map). */
    public synchronized Map<String, Object> addressMap(Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AddressId", a.id);
        m.put("ReceiverName", a.receiverName);
        m.put("MobileNo", a.mobileNo);
        m.put("ProvinceId", toInt(a.provinceId));
        m.put("ProvinceName", areaName(a.provinceId));
        m.put("CityId", toInt(a.cityId));
        m.put("CityName", areaName(a.cityId));
        m.put("AreaId", toInt(a.areaId));
        m.put("AreaName", areaName(a.areaId));
        m.put("AddressDetail", a.addressDetail);
        m.put("IsDefault", a.isDefault ? 1 : 0);
        return m;
    }

    /** The address in one line: province city district detail. */
    public synchronized String fullAddress(Address a) {
        return areaName(a.provinceId) + areaName(a.cityId) + areaName(a.areaId) + a.addressDetail;
    }

    /** Favourites (product ids by user), as the product detail's heart sets them. */
    public synchronized boolean isFavourite(long userId, int productId) {
        for (long[] f : favourites) {
            if (f[1] == userId && f[2] == productId) {
                return true;
            }
        }
        return false;
    }

    public synchronized void addFavourite(long userId, int productId) {
        if (!isFavourite(userId, productId)) {
            favourites.add(new long[]{nextFavouriteId++, userId, productId});
        }
    }

    public synchronized void removeFavourite(long userId, int productId) {
        favourites.removeIf(f -> f[1] == userId && f[2] == productId);
    }

    /** The user's favourite product ids, the latest first. */
    public synchronized List<Integer> favourites(long userId) {
        List<Integer> list = new ArrayList<>();
        for (long[] f : favourites) {
            if (f[1] == userId) {
                list.add(0, (int) f[2]);
            }
        }
        return list;
    }

    public synchronized void addCoupon(Coupon coupon) {
        coupons.add(coupon);
    }

    /** The user receives the coupon (once per coupon); null when there is no such coupon or it was received. */
    public synchronized UserCoupon receive(long userId, int couponId) {
        Coupon coupon = null;
        for (Coupon c : coupons) {
            if (c.id == couponId) {
                coupon = c;
            }
        }
        if (coupon == null || received(userId, couponId)) {
            return null;
        }
        UserCoupon uc = new UserCoupon(nextUserCouponId++, userId, coupon);
        userCoupons.add(uc);
        return uc;
    }

    /** The user's received coupon of id (UserCouponId in orders), or null. */
    public synchronized UserCoupon userCoupon(long userId, String userCouponId) {
        for (UserCoupon uc : userCoupons) {
            if (uc.userId == userId && String.valueOf(uc.id).equals(userCouponId == null ? null : userCouponId.trim())) {
                return uc;
            }
        }
        return null;
    }

    /** The user's coupons, received order. */
    public synchronized List<UserCoupon> userCoupons(long userId) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon uc : userCoupons) {
            if (uc.userId == userId) {
                list.add(uc);
            }
        }
        return list;
    }

    /**
     * Spends the user's coupon on an order of amount and returns what it takes off (its value,
     * at most the amount); 0 when there is no such usable coupon (none, used, expired).
     */
    public synchronized double useCoupon(long userId, String userCouponId, double amount) {
        UserCoupon uc = userCoupon(userId, userCouponId);
        if (uc == null || !usable(uc) || !appliesTo(uc, amount)) {
            return 0;
        }
        uc.used = true;
        return deduction(uc, amount);
    }

    /** Gives a spent coupon back (an order cancelled before it was paid). */
    public synchronized void restoreCoupon(long userId, String userCouponId) {
        UserCoupon uc = userCoupon(userId, userCouponId);
        if (uc != null) {
            uc.used = false;
        }
    }

    private boolean received(long userId, int couponId) {
        for (UserCoupon uc : userCoupons) {
            if (uc.userId == userId && uc.coupon.id == couponId) {
                return true;
            }
        }
        return false;
    }

    private static boolean usable(UserCoupon uc) {
        return !uc.used && !expired(uc.coupon);
    }

    private static boolean expired(Coupon c) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return c.effectiveEndTime != null && c.effectiveEndTime.length() >= 10
                && c.effectiveEndTime.substring(0, 10).compareTo(today) < 0;
    }

    /** Whether the coupon applies to an order of amount (a negative amount: not known, it does). */
    private static boolean appliesTo(UserCoupon uc, double amount) {
        return amount < 0 || (amount > 0 && amount >= uc.coupon.minAmount);
    }

    private static double deduction(UserCoupon uc, double amount) {
        return amount < 0 ? uc.coupon.amount : Math.min(uc.coupon.amount, amount);
    }

    // ---- handlers: favourites ----

    /** The user's favourites, latest first, ten a page (pageindex from 0). */
    private Object favouriteList(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        List<long[]> all = new ArrayList<>();
        synchronized (this) {
            for (long[] f : favourites) {
                if (f[1] == user.id) {
                    all.add(0, f);
                }
            }
        }
        int page = Math.max(0, toInt(p.get("pageindex")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (long[] f : all.subList(Math.min(all.size(), page * FAVOURITE_PAGE), Math.min(all.size(), page * FAVOURITE_PAGE + FAVOURITE_PAGE))) {
            JSONObject product = product((int) f[2]);
            if (product == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", f[0]);
            m.put("UserId", user.id);
            m.put("CreateTime", null);
            m.put("bo", true);
            Map<String, Object> info = new LinkedHashMap<>(product);
            if (server.mall != null) {
                // Stock as the mall keeps it now (sales take from it).
                int stock = 0;
                for (Object spec : products.getJSONObject(productIndex((int) f[2])).getJSONArray("SpecificationsList")) {
                    stock += server.mall.stock(((JSONObject) spec).getIntValue("Id"));
                }
                info.put("ProductCount", stock);
            }
            m.put("Product", info);
            list.add(m);
        }
        return LocalServer.shop(200, "成功", list, all.size());
    }

    /** Removes the favourites of idList (comma-joined Ids of the list). */
    private Object deleteFavourites(Map<String, String> p) {
        String idList = p.get("idList");
        if (blank(idList)) {
            return LocalServer.shop(LocalServer.FAIL, "请选择要删除的收藏", null, 0);
        }
        int removed = 0;
        synchronized (this) {
            for (String id : idList.split(",")) {
                if (favourites.removeIf(f -> f[0] == toInt(id))) {
                    removed++;
                }
            }
        }
        return removed == 0 ? LocalServer.shop(LocalServer.FAIL, "收藏不存在", null, 0)
                : LocalServer.shop(200, "删除成功", null, removed);
    }

    private JSONObject product(int productId) {
        int i = productIndex(productId);
        return i < 0 ? null : products.getJSONObject(i).getJSONObject("Product");
    }

    private int productIndex(int productId) {
        for (int i = 0; i < products.size(); i++) {
            if (products.getJSONObject(i).getJSONObject("Product").getIntValue("ProductId") == productId) {
                return i;
            }
        }
        return -1;
    }

    // ---- handlers: addresses ----

    private Object addressList(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Address a : addresses(user.id)) {
            list.add(addressMap(a));
        }
        return LocalServer.shop(200, "成功", list, list.size());
    }

    private Object addAddressRoute(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        String refused = refusal(p.get("receivername"), p.get("mobileNo"), p.get("areaId"), p.get("addressDetail"));
        if (refused != null) {
            return LocalServer.shop(LocalServer.FAIL, refused, null, 0);
        }
        Address a = addAddress(user.id, p.get("receivername"), p.get("mobileNo"), p.get("provinceId"), p.get("cityId"),
                p.get("areaId"), p.get("addressDetail"), "true".equalsIgnoreCase(p.get("IsDefault")));
        return LocalServer.shop(200, "添加成功", a.id, 1);
    }

    private Object editAddress(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("UserId"));
        Address a = address(toInt(p.get("Id")));
        if (user == null || a == null || a.userId != user.id) {
            return LocalServer.shop(LocalServer.FAIL, "地址不存在", null, 0);
        }
        String refused = refusal(p.get("ReceiverName"), p.get("MobileNo"), p.get("AreaId"), p.get("AddressDetail"));
        if (refused != null) {
            return LocalServer.shop(LocalServer.FAIL, refused, null, 0);
        }
        synchronized (this) {
            a.receiverName = p.get("ReceiverName");
            a.mobileNo = p.get("MobileNo");
            a.provinceId = p.get("ProvinceId");
            a.cityId = p.get("CityId");
            a.areaId = p.get("AreaId");
            a.addressDetail = p.get("AddressDetail");
            if ("1".equals(p.get("IsDefault")) || "true".equalsIgnoreCase(p.get("IsDefault"))) {
                makeDefault(a);
            }
        }
        return LocalServer.shop(200, "保存成功", null, 0);
    }

    private Object deleteAddress(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        Address a = address(toInt(p.get("id")));
        if (user == null || a == null || a.userId != user.id) {
            return LocalServer.shop(LocalServer.FAIL, "地址不存在", null, 0);
        }
        synchronized (this) {
            addresses.remove(a);
            if (a.isDefault) {
                List<Address> rest = addresses(user.id);
                if (!rest.isEmpty()) {
                    rest.get(0).isDefault = true;
                }
            }
        }
        return LocalServer.shop(200, "删除成功", null, 0);
    }

    private Object setDefault(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        Address a = address(toInt(p.get("id")));
        if (user == null || a == null || a.userId != user.id) {
            return LocalServer.shop(LocalServer.FAIL, "地址不存在", null, 0);
        }
        makeDefault(a);
        return LocalServer.shop(200, "设置成功", null, 0);
    }

    private Object ressInfo(Map<String, String> p) {
        Address a = address(toInt(p.get("addressId")));
        if (a == null) {
            return LocalServer.shop(LocalServer.FAIL, "地址不存在", null, 0);
        }
        return LocalServer.shop(200, "成功", addressMap(a), 1);
    }

    /** The stored areas (DataRoutes) as a province > city > district tree. */
    private Object areaInfo(Map<String, String> p) {
        List<Map<String, Object>> rows = server.data.areas();
        List<Map<String, Object>> provinces = new ArrayList<>();
        for (Map<String, Object> province : rows) {
            if (!"1".equals(String.valueOf(province.get("level")))) {
                continue;
            }
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Map<String, Object> city : rows) {
                if (!"2".equals(String.valueOf(city.get("level"))) || !String.valueOf(province.get("code")).equals(String.valueOf(city.get("parentCode")))) {
                    continue;
                }
                List<Map<String, Object>> districts = new ArrayList<>();
                for (Map<String, Object> district : rows) {
                    if ("3".equals(String.valueOf(district.get("level"))) && String.valueOf(city.get("code")).equals(String.valueOf(district.get("parentCode")))) {
                        Map<String, Object> d = new LinkedHashMap<>();
                        d.put("id", String.valueOf(district.get("code")));
                        d.put("name", district.get("name"));
                        districts.add(d);
                    }
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", String.valueOf(city.get("code")));
                c.put("name", city.get("name"));
                c.put("childchild", districts);
                cities.add(c);
            }
            Map<String, Object> pr = new LinkedHashMap<>();
            pr.put("id", String.valueOf(province.get("code")));
            pr.put("name", province.get("name"));
            pr.put("child", cities);
            provinces.add(pr);
        }
        return LocalServer.shop(200, "成功", provinces, provinces.size());
    }

    // ---- handlers: coupons ----

    /** Coupons the user can still receive. */
    private Object allCoupons(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (Coupon c : coupons) {
                if (!received(user.id, c.id) && !expired(c)) {
                    Map<String, Object> m = couponMap(c);
                    m.put("Id", c.id);
                    list.add(m);
                }
            }
        }
        return LocalServer.shop(200, "成功", list, list.size());
    }

    /** The user's received coupons that are still usable. */
    private Object myCoupons(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (UserCoupon uc : userCoupons(user.id)) {
                if (usable(uc)) {
                    list.add(userCouponMap(uc, 1, uc.coupon.amount));
                }
            }
        }
        return LocalServer.shop(200, "成功", list, list.size());
    }

    private Object receiveCoupon(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        UserCoupon uc = receive(user.id, toInt(p.get("couponId")));
        if (uc == null) {
            // Read by status, then by Success: a refusal the screen shows is 200 with Success false.
            Map<String, Object> refused = LocalServer.shop(200, "优惠券已领取或不存在", null, 0);
            refused.put("Success", false);
            return refused;
        }
        return LocalServer.shop(200, "领取成功", uc.id, 1);
    }

    /** The user's coupons for one order: usable ones with what they take off, the rest Status 0. */
    private Object canUseCoupons(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        OrderAmount lookup = orderAmount;
        double amount = lookup != null ? lookup.of(p) : -1;
        if (amount < 0 && toInt(p.get("specId")) > 0 && server.mall != null) {
            // A product bought at once: the piece price the user pays times the count.
            amount = server.mall.price(user.id, toInt(p.get("specId"))) * Math.max(0, toInt(p.get("count")));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (UserCoupon uc : userCoupons(user.id)) {
                boolean usable = usable(uc) && appliesTo(uc, amount);
                list.add(userCouponMap(uc, usable ? 1 : 0, usable ? deduction(uc, amount) : 0));
            }
        }
        return LocalServer.shop(200, "成功", list, list.size());
    }

    private static Map<String, Object> couponMap(Coupon c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Name", c.name);
        m.put("TypeName", c.typeName);
        m.put("Amount", c.amount);
        m.put("Remark", c.remark);
        m.put("EffectiveEndTime", c.effectiveEndTime);
        return m;
    }

    private static Map<String, Object> userCouponMap(UserCoupon uc, int status, double deduct) {
        Map<String, Object> coupon = couponMap(uc.coupon);
        coupon.put("Id", String.valueOf(uc.coupon.id));
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("Id", String.valueOf(uc.id));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Status", status);
        m.put("DeductAmount", deduct);
        m.put("MYCoupon", coupon);
        m.put("UserMYCoupon", record);
        return m;
    }

    // ---- helpers ----

    private synchronized void makeDefault(Address a) {
        for (Address other : addresses) {
            if (other.userId == a.userId) {
                other.isDefault = other == a;
            }
        }
    }

    /** What the server refuses in an address: a missing name, phone, district or detail. */
    private static String refusal(String name, String mobile, String areaId, String detail) {
        if (blank(name)) {
            return "请填写收货人";
        }
        if (blank(mobile) || !mobile.trim().matches("1\\d{10}")) {
            return "请填写正确的手机号";
        }
        if (blank(areaId) || toInt(areaId) == 0) {
            return "请选择所在地区";
        }
        if (blank(detail) || "null".equals(detail)) {
            return "请填写详细地址";
        }
        return null;
    }

    private String areaName(String code) {
        if (code == null) {
            return "";
        }
        for (Map<String, Object> row : server.data.areas()) {
            if (code.trim().equals(String.valueOf(row.get("code")))) {
                return String.valueOf(row.get("name"));
            }
        }
        return "";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
