/*
 * Stands in for the app server's car-wash (洗车) routes (part of the local server, see LocalServer):
 * the wash shops (WashShopFragment), a shop's car types and prices (CarTypeActivity), ordering a
 * wash, and the user's wash orders (WashListFragment's three tabs).
 *
 * Shops and their car types come from wash.json beside this file. Amounts are yuan (BigDecimal).
 * A wash order is unpaid (Status 1) until paid, then done (Status 2). Paying is PayRoutes'
 * (pay ways, balance pay with the pay password, WeChat/Alipay): this store is handed to it as one
 * of its order sources (PayRoutes.Orders) on the first request here (PayRoutes is built after
 * these routes).
 *
 * Paths served (shop envelope {StatusCode, Success, Message, TokenCode, Data, TotalCount}); the app
 * writes the query right after the path's name, so these are prefixes:
 *   bustailList    pageindex (from 0), pagesize  Data = [{Id, BusinessId, BusinessName,
 *                  BusinessAddress, Image, Car (the shop's lowest price), BusinessCar (its list
 *                  price)}]; TotalCount = all shops
 *   branTail       id (shop)  Data = BranTail {Id, BusinessId, BusinessName, BusinessAddress,
 *                  Description, Image, CarInfo = [{Id (car type), Name, Image, Price, BusinessPrice}]}
 *   branOrder      POST UserId, DetailId (shop), CarType  Data = {OrderNo, PayMoney, CreateTime}; refused
 *                  for an unknown shop or a car type the shop does not wash
 *   washOrderList  userid, pageindex, pagesize, status (0 all, 1 unpaid, 2 done)  Data = [{OrderId,
 *                  UserId, BusinessName, BusinessAddress, MobileNo (the shop's), CarType, OrderPrice,
 *                  CreateTime, Status}], newest first; cancelled orders left out
 *   cellWashOrder  orderid  cancels an unpaid order (Success false for a paid one)
 */
package server;

