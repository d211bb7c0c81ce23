/*
 * Stands in for the app server's promotion routes (part of the local server, see LocalServer):
 * sharing and inviting, levels and the products that buy them, channel rate reductions, promotion
 * / profit / distribution records and the ranking list.
 *
 * Who invited whom is RegisterRoutes' (a user registers with an inviter's phone as reCode): a
 * user's level-1 referees registered with the user's code, level-2 with a level-1 referee's code,
 * and so on. The user's level (rank type 4 推广商, 5 代理商, 6 合伙人) is IndexRoutes' account rank.
 * The catalogue (level products, channels and their rate steps, the promotion centre's entries,
 * the demo user's distribution records) is seed data in promote.json beside this file.
 * Amounts of the gateway and presenter replies are in fen (but an order's totalAmt, in yuan as
 * the pay routes take it), those of the .htm replies in yuan.
 *
 * Paths served (mydj {code, message, success, data}):
 *   share / QR poster
 *     app/user/getMydjShareQRCode.htm  userId    data = {regCode (poster QR picture URL), shareUrl}
 *     share/qrcode/<userId>.png                  the QR picture
 *     share/register.htm  reCode, share/register/userId=n   page: register with this (the user's) invitation code
 *     share/fund.htm  code                       page: the promotion fund (code 0 not opened)
 *     share/rules.htm                            page: levels on sale, the tiers' profit shares
 *     share/creditCard/userId=n                  page: link to the user's card-application share
 *     app/share/mydjShare.htm  userId            data = [{targetUrl, shareInfo}] (为他人开户)
 *     gateway user.promoter.info  userId[, type] data = {status (1 the user holds the level type,
 *                                                else 0), type (default 4)}
 *   promotion centre (MyGeneralize)
 *     gateway mydj.mall.index.list  userId       data = {banner, list} of ImageTextInfo
 *   level products and channel rates
 *     gateway product.rate.list  userId, payTradeWay   data = {channels (the way's channels
 *                                                whose rate can still be lowered), invited}
 *     gateway channel.have.search  userId, payTradeWay data = [channels the user has lowered]
 *     gateway product.list  userId, productType, channelCode, payTradeWay, type
 *                                                productType 2: data = {products of level type}
 *                                                productType 0: data = {products [], otherParams
 *                                                = {canUse, enabled, needCount, nextRate, remark}}
 *     gateway channel.reduce.rate  userId, channelId, payTradeWay   lowers the rate one step,
 *                                                using needCount invitations
 *     gateway product.create.order  userId, productType, productId, payTradeWay, type
 *                                                data = {orderId, orderNo, totalAmt, goodsName,
 *                                                goodsDesc, data}, totalAmt in yuan; refused
 *                                                for a level the user already holds. Paying it is
 *                                                the pay routes' (the orders are handed to
 *                                                PayRoutes.addOrders; paid(orderNo)).
 *   records
 *     generalizeIndexData  userId                data = {shareProfit, todayProfit,
 *                                                yesterDayProfit, agentProfit, subUsers [{level,
 *                                                userCount, dealCount, profitCount}]}
 *     generalizeRecord  userId, pageNo, pageSize data = [{phone, authStatus, createTime}] level 1
 *     gateway share.refferee.list  userId, level, userName, pageNo, pageSize
 *                                                data = [{userName, rankName, totalAmt,
 *                                                profitAmount}] of the level's referees
 *     draranexListUrl  userId[, key]             data = [{userName, phone, rankId, rankName,
 *                                                createTime}] level 1, key matching name/phone
 *     app/statistics/getDirectSpread.htm  userId, level, keyword, pageNo, pageSize
 *                                                data = {total, list [{userName, phone, rankName,
 *                                                authRealName, profitAmount, createTime}]}
 *     app/wallet/getDeductibleRecord.htm  userId, pageNo, pageSize
 *                                                data = [{orderNo, type (1 in, 2 out),
 *                                                changeBalance, remark, updateTime}] newest first
 *     app/share/spreadProfits.htm  type, pageNo, pageSize
 *                                                data = [{userName, phone, head, total,
 *                                                authTotal}] by referees (type 1) or real-name
 *                                                verified referees (type 2)
 */
