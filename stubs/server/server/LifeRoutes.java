/*
 * Stands in for the app server's life-tab (生活) routes (part of the local server, see
 * LocalServer): phone and data top-up, traffic fines, tickets, lottery results, that day in
 * history, news, jokes, dream interpretation, horoscopes, selected articles, the identity-card
 * lookup and the academy news of the master's me tab.
 *
 * What only is read (lotteries, history, news, jokes, ...) is seeded from life.json beside this
 * file; what the jobs write (top-up orders, fine pay orders) is kept here, and paid through
 * PayRoutes (pay ways, balance pay) like the other orders.
 *
 * Paths served (shop = {StatusCode, Success, Message, TokenCode, Data, TotalCount},
 * mydj = {code, message, success, data}; "bare" = the reply the OkGo/Gson callers parse, no envelope):
 *   top-up (WebMentActivity / SkipWebView)
 *     easycost<userid=n>      page: phone top-up links nothing?userid&phone&type&area&amont and
 *                             data top-up links noFlow?userid&phone&type&area&amont&areaType&dataValue&dataUnit
 *                             (by position, as WebMentWebViewClient reads them); a "phone" query
 *                             parameter tops up that number instead of the user's
 *     phonecharge             userid, phone, type, area, amont: an unpaid top-up order;
 *                             shop, Data = {OrderNo, ProductName, ProductDescription, OrderPrice, TotalAmt, UserId}
 *     flowscharge             + areaType, dataValue, dataUnit (a package of life.json): the same
 *   traffic fines (WebCargalActivity)
 *     carIllega<userId=n>     page: the user's unpaid fines, each with a link nothingcar?oId=fineNo&userId=n
 *     caregOrder              oId, userId, secretKey: a pay order for the fine; mydj, data =
 *                             Cargaldata {orderNo, totalAmt (fen), goodsName, goodsDesc, data {fineNo}}
 *     gateway trade.app.pay   userId, orderNo, totalAmt (fen; yuan for an order of another source,
 *                             PayRoutes.sourceOf), goodsName, secretKey: the order handed to
 *                             WeChat (data = {partnerId, prepayId, nonceStr, timeStamp, packageValue,
 *                             sign}) or Alipay (data = URL-encoded {"type":"pay_alipay_app","data":
 *                             order string}); the stand-ins report nothing, so it stays unpaid
 *   tickets (BookCentActivity)
 *     bookinfo                shop, Data = [{name, image, url}]; book/<page>.htm  the booking pages
 *   lottery (SigninActivity, PastRecordsActivity)
 *     app/discover/queryLotteryLatest.htm         id (1 welfare, 2 sports): {code, data = [newest draw of each]}
 *     app/discover/queryLotteryHistoryResult.htm  lottery_id, page (from 0), pageSize:
 *                             {code, data = {result = {lotteryResList = one page, newest first}}}
 *   history (ThatYearActivity, HistDetail)
 *     queryHist               bare {data = {result = [events of today (month, day)]}}
 *     histDetail              id: bare {data = {result = [{title, des, content}]}}
 *   news (NewsActivity, NewsFragment, NewJokeActivity, ChatsActivity, NewsDreamActivity,
 *         NewsConsteActivity + TabAct's fragments, NewsCardActivity)
 *     chanItems               mydj, data = [{name, chancode}]
 *     quarynews               type (chancode), page (from 0), pageSize: bare {data = one page}
 *     queryJokes              page (from 1), pageSize: bare {data = one page, null past the last}
 *     chatsList               page (from 1), pageSize: bare {data = {result = {list}}, result null past the last}
 *     queryDream              name: bare {data = interpretations whose name holds it, null when none}
 *     queryConstel            bare {data = [{id, name, intervalDate}]}
 *     consteTail              cid (1-12), type today|tomorrow|week|month|year: bare {data = that fortune}
 *     queryCardId             cardno: bare {code, message, data = {area, birthday, sex}}; 18-digit
 *                             numbers must pass the check digit; the area is named from areas.json
 *     news/<name>.htm, chats/<n>.htm, academy/<n>.htm   the article pages
 *   academy (NewsListActivity)
 *     api/home/GetQLNewsList  pageindex (from 0, empty = 0), pagesize: {StatusCode, Data = one page}
 */