import static server.DataRoutes.toInt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WashRoutes {

    public static final int UNPAID = 1;
    public static final int DONE = 2;

    /** One wash order. */
    public static class Order {
        public String orderNo;
        public long userId;
        public int shopId;
        public int carType;
        public BigDecimal price;
        public int status = UNPAID;
        public boolean valid = true;
        public String paidBy;
        public String createTime;
    }

    private final LocalServer server;
    /** The shops of wash.json, in their order (each a map with its "cars"). */
    private final List<JSONObject> shops = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private int nextOrder = 1;
    private boolean payable;

    public WashRoutes(LocalServer server) {
        this.server = server;
        for (Object shop : JSON.parseObject(DataRoutes.seed("wash.json")).getJSONArray("shops")) {
            shops.add((JSONObject) shop);
        }
        server.routePrefix("bustailList", this::shopList);
        server.routePrefix("branTail", this::shopDetail);
        server.route("branOrder", this::order);
        server.routePrefix("washOrderList", this::orderList);
        server.routePrefix("cellWashOrder", this::cancel);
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
                synchronized (WashRoutes.this) {
                    Order order = order(orderNo);
                    return order == null || order.userId != userId || !order.valid || order.status != UNPAID
                            ? null : order.price.doubleValue();
                }
            }

            @Override
            public boolean paid(long userId, String orderNo, String way) {
                synchronized (WashRoutes.this) {
                    Order order = order(orderNo);
                    if (order == null || order.userId != userId || !order.valid || order.status != UNPAID) {
                        return false;
                    }
                    order.status = DONE;
                    order.paidBy = way;
                    return true;
                }
            }
        });
    }

    // ---- for tests and other routes ----

    public synchronized Order order(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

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

    /** Orders a wash as branOrder does; null when the shop or car type is unknown. */
    public synchronized Order addOrder(long userId, int shopId, int carType) {
        ensurePayable();
        JSONObject car = car(shop(shopId), carType);
        if (car == null) {
            return null;
        }
        Order order = new Order();
        order.orderNo = "XC" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
        order.userId = userId;
        order.shopId = shopId;
        order.carType = carType;
        order.price = new BigDecimal(car.getString("Price")).setScale(2, BigDecimal.ROUND_HALF_UP);
        order.createTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        orders.add(order);
        return order;
    }

    // ---- handlers ----

    private synchronized Object shopList(Map<String, String> p) {
        ensurePayable();
        int page = Math.max(0, toInt(p.get("pageindex")));
        int size = Math.max(1, toInt(p.get("pagesize")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = page * size; i < shops.size() && i < (page + 1) * size; i++) {
            JSONObject shop = shops.get(i);
            JSONObject cheapest = null;
            for (Object o : shop.getJSONArray("cars")) {
                JSONObject car = (JSONObject) o;
                if (cheapest == null || new BigDecimal(car.getString("Price")).compareTo(new BigDecimal(cheapest.getString("Price"))) < 0) {
                    cheapest = car;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", shop.getIntValue("Id"));
            row.put("BusinessId", shop.getIntValue("BusinessId"));
            row.put("BusinessName", shop.getString("BusinessName"));
            row.put("BusinessAddress", shop.getString("BusinessAddress"));
            row.put("Image", shop.getString("Image"));
            row.put("Car", cheapest == null ? null : new BigDecimal(cheapest.getString("Price")));
            row.put("BusinessCar", cheapest == null ? null : new BigDecimal(cheapest.getString("BusinessPrice")));
            rows.add(row);
        }
        return LocalServer.shop(200, "成功", rows, shops.size());
    }

    private synchronized Object shopDetail(Map<String, String> p) {
        ensurePayable();
        JSONObject shop = shop(toInt(p.get("id")));
        if (shop == null) {
            return LocalServer.shop(LocalServer.FAIL, "商家不存在", null, 0);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"Id", "BusinessId", "BusinessName", "BusinessAddress", "Description", "Image"}) {
            data.put(key, shop.get(key));
        }
        List<Map<String, Object>> cars = new ArrayList<>();
        for (Object o : shop.getJSONArray("cars")) {
            JSONObject car = (JSONObject) o;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", car.getIntValue("Id"));
            row.put("Name", car.getString("Name"));
            row.put("Image", car.getString("Image"));
            row.put("Price", new BigDecimal(car.getString("Price")));
            row.put("BusinessPrice", new BigDecimal(car.getString("BusinessPrice")));
            cars.add(row);
        }
        data.put("CarInfo", cars);
        return LocalServer.shop(200, "成功", data, 1);
    }

    private synchronized Object order(Map<String, String> p) {
        ensurePayable();
        LocalServer.User user = server.store.user(p.get("UserId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        JSONObject shop = shop(toInt(p.get("DetailId")));
        if (shop == null) {
            return LocalServer.shop(LocalServer.FAIL, "商家不存在", null, 0);
        }
        if (car(shop, toInt(p.get("CarType"))) == null) {
            return LocalServer.shop(LocalServer.FAIL, "该商家不提供此车型的洗车服务", null, 0);
        }
        Order order = addOrder(user.id, shop.getIntValue("Id"), toInt(p.get("CarType")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("OrderNo", order.orderNo);
        data.put("PayMoney", order.price.toPlainString());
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
        int page = Math.max(0, toInt(p.get("pageindex")));
        int size = Math.max(1, toInt(p.get("pagesize")));
        List<Order> matching = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.userId == user.id && order.valid && (status == 0 || order.status == status)) {
                matching.add(order);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = page * size; i < matching.size() && i < (page + 1) * size; i++) {
            Order order = matching.get(i);
            JSONObject shop = shop(order.shopId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("OrderId", order.orderNo);
            row.put("UserId", order.userId);
            row.put("BusinessName", shop.getString("BusinessName"));
            row.put("BusinessAddress", shop.getString("BusinessAddress"));
            row.put("MobileNo", shop.getString("MobileNo"));
            row.put("CarType", order.carType);
            row.put("OrderPrice", order.price);
            row.put("CreateTime", order.createTime);
            row.put("Status", order.status);
            rows.add(row);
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

    // ---- helpers ----

    private JSONObject shop(int id) {
        for (JSONObject shop : shops) {
            if (shop.getIntValue("Id") == id) {
                return shop;
            }
        }
        return null;
    }

    private static JSONObject car(JSONObject shop, int carType) {
        if (shop == null) {
            return null;
        }
        for (Object o : shop.getJSONArray("cars")) {
            if (((JSONObject) o).getIntValue("Id") == carType) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