package server;

import static server.DataRoutes.integer;
import static server.DataRoutes.longValue;
import static server.DataRoutes.objects;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class PromoteRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** An order for a level product. */
    public static class ProductOrder {
        public String orderId;
        public String orderNo;
        public long userId;
        public long productId;
        public int productType;
        /** The level the product gives (rank type). */
        public int type;
        public int payTradeWay;
        /** In yuan (as the pay routes and UnionsListActivity take an order's amount). */
        public long totalAmt;
        public String goodsName;
        public String goodsDesc;
        public boolean paid;
        public String createTime;
    }

    /** A profit credited to a user from a referee's paid order. */
    public static class Profit {
        public long userId;
        public long fromUserId;
        public int level;
        public long tradeFen;
        public long profitFen;
        public LocalDateTime time;
    }

    /** A distribution (分销) balance record. */
    public static class Distribution {
        public String orderNo;
        /** 1 credited, 2 spent. */
        public int type;
        /** In yuan. */
        public double changeBalance;
        public String remark;
        public String updateTime;
    }

    private final LocalServer server;
    private final JSONObject data;
    private final List<ProductOrder> orders = new ArrayList<>();
    private final List<Profit> profits = new ArrayList<>();
    private final Map<Long, List<Distribution>> distributions = new HashMap<>();
    /** user id -> channel id -> rate steps lowered. */
    private final Map<Long, Map<Long, Integer>> rateSteps = new HashMap<>();
    /** user id -> invitations used up by rate reductions. */
    private final Map<Long, Integer> usedInvites = new HashMap<>();
    private final AtomicLong nextOrder = new AtomicLong(1);

    public PromoteRoutes(LocalServer server) {
        this.server = server;
        this.data = JSON.parseObject(DataRoutes.seed("promote.json"));
        // share / QR poster
        server.route("app/user/getMydjShareQRCode.htm", this::shareQrCode);
        server.routePrefix("share/qrcode/", p -> qrPicture(p.get("user")));
        server.route("share/register.htm", this::registerPage);
        server.routePrefix("share/register/", this::registerPage);
        server.route("share/fund.htm", this::fundPage);
        server.route("share/rules.htm", this::rulesPage);
        server.routePrefix("share/creditCard/", this::creditCardPage);
        server.route("app/share/mydjShare.htm", this::shareRegister);
        server.gateway("user.promoter.info", this::promoterInfo);
        // promotion centre
        server.gateway("mydj.mall.index.list", this::mallIndex);
        // level products and channel rates
        server.gateway("product.rate.list", this::rateList);
        server.gateway("channel.have.search", this::myChannels);
        server.gateway("product.list", this::productList);
        server.gateway("channel.reduce.rate", this::reduceRate);
        server.gateway("product.create.order", this::createOrder);
        // records
        server.route("generalizeIndexData", this::generalizeIndex);
        server.route("generalizeRecord", this::generalizeRecord);
        server.gateway("share.refferee.list", this::refereeProfits);
        server.route("draranexListUrl", this::draranexList);
        server.route("app/statistics/getDirectSpread.htm", this::directSpread);
        server.route("app/wallet/getDeductibleRecord.htm", this::distributionRecords);
        server.route("app/share/spreadProfits.htm", this::ranking);
    }

    // ---- what tests and other routes read and write ----

    /** The users at level (1 = registered with user's code, 2 = with those users' codes, ...). */
    public List<LocalServer.User> referees(LocalServer.User user, int level) {
        List<LocalServer.User> current = Collections.singletonList(user);
        for (int i = 0; i < level; i++) {
            List<LocalServer.User> next = new ArrayList<>();
            for (LocalServer.User other : server.store.users()) {
                LocalServer.User inviter = inviter(other);
                if (inviter != null && current.contains(inviter)) {
                    next.add(other);
                }
            }
            current = next;
        }
        return current;
    }

    /** The user whose invitation code user registered with, or null. */
    public LocalServer.User inviter(LocalServer.User user) {
        String code = server.register.referrerOf(user);
        return code == null ? null : server.store.userByPhone(code);
    }

    public synchronized ProductOrder productOrder(String orderNo) {
        for (ProductOrder order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    public synchronized List<ProductOrder> productOrders(long userId) {
        List<ProductOrder> list = new ArrayList<>();
        for (ProductOrder order : orders) {
            if (order.userId == userId) {
                list.add(order);
            }
        }
        return list;
    }

    /**
     * Marks a level order paid (for the pay routes): the buyer gets the level, and the buyer's
     * inviters up to three levels up get their share of the amount (profitRates) as profit and
     * earnings. False for an unknown or already paid order.
     */
    public synchronized boolean paid(String orderNo) {
        ProductOrder order = productOrder(orderNo);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        IndexRoutes.Account account = server.index.account(order.userId);
        if (account != null && account.rank < order.type) {
            account.rank = order.type;
        }
        JSONArray rates = data.getJSONArray("profitRates");
        LocalServer.User from = server.store.user(String.valueOf(order.userId));
        LocalServer.User up = from == null ? null : inviter(from);
        for (int level = 1; up != null && level <= rates.size(); level++) {
            Profit profit = new Profit();
            profit.userId = up.id;
            profit.fromUserId = order.userId;
            profit.level = level;
            profit.tradeFen = order.totalAmt * 100;
            profit.profitFen = Math.round(profit.tradeFen * rates.getDoubleValue(level - 1));
            profit.time = LocalDateTime.now();
            profits.add(profit);
            server.index.addEarning(up.id, LocalDate.now(), profit.profitFen);
            up = inviter(up);
        }
        return true;
    }

    /**
     * Records a distribution balance change of the user (type 1 in, 2 out; amount in yuan) and
     * applies it to the deductible balance the me tab shows (IndexRoutes' account; the seeded
     * records are already in its seeded balance).
     */
    public synchronized Distribution addDistribution(long userId, String orderNo, int type, double amount, String remark) {
        IndexRoutes.Account account = server.index.account(userId);
        if (account != null) {
            synchronized (server.index) {
                account.deductibleBalance += type == 1 ? amount : -amount;
            }
        }
        Distribution d = new Distribution();
        d.orderNo = orderNo;
        d.type = type;
        d.changeBalance = amount;
        d.remark = remark;
        d.updateTime = LocalDateTime.now().format(TIME);
        distributionsOf(userId).add(d);
        return d;
    }

    public synchronized List<Distribution> distributions(long userId) {
        return new ArrayList<>(distributionsOf(userId));
    }

    /** The user's current rate of a channel (after the steps lowered). */
    public synchronized double rate(long userId, long channelId) {
        JSONObject channel = channel(channelId);
        JSONArray rates = channel.getJSONArray("rates");
        return rates.getDoubleValue(Math.min(step(userId, channelId), rates.size() - 1));
    }

    // ---- share / QR poster ----

    private Object shareQrCode(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("regCode", server.url + "share/qrcode/user=" + user.id);
        d.put("shareUrl", server.url + "share/register.htm?reCode=" + user.phone);
        return LocalServer.mydj(200, "成功", d);
    }

    private Object registerPage(Map<String, String> p) {
        // The poster links with the inviter's code, the share tab's entry with the user's id.
        LocalServer.User inviter = p.get("reCode") != null ? server.store.userByPhone(p.get("reCode"))
                : server.store.user(p.get("userId"));
        String by = inviter == null ? "" : "<p>邀请人: " + masked(inviter.phone) + "</p>";
        return new LocalServer.Page("<html><head><meta charset=\"utf-8\"><title>注册</title></head><body>"
                + "<h3>注册即享收益</h3>" + by + "<p>邀请码: " + (inviter == null ? "" : inviter.phone) + "</p></body></html>");
    }

    /** The share tab's fund entry, to which the app adds "?code=c". */
    private Object fundPage(Map<String, String> p) {
        String text = "0".equals(p.get("code")) ? "您还未开通推广基金" : "推广基金已开通";
        return new LocalServer.Page("<html><head><meta charset=\"utf-8\"><title>推广基金</title></head><body><p>"
                + text + "</p></body></html>");
    }

    /** The share tab's card entry: the user's card-application page to share (MerchantRoutes'). */
    private Object creditCardPage(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return new LocalServer.Page("<html><body><h3>用户不存在</h3></body></html>");
        }
        return new LocalServer.Page("<html><head><meta charset=\"utf-8\"><title>快速申请信用卡</title></head><body>"
                + "<h3>快速申请信用卡</h3><a href=\"" + server.url + "loancard/share?userId=" + user.id
                + "&type=1\">分享给好友申请</a></body></html>");
    }

    /** The promotion centre banner's rules: the levels on sale and the tiers' profit shares. */
    private Object rulesPage(Map<String, String> p) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>推广规则</title></head><body><ul>");
        for (JSONObject product : objects(data.getJSONArray("products"))) {
            html.append("<li>").append(product.getString("typeName")).append(": ")
                    .append(String.format("%.2f", product.getLongValue("presentPrice") / 100.0)).append("元</li>");
        }
        html.append("</ul><ul>");
        JSONArray rates = data.getJSONArray("profitRates");
        for (int i = 0; i < rates.size(); i++) {
            html.append("<li>").append(i + 1).append("品推广收益: 交易额的")
                    .append(String.format("%.0f", rates.getDoubleValue(i) * 100)).append("%</li>");
        }
        return new LocalServer.Page(html.append("</ul></body></html>").toString());
    }

    private Object shareRegister(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        JSONObject seed = data.getJSONObject("shareRegister");
        String link = server.url + seed.getString("targetUrl") + "?reCode=" + user.phone;
        Map<String, Object> info = new LinkedHashMap<>(seed.getJSONObject("shareInfo"));
        info.put("image", server.url + info.get("image"));
        info.put("link", link);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("targetUrl", link);
        item.put("shareInfo", info);
        List<Object> list = new ArrayList<>();
        list.add(item);
        return LocalServer.mydj(200, "成功", list);
    }

    private Object promoterInfo(Map<String, String> p) {
        IndexRoutes.Account account = accountOf(p.get("userId"));
        if (account == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        Integer type = integer(p.get("type"));
        int wanted = type == null ? 4 : type;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", account.rank >= wanted ? 1 : 0);
        d.put("type", wanted);
        return LocalServer.mydj(200, "成功", d);
    }

    // ---- promotion centre ----

    private Object mallIndex(Map<String, String> p) {
        if (server.store.user(p.get("userId")) == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        JSONObject index = data.getJSONObject("mallIndex");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("banner", imageTexts(index.getJSONArray("banner")));
        d.put("list", imageTexts(index.getJSONArray("list")));
        return LocalServer.mydj(200, "成功", d);
    }

    private List<Map<String, Object>> imageTexts(JSONArray items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject item : objects(items)) {
            Map<String, Object> info = new LinkedHashMap<>(item);
            info.put("picture", server.url + item.getString("picture"));
            String target = item.getString("targetUrl");
            info.put("targetUrl", target == null || target.isEmpty() ? target : server.url + target);
            list.add(info);
        }
        return list;
    }

    // ---- level products and channel rates ----

    private synchronized Object rateList(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        List<Map<String, Object>> channels = new ArrayList<>();
        for (JSONObject channel : channelsOf(p.get("payTradeWay"))) {
            long id = channel.getLongValue("channelId");
            if (step(user.id, id) < channel.getJSONArray("rates").size() - 1) {
                channels.add(channelInfo(user.id, channel));
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("channels", channels);
        d.put("invited", referees(user, 1).size());
        return LocalServer.mydj(200, "成功", d);
    }

    private synchronized Object myChannels(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        List<Map<String, Object>> channels = new ArrayList<>();
        for (JSONObject channel : channelsOf(p.get("payTradeWay"))) {
            if (step(user.id, channel.getLongValue("channelId")) > 0) {
                channels.add(channelInfo(user.id, channel));
            }
        }
        return LocalServer.mydj(200, "成功", channels);
    }

    private synchronized Object productList(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        Integer productType = integer(p.get("productType"));
        Map<String, Object> d = new LinkedHashMap<>();
        List<Map<String, Object>> products = new ArrayList<>();
        if (productType != null && productType == 0) {
            JSONObject channel = channelByCode(p.get("channelCode"));
            if (channel == null) {
                return LocalServer.mydj(LocalServer.FAIL, "通道不存在", null);
            }
            d.put("products", products);
            d.put("otherParams", upgradeInfo(user, channel));
            return LocalServer.mydj(200, "成功", d);
        }
        Integer type = integer(p.get("type"));
        for (JSONObject product : objects(data.getJSONArray("products"))) {
            if (productType != null && product.getIntValue("productType") == productType
                    && (type == null || type < 0 || product.getIntValue("type") == type)) {
                Map<String, Object> info = new LinkedHashMap<>(product);
                info.put("checked", false);
                products.add(info);
            }
        }
        d.put("products", products);
        d.put("otherParams", null);
        return LocalServer.mydj(200, "成功", d);
    }

    /** ChannelUpgradeInfo as ProductDetailActivity reads it (otherParams, re-read as that bean). */
    private Map<String, Object> upgradeInfo(LocalServer.User user, JSONObject channel) {
        long id = channel.getLongValue("channelId");
        JSONArray rates = channel.getJSONArray("rates");
        int step = step(user.id, id);
        int canUse = canUse(user);
        int need = channel.getIntValue("needCount");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("canUse", String.valueOf(canUse));
        info.put("needCount", String.valueOf(need));
        if (step >= rates.size() - 1) {
            info.put("enabled", 3);
            info.put("nextRate", null);
            info.put("remark", channel.getString("channelName") + "费率已降至最低" + rates.getString(step) + "%");
        } else if (canUse >= need) {
            info.put("enabled", 1);
            info.put("nextRate", rates.getString(step + 1));
            info.put("remark", null);
        } else {
            info.put("enabled", 2);
            info.put("nextRate", rates.getString(step + 1));
            info.put("remark", "再邀请" + (need - canUse) + "位好友即可降低费率至" + rates.getString(step + 1) + "%");
        }
        return info;
    }

    private synchronized Object reduceRate(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        Long channelId = longValue(p.get("channelId"));
        JSONObject channel = channelId == null ? null : channel(channelId);
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (channel == null) {
            return LocalServer.mydj(LocalServer.FAIL, "通道不存在", null);
        }
        int step = step(user.id, channelId);
        if (step >= channel.getJSONArray("rates").size() - 1) {
            return LocalServer.mydj(LocalServer.FAIL, "该通道费率已是最低", null);
        }
        int need = channel.getIntValue("needCount");
        if (canUse(user) < need) {
            return LocalServer.mydj(LocalServer.FAIL, "邀请人数不足", null);
        }
        usedInvites.merge(user.id, need, Integer::sum);
        rateSteps.computeIfAbsent(user.id, k -> new HashMap<>()).put(channelId, step + 1);
        return LocalServer.mydj(200, "费率已降低", new LinkedHashMap<String, Object>());
    }

    private synchronized Object createOrder(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        Long productId = longValue(p.get("productId"));
        Integer way = integer(p.get("payTradeWay"));
        JSONObject product = null;
        for (JSONObject candidate : objects(data.getJSONArray("products"))) {
            if (productId != null && candidate.getLongValue("productId") == productId) {
                product = candidate;
            }
        }
        if (product == null) {
            return LocalServer.mydj(LocalServer.FAIL, "商品不存在", null);
        }
        if (way == null || (way != 10 && way != 20 && way != 40)) {
            return LocalServer.mydj(LocalServer.FAIL, "不支持的支付方式", null);
        }
        IndexRoutes.Account account = server.index.account(user.id);
        if (account.rank >= product.getIntValue("type")) {
            return LocalServer.mydj(LocalServer.FAIL, "您已经是" + product.getString("productName") + "了，无需再购买", null);
        }
        ProductOrder order = new ProductOrder();
        long n = nextOrder.getAndIncrement();
        order.orderId = String.valueOf(n);
        order.orderNo = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", n);
        order.userId = user.id;
        order.productId = productId;
        order.productType = product.getIntValue("productType");
        order.type = product.getIntValue("type");
        order.payTradeWay = way;
        order.totalAmt = product.getLongValue("presentPrice") / 100;
        order.goodsName = product.getString("productName");
        order.goodsDesc = product.getString("typeName");
        order.createTime = LocalDateTime.now().format(TIME);
        orders.add(order);
        linkPay();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderId", order.orderId);
        d.put("orderNo", order.orderNo);
        d.put("totalAmt", order.totalAmt);
        d.put("goodsName", order.goodsName);
        d.put("goodsDesc", order.goodsDesc);
        d.put("data", null);
        return LocalServer.mydj(200, "下单成功", d);
    }

    // ---- records ----

    private synchronized Object generalizeIndex(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        LocalDate today = LocalDate.now();
        long all = 0;
        long todays = 0;
        long yesterdays = 0;
        long toAgent = 0;
        long[] byLevel = new long[4];
        for (Profit profit : profits) {
            if (profit.userId == user.id) {
                all += profit.profitFen;
                LocalDate day = profit.time.toLocalDate();
                todays += day.equals(today) ? profit.profitFen : 0;
                yesterdays += day.equals(today.minusDays(1)) ? profit.profitFen : 0;
                if (profit.level < byLevel.length) {
                    byLevel[profit.level] += profit.profitFen;
                }
            }
            if (profit.fromUserId == user.id) {
                toAgent += profit.profitFen;
            }
        }
        List<Map<String, Object>> subUsers = new ArrayList<>();
        for (int level = 1; level <= 3; level++) {
            long deal = 0;
            List<LocalServer.User> referees = referees(user, level);
            for (LocalServer.User referee : referees) {
                deal += paidAmount(referee.id);
            }
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("level", String.valueOf(level));
            sub.put("userCount", referees.size());
            sub.put("dealCount", deal);
            sub.put("profitCount", byLevel[level]);
            subUsers.add(sub);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("shareProfit", all);
        d.put("todayProfit", todays);
        d.put("yesterDayProfit", yesterdays);
        d.put("agentProfit", toAgent);
        d.put("subUsers", subUsers);
        return LocalServer.mydj(200, "成功", d);
    }

    private Object generalizeRecord(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (LocalServer.User referee : newestFirst(referees(user, 1))) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("phone", referee.phone);
            info.put("authStatus", referee.realAuth);
            info.put("createTime", referee.createTime);
            list.add(info);
        }
        return LocalServer.mydj(200, "成功", page(list, p.get("pageNo"), p.get("pageSize")));
    }

    private synchronized Object refereeProfits(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        Integer level = integer(p.get("level"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (level == null || level < 1 || level > 3) {
            return LocalServer.mydj(LocalServer.FAIL, "推广等级错误", null);
        }
        String name = p.get("userName");
        List<Map<String, Object>> list = new ArrayList<>();
        for (LocalServer.User referee : newestFirst(referees(user, level))) {
            if (!matches(referee, name)) {
                continue;
            }
            long profit = 0;
            for (Profit each : profits) {
                if (each.userId == user.id && each.fromUserId == referee.id) {
                    profit += each.profitFen;
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userName", displayName(referee));
            info.put("rankName", rankName(referee));
            info.put("totalAmt", paidAmount(referee.id));
            info.put("profitAmount", profit);
            list.add(info);
        }
        return LocalServer.mydj(200, "成功", page(list, p.get("pageNo"), p.get("pageSize")));
    }

    private Object draranexList(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (LocalServer.User referee : newestFirst(referees(user, 1))) {
            if (!matches(referee, p.get("key"))) {
                continue;
            }
            IndexRoutes.Account account = server.index.account(referee.id);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userName", referee.realAuth == 1 ? referee.userName : null);
            info.put("phone", referee.phone);
            info.put("rankId", String.valueOf(account.rank));
            info.put("rankName", rankName(referee));
            info.put("createTime", referee.createTime);
            list.add(info);
        }
        return LocalServer.mydj(200, "成功", list);
    }

    private synchronized Object directSpread(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        Integer level = integer(p.get("level"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (level == null || level < 1 || level > 3) {
            return LocalServer.mydj(LocalServer.FAIL, "推广等级错误", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (LocalServer.User referee : newestFirst(referees(user, level))) {
            if (!matches(referee, p.get("keyword"))) {
                continue;
            }
            long profit = 0;
            for (Profit each : profits) {
                if (each.userId == user.id && each.fromUserId == referee.id) {
                    profit += each.profitFen;
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userName", displayName(referee));
            info.put("phone", referee.phone);
            info.put("rankName", rankName(referee));
            info.put("authRealName", referee.realAuth == 1 ? 1 : 0);
            info.put("profitAmount", profit / 100.0);
            info.put("createTime", referee.createTime);
            list.add(info);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", list.size());
        d.put("list", page(list, p.get("pageNo"), p.get("pageSize")));
        return LocalServer.mydj(200, "成功", d);
    }

    private synchronized Object distributionRecords(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Distribution d : distributionsOf(user.id)) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderNo", d.orderNo);
            info.put("type", d.type);
            info.put("changeBalance", d.changeBalance);
            info.put("remark", d.remark);
            info.put("updateTime", d.updateTime);
            list.add(info);
        }
        list.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("updateTime")).reversed());
        return LocalServer.mydj(200, "成功", page(list, p.get("pageNo"), p.get("pageSize")));
    }

    private Object ranking(Map<String, String> p) {
        Integer type = integer(p.get("type"));
        if (type == null || (type != 1 && type != 2)) {
            return LocalServer.mydj(LocalServer.FAIL, "排行类型错误", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (LocalServer.User user : server.store.users()) {
            List<LocalServer.User> referees = referees(user, 1);
            int authed = 0;
            for (LocalServer.User referee : referees) {
                authed += referee.realAuth == 1 ? 1 : 0;
            }
            if ((type == 1 ? referees.size() : authed) == 0) {
                continue;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userName", user.userName);
            info.put("phone", user.phone);
            info.put("head", user.head);
            info.put("total", referees.size());
            info.put("authTotal", authed);
            list.add(info);
        }
        String key = type == 1 ? "total" : "authTotal";
        list.sort((a, b) -> Integer.compare((Integer) b.get(key), (Integer) a.get(key)));
        return LocalServer.mydj(200, "成功", page(list, p.get("pageNo"), p.get("pageSize")));
    }

    // ---- helpers ----

    private boolean payLinked;

    /** Hands the level orders to the pay routes (built after this), once. */
    private void linkPay() {
        if (payLinked || server.pay == null) {
            return;
        }
        payLinked = true;
        server.pay.addOrders(new PayRoutes.Orders() {
            @Override
            public Double due(long userId, String orderNo) {
                ProductOrder order = productOrder(orderNo);
                return order == null || order.userId != userId || order.paid ? null : (double) order.totalAmt;
            }

            @Override
            public boolean paid(long userId, String orderNo, String way) {
                return PromoteRoutes.this.paid(orderNo);
            }
        });
    }

    private List<Distribution> distributionsOf(long userId) {
        List<Distribution> list = distributions.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            distributions.put(userId, list);
            LocalServer.User user = server.store.user(String.valueOf(userId));
            for (JSONObject seed : objects(data.getJSONArray("distributions"))) {
                if (user != null && user.phone.equals(seed.getString("phone"))) {
                    Distribution d = new Distribution();
                    d.orderNo = seed.getString("orderNo");
                    d.type = seed.getIntValue("type");
                    d.changeBalance = seed.getDoubleValue("changeBalance");
                    d.remark = seed.getString("remark");
                    d.updateTime = LocalDateTime.now().minusDays(seed.getIntValue("daysAgo")).format(TIME);
                    list.add(d);
                }
            }
        }
        return list;
    }

    private int step(long userId, long channelId) {
        Map<Long, Integer> steps = rateSteps.get(userId);
        Integer step = steps == null ? null : steps.get(channelId);
        return step == null ? 0 : step;
    }

    private int canUse(LocalServer.User user) {
        Integer used = usedInvites.get(user.id);
        return referees(user, 1).size() - (used == null ? 0 : used);
    }

    private Map<String, Object> channelInfo(long userId, JSONObject channel) {
        Map<String, Object> info = new LinkedHashMap<>(channel);
        info.remove("rates");
        info.remove("needCount");
        info.put("channelIco", server.url + channel.getString("channelIco"));
        info.put("currentRate", rate(userId, channel.getLongValue("channelId")));
        info.put("costType", 1);
        return info;
    }

    private List<JSONObject> channelsOf(String payTradeWay) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject channel : objects(data.getJSONArray("channels"))) {
            if (String.valueOf(channel.getIntValue("payTradeWay")).equals(payTradeWay)) {
                list.add(channel);
            }
        }
        return list;
    }

    private JSONObject channel(long channelId) {
        for (JSONObject channel : objects(data.getJSONArray("channels"))) {
            if (channel.getLongValue("channelId") == channelId) {
                return channel;
            }
        }
        return null;
    }

    private JSONObject channelByCode(String code) {
        for (JSONObject channel : objects(data.getJSONArray("channels"))) {
            if (channel.getString("channelCode").equals(code)) {
                return channel;
            }
        }
        return null;
    }

    private long paidAmount(long userId) {
        long sum = 0;
        for (ProductOrder order : orders) {
            if (order.userId == userId && order.paid) {
                sum += order.totalAmt * 100;
            }
        }
        return sum;
    }

    private String rankName(LocalServer.User user) {
        JSONObject rank = server.index.rankOf(user.id);
        return rank == null ? null : rank.getString("rankName");
    }

    private static boolean matches(LocalServer.User user, String key) {
        if (key == null || key.trim().isEmpty()) {
            return true;
        }
        key = key.trim();
        return user.phone.contains(key) || (user.userName != null && user.userName.contains(key));
    }

    private static String displayName(LocalServer.User user) {
        return user.userName != null && !user.userName.isEmpty() ? user.userName : masked(user.phone);
    }

    private static String masked(String phone) {
        return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static List<LocalServer.User> newestFirst(List<LocalServer.User> users) {
        List<LocalServer.User> list = new ArrayList<>(users);
        list.sort((a, b) -> Long.compare(b.id, a.id));
        return list;
    }

    private static <T> List<T> page(List<T> list, String pageNo, String pageSize) {
        Integer no = integer(pageNo);
        Integer size = integer(pageSize);
        if (no == null || size == null || no < 1 || size < 1) {
            return list;
        }
        int from = Math.min(list.size(), (no - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private IndexRoutes.Account accountOf(String userId) {
        Long id = longValue(userId);
        return id == null ? null : server.index.account(id);
    }

    /** A QR code of the user's invitation link. */
    private LocalServer.Bytes qrPicture(String userId) {
        LocalServer.User user = server.store.user(userId);
        return DataRoutes.qrCode(server.url + "share/register.htm?reCode=" + (user == null ? "" : user.phone));
    }
}
