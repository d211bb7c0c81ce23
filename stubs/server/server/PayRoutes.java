/*
 * Stands in for the app server's order-payment routes (part of the local server, see
 * LocalServer): the pay ways of an order, balance pay with the pay password, and the WeChat /
 * Alipay / UnionPay orders handed to the pay SDKs (whose stand-ins answer unpaid, so such an
 * order stays unpaid here).
 *
 * The orders are the other routes': each order store is reached through an Orders source
 * (addOrders); MallRoutes' mall orders and RepairRoutes' repair orders are added here, other
 * routes hand theirs over themselves. Amounts in yuan; the balance is the user's
 * LocalServer.User.balance in fen (as WalletRoutes keeps it); the pay password SecurityRoutes'.
 *
 * Paths served:
 *   app/quickPay/getPlatPayWays.htm  userId, orderNo, amount, platform, os    (mydj)
 *        data = {amount (the order's amount due), list = [{code, name, remark, icon, iconDis,
 *        secretKey, enable}]}, codes balance (enabled while the balance covers the amount),
 *        weChatPay, aliPay, unionPay
 *   app/balancePay.htm  userId, orderNo, payPwd (Base64), secretKey            (mydj)
 *        {success, code, message}: 50009 no pay password set, 50010 wrong pay password; else
 *        refused when the order is not the user's unpaid order or the balance is short; on
 *        success the amount leaves the balance and the order is paid
 *   payOrder  userid, orderNo, secretKey (wechatSecretKey / alipaySecretKey)     (mydj)
 *        WeChat: data = {partnerId, prepayId, nonceStr, timeStamp, packageValue, sign};
 *        Alipay: data = URL-encoded JSON {"data": order string}; the order stays unpaid
 *   selectsType  OrderNo, PayType                                              (shop)
 *        Data = {OrderNo, PayMoney}; PayType 4 takes the amount from the balance and pays the order
 *   unionList  userId                                                          (mydj)
 *        data = [UnionsData]: the user's quick-pay credit cards (BankCardRoutes)
 *   messend  userId, orderNo, cardNo                                           (mydj)
 *        UnionPay quick pay: the bank's code for the order and card; the bank is not rebuilt,
 *        so the code step (MerchantRoutes' catdedpay) leaves the order unpaid
 */
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PayRoutes {

    /** Pay-way codes (PayWayDialog) and the secret keys that name them (AppConfig's values). */
    public static final String BALANCE = "balance";
    public static final String WECHAT = "weChatPay";
    public static final String ALIPAY = "aliPay";
    public static final String UNIONPAY = "unionPay";
    public static final String BALANCE_KEY = "balanceSecretKey";
    public static final String WECHAT_KEY = "wechatSecretKey";
    public static final String ALIPAY_KEY = "alipaySecretKey";
    public static final String UNION_KEY = "unionquickSecretKey";

    /** An order store that can be paid from here. */
    public interface Orders {
        /** The amount due (yuan) of orderNo when it is the user's order waiting for pay, else null. */
        Double due(long userId, String orderNo);

        /** Marks the order paid by way (a code above); false when it could not be. */
        boolean paid(long userId, String orderNo, String way);
    }

    /** A third-party payment handed out (payOrder), waiting for the pay platform's notice. */
    public static class Pending {
        public final String orderNo;
        public final long userId;
        public final String way;
        public final double amount;

        Pending(String orderNo, long userId, String way, double amount) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.way = way;
            this.amount = amount;
        }
    }

    private final LocalServer server;
    private final List<Orders> sources = new ArrayList<>();
    private final List<Pending> pending = new ArrayList<>();
    /** Held while a balance payment takes the money and marks the order paid (one at a time). */
    private final Object payLock = new Object();

    public PayRoutes(LocalServer server) {
        this.server = server;
        if (server.mall != null) {
            final MallRoutes mall = server.mall;
            addOrders(new Orders() {
                @Override
                public Double due(long userId, String orderNo) {
                    MallRoutes.Order order = mall.order(orderNo);
                    return order == null || order.userId != userId || order.status != MallRoutes.TO_PAY
                            ? null : order.amount;
                }

                @Override
                public boolean paid(long userId, String orderNo, String way) {
                    return mall.paid(orderNo);
                }
            });
        }

        if (server.repair != null) {
            final RepairRoutes repair = server.repair;
            addOrders(new Orders() {
                @Override
                public Double due(long userId, String orderNo) {
                    RepairRoutes.RepairOrder order = repair.order(orderNo);
                    double due = order == null || order.userId != userId ? -1 : repair.amountDue(orderNo);
                    return due < 0 ? null : due;
                }

                @Override
                public boolean paid(long userId, String orderNo, String way) {
                    return repair.paid(orderNo, payType(way));
                }
            });
        }

        server.route("app/quickPay/getPlatPayWays.htm", this::payWays);
        server.route("app/balancePay.htm", this::balancePay);
        server.route("payOrder", this::payOrder);
        server.route("selectsType", this::selectsType);
        server.route("unionList", this::unionList);
        server.route("messend", this::unionCode);
    }

    public synchronized void addOrders(Orders orders) {
        sources.add(orders);
    }

    /** The source holding orderNo as the user's unpaid order, or null. */
    public Orders sourceOf(long userId, String orderNo) {
        List<Orders> all;
        synchronized (this) {
            all = new ArrayList<>(sources);
        }
        // The sources are asked outside this object's lock: they hand themselves over (addOrders)
        // from their own locked code.
        for (Orders s : all) {
            if (s.due(userId, orderNo) != null) {
                return s;
            }
        }
        return null;
    }

    /** Third-party payments handed out so far (none of them paid by the stand-ins). */
    public synchronized List<Pending> pending() {
        return new ArrayList<>(pending);
    }

    // ---- handlers ----

    private Object payWays(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        Orders source = sourceOf(user.id, p.get("orderNo"));
        if (source == null) {
            return LocalServer.mydj(LocalServer.FAIL, "订单不存在或已支付", null);
        }
        double amount = source.due(user.id, p.get("orderNo"));
        boolean covered = user.balance >= fen(amount);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(way(BALANCE, "余额支付", covered ? "可用余额" + yuan(user.balance) + "元" : "余额不足", BALANCE_KEY, covered));
        list.add(way(WECHAT, "微信支付", "", WECHAT_KEY, true));
        list.add(way(ALIPAY, "支付宝支付", "", ALIPAY_KEY, true));
        list.add(way(UNIONPAY, "银联支付", "", UNION_KEY, true));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", amount);
        data.put("list", list);
        return LocalServer.mydj(200, "成功", data);
    }

    private Object balancePay(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        synchronized (server.security) {
            if (user.payPassword == null) {
                return LocalServer.mydj(50009, "未设置支付密码", null);
            }
            if (!user.payPassword.equals(decodeBase64(p.get("payPwd")))) {
                return LocalServer.mydj(50010, "支付密码错误", null);
            }
        }
        if (!BALANCE_KEY.equals(p.get("secretKey"))) {
            return LocalServer.mydj(LocalServer.FAIL, "支付方式有误", null);
        }
        synchronized (payLock) {
            Orders source = sourceOf(user.id, p.get("orderNo"));
            if (source == null) {
                return LocalServer.mydj(LocalServer.FAIL, "订单不存在或已支付", null);
            }
            long due = fen(source.due(user.id, p.get("orderNo")));
            synchronized (server.wallet) {
                if (user.balance < due) {
                    return LocalServer.mydj(LocalServer.FAIL, "余额不足", null);
                }
                user.balance -= due;
            }
            if (!source.paid(user.id, p.get("orderNo"), BALANCE)) {
                synchronized (server.wallet) {
                    user.balance += due;
                }
                return LocalServer.mydj(LocalServer.FAIL, "订单状态有误", null);
            }
        }
        return LocalServer.mydj(200, "支付成功", null);
    }

    private Object payOrder(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        String key = p.get("secretKey");
        String way = WECHAT_KEY.equals(key) ? WECHAT : ALIPAY_KEY.equals(key) ? ALIPAY : null;
        if (way == null) {
            return LocalServer.mydj(LocalServer.FAIL, "支付方式有误", null);
        }
        Orders source = sourceOf(user.id, p.get("orderNo"));
        if (source == null) {
            return LocalServer.mydj(LocalServer.FAIL, "订单不存在或已支付", null);
        }
        double amount = source.due(user.id, p.get("orderNo"));
        synchronized (this) {
            pending.add(new Pending(p.get("orderNo"), user.id, way, amount));
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (way.equals(WECHAT)) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("partnerId", "local");
            data.put("prepayId", "wx" + nonce.substring(0, 20));
            data.put("nonceStr", nonce);
            data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("packageValue", "Sign=WXPay");
            data.put("sign", nonce.toUpperCase());
            return LocalServer.mydj(200, "成功", data);
        }
        String orderString = "out_trade_no=" + p.get("orderNo") + "&total_amount=" + amount + "&subject=" + p.get("orderNo");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("data", orderString);
        try {
            return LocalServer.mydj(200, "成功", URLEncoder.encode(com.alibaba.fastjson.JSON.toJSONString(info), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's quick-pay (credit) cards of BankCardRoutes, as UnionsData (BankCardInfo). */
    private Object unionList(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (BankCardRoutes.Card card : server.bankCards.cards(user.id, BankCardRoutes.CREDIT)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", card.id);
            m.put("bankName", card.bank.shortName);
            m.put("acctNo", card.acctNo);
            m.put("phoneNo", card.phoneNo);
            m.put("icon", "");
            m.put("cardType", card.cardType);
            m.put("isDefault", card.isDefault);
            list.add(m);
        }
        return LocalServer.mydj(200, "成功", list);
    }

    /**
     * UnionPay quick pay, step one: the bank's code for the order and the user's card. The bank
     * is a vendor service not rebuilt here: the payment is recorded as handed out and the code
     * step (catdedpay) leaves the order unpaid.
     */
    private Object unionCode(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        boolean mine = false;
        for (BankCardRoutes.Card card : server.bankCards.cards(user.id, BankCardRoutes.CREDIT)) {
            mine |= card.acctNo.equals(p.get("cardNo"));
        }
        if (!mine) {
            return LocalServer.mydj(LocalServer.FAIL, "请选择您的银行卡", null);
        }
        Orders source = sourceOf(user.id, p.get("orderNo"));
        if (source == null) {
            return LocalServer.mydj(LocalServer.FAIL, "订单不存在或已支付", null);
        }
        synchronized (this) {
            pending.add(new Pending(p.get("orderNo"), user.id, UNIONPAY, source.due(user.id, p.get("orderNo"))));
        }
        return LocalServer.mydj(200, "验证码已发送", new LinkedHashMap<String, Object>());
    }

    /** Records a third-party payment handed out for the user's order by another route (trade.app.pay). */
    synchronized void handedOut(String orderNo, long userId, String way, double amount) {
        pending.add(new Pending(orderNo, userId, way, amount));
    }

    /** The UnionPay payment handed out for the user's order, or null. */
    public synchronized Pending pendingUnionPay(long userId, String orderNo) {
        for (Pending p : pending) {
            if (p.userId == userId && p.way.equals(UNIONPAY) && p.orderNo.equals(orderNo)) {
                return p;
            }
        }
        return null;
    }

    private Object selectsType(Map<String, String> p) {
        String orderNo = p.get("OrderNo");
        for (LocalServer.User user : server.store.users()) {
            Orders source = sourceOf(user.id, orderNo);
            if (source != null) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("OrderNo", orderNo);
                data.put("PayMoney", source.due(user.id, orderNo));
                // PayType 4 is paid from the balance at once (the screens ask no password for it).
                if ("4".equals(p.get("PayType"))) {
                    long due = fen(source.due(user.id, orderNo));
                    synchronized (server.wallet) {
                        if (user.balance < due) {
                            return LocalServer.shop(LocalServer.FAIL, "余额不足", null, 0);
                        }
                        user.balance -= due;
                    }
                    source.paid(user.id, orderNo, BALANCE);
                }
                return LocalServer.shop(200, "成功", data, 1);
            }
        }
        return LocalServer.shop(LocalServer.FAIL, "订单不存在或已支付", null, 0);
    }

    // ---- helpers ----

    /** selectsType's PayType of a pay way: 1 WeChat, 2 Alipay, 3 UnionPay, 4 balance. */
    public static int payType(String way) {
        return WECHAT.equals(way) ? 1 : ALIPAY.equals(way) ? 2 : UNIONPAY.equals(way) ? 3 : 4;
    }

    private static Map<String, Object> way(String code, String name, String remark, String secretKey, boolean enable) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("name", name);
        m.put("remark", remark);
        m.put("icon", "");
        m.put("iconDis", "");
        m.put("secretKey", secretKey);
        m.put("enable", enable);
        return m;
    }

    private static long fen(double yuan) {
        return Math.round(yuan * 100);
    }

    private static String yuan(long fen) {
        return String.format("%.2f", fen / 100.0);
    }

    private static String decodeBase64(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
