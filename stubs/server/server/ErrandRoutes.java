/*
 * Stands in for the app server's errand (跑腿) routes (part of the local server, see LocalServer):
 * placing a delivery order (FootOrderFragment) and the user's errand orders (FootListFragment's
 * five tabs, RunOrderTail).
 *
 * Amounts are yuan with two decimals (BigDecimal); the user's balance is LocalServer.User.balance
 * in fen (as WalletRoutes keeps it). Rules come from errand.json beside this file: the base fee,
 * the extra fee across districts, the districts served.
 *
 * Paths served (shop envelope {StatusCode, Success, Message, TokenCode, Data, TotalCount}); the app
 * writes the query right after the path's name (e.g. "userSiteuserid=1"), so these are prefixes:
 *   userSite        userid   Data = UserInfoDatas {ReceiverName, MobileNo, ProvinceName, CityName,
 *                   AreaName, AreaId, AddressDetail}: the pick-up site, the user's default delivery
 *                   address (MallUserRoutes); null when the user has none
 *   distData        parentid Data = [{Id, Name}] the districts of a city (DataRoutes' areas)
 *   runDistMoney    userid, userareaid (pick-up district), consigneeareaid (delivery district)
 *                   Data = DistMoneyData {RunMoney (base fee, plus the cross-district fee when the two
 *                   differ), Description, EditArea (0 both served, 1 pick-up district not served,
 *                   2 delivery district not served), IsBalanacePay (1 when the balance covers the
 *                   fee), BalanaceAmount (the balance, yuan)}
 *   runOrder        multipart: UserId, PickupName, PickupNumber, PickupAddress, Consignee,
 *                   ContactNumber, ContactAddress, AppointmentTime, Remark, OrderPrice, files
 *                   "image" (up to four). Refused (Data null, Message) without names, with a phone
 *                   that is not 11 digits, or a price that is not the fee's. Data = {OrderNo,
 *                   PayMoney, CreateTime}; the order starts unpaid (Status 1)
 *   runOrderList    userid, offset (page, from 0), limit, status (0 all, 1 unpaid, 2 waiting for
 *                   dispatch, 3 in delivery, 4 done)  Data = [RunOrderList.Data], newest first;
 *                   cancelled orders are left out; TotalCount = all matching
 *   cellRunOrder    orderid  cancels an unpaid order (Success false for one that is paid)
 *   runOrderInfo    orderid  Data = RunOrderInfo (the same fields as a list row)
 *   upload/errand/<file> the order photos' bytes
 *
 * Paying is PayRoutes' (selectsType, payOrder, balancePay): this store is handed to it as one of
 * its order sources (PayRoutes.Orders) before the first errand order is made (PayRoutes is built
 * after these routes, so the hand-over happens on the first request here). pay(orderNo, payType)
 * is the balance pay of selectsType's PayType 4 for whichever pay route takes it on.
 */
package server;

