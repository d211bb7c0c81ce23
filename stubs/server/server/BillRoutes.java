/*
 * Stands in for the app server's bill routes (part of the local server, see LocalServer): the
 * user's bills (collections and purchases) searched with the bill list's filters, and one bill's
 * detail. Bills are kept per user; the demo user's are seeded from bills.json beside this class,
 * which also names the pay ways, scenes and payment states by their codes. Other routes record a
 * bill with addBill.
 *
 * Amounts are in fen, times "yyyy-MM-dd HH:mm:ss".
 *
 * Paths served (mydj {code, message, success, data}; code 200 = ok):
 *   gateway order.search  userId, pageNo, pageSize, and optional filters: startDate, endDate
 *        (inclusive), payTradeWay (pay-way codes 10/20/30/40), scane (scene codes 01/02/06),
 *        payState (0 paying, 1 failed, 2 paid), arrivalType (D0/T1), each a comma-joined list,
 *        orderNo   data = one page of [BillRecordInfo], newest first
 *   billDetail  id   data = BillDetailInfo {id, orderNo, type (0 collection, 1 purchase),
 *        orderAmount, actualAmount, channelName, payModeName, tradeTypeName, payStatusCode,
 *        payStatusName, rate (percent), remark, createTime}
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillRoutes {

    /** One bill of a user. */
    public static class Bill {
        public long id;
        public long userId;
        public String orderNo;
        /** 0 a collection (the rate applies), 1 a purchase (remark names the product). */
        public int type;
        public String payModeCode;
        public String sceneCode;
        public String payStatusCode;
        public String arrivalType;
        public long orderAmount;
        public double rate;
        public String channelName;
        public String remark;
        public String createTime;

        /** What reaches the user: the amount less the rate's fee for a collection. */
        public long actualAmount() {
            if (type == 1) {
                return orderAmount;
            }
            return orderAmount - BigDecimal.valueOf(orderAmount).multiply(BigDecimal.valueOf(rate))
                    .movePointLeft(2).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
        }
    }

    private final LocalServer server;
    private final JSONObject data;
    private final List<Bill> bills = new ArrayList<>();
    private final Map<Long, Boolean> seeded = new HashMap<>();
    private long nextId = 1;

    public BillRoutes(LocalServer server) {
        this.server = server;
        this.data = JSON.parseObject(DataRoutes.seed("bills.json"));
        server.gateway("order.search", this::search);
        server.route("billDetail", this::detail);
    }

    /** Records a bill of the user (id and orderNo given here when unset) and returns it. */
    public synchronized Bill addBill(long userId, Bill bill) {
        seed(userId);
        bill.id = nextId++;
        bill.userId = userId;
        if (bill.orderNo == null) {
            bill.orderNo = "DD" + bill.createTime.replaceAll("\\D", "") + String.format("%04d", bill.id);
        }
        bills.add(bill);
        return bill;
    }

    /** The user's bills, oldest first. */
    public synchronized List<Bill> bills(long userId) {
        seed(userId);
        List<Bill> found = new ArrayList<>();
        for (Bill bill : bills) {
            if (bill.userId == userId) {
                found.add(bill);
            }
        }
        return found;
    }

    /** Adds the user's bills of bills.json once, on first use. */
    private void seed(long userId) {
        if (seeded.put(userId, true) != null) {
            return;
        }
        LocalServer.User user = server.store.user(String.valueOf(userId));
        if (user == null) {
            return;
        }
        for (Object o : data.getJSONArray("accounts")) {
            JSONObject account = (JSONObject) o;
            if (!user.phone.equals(account.getString("phone"))) {
                continue;
            }
            for (Object b : account.getJSONArray("bills")) {
                JSONObject s = (JSONObject) b;
                Bill bill = new Bill();
                bill.type = s.getIntValue("type");
                bill.payModeCode = s.getString("payMode");
                bill.sceneCode = s.getString("scene");
                bill.payStatusCode = s.getString("payState");
                bill.arrivalType = s.getString("arrivalType");
                bill.orderAmount = s.getLongValue("orderAmount");
                bill.rate = s.getDoubleValue("rate");
                bill.channelName = s.getString("channelName");
                bill.remark = s.getString("remark");
                bill.createTime = LocalDate.now().minusDays(s.getIntValue("daysAgo")) + " " + s.getString("time");
                addBill(userId, bill);
            }
        }
    }

    private synchronized Object search(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户信息不存在", null);
        }
        String start = given(p.get("startDate"));
        String end = given(p.get("endDate"));
        List<String> payWays = codes(p.get("payTradeWay"));
        List<String> scenes = codes(p.get("scane"));
        List<String> states = codes(p.get("payState"));
        List<String> arrivals = codes(p.get("arrivalType"));
        String orderNo = given(p.get("orderNo"));
        List<Bill> found = new ArrayList<>();
        for (Bill bill : bills(user.id)) {
            if ((start == null || bill.createTime.compareTo(start) >= 0)
                    && (end == null || bill.createTime.compareTo(end) <= 0)
                    && (payWays == null || payWays.contains(bill.payModeCode))
                    && (scenes == null || scenes.contains(bill.sceneCode))
                    && (states == null || states.contains(bill.payStatusCode))
                    && (arrivals == null || arrivals.contains(bill.arrivalType))
                    && (orderNo == null || orderNo.equals(bill.orderNo))) {
                found.add(bill);
            }
        }
        found.sort((a, b) -> b.createTime.compareTo(a.createTime));
        int pageNo = Math.max(1, parseInt(p.get("pageNo"), 1));
        int pageSize = Math.max(1, parseInt(p.get("pageSize"), 15));
        int from = Math.min(found.size(), (pageNo - 1) * pageSize);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Bill bill : found.subList(from, Math.min(found.size(), from + pageSize))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(bill.id));
            row.put("orderNo", bill.orderNo);
            row.put("orderAmount", bill.orderAmount);
            row.put("actualAmount", bill.actualAmount());
            row.put("channelName", bill.channelName);
            row.put("createTime", bill.createTime);
            row.put("payModeCode", bill.payModeCode);
            row.put("payModeName", name("payModes", bill.payModeCode));
            row.put("payModeIcon", null);
            row.put("payStatusCode", bill.payStatusCode);
            row.put("payStatusName", name("payStates", bill.payStatusCode));
            row.put("tradeTypeCode", bill.sceneCode);
            row.put("tradeTypeName", name("scenes", bill.sceneCode));
            row.put("rate", bill.type == 1 ? null : bill.rate);
            row.put("arrivalTime", bill.arrivalType);
            page.add(row);
        }
        return LocalServer.mydj(200, "成功", page);
    }

    private synchronized Object detail(Map<String, String> p) {
        Bill bill = null;
        for (Bill b : bills) {
            if (String.valueOf(b.id).equals(given(p.get("id")))) {
                bill = b;
            }
        }
        if (bill == null) {
            return LocalServer.mydj(LocalServer.FAIL, "账单不存在", null);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", String.valueOf(bill.id));
        d.put("orderNo", bill.orderNo);
        d.put("type", bill.type);
        d.put("orderAmount", bill.orderAmount);
        d.put("actualAmount", bill.actualAmount());
        d.put("channelName", bill.channelName);
        d.put("payModeName", name("payModes", bill.payModeCode));
        d.put("tradeTypeName", name("scenes", bill.sceneCode));
        d.put("payStatusCode", bill.payStatusCode);
        d.put("payStatusName", name("payStates", bill.payStatusCode));
        d.put("rate", bill.rate);
        d.put("remark", bill.remark);
        d.put("createTime", bill.createTime);
        return LocalServer.mydj(200, "成功", d);
    }

    private String name(String table, String code) {
        return code == null ? null : data.getJSONObject(table).getString(code);
    }

    /** A parameter the app filled (it sends unset filters as null). */
    private static String given(String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value) ? null : value.trim();
    }

    /** A comma-joined list of codes, or null when not given. */
    private static List<String> codes(String value) {
        String v = given(value);
        return v == null ? null : Arrays.asList(v.split("\\s*,\\s*"));
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
