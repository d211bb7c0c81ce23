/*
 * Stands in for the app server's wallet routes (part of the local server, see LocalServer): the
 * wallet ("奖励") screen and its four lists, the withdrawal to a bank card with the pay password,
 * a withdrawal's detail, and the promotion money (推广金) overview.
 *
 * Amounts are kept in fen. The wallet balance is the user's LocalServer.User.balance (what
 * userInfo reports); the promotion money, the earnings records and the withdrawals are kept here.
 * The demo user's figures are seeded from wallet.json beside this file (the balance only while the
 * user has none), as are the fee rules of the two balances.
 *
 * Paths served (mydj {code, message, success, data}; code 200 = ok):
 *   app/wallet/getUserWallet.htm  userId, type, pageNo, pageSize
 *        type 1 profit return, 2 commission, 3 product profit: data = {profitCount, walletBalance,
 *        withdrawBalance (yuan texts: all earnings, the balance, all withdrawn), list = one page
 *        of [{channelName, profitAmtText, profitTypeText, remark, createTime}]};
 *        type 5 withdrawals: data = {list = one page of [{id, type (1), name, amount (yuan), remark
 *        (status), extra (withdrawNo), createTime}]}; newest first
 *   gateway user.balance.query  userId, balanceType (0 wallet, 1 promotion money)
 *        data = WithdrawBalanceInfo: walletBalance, activityBalance, the type's fee rules,
 *        toDayCashed (withdrawn today from that balance)
 *   app/wallet/applyWithdrawCash.htm  userId, bankCardId, transAmt (yuan), payPwd (Base64)
 *        the app sends no balance type: the one the user's withdraw screen last queried
 *        (user.balance.query) is drawn on. Refused: wrong or unset pay password, a card that is
 *        not the user's debit card, an amount under the minimum, over the balance or over the
 *        day's limit. Otherwise the amount leaves the balance at once and a withdrawal "审核中"
 *        is recorded (fee by the type's rules). {success, message}
 *   withdrawDetail  id   data = WithdrawRecordDetail {withdrawNo, customerName, bankName, acctNo,
 *        amount, dealAmount, spreadAmount, poundage, actualAmount, progress [{text, dateTime}]}
 *   gateway activity.account.amt  userId, actCode   data = GeneralizeMoneyIndexData: accountAmt
 *        {totalAmt, allowExtractAmt, allowDeAmt, extractAmt, alreadyExAmt, ...}; spreadCount,
 *        passAuthCnt, unAuthCnt, authingCnt = users registered with this user's invitation code
 *        (RegisterRoutes.referrerOf) by their real-name state (1 passed, -1 none, else pending)
 *
 *   staticHTMLwallet_001.htm, staticHTMLACTIVITY_1001_001.htm, staticHTMLACTIVITY_1001_002.htm
 *        (userId)   pages: the wallet's and the promotion money's rules (from the fee rules), the
 *        deductible promotion money
 *
 * Bank cards are BankCardRoutes' (user.bankcard.list); a withdrawal reads the card there.
 */
package server;