package server;

import static server.DataRoutes.objects;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifeRoutes {

    public static final String PHONE = "phone";
    public static final String DATA = "data";
    public static final String FINE = "fine";

    /** An order a life job made: a phone or data top-up, or a fine's payment. */
    public static class Order {
        public final String orderNo;
        public final long userId;
        /** PHONE, DATA or FINE. */
        public final String kind;
        public final String name;
        public final String description;
        /** Amount in yuan. */
        public final BigDecimal amount;
        /** The topped-up phone number, or the fine's number. */
        public final String target;
        public final String createTime;
        public boolean paid;

        public Order(String orderNo, long userId, String kind, String name, String description, BigDecimal amount, String target) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.kind = kind;
            this.name = name;
            this.description = description;
            this.amount = amount;
            this.target = target;
            this.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
    }

    private final LocalServer server;
    private final JSONObject data;
    private final List<Order> orders = new ArrayList<>();
    private long nextOrder = 1;
    private boolean payable;
    /** The server's "today" for that day in history; null = the real date. */
    public volatile LocalDate today;

    public LifeRoutes(LocalServer server) {
        this.server = server;
        this.data = JSON.parseObject(DataRoutes.seed("life.json"));
        // top-up
        server.routePrefix("easycost", this::topUpPage);
        server.route("phonecharge", this::phoneCharge);
        server.route("flowscharge", this::flowsCharge);
        // fines
        server.routePrefix("carIllega", this::finesPage);
        server.route("caregOrder", this::fineOrder);
        server.gateway("trade.app.pay", this::tradePay);
        // tickets
        server.route("bookinfo", this::books);
        for (JSONObject book : objects(data.getJSONArray("books"))) {
            server.route("book/" + book.getString("page") + ".htm", p -> page(book.getString("name")));
        }
        // lottery
        server.route("app/discover/queryLotteryLatest.htm", this::lotteryLatest);
        server.route("app/discover/queryLotteryHistoryResult.htm", this::lotteryHistory);
        // history
        server.route("queryHist", this::history);
        server.route("histDetail", this::historyDetail);
        // news
        server.route("chanItems", p -> LocalServer.mydj(200, "成功", copy(data.getJSONArray("newsChannels"))));
        server.route("quarynews", this::news);
        server.route("queryJokes", this::jokes);
        server.route("chatsList", this::chats);
        server.route("queryDream", this::dreams);
        server.route("queryConstel", p -> bare(copy(data.getJSONArray("constellations"))));
        server.route("consteTail", this::fortune);
        server.route("queryCardId", this::idCard);
        for (JSONObject item : objects(data.getJSONArray("news"))) {
            server.route(item.getString("url"), p -> page(item.getString("title")));
        }
        for (JSONObject item : objects(data.getJSONArray("chats"))) {
            server.route("chats/" + item.getString("page") + ".htm", p -> page(item.getString("title")));
        }
        List<JSONObject> academy = objects(data.getJSONArray("academy"));
        for (int i = 0; i < academy.size(); i++) {
            String title = academy.get(i).getString("Title");
            server.route("academy/" + (i + 1) + ".htm", p -> page(title));
        }
        // academy
        server.route("api/home/GetQLNewsList", this::academy);
    }

    // ---- orders (others may look them up, e.g. to pay them) ----

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized Order order(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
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
                Order order = order(orderNo);
                return order == null || order.userId != userId || order.paid ? null : order.amount.doubleValue();
            }

            @Override
            public boolean paid(long userId, String orderNo, String way) {
                synchronized (LifeRoutes.this) {
                    Order order = order(orderNo);
                    if (order == null || order.userId != userId || order.paid) {
                        return false;
                    }
                    order.paid = true;
                    return true;
                }
            }
        });
    }

    private synchronized Order addOrder(String prefix, long userId, String kind, String name, String description,
                                        BigDecimal amount, String target) {
        String no = prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
        Order order = new Order(no, userId, kind, name, description, amount, target);
        orders.add(order);
        ensurePayable();
        return order;
    }

    // ---- top-up ----

    private Object topUpPage(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        StringBuilder html = head("手机充值");
        if (user == null) {
            return new LocalServer.Page(html.append("<p id=\"message\">用户不存在</p></body></html>").toString());
        }
        String phone = p.get("phone") != null ? p.get("phone") : user.phone;
        String area = enc("全国");
        html.append("<h1>手机充值</h1><form><input name=\"userid\" type=\"hidden\" value=\"").append(user.id)
                .append("\"><input id=\"phone\" name=\"phone\" value=\"").append(escape(phone))
                .append("\"><button type=\"submit\">确定</button></form>");
        html.append("<h2>话费充值</h2><ul id=\"phone-charge\">");
        for (Object face : data.getJSONArray("phoneFaceValues")) {
            html.append("<li><a href=\"nothing?userid=").append(user.id).append("&phone=").append(enc(phone))
                    .append("&type=1&area=").append(area).append("&amont=").append(face).append("\">")
                    .append(face).append("元</a></li>");
        }
        html.append("</ul><h2>流量充值</h2><ul id=\"data-charge\">");
        for (JSONObject pack : objects(data.getJSONArray("dataPackages"))) {
            html.append("<li><a href=\"noFlow?userid=").append(user.id).append("&phone=").append(enc(phone))
                    .append("&type=2&area=").append(area).append("&amont=").append(pack.get("price"))
                    .append("&areaType=1&dataValue=").append(pack.getString("dataValue"))
                    .append("&dataUnit=").append(pack.getString("dataUnit")).append("\">")
                    .append(pack.getString("dataValue")).append(pack.getString("dataUnit")).append(" ")
                    .append(pack.get("price")).append("元</a></li>");
        }
        return new LocalServer.Page(html.append("</ul></body></html>").toString());
    }

    private Object phoneCharge(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return LocalServer.shop(LocalServer.FAIL, "请输入正确的手机号码", null, 0);
        }
        BigDecimal amount = number(p.get("amont"));
        boolean offered = false;
        for (Object face : data.getJSONArray("phoneFaceValues")) {
            offered |= amount != null && new BigDecimal(face.toString()).compareTo(amount) == 0;
        }
        if (!offered) {
            return LocalServer.shop(LocalServer.FAIL, "不支持该充值面额", null, 0);
        }
        Order order = addOrder("HF", user.id, PHONE, "话费充值" + amount.stripTrailingZeros().toPlainString() + "元",
                phone + " " + nvl(p.get("area")), amount, phone);
        return LocalServer.shop(200, "下单成功", orderData(order), 1);
    }

    private Object flowsCharge(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return LocalServer.shop(LocalServer.FAIL, "请输入正确的手机号码", null, 0);
        }
        JSONObject pack = null;
        for (JSONObject candidate : objects(data.getJSONArray("dataPackages"))) {
            if (candidate.getString("dataValue").equals(p.get("dataValue"))
                    && candidate.getString("dataUnit").equalsIgnoreCase(nvl(p.get("dataUnit")))) {
                pack = candidate;
            }
        }
        BigDecimal amount = number(p.get("amont"));
        if (pack == null || amount == null || pack.getBigDecimal("price").compareTo(amount) != 0) {
            return LocalServer.shop(LocalServer.FAIL, "不支持该流量套餐", null, 0);
        }
        Order order = addOrder("LL", user.id, DATA, "流量充值" + pack.getString("dataValue") + pack.getString("dataUnit"),
                phone + " " + nvl(p.get("area")), amount, phone);
        return LocalServer.shop(200, "下单成功", orderData(order), 1);
    }

    private static Map<String, Object> orderData(Order order) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("OrderNo", order.orderNo);
        d.put("UserId", order.userId);
        d.put("ProductName", order.name);
        d.put("ProductDescription", order.description);
        d.put("OrderPrice", order.amount);
        d.put("TotalAmt", order.amount);
        return d;
    }

    // ---- fines ----

    /** The unpaid fines of the user (by phone), as life.json seeds them. */
    public synchronized List<JSONObject> fines(LocalServer.User user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject fine : objects(data.getJSONArray("fines"))) {
            if (fine.getString("phone").equals(user.phone) && !finePaid(fine.getString("fineNo"))) {
                list.add(fine);
            }
        }
        return list;
    }

    private synchronized boolean finePaid(String fineNo) {
        for (Order order : orders) {
            if (FINE.equals(order.kind) && order.target.equals(fineNo) && order.paid) {
                return true;
            }
        }
        return false;
    }

    private Object finesPage(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        StringBuilder html = head("违章查询");
        if (user == null) {
            return new LocalServer.Page(html.append("<p id=\"message\">用户不存在</p></body></html>").toString());
        }
        List<JSONObject> fines = fines(user);
        html.append("<h1>违章查询</h1>");
        if (fines.isEmpty()) {
            html.append("<p id=\"message\">暂无未处理的违章记录</p>");
        }
        html.append("<ul id=\"fines\">");
        for (JSONObject fine : fines) {
            html.append("<li><p>").append(escape(fine.getString("plate"))).append(" ").append(escape(fine.getString("time")))
                    .append("</p><p>").append(escape(fine.getString("place"))).append("</p><p>")
                    .append(escape(fine.getString("reason"))).append(" 扣").append(fine.getIntValue("points"))
                    .append("分 罚款").append(yuan(fine.getLongValue("fen"))).append("元</p>")
                    .append("<a href=\"nothingcar?oId=").append(fine.getString("fineNo")).append("&userId=").append(user.id)
                    .append("\">缴纳罚款").append(yuan(fine.getLongValue("fen"))).append("元</a></li>");
        }
        return new LocalServer.Page(html.append("</ul></body></html>").toString());
    }

    private Object fineOrder(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        JSONObject fine = null;
        for (JSONObject candidate : fines(user)) {
            if (candidate.getString("fineNo").equals(p.get("oId"))) {
                fine = candidate;
            }
        }
        if (fine == null) {
            return LocalServer.mydj(LocalServer.FAIL, "违章记录不存在或已处理", null);
        }
        long fen = fine.getLongValue("fen");
        Order order = addOrder("WZ", user.id, FINE, "违章罚款",
                fine.getString("plate") + " " + fine.getString("time") + " " + fine.getString("reason"),
                BigDecimal.valueOf(fen).movePointLeft(2), fine.getString("fineNo"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNo", order.orderNo);
        d.put("totalAmt", fen);
        d.put("goodsName", order.name);
        d.put("goodsDesc", order.description);
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("fineNo", fine.getString("fineNo"));
        d.put("data", other);
        return LocalServer.mydj(200, "成功", d);
    }

    private Object tradePay(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        String orderNo = nvl(p.get("orderNo"));
        PayRoutes.Orders source = user == null ? null : server.pay.sourceOf(user.id, orderNo);
        if (source == null) {
            return LocalServer.mydj(LocalServer.FAIL, "订单不存在或已支付", null);
        }
        // A life order's screens send fen (caregOrder's totalAmt), the product pay screen the yuan of its order.
        Order order = order(orderNo);
        BigDecimal due = BigDecimal.valueOf(source.due(user.id, orderNo));
        BigDecimal amount = number(p.get("totalAmt"));
        if (amount == null || amount.compareTo(order == null ? due : due.movePointRight(2)) != 0) {
            return LocalServer.mydj(LocalServer.FAIL, "支付金额有误", null);
        }
        String key = nvl(p.get("secretKey"));
        String nonce = java.util.UUID.randomUUID().toString().replace("-", "");
        if (key.equals(PayRoutes.WECHAT_KEY)) {
            server.pay.handedOut(orderNo, user.id, PayRoutes.WECHAT, due.doubleValue());
            Map<String, Object> d = new LinkedHashMap<>();
            // The WeChat fields are made up here. partnerId is the fixed "local". prepayId is not
            // one WeChat's unified order would return. sign is the nonce upper-cased, not the
            // signature over these fields that WeChat Pay computes with the merchant key. The
            // WeChat SDK would therefore reject this order.
            d.put("partnerId", "local");
            d.put("prepayId", "wx" + nonce.substring(0, 20));
            d.put("nonceStr", nonce);
            d.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.put("packageValue", "Sign=WXPay");
            d.put("sign", nonce.toUpperCase());
            return LocalServer.mydj(200, "成功", d);
        }
        if (key.equals(PayRoutes.ALIPAY_KEY)) {
            server.pay.handedOut(orderNo, user.id, PayRoutes.ALIPAY, due.doubleValue());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("type", "pay_alipay_app");
            // The Alipay order string here carries only out_trade_no, total_amount and subject,
            // with no app_id, method, biz_content or sign. A real Alipay app order string carries
            // and signs those, so the Alipay SDK would not accept this one.
            info.put("data", "out_trade_no=" + orderNo + "&total_amount=" + due.toPlainString()
                    + "&subject=" + (order == null ? nvl(p.get("goodsName")) : order.name));
            return LocalServer.mydj(200, "成功", enc(JSON.toJSONString(info)));
        }
        return LocalServer.mydj(LocalServer.FAIL, "支付方式有误", null);
    }

    // ---- tickets ----

    private Object books(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject book : objects(data.getJSONArray("books"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", book.getString("name"));
            item.put("image", server.url + book.getString("image"));
            item.put("url", server.url + "book/" + book.getString("page") + ".htm");
            list.add(item);
        }
        return LocalServer.shop(200, "成功", list, list.size());
    }

    /** A plain page under the title (a booking page, an article). */
    private static Object page(String title) {
        return new LocalServer.Page(head(escape(title)).append("<h1>").append(escape(title)).append("</h1></body></html>").toString());
    }

    // ---- lottery ----

    private Object lotteryLatest(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject lottery : objects(data.getJSONArray("lotteries"))) {
            if (lottery.getString("type").equals(p.get("id"))) {
                JSONObject draw = lottery.getJSONArray("draws").getJSONObject(0);
                Map<String, Object> item = draw(lottery, draw);
                item.put("lottery_name", lottery.getString("name"));
                item.put("remarks", lottery.getString("remarks"));
                list.add(item);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", list.isEmpty() ? 404 : 200);
        reply.put("data", list);
        return reply;
    }

    private Object lotteryHistory(Map<String, String> p) {
        JSONObject lottery = null;
        for (JSONObject candidate : objects(data.getJSONArray("lotteries"))) {
            if (candidate.getString("id").equals(p.get("lottery_id"))) {
                lottery = candidate;
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (lottery == null) {
            reply.put("code", 404);
            reply.put("data", null);
            return reply;
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (JSONObject draw : page(objects(lottery.getJSONArray("draws")), p.get("page"), 0, p.get("pageSize"))) {
            page.add(draw(lottery, draw));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("lotteryResList", page);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("result", result);
        reply.put("code", 200);
        reply.put("data", d);
        return reply;
    }

    private static Map<String, Object> draw(JSONObject lottery, JSONObject draw) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("lottery_id", lottery.getString("id"));
        item.put("lottery_no", draw.getString("no"));
        item.put("lottery_res", draw.getString("res"));
        item.put("lottery_date", draw.getString("date"));
        return item;
    }

    // ---- history ----

    private Object history(Map<String, String> p) {
        LocalDate day = today != null ? today : LocalDate.now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject event : objects(data.getJSONArray("history"))) {
            if (event.getIntValue("month") == day.getMonthValue() && event.getIntValue("day") == day.getDayOfMonth()) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"_id", "title", "des", "pic", "year", "month", "day"}) {
                    item.put(key, event.get(key));
                }
                list.add(item);
            }
        }
        return bare(result(list));
    }

    private Object historyDetail(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject event : objects(data.getJSONArray("history"))) {
            if (event.getString("_id").equals(p.get("id"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", event.getString("title"));
                item.put("des", event.getString("des"));
                item.put("content", event.getString("content"));
                list.add(item);
            }
        }
        return bare(result(list));
    }

    // ---- news, jokes, articles, dreams, horoscopes, identity cards ----

    private Object news(Map<String, String> p) {
        List<JSONObject> channel = new ArrayList<>();
        for (JSONObject item : objects(data.getJSONArray("news"))) {
            if (item.getString("type").equals(p.get("type"))) {
                channel.add(item);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject item : page(channel, p.get("page"), 0, p.get("pageSize"))) {
            Map<String, Object> news = new LinkedHashMap<>();
            news.put("title", item.getString("title"));
            news.put("date", item.getString("date"));
            news.put("author_name", item.getString("author_name"));
            news.put("url", server.url + item.getString("url"));
            List<String> pics = new ArrayList<>();
            for (Object pic : item.getJSONArray("pic")) {
                pics.add(server.url + pic);
            }
            news.put("pic", pics);
            list.add(news);
        }
        return bare(list);
    }

    private Object jokes(Map<String, String> p) {
        List<Object> all = new ArrayList<>(data.getJSONArray("jokes"));
        List<Object> page = page(all, p.get("page"), 1, p.get("pageSize"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object joke : page) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("content", joke);
            list.add(item);
        }
        return bare(list.isEmpty() ? null : list);
    }

    private Object chats(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject chat : page(objects(data.getJSONArray("chats")), p.get("page"), 1, p.get("pageSize"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", chat.getString("title"));
            item.put("source", chat.getString("source"));
            String img = chat.getString("firstImg");
            item.put("firstImg", img == null || img.isEmpty() ? "" : server.url + img);
            item.put("url", server.url + "chats/" + chat.getString("page") + ".htm");
            list.add(item);
        }
        Map<String, Object> result = null;
        if (!list.isEmpty()) {
            result = new LinkedHashMap<>();
            result.put("list", list);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("result", result);
        return bare(d);
    }

    private Object dreams(Map<String, String> p) {
        String word = nvl(p.get("name")).trim();
        if (word.startsWith("梦见")) {
            word = word.substring(2);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject dream : objects(data.getJSONArray("dreams"))) {
            if (!word.isEmpty() && dream.getString("name").contains(word)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", dream.getString("name"));
                item.put("content", dream.getString("content"));
                list.add(item);
            }
        }
        return bare(list.isEmpty() ? null : list);
    }

    /**
     * A constellation's fortune of the period: texts picked from life.json's pools by the
     * constellation and the period's date, so a period keeps one fortune.
     */
    private Object fortune(Map<String, String> p) {
        int cid;
        try {
            cid = Integer.parseInt(nvl(p.get("cid")).trim());
        } catch (NumberFormatException e) {
            cid = 0;
        }
        if (cid < 1 || cid > 12) {
            return bare(null);
        }
        String type = nvl(p.get("type"));
        LocalDate day = LocalDate.now();
        String period;
        switch (type) {
            case "today": period = day.toString(); break;
            case "tomorrow": period = day.plusDays(1).toString(); break;
            case "week": period = day.getYear() + "w" + day.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR); break;
            case "month": period = day.getYear() + "-" + day.getMonthValue(); break;
            case "year": period = String.valueOf(day.getYear()); break;
            default: return bare(null);
        }
        int seed = Math.abs((cid + "/" + type + "/" + period).hashCode());
        JSONObject texts = data.getJSONObject("fortuneTexts");
        Map<String, Object> d = new LinkedHashMap<>();
        String name = objects(data.getJSONArray("constellations")).get(cid - 1).getString("name");
        if (type.equals("today") || type.equals("tomorrow")) {
            d.put("all", (60 + seed % 40) + "%");
            d.put("health", (55 + seed / 7 % 45) + "%");
            d.put("love", (50 + seed / 11 % 50) + "%");
            d.put("money", (50 + seed / 13 % 50) + "%");
            d.put("work", (50 + seed / 17 % 50) + "%");
            d.put("color", pick(texts, "colors", seed));
            d.put("number", 1 + seed % 9);
            d.put("QFriend", objects(data.getJSONArray("constellations")).get((cid + seed % 11) % 12).getString("name"));
            d.put("summary", name + "：" + pick(texts, "summary", seed));
        } else if (type.equals("year")) {
            Map<String, Object> mima = new LinkedHashMap<>();
            mima.put("info", name + day.getYear() + "年运势");
            mima.put("text", list(pick(texts, "summary", seed)));
            d.put("mima", mima);
            d.put("career", list(pick(texts, "work", seed)));
            d.put("love", list(pick(texts, "love", seed)));
            d.put("health", list(pick(texts, "health", seed)));
            d.put("finance", list(pick(texts, "money", seed)));
        } else {
            if (type.equals("month")) {
                d.put("all", name + "：" + pick(texts, "summary", seed));
            } else {
                d.put("job", pick(texts, "work", seed + 1));
            }
            d.put("health", pick(texts, "health", seed));
            d.put("love", pick(texts, "love", seed));
            d.put("money", pick(texts, "money", seed));
            d.put("work", pick(texts, "work", seed));
        }
        return bare(d);
    }

    private Object idCard(Map<String, String> p) {
        String no = nvl(p.get("cardno")).trim().toUpperCase();
        Map<String, Object> reply = new LinkedHashMap<>();
        String birth;
        if (no.matches("\\d{17}[0-9X]")) {
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (no.charAt(i) - '0') * weights[i];
            }
            if ("10X98765432".charAt(sum % 11) != no.charAt(17)) {
                reply.put("code", LocalServer.FAIL);
                reply.put("message", "身份证号码校验失败");
                reply.put("data", null);
                return reply;
            }
            birth = no.substring(6, 14);
        } else if (no.matches("\\d{15}")) {
            birth = "19" + no.substring(6, 12);
        } else {
            reply.put("code", LocalServer.FAIL);
            reply.put("message", "请输入正确的身份证号码");
            reply.put("data", null);
            return reply;
        }
        int sexDigit = no.charAt(no.length() == 18 ? 16 : 14) - '0';
        String area = areaName(no.substring(0, 6));
        if (area == null) {
            area = areaName(no.substring(0, 4) + "00");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("area", area == null ? "未知地区" : area);
        d.put("birthday", birth.substring(0, 4) + "年" + birth.substring(4, 6) + "月" + birth.substring(6, 8) + "日");
        d.put("sex", sexDigit % 2 == 1 ? "男" : "女");
        reply.put("code", 200);
        reply.put("message", "成功");
        reply.put("data", d);
        return reply;
    }

    /**
     * An area code's name with those of the areas above it (DataRoutes' areas), or null; a parent
     * named as its child (a municipality above its city) is named once.
     */
    private String areaName(String code) {
        for (Map<String, Object> area : server.data.areas()) {
            if (code.equals(String.valueOf(area.get("code")))) {
                String name = String.valueOf(area.get("name"));
                String above = areaName(String.valueOf(area.get("parentCode")));
                return above == null ? name : above.endsWith(name) ? above : above + name;
            }
        }
        return null;
    }

    // ---- academy ----

    private Object academy(Map<String, String> p) {
        List<JSONObject> all = objects(data.getJSONArray("academy"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject item : page(all, p.get("pageindex"), 0, p.get("pagesize"))) {
            Map<String, Object> news = new LinkedHashMap<>();
            for (String key : new String[]{"Title", "Author", "Remark", "TitleImg", "CreateTime"}) {
                news.put(key, item.getString(key));
            }
            news.put("NewsUrl", server.url + "academy/" + (all.indexOf(item) + 1) + ".htm");
            list.add(news);
        }
        return LocalServer.shop(200, "成功", list, all.size());
    }

    // ---- helpers ----

    /** One page of items; pages count from first (0 or 1); an empty or bad page is the first. */
    private static <T> List<T> page(List<T> items, String page, int first, String size) {
        int n = parse(page, first) - first;
        int s = parse(size, 10);
        if (n < 0 || s <= 0) {
            n = 0;
            s = s <= 0 ? 10 : s;
        }
        int from = Math.min(items.size(), n * s);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + s)));
    }

    private static int parse(String value, int otherwise) {
        try {
            return value == null || value.trim().isEmpty() ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Map<String, Object> bare(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> result(Object list) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("result", list);
        return d;
    }

    /** Fresh maps of a seed array (no object appears twice in a reply). */
    private static List<Map<String, Object>> copy(JSONArray array) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject item : objects(array)) {
            list.add(new LinkedHashMap<>(item));
        }
        return list;
    }

    private static List<String> list(String text) {
        List<String> list = new ArrayList<>();
        list.add(text);
        return list;
    }

    private static String pick(JSONObject texts, String pool, int seed) {
        JSONArray array = texts.getJSONArray(pool);
        return array.getString(seed % array.size());
    }

    private static BigDecimal number(String value) {
        try {
            return value == null ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    private static String nvl(String value) {
        return value == null ? "" : value;
    }

    private static String enc(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StringBuilder head(String title) {
        return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>")
                .append(title).append("</title></head><body>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