import static server.DataRoutes.toInt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ErrandRoutes {

    public static final int UNPAID = 1;
    public static final int WAITING = 2;
    public static final int DELIVERING = 3;
    public static final int DONE = 4;
    /** selectsType's pay type for the balance. */
    public static final int PAY_BALANCE = 4;

    /** One errand order. */
    public static class Order {
        public String orderNo;
        public long userId;
        public String pickupName;
        public String pickupNumber;
        public String pickupAddress;
        public String consignee;
        public String contactNumber;
        public String contactAddress;
        public String appointmentTime;
        public String remark;
        public BigDecimal price;
        /** Relative paths of the photos ("upload/errand/..."). */
        public final List<String> images = new ArrayList<>();
        public int status = UNPAID;
        public boolean valid = true;
        public int payType;
        public String createTime;
        public int personId;
        public String personName;
        public String personNumber;
    }

    private final LocalServer server;
    private final BigDecimal baseFee;
    private final BigDecimal crossAreaFee;
    private final Set<Integer> servedAreas = new HashSet<>();
    private final JSONObject courier;
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, byte[]> photos = new LinkedHashMap<>();
    private int nextOrder = 1;
    private boolean payable;

    public ErrandRoutes(LocalServer server) {
        this.server = server;
        JSONObject seed = JSON.parseObject(DataRoutes.seed("errand.json"));
        baseFee = new BigDecimal(seed.getString("baseFee"));
        crossAreaFee = new BigDecimal(seed.getString("crossAreaFee"));
        for (Object area : seed.getJSONArray("servedAreas")) {
            servedAreas.add(((Number) area).intValue());
        }
        JSONArray couriers = seed.getJSONArray("couriers");
        courier = couriers.isEmpty() ? new JSONObject() : couriers.getJSONObject(0);
        server.routePrefix("userSite", this::userSite);
        server.routePrefix("distData", this::distData);
        server.routePrefix("runDistMoney", this::distMoney);
        server.route("runOrder", this::runOrder);
        server.routePrefix("runOrderList", this::orderList);
        server.routePrefix("cellRunOrder", this::cancel);
        server.routePrefix("runOrderInfo", this::orderInfo);
    }

    /** Hands the order store to PayRoutes once it exists (it is built after these routes). */
    private synchronized void ensurePayable() {
        if (payable || server.pay == null) {
            return;
        }
        payable = true;
        server.pay.addOrders(new PayRoutes.Orders() {
            @Override
            public Double due(long userId, String orderNo) {
                synchronized (ErrandRoutes.this) {
                    Order order = order(orderNo);
                    return order == null || order.userId != userId ? null
                            : amountOf(orderNo) == null ? null : amountOf(orderNo).doubleValue();
                }
            }

            @Override
            public boolean paid(long userId, String orderNo, String way) {
                synchronized (ErrandRoutes.this) {
                    Order order = order(orderNo);
                    if (order == null || order.userId != userId || amountOf(orderNo) == null) {
                        return false;
                    }
                    ErrandRoutes.this.paid(orderNo);
                    return true;
                }
            }
        });
    }

    // ---- for tests and the pay routes ----

    /** The user's orders, oldest first (cancelled ones included). */
    public synchronized List<Order> orders(long userId) {
        List<Order> mine = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId == userId) {
                mine.add(order);
            }
        }
        return mine;
    }

    public synchronized Order order(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /** The bytes of a photo by its relative path, or null. */
    public synchronized byte[] photo(String relativePath) {
        return photos.get(relativePath);
    }

    /** Adds an order as runOrder would (tests seed lists with it); status as given. */
    public synchronized Order addOrder(long userId, String consignee, String contactNumber, String contactAddress,
                                       String price, int status) {
        ensurePayable();
        Order order = new Order();
        order.userId = userId;
        order.orderNo = newOrderNo();
        order.pickupName = "张三";
        order.pickupNumber = "13800000000";
        order.pickupAddress = "湖北省十堰市茅箭区人民北路12号";
        order.consignee = consignee;
        order.contactNumber = contactNumber;
        order.contactAddress = contactAddress;
        order.appointmentTime = now();
        order.remark = "";
        order.price = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
        order.createTime = now();
        setStatus(order, status);
        orders.add(order);
        return order;
    }

    /** Adds a photo (its bytes) to an order, served as the order's photos are. */
    public synchronized String addPhoto(Order order, byte[] bytes) {
        final String path = "upload/errand/" + order.orderNo + "-" + (order.images.size() + 1) + ".jpg";
        photos.put(path, bytes);
        server.route(path, q -> new LocalServer.Bytes("image/jpeg", photo(path)));
        order.images.add(path);
        return path;
    }

    /** The amount due in yuan of an unpaid, valid errand order; null for any other order number. */
    public synchronized BigDecimal amountOf(String orderNo) {
        Order order = order(orderNo);
        return order == null || !order.valid || order.status != UNPAID ? null : order.price;
    }

    /**
     * Pays an unpaid order: with the balance (payType 4) the amount leaves the user's balance and
     * the order waits for dispatch; other pay types are only recorded (the third party confirms
     * later). Returns null on success, else the refusal's message.
     */
    public synchronized String pay(String orderNo, int payType) {
        Order order = order(orderNo);
        if (order == null || !order.valid) {
            return "订单不存在";
        }
        if (order.status != UNPAID) {
            return "订单已支付";
        }
        order.payType = payType;
        if (payType == PAY_BALANCE) {
            LocalServer.User user = server.store.user(String.valueOf(order.userId));
            long fen = order.price.movePointRight(2).longValue();
            if (user == null || user.balance < fen) {
                return "余额不足";
            }
            user.balance -= fen;
            setStatus(order, WAITING);
        }
        return null;
    }

    /** Marks a paid order as paid by a third party (the pay routes' confirmation). */
    public synchronized void paid(String orderNo) {
        Order order = order(orderNo);
        if (order != null && order.valid && order.status == UNPAID) {
            setStatus(order, WAITING);
        }
    }

    /** Moves an order on (dispatch, delivery, done); a courier is assigned from dispatch on. */
    public synchronized void setStatus(Order order, int status) {
        order.status = status;
        if (status >= DELIVERING && order.personName == null) {
            order.personId = courier.getIntValue("PersonId");
            order.personName = courier.getString("PersonName");
            order.personNumber = courier.getString("PersonNumber");
        }
    }

    // ---- handlers ----

    private synchronized Object userSite(Map<String, String> p) {
        ensurePayable();
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        MallUserRoutes.Address address = server.mallUser.defaultAddress(user.id);
        Map<String, Object> site = address == null ? null : server.mallUser.addressMap(address);
        return LocalServer.shop(200, site == null ? "未设置地址" : "成功", site, site == null ? 0 : 1);
    }

    private Object distData(Map<String, String> p) {
        ensurePayable();
        String parent = p.get("parentid");
        List<Map<String, Object>> children = new ArrayList<>();
        for (Map<String, Object> area : server.data.areas()) {
            if (String.valueOf(area.get("parentCode")).equals(parent)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Id", Integer.valueOf(String.valueOf(area.get("code"))));
                row.put("Name", area.get("name"));
                children.add(row);
            }
        }
        return LocalServer.shop(200, "成功", children, children.size());
    }

    /** The fee between two districts. */
    public BigDecimal fee(int pickupArea, int deliveryArea) {
        return pickupArea == deliveryArea ? baseFee : baseFee.add(crossAreaFee);
    }

    private synchronized Object distMoney(Map<String, String> p) {
        ensurePayable();
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        int from = toInt(p.get("userareaid"));
        int to = toInt(p.get("consigneeareaid"));
        BigDecimal fee = fee(from, to);
        BigDecimal balance = BigDecimal.valueOf(user.balance).movePointLeft(2);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("RunMoney", fee);
        int edit = !servedAreas.contains(from) ? 1 : !servedAreas.contains(to) ? 2 : 0;
        data.put("EditArea", edit);
        data.put("Description", edit == 1 ? "取货区域暂未开通跑腿服务" : edit == 2 ? "收货区域暂未开通跑腿服务"
                : from == to ? "同区配送" + baseFee + "元" : "跨区配送" + baseFee + "元+" + crossAreaFee + "元");
        data.put("IsBalanacePay", balance.compareTo(fee) >= 0 ? 1 : 0);
        data.put("BalanaceAmount", balance.setScale(2, BigDecimal.ROUND_HALF_UP));
        return LocalServer.shop(200, "成功", data, 1);
    }

    private synchronized Object runOrder(Map<String, String> p) {
        ensurePayable();
        LocalServer.User user = server.store.user(p.get("UserId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        if (blank(p.get("PickupName")) || blank(p.get("Consignee"))) {
            return LocalServer.shop(LocalServer.FAIL, "请填写取货人和收货人姓名", null, 0);
        }
        if (!phone(p.get("PickupNumber")) || !phone(p.get("ContactNumber"))) {
            return LocalServer.shop(LocalServer.FAIL, "请填写正确的手机号码", null, 0);
        }
        BigDecimal price;
        try {
            price = new BigDecimal(p.get("OrderPrice")).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            price = BigDecimal.ZERO;
        }
        if (price.compareTo(baseFee) != 0 && price.compareTo(baseFee.add(crossAreaFee)) != 0) {
            return LocalServer.shop(LocalServer.FAIL, "运费有误，请重新选择区域", null, 0);
        }
        Order order = new Order();
        order.userId = user.id;
        order.orderNo = newOrderNo();
        order.pickupName = p.get("PickupName");
        order.pickupNumber = p.get("PickupNumber");
        order.pickupAddress = p.get("PickupAddress");
        order.consignee = p.get("Consignee");
        order.contactNumber = p.get("ContactNumber");
        order.contactAddress = p.get("ContactAddress");
        order.appointmentTime = p.get("AppointmentTime");
        order.remark = p.get("Remark");
        order.price = price;
        order.createTime = now();
        String files = p.get("image");
        if (files != null && !files.isEmpty()) {
            String[] saved = files.split("\n");
            for (int i = 0; i < saved.length && i < 4; i++) {
                byte[] bytes;
                try {
                    bytes = Files.readAllBytes(Paths.get(saved[i]));
                } catch (IOException e) {
                    return LocalServer.shop(LocalServer.FAIL, "图片上传失败", null, 0);
                }
                addPhoto(order, bytes);
            }
        }
        orders.add(order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("OrderNo", order.orderNo);
        data.put("PayMoney", order.price);
        data.put("CreateTime", order.createTime);
        return LocalServer.shop(200, "下单成功", data, 1);
    }

    private synchronized Object orderList(Map<String, String> p) {
        ensurePayable();
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        int status = toInt(p.get("status"));
        int page = Math.max(0, toInt(p.get("offset")));
        int limit = Math.max(1, toInt(p.get("limit")));
        List<Order> matching = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.userId == user.id && order.valid && (status == 0 || order.status == status)) {
                matching.add(order);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = page * limit; i < matching.size() && i < (page + 1) * limit; i++) {
            rows.add(row(matching.get(i)));
        }
        return LocalServer.shop(200, "成功", rows, matching.size());
    }

    private synchronized Object cancel(Map<String, String> p) {
        ensurePayable();
        Order order = order(p.get("orderid"));
        if (order == null || !order.valid) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        if (order.status != UNPAID) {
            return LocalServer.shop(LocalServer.FAIL, "订单已支付，不能取消", null, 0);
        }
        order.valid = false;
        return LocalServer.shop(200, "订单已取消", null, 0);
    }

    private synchronized Object orderInfo(Map<String, String> p) {
        ensurePayable();
        Order order = order(p.get("orderid"));
        if (order == null) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        return LocalServer.shop(200, "成功", row(order), 1);
    }

    // ---- helpers ----

    private Map<String, Object> row(Order order) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("OrderId", order.orderNo);
        row.put("UserId", order.userId);
        row.put("Status", order.status);
        row.put("Valid", order.valid ? 1 : 0);
        row.put("CreateTime", order.createTime);
        row.put("AppointmentTime", order.appointmentTime);
        row.put("PickupName", order.pickupName);
        row.put("PickupNumber", order.pickupNumber);
        row.put("PickupAddress", order.pickupAddress);
        row.put("Consignee", order.consignee);
        row.put("ContactNumber", order.contactNumber);
        row.put("ContactAddress", order.contactAddress);
        row.put("OrderPrice", order.price);
        row.put("Remark", order.remark);
        row.put("Image", String.join(",", order.images));
        row.put("PersonId", order.personId);
        row.put("PersonName", order.personName);
        row.put("PersonNumber", order.personNumber);
        return row;
    }

    private String newOrderNo() {
        return "PT" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean phone(String s) {
        return s != null && s.trim().matches("1\\d{10}");
    }
}