import static server.DataRoutes.longValue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletRoutes {

    /** Balance types of user.balance.query. */
    public static final int WALLET = 0;
    public static final int ACTIVITY = 1;
    /** getUserWallet.htm list types. */
    public static final int PROFIT_RETURN = 1;
    public static final int COMMISSION = 2;
    public static final int PRODUCT_PROFIT = 3;
    public static final int WITHDRAWALS = 5;

    public static final String STATUS_REVIEW = "审核中";
    public static final String STATUS_DONE = "已到账";

    /** One earnings record of a wallet list (type 1, 2 or 3). */
    public static class Profit {
        public final int type;
        public final long fen;
        public final String channelName;
        public final String typeText;
        public final String remark;
        public final String createTime;

        public Profit(int type, long fen, String channelName, String typeText, String remark, String createTime) {
            this.type = type;
            this.fen = fen;
            this.channelName = channelName;
            this.typeText = typeText;
            this.remark = remark;
            this.createTime = createTime;
        }
    }

    /** One withdrawal: amount, fee and paid-out amount in fen. */
    public static class Withdrawal {
        public final long id;
        public final String withdrawNo;
        public final int balanceType;
        public final long cardId;
        public final String bankName;
        public final String acctNo;
        public final long fen;
        public final long poundage;
        public final String createTime;
        public String status = STATUS_REVIEW;
        /** Steps, oldest first: {text, dateTime}. */
        public final List<Map<String, Object>> progress = new ArrayList<>();

        Withdrawal(long id, int balanceType, long cardId, String bankName, String acctNo, long fen, long poundage, String createTime) {
            this.id = id;
            this.withdrawNo = "TX" + createTime.replaceAll("\\D", "") + String.format("%04d", id);
            this.balanceType = balanceType;
            this.cardId = cardId;
            this.bankName = bankName;
            this.acctNo = acctNo;
            this.fen = fen;
            this.poundage = poundage;
            this.createTime = createTime;
            step("提交申请", createTime);
            step("平台审核中", createTime);
        }

        void step(String text, String dateTime) {
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("text", text);
            step.put("dateTime", dateTime);
            progress.add(step);
        }
    }

    /** A user's promotion money, earnings and withdrawals. */
    public static class Account {
        /** Promotion money ever credited, what of it may be withdrawn, what may pay orders. */
        public long activityTotal;
        public long activityBalance;
        public long deductible;
        /** Balance type the user's withdraw screen last asked for (user.balance.query). */
        public int queriedBalanceType = WALLET;
        public final List<Profit> profits = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
    }

    private final LocalServer server;
    private final JSONObject data;
    private final Map<Long, Account> accounts = new HashMap<>();
    private final Map<Long, Withdrawal> withdrawalsById = new HashMap<>();
    private long nextWithdrawalId = 1;

    public WalletRoutes(LocalServer server) {
        this.server = server;
        this.data = JSON.parseObject(DataRoutes.seed("wallet.json"));
        server.route("app/wallet/getUserWallet.htm", this::userWallet);
        server.gateway("user.balance.query", this::balanceQuery);
        server.route("app/wallet/applyWithdrawCash.htm", this::applyWithdraw);
        server.route("withdrawDetail", this::withdrawDetail);
        server.gateway("activity.account.amt", this::activityAmount);
        // Rule pages (WebUrl.staticHTML() + page name, opened in WebActivity).
        server.route("staticHTMLwallet_001.htm", p -> page("奖励说明", walletRules()));
        server.route("staticHTMLACTIVITY_1001_001.htm", p -> page("推广金活动规则", activityRules()));
        server.route("staticHTMLACTIVITY_1001_002.htm", this::deductiblePage);
    }

    /**
     * The account of a user, made on first use; the user's entry in wallet.json's accounts (by
     * phone) seeds it. Null for an unknown user.
     */
    public synchronized Account account(long userId) {
        Account account = accounts.get(userId);
        if (account != null) {
            return account;
        }
        LocalServer.User user = server.store.user(String.valueOf(userId));
        if (user == null) {
            return null;
        }
        account = new Account();
        accounts.put(userId, account);
        for (Object o : data.getJSONArray("accounts")) {
            JSONObject seed = (JSONObject) o;
            if (!user.phone.equals(seed.getString("phone"))) {
                continue;
            }
            if (user.balance == 0) {
                user.balance = seed.getLongValue("balance");
            }
            JSONObject activity = seed.getJSONObject("activity");
            account.activityTotal = activity.getLongValue("totalAmt");
            account.activityBalance = activity.getLongValue("allowExtractAmt");
            account.deductible = activity.getLongValue("allowDeAmt");
            for (Object p : seed.getJSONArray("profits")) {
                JSONObject profit = (JSONObject) p;
                account.profits.add(new Profit(profit.getIntValue("type"), profit.getLongValue("fen"),
                        profit.getString("channelName"), profit.getString("typeText"), profit.getString("remark"),
                        seedTime(profit)));
            }
            for (Object w : seed.getJSONArray("withdrawals")) {
                JSONObject seedW = (JSONObject) w;
                Withdrawal withdrawal = record(account, seedW.getIntValue("balanceType"), 0,
                        seedW.getString("bankName"), seedW.getString("acctNo"), seedW.getLongValue("fen"),
                        seedW.getLongValue("poundage"), seedTime(seedW));
                if (seedW.getBooleanValue("done")) {
                    withdrawal.status = STATUS_DONE;
                    withdrawal.step("已到账", withdrawal.createTime);
                }
            }
        }
        return account;
    }

    /** Credits an earnings record of type 1, 2 or 3 to the user's wallet list (not the balance). */
    public synchronized void addProfit(long userId, Profit profit) {
        account(userId).profits.add(profit);
    }

    /** The user's withdrawals, oldest first. */
    public synchronized List<Withdrawal> withdrawals(long userId) {
        return new ArrayList<>(account(userId).withdrawals);
    }

    // ---- wallet lists ----

    private Object userWallet(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户信息不存在", null);
        }
        int type = intValue(p.get("type"), PROFIT_RETURN);
        int pageNo = Math.max(1, intValue(p.get("pageNo"), 1));
        int pageSize = Math.max(1, intValue(p.get("pageSize"), 10));
        Map<String, Object> d = new LinkedHashMap<>();
        synchronized (this) {
            Account account = account(user.id);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (type == WITHDRAWALS) {
                for (Withdrawal w : account.withdrawals) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", w.id);
                    // Record kind: 1 a withdrawal (the app opens the detail of kind 1 only).
                    row.put("type", 1);
                    row.put("name", String.format("提现到%s(%s)", w.bankName, lastFour(w.acctNo)));
                    row.put("amount", yuan(w.fen));
                    row.put("remark", w.status);
                    row.put("extra", w.withdrawNo);
                    row.put("createTime", w.createTime);
                    rows.add(row);
                }
            } else {
                long profitCount = 0;
                for (Profit profit : account.profits) {
                    profitCount += profit.fen;
                    if (profit.type != type) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("channelName", profit.channelName);
                    row.put("profitAmtText", "+" + yuan(profit.fen));
                    row.put("profitTypeText", profit.typeText);
                    row.put("remark", profit.remark);
                    row.put("createTime", profit.createTime);
                    rows.add(row);
                }
                long withdrawn = 0;
                for (Withdrawal w : account.withdrawals) {
                    withdrawn += w.fen;
                }
                d.put("profitCount", yuan(profitCount));
                d.put("walletBalance", yuan(user.balance));
                d.put("withdrawBalance", yuan(withdrawn));
            }
            rows.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
            int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
            d.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        }
        return LocalServer.mydj(200, "成功", d);
    }

    // ---- withdrawal ----

    private Object balanceQuery(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户信息不存在", null);
        }
        int balanceType = intValue(p.get("balanceType"), WALLET) == ACTIVITY ? ACTIVITY : WALLET;
        JSONObject rule = rule(balanceType);
        Map<String, Object> info = new LinkedHashMap<>();
        synchronized (this) {
            Account account = account(user.id);
            account.queriedBalanceType = balanceType;
            info.put("balanceType", balanceType);
            info.put("walletBalance", user.balance);
            info.put("activityBalance", account.activityBalance);
            info.put("desc", rule.getString("desc"));
            info.put("overAmt", rule.getDoubleValue("overAmt"));
            info.put("minFeeAmt", rule.getDoubleValue("minFeeAmt"));
            info.put("currentPoundage", rule.getDoubleValue("currentPoundage"));
            info.put("poundageType", rule.getIntValue("poundageType"));
            info.put("noneFeeAmount", rule.getDoubleValue("noneFeeAmount"));
            info.put("todayLimit", rule.getDoubleValue("todayLimit"));
            info.put("toDayCashed", cashedToday(account, balanceType));
            info.put("poundages", new ArrayList<>());
        }
        return LocalServer.mydj(200, "成功", info);
    }

    private Object applyWithdraw(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户信息不存在", null);
        }
        if (user.payPassword == null) {
            return LocalServer.mydj(LocalServer.FAIL, "未设置支付密码", null);
        }
        if (!user.payPassword.equals(decodeBase64(p.get("payPwd")))) {
            return LocalServer.mydj(LocalServer.FAIL, "支付密码错误", null);
        }
        BankCardRoutes.Card card = card(user, p.get("bankCardId"));
        if (card == null) {
            return LocalServer.mydj(LocalServer.FAIL, "请选择结算卡", null);
        }
        long fen;
        try {
            fen = new BigDecimal(String.valueOf(p.get("transAmt")).trim()).movePointRight(2).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return LocalServer.mydj(LocalServer.FAIL, "提现金额格式错误", null);
        }
        synchronized (this) {
            Account account = account(user.id);
            int balanceType = account.queriedBalanceType;
            JSONObject rule = rule(balanceType);
            long overAmt = rule.getLongValue("overAmt");
            if (fen <= 0 || fen < overAmt) {
                return LocalServer.mydj(LocalServer.FAIL, "提现金额不能低于" + yuan(overAmt) + "元", null);
            }
            long balance = balanceType == ACTIVITY ? account.activityBalance : user.balance;
            if (fen > balance) {
                return LocalServer.mydj(LocalServer.FAIL, "余额不足", null);
            }
            long todayLimit = rule.getLongValue("todayLimit");
            if (todayLimit > 0 && cashedToday(account, balanceType) + fen > todayLimit) {
                return LocalServer.mydj(LocalServer.FAIL, "超出当日提现限额", null);
            }
            if (balanceType == ACTIVITY) {
                account.activityBalance -= fen;
            } else {
                user.balance -= fen;
            }
            record(account, balanceType, card.id, card.bank.shortName, card.acctNo, fen, fee(rule, fen), now());
        }
        return LocalServer.mydj(200, "申请已提交,请等待审核", null);
    }

    private Object withdrawDetail(Map<String, String> p) {
        Long id = longValue(p.get("id"));
        Map<String, Object> detail = new LinkedHashMap<>();
        synchronized (this) {
            Withdrawal w = id == null ? null : withdrawalsById.get(id);
            if (w == null) {
                return LocalServer.mydj(LocalServer.FAIL, "提现记录不存在", null);
            }
            LocalServer.User user = null;
            for (Map.Entry<Long, Account> e : accounts.entrySet()) {
                if (e.getValue().withdrawals.contains(w)) {
                    user = server.store.user(String.valueOf(e.getKey()));
                }
            }
            detail.put("withdrawNo", w.withdrawNo);
            detail.put("customerName", user == null ? null : user.userName);
            detail.put("bankName", w.bankName);
            detail.put("acctNo", w.acctNo);
            detail.put("amount", w.fen);
            // What the payment channel pays out, what came from promotion money, the fee.
            detail.put("dealAmount", w.fen - w.poundage);
            detail.put("spreadAmount", w.balanceType == ACTIVITY ? w.fen : 0);
            detail.put("poundage", w.poundage);
            detail.put("actualAmount", w.fen - w.poundage);
            detail.put("progress", new ArrayList<>(w.progress));
        }
        return LocalServer.mydj(200, "成功", detail);
    }

    // ---- promotion money ----

    private Object activityAmount(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户信息不存在", null);
        }
        int spread = 0;
        int passed = 0;
        int pending = 0;
        for (LocalServer.User other : server.store.users()) {
            if (user.phone.equals(server.register.referrerOf(other))) {
                spread++;
                if (other.realAuth == 1) {
                    passed++;
                } else if (other.realAuth != -1) {
                    pending++;
                }
            }
        }
        Map<String, Object> amounts = new LinkedHashMap<>();
        synchronized (this) {
            Account account = account(user.id);
            long extracted = 0;
            for (Withdrawal w : account.withdrawals) {
                if (w.balanceType == ACTIVITY) {
                    extracted += w.fen;
                }
            }
            amounts.put("totalAmt", account.activityTotal);
            amounts.put("allowExtractAmt", account.activityBalance);
            amounts.put("allowDeAmt", account.deductible);
            amounts.put("extractAmt", extracted);
            amounts.put("alreadyExAmt", extracted);
            amounts.put("alreadyDeAmt", account.activityTotal - account.activityBalance - account.deductible - extracted);
            amounts.put("totalExQuota", account.activityBalance + extracted);
            amounts.put("status", 1);
            amounts.put("chargeAmt", new ArrayList<>());
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accountAmt", amounts);
        d.put("spreadCount", spread);
        d.put("passAuthCnt", passed);
        d.put("unAuthCnt", spread - passed);
        d.put("authingCnt", pending);
        return LocalServer.mydj(200, "成功", d);
    }

    // ---- rule pages ----

    private String walletRules() {
        return "<p>分润返还、全程分佣与产品收益计入钱包余额，可提现到本人结算卡。</p>" + withdrawRules(WALLET);
    }

    private String activityRules() {
        return "<p>推荐好友注册并通过实名认证即可获得推广金；推广金可提现，也可抵扣订单金额。</p>" + withdrawRules(ACTIVITY);
    }

    private String withdrawRules(int balanceType) {
        JSONObject rule = rule(balanceType);
        String fee = rule.getIntValue("poundageType") == 1
                ? String.format("手续费%s%%，不足%s元按%s元收取", BigDecimal.valueOf(rule.getDoubleValue("currentPoundage")).toPlainString(),
                yuan(rule.getLongValue("minFeeAmt")), yuan(rule.getLongValue("minFeeAmt")))
                : String.format("每笔手续费%s元", yuan(rule.getLongValue("currentPoundage")));
        String limit = rule.getLongValue("todayLimit") > 0 ? "，每日限额" + yuan(rule.getLongValue("todayLimit")) + "元" : "";
        return String.format("<p>单笔最低提现%s元，%s，单笔%s元及以上免手续费%s。平台审核后7个工作日内到账。</p>",
                yuan(rule.getLongValue("overAmt")), fee, yuan(rule.getLongValue("noneFeeAmount")), limit);
    }

    private Object deductiblePage(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        String amount = user == null ? "0.00" : yuan(account(user.id).deductible);
        return page("可抵扣推广金", "<p>可抵扣推广金可在购买产品时抵扣订单金额，当前可抵扣" + amount + "元。</p>");
    }

    private static LocalServer.Page page(String title, String body) {
        return new LocalServer.Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }

    // ---- helpers ----

    /**
     * The user's debit (settlement) card of that id, from the card routes; null when the user has
     * no such card.
     */
    private BankCardRoutes.Card card(LocalServer.User user, String cardId) {
        Long id = longValue(cardId);
        for (BankCardRoutes.Card card : server.bankCards.cards(user.id, BankCardRoutes.DEBIT)) {
            if (id != null && card.id == id) {
                return card;
            }
        }
        return null;
    }

    private Withdrawal record(Account account, int balanceType, long cardId, String bankName, String acctNo,
                              long fen, long poundage, String createTime) {
        Withdrawal w = new Withdrawal(nextWithdrawalId++, balanceType, cardId, bankName, acctNo, fen, poundage, createTime);
        account.withdrawals.add(w);
        withdrawalsById.put(w.id, w);
        return w;
    }

    /** The fee as the withdraw screen tells it: a percentage (at least minFeeAmt) or a fixed fee; none from noneFeeAmount up. */
    private static long fee(JSONObject rule, long fen) {
        if (fen >= rule.getLongValue("noneFeeAmount")) {
            return 0;
        }
        if (rule.getIntValue("poundageType") == 1) {
            long fee = BigDecimal.valueOf(fen).multiply(BigDecimal.valueOf(rule.getDoubleValue("currentPoundage")))
                    .movePointLeft(2).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
            return Math.max(fee, rule.getLongValue("minFeeAmt"));
        }
        return rule.getLongValue("currentPoundage");
    }

    private static long cashedToday(Account account, int balanceType) {
        String today = LocalDate.now().toString();
        long sum = 0;
        for (Withdrawal w : account.withdrawals) {
            if (w.balanceType == balanceType && w.createTime.startsWith(today)) {
                sum += w.fen;
            }
        }
        return sum;
    }

    private JSONObject rule(int balanceType) {
        return data.getJSONObject("rules").getJSONObject(String.valueOf(balanceType));
    }

    private static String seedTime(JSONObject seed) {
        return LocalDate.now().minusDays(seed.getIntValue("daysAgo")) + " " + seed.getString("time");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString();
    }

    private static String lastFour(String acctNo) {
        return acctNo == null || acctNo.length() < 4 ? acctNo : acctNo.substring(acctNo.length() - 4);
    }

    private static int intValue(String value, int otherwise) {
        Long l = longValue(value);
        return l == null ? otherwise : l.intValue();
    }

    /** The app's Base64 may end in a line break; an undecodable value is null. */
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
