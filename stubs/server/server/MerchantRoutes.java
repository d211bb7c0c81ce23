/*
 * Stands in for the app server's merchant-service routes (part of the local server, see
 * LocalServer): collecting money (payment methods, channels, channel orders paid through a shown
 * QR code, a scanned payer code or quick pay with SMS codes), paying an order with a bound card,
 * the merchant's table code and its bills, POS applications, and the credit-card and loan adverts
 * with the applicants' details.
 *
 * The catalogue (payment methods, channels, adverts) is seed data in merchant.json beside this
 * file. What the merchant is comes from the other routes: its quick-pay credit cards and
 * settlement card from BankCardRoutes, its shop name, merchant record and ID photos from
 * AuthRoutes. Every collected payment is a bill of BillRoutes (which serves billDetail and the bill
 * list); kept here are the orders' channels, card bindings to channels, SMS codes, POS
 * applications and applicants.
 *
 * SMS codes are not sent anywhere: each quick-pay step draws a 6-digit code for its order, which a
 * test reads with smsCode(orderNo) as the card holder would read the SMS. Payers and their pay
 * ways (WeChat, Alipay, the banks) are outside the app and not rebuilt: no collection is ever
 * confirmed here (a scanned payer code and a card's pay code are refused, the order stays unpaid);
 * a test that needs a paid order sets it itself.
 *
 * Bill states: "0" 付款中 (unpaid), "1" 付款失败, "2" 付款成功. Order amounts are in fen, channel
 * limits in yuan. A trade rule number the app sends is the channel's tradeRuleNo, optionally "_" +
 * the payment method's payType, then the two-digit channel scene: 01 QR code shown to the payer,
 * 02 payer's code scanned, 03 quick pay by SMS, 04 UnionPay control, 07 WAP page. (A bill names
 * its scene by the bill codes: 02 扫码支付, 01 付款码, 06 桌牌码, 03 快捷支付, 04 银联支付.)
 *
 * Paths served (mydj = {code, message, success, data}; gw = gateway "method"):
 *   gw channel.query                        data = [PaymentMethodInfo {payType, name, status}]
 *   gw channel.query.mercha.all  userId, payType  (posted to app/gateway.htm) data =
 *                                           CollectMoneyResponse {channels, unionBank (credit cards)}
 *   app/payment/unionChannels.htm  userId   data = [{cardId, acctNo, bankName, channels (quick pay,
 *                                           WeChat and Alipay scan)}]
 *   gw channel.order.create  userId, tradeRuleNo, tradeAmt (fen), cardNo
 *                                           01/07: {id, orderNo, imgUrl}; 02 (cardNo = payer code,
 *                                           18 digits): the order stays unpaid, refused; 03 (cardNo =
 *                                           card id): {orderId, orderNo, cardId (set when the card
 *                                           still has to be bound to the channel), acctNo}; 04:
 *                                           {orderId, orderNo, transNo}; needs real-name auth
 *   gw channel.bind.card  userId, cardNo (card id), verifyCode, orderNo
 *                                           binds the card to the order's channel, sends the pay code
 *   gw channel.order.pay  userId, orderNo, cardNo (card number or id), verifyCode
 *                                           refused, the order stays unpaid
 *   app/quickPay/unionPayL3.htm  userId, cardNo, orderNo, smsCode   the binding step, data = {}
 *   catdedpay  userId, orderNo, smsCode      the pay step: refused, left unpaid (also a shop order's
 *                                           UnionPay, PayRoutes.pendingUnionPay)
 *   wapPay  (as channel.order.create)       a page showing the created WAP order
 *   payCode/<orderNo>.png, tableCode/<userId>.png   QR codes of the order number, of "tableCode/<userId>"
 *   app/order/desktopBalance.htm  userId    data = {all, today, yesterday} collected through the
 *                                           table code, in yuan
 *   app/order/desktopOrders.htm  userId, pageNo, pageSize   data = [table-code bills], newest first
 *   app/user/getPosUserInfo.htm  userId     data = PosBean.DataBean
 *   app/user/savePosUserInfo.htm  userId, userAddress, bankCardFace, bankCardBack (uploaded paths)
 *   advertList / customAdvertList  code (1 card, 2 loan), pageNo, pageSize   data = [AdvertInfo]
 *   advert/page?id=, advert/logo/<id>.png   an advert's page and logo
 *   loancardShare  userId, type             data = {pageUrl}; loancard/share?userId=&type= the page
 *   submitUserInfo  userId, type, targetId, name, cardNo, phone   stores an applicant
 *   placecard  userId                       the smart-repayment page (the user's credit cards)
 *   (user.rank.search is IndexRoutes'; billDetail and order.search BillRoutes'; uploads UploadRoutes')
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MerchantRoutes {

    /** Bill scene codes (BillRoutes / the app's bill filter). */
    public static final String SCENE_SCAN = "02";
    public static final String SCENE_PAYER_CODE = "01";
    public static final String SCENE_TABLE = "06";
    public static final String UNPAID = "0";
    public static final String FAILED = "1";
    public static final String PAID = "2";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A channel order: its bill (amount, state, order number) and how it is being paid. */
    public static class Order {
        public final BillRoutes.Bill bill;
        /** Channel scene: 01, 02, 03, 04 or 07. */
        public final String scene;
        public final JSONObject channel;
        public BankCardRoutes.Card card;
        public String payerCode;
        public String transNo;
        /** Quick pay: "bind" while the card waits for its binding code, then "pay". */
        public String step;
        public String smsCode;

        Order(BillRoutes.Bill bill, String scene, JSONObject channel) {
            this.bill = bill;
            this.scene = scene;
            this.channel = channel;
        }

        public String id() {
            return String.valueOf(bill.id);
        }

        public String status() {
            return bill.payStatusCode;
        }
    }

    /** A POS application. */
    public static class PosApplication {
        public final String address;
        public final String cardFace;
        public final String cardBack;

        PosApplication(String address, String cardFace, String cardBack) {
            this.address = address;
            this.cardFace = cardFace;
            this.cardBack = cardBack;
        }
    }

    /** A credit-card or loan applicant's details sent from an advert. */
    public static class Applicant {
        public final long userId;
        public final int type;
        public final long advertId;
        public final String name;
        public final String cardNo;
        public final String phone;

        Applicant(long userId, int type, long advertId, String name, String cardNo, String phone) {
            this.userId = userId;
            this.type = type;
            this.advertId = advertId;
            this.name = name;
            this.cardNo = cardNo;
            this.phone = phone;
        }
    }

    private final LocalServer server;
    private final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    private final List<Order> orders = new ArrayList<>();
    /** credit card id -> channels (tradeRuleNo) the card was bound to with an SMS code. */
    private final Map<Long, Set<String>> boundChannels = new HashMap<>();
    private final Map<Long, PosApplication> posApplications = new HashMap<>();
    private final List<Applicant> applicants = new ArrayList<>();

    public MerchantRoutes(LocalServer server) {
        this.server = server;
        this.data = JSON.parseObject(DataRoutes.seed("merchant.json"));
        // collecting money
        server.gateway("channel.query", this::paymentMethods);
        server.gateway("channel.query.mercha.all", this::channelsOfMethod);
        server.route("app/payment/unionChannels.htm", this::cardChannels);
        server.gateway("channel.order.create", this::createOrder);
        server.gateway("channel.bind.card", this::bindCard);
        server.gateway("channel.order.pay", this::payOrder);
        server.route("app/quickPay/unionPayL3.htm", this::bindCard);
        server.route("catdedpay", this::confirmCardPay);
        server.route("wapPay", this::wapPage);
        // table code
        server.route("app/order/desktopBalance.htm", this::tableBalance);
        server.route("app/order/desktopOrders.htm", this::tableOrders);
        // POS
        server.route("app/user/getPosUserInfo.htm", this::posInfo);
        server.route("app/user/savePosUserInfo.htm", this::savePos);
        // adverts
        server.route("advertList", p -> adverts(p, false));
        server.route("customAdvertList", p -> adverts(p, true));
        server.route("advert/page", this::advertPage);
        for (JSONObject advert : objects(data.getJSONArray("adverts"))) {
            String logo = "advert/logo/" + advert.getLong("id") + ".png";
            server.route(logo, p -> logoPicture());
        }
        server.route("loancardShare", this::loanCardShare);
        server.route("loancard/share", this::loanCardPage);
        server.route("submitUserInfo", this::submitUserInfo);
        server.route("placecard", this::placeCardPage);
    }

    // ---- what tests, userInfo and other routes read and write ----

    /** The merchant's name as the table code shows it: the name of its verified shop, or null. */
    public String merchantName(LocalServer.User user) {
        Map<String, Object> shop = server.auth.record(user, AuthRoutes.SHOP);
        return shop == null ? null : (String) shop.get("shopName");
    }

    /**
     * userInfo's dueCode: the picture of the merchant's table code (relative to the server, as the
     * app prefixes it), for a user with a shop; else null.
     */
    public String dueCode(LocalServer.User user) {
        if (merchantName(user) == null) {
            return null;
        }
        String path = "tableCode/" + user.id + ".png";
        server.route(path, p -> DataRoutes.qrCode("tableCode/" + user.id));
        return path;
    }

    public synchronized Order order(String id) {
        for (Order order : orders) {
            if (order.id().equals(id)) {
                return order;
            }
        }
        return null;
    }

    public synchronized Order orderByNo(String orderNo) {
        for (Order order : orders) {
            if (order.bill.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /** The user's channel orders, oldest first. */
    public synchronized List<Order> orders(long userId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.bill.userId == userId) {
                list.add(order);
            }
        }
        return list;
    }

    /** The last SMS code sent for the order (to the card's reserved phone), or null. */
    public synchronized String smsCode(String orderNo) {
        Order order = orderByNo(orderNo);
        return order == null ? null : order.smsCode;
    }

    /** Whether the credit card has been bound to the channel (tradeRuleNo) with an SMS code. */
    public synchronized boolean isBound(BankCardRoutes.Card card, String tradeRuleNo) {
        return boundChannels.getOrDefault(card.id, new HashSet<>()).contains(tradeRuleNo);
    }

    /**
     * Places a quick-pay order of fen on the user's credit card through the first SMS channel: a
     * card not yet bound to it waits for the binding code, a bound one for the pay code; either
     * code is "sent" (smsCode).
     */
    public synchronized Order placeCardOrder(LocalServer.User user, BankCardRoutes.Card card, long fen) {
        JSONObject channel = null;
        for (JSONObject c : channels()) {
            if (c.getString("scenes").contains("03")) {
                channel = c;
                break;
            }
        }
        Order order = newOrder(user, "03", channel, fen);
        order.card = card;
        order.step = isBound(card, channel.getString("tradeRuleNo")) ? "pay" : "bind";
        order.smsCode = newCode();
        return order;
    }

    /** The user's POS application, or null. */
    public synchronized PosApplication posApplication(LocalServer.User user) {
        return posApplications.get(user.id);
    }

    /** The applicants sent from adverts so far. */
    public synchronized List<Applicant> applicants() {
        return new ArrayList<>(applicants);
    }

    // ---- collecting money ----

    /** PaymentMethodPresenter: ResponseArray of PaymentMethodInfo. */
    private Object paymentMethods(Map<String, String> p) {
        return LocalServer.mydj(200, "成功", objects(data.getJSONArray("payMethods")));
    }

    /** CollectMoneyPresenter (app/gateway.htm): the method's channels and the user's credit cards. */
    private synchronized Object channelsOfMethod(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        List<Map<String, Object>> channels = new ArrayList<>();
        for (JSONObject channel : channels()) {
            if (String.valueOf(channel.getIntValue("payType")).equals(p.get("payType"))) {
                Map<String, Object> info = new LinkedHashMap<>(channel);
                info.remove("payType");
                info.put("enabled", 1);
                info.put("authFail", authFail(user));
                channels.add(info);
            }
        }
        List<Map<String, Object>> cards = new ArrayList<>();
        for (BankCardRoutes.Card card : server.bankCards.cards(user.id, BankCardRoutes.CREDIT)) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", card.id);
            info.put("bankName", card.bank.shortName);
            info.put("acctNo", card.acctNo);
            info.put("phoneNo", card.phoneNo);
            info.put("cardType", card.cardType);
            info.put("isDefault", card.isDefault);
            cards.add(info);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("channels", channels);
        response.put("unionBank", cards);
        return LocalServer.mydj(200, "成功", response);
    }

    /** ApiClient type 0 (MyChannel): each quick-pay card with the quick-pay and the WeChat and Alipay scan channels. */
    private synchronized Object cardChannels(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        List<Map<String, Object>> banks = new ArrayList<>();
        for (BankCardRoutes.Card card : server.bankCards.cards(user.id, BankCardRoutes.CREDIT)) {
            List<Map<String, Object>> channels = new ArrayList<>();
            for (JSONObject channel : channels()) {
                int payType = channel.getIntValue("payType");
                if (payType != 40 && payType != 10 && payType != 20) {
                    continue;
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("channelName", channel.getString("channelName"));
                info.put("chanelIco", null);
                info.put("remark", channel.getString("remark"));
                info.put("settlementBank", channel.getString("settlementBank"));
                info.put("scenes", channel.getString("scenes"));
                info.put("tradeRuleNo", channel.getString("tradeRuleNo"));
                info.put("costPrice", channel.getDoubleValue("costPrice"));
                info.put("currentRate", channel.getString("currentRate"));
                info.put("startTime", channel.getString("startTime"));
                info.put("endTime", channel.getString("endTime"));
                info.put("tradeMinAmt", channel.getDoubleValue("tradeMinAmt"));
                info.put("tradeMaxAmt", channel.getDoubleValue("tradeMaxAmt"));
                info.put("authFail", authFail(user));
                channels.add(info);
            }
            Map<String, Object> bank = new LinkedHashMap<>();
            bank.put("cardId", card.id);
            bank.put("acctNo", card.acctNo);
            bank.put("bankName", card.bank.shortName);
            bank.put("icon", null);
            bank.put("channels", channels);
            banks.add(bank);
        }
        return LocalServer.mydj(200, "成功", banks);
    }

    /** What a channel needs is a passed real-name check: -1 not submitted, else in review. */
    private static List<Map<String, Object>> authFail(LocalServer.User user) {
        List<Map<String, Object>> fails = new ArrayList<>();
        if (user.realAuth != AuthRoutes.PASSED) {
            Map<String, Object> fail = new LinkedHashMap<>();
            fail.put("scane", "authReal");
            fail.put("state", user.realAuth == AuthRoutes.NOT_SUBMITTED ? -1 : 0);
            fails.add(fail);
        }
        return fails;
    }

    /** ChannelOrderPresenter.createChannelOrder (scenes 01, 02, 03, 04) and the WAP page (07). */
    private synchronized Object createOrder(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (user.realAuth != AuthRoutes.PASSED) {
            return LocalServer.mydj(LocalServer.FAIL, "请先完成实名认证", null);
        }
        String rule = p.get("tradeRuleNo");
        if (rule == null || rule.length() < 3) {
            return LocalServer.mydj(LocalServer.FAIL, "通道不存在", null);
        }
        String scene = rule.substring(rule.length() - 2);
        String channelNo = rule.substring(0, rule.length() - 2);
        if (channelNo.contains("_")) {
            channelNo = channelNo.substring(0, channelNo.indexOf('_'));
        }
        JSONObject channel = channel(channelNo);
        if (channel == null || !channel.getString("scenes").contains(scene) && !"07".equals(scene)) {
            return LocalServer.mydj(LocalServer.FAIL, "通道不存在", null);
        }
        long fen;
        try {
            fen = Long.parseLong(p.get("tradeAmt"));
        } catch (NumberFormatException e) {
            return LocalServer.mydj(LocalServer.FAIL, "金额错误", null);
        }
        if (fen <= 0) {
            return LocalServer.mydj(LocalServer.FAIL, "金额错误", null);
        }
        if (fen < Math.round(channel.getDoubleValue("tradeMinAmt") * 100)
                || fen > Math.round(channel.getDoubleValue("tradeMaxAmt") * 100)) {
            return LocalServer.mydj(LocalServer.FAIL, "金额超出通道限额", null);
        }
        BankCardRoutes.Card card = null;
        if ("03".equals(scene) || "04".equals(scene)) {
            card = card(user, p.get("cardNo"));
            if (card == null) {
                return LocalServer.mydj(LocalServer.FAIL, "银行卡不存在", null);
            }
        }
        String payerCode = p.get("cardNo");
        if ("02".equals(scene) && (payerCode == null || !payerCode.matches("\\d{18}"))) {
            return LocalServer.mydj(LocalServer.FAIL, "付款码无效", null);
        }
        Order order = newOrder(user, scene, channel, fen);
        Map<String, Object> reply = new LinkedHashMap<>();
        switch (scene) {
            case "02":
                // The payer's pay way (WeChat, Alipay), not rebuilt, never confirms the payer's code.
                order.payerCode = payerCode;
                return LocalServer.mydj(LocalServer.FAIL, "付款方未确认支付，订单未支付", null);
            case "03":
                order.card = card;
                boolean bound = isBound(card, channelNo);
                order.step = bound ? "pay" : "bind";
                order.smsCode = newCode();
                reply.put("orderId", order.id());
                reply.put("orderNo", order.bill.orderNo);
                reply.put("cardId", bound ? null : String.valueOf(card.id));
                reply.put("acctNo", card.acctNo);
                break;
            case "04":
                order.card = card;
                order.transNo = String.format("%018d", Math.abs(random.nextLong() % 1000000000000000000L));
                reply.put("orderId", order.id());
                reply.put("orderNo", order.bill.orderNo);
                reply.put("transNo", order.transNo);
                break;
            default:
                String picture = "payCode/" + order.bill.orderNo + ".png";
                server.route(picture, q -> DataRoutes.qrCode(order.bill.orderNo));
                reply.put("id", order.id());
                reply.put("orderNo", order.bill.orderNo);
                reply.put("imgUrl", server.url + picture);
                break;
        }
        return LocalServer.mydj(200, "下单成功", reply);
    }

    /**
     * channel.bind.card (cardNo = card id, verifyCode) and unionPayL3.htm (cardNo, smsCode): the
     * binding code of a card order binds the card to the order's channel and sends the pay code.
     */
    private synchronized Object bindCard(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        Order order = orderByNo(p.get("orderNo"));
        if (order == null || order.bill.userId != user.id || order.card == null) {
            return LocalServer.mydj(LocalServer.FAIL, "订单不存在", null);
        }
        if (!UNPAID.equals(order.status()) || !"bind".equals(order.step)) {
            return LocalServer.mydj(LocalServer.FAIL, "订单状态错误", null);
        }
        if (card(user, p.get("cardNo")) != order.card) {
            return LocalServer.mydj(LocalServer.FAIL, "银行卡不存在", null);
        }
        String code = p.containsKey("verifyCode") ? p.get("verifyCode") : p.get("smsCode");
        if (code == null || !code.equals(order.smsCode)) {
            return LocalServer.mydj(LocalServer.FAIL, "验证码错误", null);
        }
        boundChannels.computeIfAbsent(order.card.id, k -> new HashSet<>()).add(order.channel.getString("tradeRuleNo"));
        order.step = "pay";
        order.smsCode = newCode();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("orderNo", order.bill.orderNo);
        reply.put("cardId", String.valueOf(order.card.id));
        return LocalServer.mydj(200, "绑卡成功", reply);
    }

    /** UnionPayPresenter: channel.order.pay with the pay code. */
    private synchronized Object payOrder(Map<String, String> p) {
        return pay(p, p.get("verifyCode"), true);
    }

    /** FirmPayPresenter (catdedpay): the pay code of a card order. */
    private synchronized Object confirmCardPay(Map<String, String> p) {
        LocalServer.User payer = server.store.user(p.get("userId"));
        if (payer != null && orderByNo(p.get("orderNo")) == null && server.pay.pendingUnionPay(payer.id, p.get("orderNo")) != null) {
            // A shop order paid by UnionPay (PayRoutes): the bank, not rebuilt, never confirms it.
            return LocalServer.mydj(LocalServer.FAIL, "银行未确认支付，订单未支付", null);
        }
        return pay(p, p.get("smsCode"), false);
    }

    /** Checks the pay code of the order of p; the bank never confirms, so every answer is a refusal. */
    private Object pay(Map<String, String> p, String code, boolean checkCard) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        Order order = orderByNo(p.get("orderNo"));
        if (order == null || order.bill.userId != user.id || order.card == null) {
            return LocalServer.mydj(LocalServer.FAIL, "订单不存在", null);
        }
        if (!UNPAID.equals(order.status())) {
            return LocalServer.mydj(LocalServer.FAIL, "订单已支付", null);
        }
        if (!"pay".equals(order.step)) {
            return LocalServer.mydj(LocalServer.FAIL, "请先绑定银行卡", null);
        }
        if (checkCard && card(user, p.get("cardNo")) != order.card) {
            return LocalServer.mydj(LocalServer.FAIL, "银行卡不存在", null);
        }
        if (code == null || !code.equals(order.smsCode)) {
            return LocalServer.mydj(LocalServer.FAIL, "验证码错误", null);
        }
        // The bank, not rebuilt, never confirms a card payment: the order stays unpaid.
        return LocalServer.mydj(LocalServer.FAIL, "银行未确认支付，订单未支付", null);
    }

    /** The WAP pay page MyChannel opens: the order is created as channel.order.create would. */
    private Object wapPage(Map<String, String> p) {
        @SuppressWarnings("unchecked")
        Map<String, Object> reply = (Map<String, Object>) createOrder(p);
        if (!Boolean.TRUE.equals(reply.get("success"))) {
            return new LocalServer.Page("<html><body><h3>" + reply.get("message") + "</h3></body></html>");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> created = (Map<String, Object>) reply.get("data");
        Order order = order(String.valueOf(created.get("id")));
        return new LocalServer.Page("<html><body><h3>" + order.channel.getString("channelName") + "</h3><p>订单号 "
                + order.bill.orderNo + "</p><p>金额 ￥" + yuan(order.bill.orderAmount) + "</p><p>"
                + statusName(order.status()) + "</p><img src=\"" + created.get("imgUrl") + "\"/></body></html>");
    }

    // ---- table code ----

    /** ApiClient type 3 (TableBillSummaryCallback): {all, today, yesterday} collected, in yuan. */
    private synchronized Object tableBalance(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        long all = 0;
        long today = 0;
        long yesterday = 0;
        for (BillRoutes.Bill bill : tableBills(user)) {
            if (PAID.equals(bill.payStatusCode)) {
                all += bill.orderAmount;
                if (bill.createTime.startsWith(LocalDate.now().toString())) {
                    today += bill.orderAmount;
                } else if (bill.createTime.startsWith(LocalDate.now().minusDays(1).toString())) {
                    yesterday += bill.orderAmount;
                }
            }
        }
        Map<String, Object> balance = new LinkedHashMap<>();
        balance.put("all", yuan(all));
        balance.put("today", yuan(today));
        balance.put("yesterday", yuan(yesterday));
        return LocalServer.mydj(200, "成功", balance);
    }

    /** ApiClient type 4 (TableBillListCallback): one page of table-code bills, newest first. */
    private synchronized Object tableOrders(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        List<BillRoutes.Bill> table = tableBills(user);
        table.sort((a, b) -> b.createTime.compareTo(a.createTime));
        int pageNo = Math.max(1, intOr(p.get("pageNo"), 1));
        int pageSize = Math.max(1, intOr(p.get("pageSize"), 10));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(table.size(), pageNo * pageSize); i++) {
            BillRoutes.Bill bill = table.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(bill.id));
            row.put("orderAmount", bill.orderAmount);
            row.put("payModeIcon", null);
            row.put("payStatusName", statusName(bill.payStatusCode));
            row.put("tradeTypeName", payModeName(bill.payModeCode) + "桌牌码收款");
            row.put("createTime", bill.createTime);
            row.put("createTimeToDate", bill.createTime.substring(0, 10));
            row.put("sectionType", 0);
            page.add(row);
        }
        return LocalServer.mydj(200, "成功", page);
    }

    private List<BillRoutes.Bill> tableBills(LocalServer.User user) {
        List<BillRoutes.Bill> table = new ArrayList<>();
        for (BillRoutes.Bill bill : server.bills.bills(user.id)) {
            if (SCENE_TABLE.equals(bill.sceneCode)) {
                table.add(bill);
            }
        }
        return table;
    }

    // ---- POS ----

    /** ApiClient type 1 (PosInfoCallback): the applicant's details as PosBean.DataBean. */
    private synchronized Object posInfo(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        BankCardRoutes.Card settlement = settlementCard(user);
        Map<String, Object> realName = server.auth.record(user, AuthRoutes.REAL_NAME);
        Map<String, Object> merchant = server.auth.record(user, AuthRoutes.MERCHANT);
        PosApplication pos = posApplications.get(user.id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.id);
        info.put("userName", user.userName);
        info.put("userPhone", user.phone);
        info.put("realNameAuth", user.realAuth == AuthRoutes.PASSED);
        info.put("userCardFace", photo(realName, "card1All"));
        info.put("userCardBack", photo(realName, "card2All"));
        info.put("userCardHold", photo(realName, "card3All"));
        info.put("bankCardAuth", settlement != null);
        info.put("bankCardName", settlement == null ? null : settlement.bank.shortName);
        info.put("bankCardNo", settlement == null ? null : settlement.acctNo);
        boolean merchantPassed = merchant != null && Integer.valueOf(AuthRoutes.PASSED).equals(merchant.get("status"));
        info.put("merchantAuth", merchantPassed);
        info.put("merchantName", merchantName(user));
        info.put("merchantLicenseNo", merchant == null ? null : merchant.get("licenseNo"));
        info.put("merchantFacadePhoto", photo(merchant, "facadePhotoAll"));
        info.put("merchantLicensePhoto", photo(merchant, "licensePhotoAll"));
        info.put("merchantInnerPhoto", photo(merchant, "innerPhotoAll"));
        info.put("applyPos", pos != null);
        info.put("userAddress", pos == null ? null : pos.address);
        info.put("bankCardFace", pos == null ? null : server.url + pos.cardFace);
        info.put("bankCardBack", pos == null ? null : server.url + pos.cardBack);
        return LocalServer.mydj(200, "成功", info);
    }

    /** ApiClient type 2 (PosSubmitCallback reads success and message). */
    private synchronized Object savePos(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (posApplications.containsKey(user.id)) {
            return LocalServer.mydj(LocalServer.FAIL, "已提交过POS机申请", null);
        }
        if (settlementCard(user) == null) {
            return LocalServer.mydj(LocalServer.FAIL, "未提交结算卡资料", null);
        }
        String address = p.get("userAddress");
        if (address == null || address.trim().isEmpty()) {
            return LocalServer.mydj(LocalServer.FAIL, "请输入地址", null);
        }
        String face = p.get("bankCardFace");
        String back = p.get("bankCardBack");
        if (face == null || back == null || server.uploads.file(face) == null || server.uploads.file(back) == null) {
            return LocalServer.mydj(LocalServer.FAIL, "请上传银行卡照片", null);
        }
        posApplications.put(user.id, new PosApplication(address.trim(), face, back));
        return LocalServer.mydj(200, "提交成功", null);
    }

    private BankCardRoutes.Card settlementCard(LocalServer.User user) {
        for (BankCardRoutes.Card card : server.bankCards.cards(user.id, BankCardRoutes.DEBIT)) {
            if (card.isDefault == 1) {
                return card;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Object photo(Map<String, Object> record, String key) {
        Object qualification = record == null ? null : record.get("qualification");
        return qualification instanceof Map ? ((Map<String, Object>) qualification).get(key) : null;
    }

    // ---- adverts ----

    /** AdvertListRequest / CustomAdvertListRequest: code 1 card, 2 loan; one page of AdvertInfo. */
    private Object adverts(Map<String, String> p, boolean custom) {
        int code = intOr(p.get("code"), 0);
        int pageNo = Math.max(1, intOr(p.get("pageNo"), 1));
        int pageSize = Math.max(1, intOr(p.get("pageSize"), 15));
        List<Map<String, Object>> all = new ArrayList<>();
        for (JSONObject advert : objects(data.getJSONArray("adverts"))) {
            if (advert.getIntValue("code") == code && advert.getBooleanValue("custom") == custom) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", advert.getLong("id"));
                info.put("logo", server.url + "advert/logo/" + advert.getLong("id") + ".png");
                info.put("url", server.url + advert.getString("page"));
                all.add(info);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            page.add(all.get(i));
        }
        return LocalServer.mydj(200, "成功", page);
    }

    private Object advertPage(Map<String, String> p) {
        JSONObject advert = advert(p.get("id"));
        if (advert == null) {
            return new LocalServer.Page("<html><body><h3>产品不存在</h3></body></html>");
        }
        return new LocalServer.Page("<html><body><h3>" + advert.getString("title") + "</h3><p>"
                + (advert.getIntValue("code") == 2 ? "在线申请贷款" : "在线申请信用卡") + "</p></body></html>");
    }

    /** LoanCardShareRequest: the page a user shares to invite applicants. */
    private Object loanCardShare(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        int type = intOr(p.get("type"), 0);
        if (type != 1 && type != 2) {
            return LocalServer.mydj(LocalServer.FAIL, "业务类型错误", null);
        }
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("pageUrl", server.url + "loancard/share?userId=" + user.id + "&type=" + type);
        return LocalServer.mydj(200, "成功", share);
    }

    private Object loanCardPage(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        int type = intOr(p.get("type"), 0);
        StringBuilder html = new StringBuilder("<html><body><h3>")
                .append(user == null ? "" : (user.userName == null ? user.phone : user.userName))
                .append(type == 2 ? " 邀请你申请贷款" : " 邀请你办理信用卡").append("</h3><ul>");
        for (JSONObject advert : objects(data.getJSONArray("adverts"))) {
            if (advert.getIntValue("code") == type) {
                html.append("<li><a href=\"").append(server.url).append(advert.getString("page")).append("\">")
                        .append(advert.getString("title")).append("</a></li>");
            }
        }
        return new LocalServer.Page(html.append("</ul></body></html>").toString());
    }

    /** SubmitUserInfoPresenter: {userId, type, targetId, name, cardNo (ID number), phone}. */
    private synchronized Object submitUserInfo(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        int type = intOr(p.get("type"), 0);
        JSONObject advert = advert(p.get("targetId"));
        if (advert == null || advert.getIntValue("code") != type) {
            return LocalServer.mydj(LocalServer.FAIL, "产品不存在", null);
        }
        String name = p.get("name");
        String cardNo = p.get("cardNo");
        String phone = p.get("phone");
        if (name == null || name.trim().isEmpty()) {
            return LocalServer.mydj(LocalServer.FAIL, "请输入姓名", null);
        }
        if (cardNo == null || !cardNo.matches("\\d{17}[\\dXx]")) {
            return LocalServer.mydj(LocalServer.FAIL, "请输入正确的身份证号", null);
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return LocalServer.mydj(LocalServer.FAIL, "请输入正确的手机号", null);
        }
        applicants.add(new Applicant(user.id, type, advert.getLongValue("id"), name.trim(), cardNo, phone));
        return LocalServer.mydj(200, "提交成功", null);
    }

    /** The smart-repayment page BusInfoActivity opens for users of rank 3 and above. */
    private Object placeCardPage(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return new LocalServer.Page("<html><body><h3>用户不存在</h3></body></html>");
        }
        StringBuilder html = new StringBuilder("<html><body><h3>智能还款</h3><ul>");
        for (BankCardRoutes.Card card : server.bankCards.cards(user.id, BankCardRoutes.CREDIT)) {
            html.append("<li>").append(card.bank.shortName).append(" 尾号")
                    .append(card.acctNo.substring(card.acctNo.length() - 4)).append("</li>");
        }
        return new LocalServer.Page(html.append("</ul></body></html>").toString());
    }

    // ---- helpers ----

    /** A new unpaid channel order, recorded as the user's bill. */
    private Order newOrder(LocalServer.User user, String scene, JSONObject channel, long fen) {
        BillRoutes.Bill bill = new BillRoutes.Bill();
        bill.type = 0;
        bill.payModeCode = String.valueOf(channel.getIntValue("payType"));
        bill.sceneCode = "02".equals(scene) ? SCENE_PAYER_CODE : "03".equals(scene) || "04".equals(scene) ? scene : SCENE_SCAN;
        bill.payStatusCode = UNPAID;
        bill.arrivalType = channel.getString("arrivalType");
        bill.orderAmount = fen;
        bill.rate = channel.getDoubleValue("currentRate");
        bill.channelName = channel.getString("channelName");
        bill.createTime = LocalDateTime.now().format(TIME);
        Order order = new Order(server.bills.addBill(user.id, bill), scene, channel);
        orders.add(order);
        return order;
    }

    /** The user's quick-pay credit card by its id or its card number. */
    private BankCardRoutes.Card card(LocalServer.User user, String idOrNumber) {
        if (idOrNumber == null) {
            return null;
        }
        for (BankCardRoutes.Card card : server.bankCards.cards(user.id, BankCardRoutes.CREDIT)) {
            if (String.valueOf(card.id).equals(idOrNumber.trim()) || card.acctNo.equals(idOrNumber.trim())) {
                return card;
            }
        }
        return null;
    }

    private List<JSONObject> channels() {
        return objects(data.getJSONArray("channels"));
    }

    private JSONObject channel(String tradeRuleNo) {
        for (JSONObject channel : channels()) {
            if (channel.getString("tradeRuleNo").equals(tradeRuleNo)) {
                return channel;
            }
        }
        return null;
    }

    private JSONObject advert(String id) {
        for (JSONObject advert : objects(data.getJSONArray("adverts"))) {
            if (advert.getString("id").equals(id)) {
                return advert;
            }
        }
        return null;
    }

    private String payModeName(String payModeCode) {
        for (JSONObject method : objects(data.getJSONArray("payMethods"))) {
            if (String.valueOf(method.getIntValue("payType")).equals(payModeCode)) {
                return method.getString("name");
            }
        }
        return "";
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** The bill states as the app's bill filter names them. */
    private static String statusName(String status) {
        return PAID.equals(status) ? "付款成功" : FAILED.equals(status) ? "付款失败" : "付款中";
    }

    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    private static int intOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        if (array != null) {
            for (Object o : array) {
                list.add(new JSONObject(new LinkedHashMap<>((JSONObject) o)));
            }
        }
        return list;
    }

    /** An advert's logo: a plain placeholder, one solid colour. */
    private static LocalServer.Bytes logoPicture() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, 0x3F7FBF);
            }
        }
        return DataRoutes.png(image);
    }
}
