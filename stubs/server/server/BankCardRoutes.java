/*
 * Stands in for the app server's bank-card routes (part of the local server, see LocalServer):
 * the bank of a card number, the branches of a bank in a city, binding a settlement (debit) card
 * or a quick-pay credit card, the card list, unbinding a card and choosing the settlement card.
 *
 * The banks (id, short name, the card-number prefixes of their debit and credit cards) and their
 * branches (bank id, city code, branch name) are seeded from banks.json beside this class. Bound
 * cards are kept per user; the userInfo route reports their count (bankCardCount) and whether a
 * settlement card (authMap.bundCardauth) and a credit card (authMap.quickCardauth) are bound
 * (1 yes, -1 none submitted).
 *
 * Paths served (all mydj {code, message, success, data}; code 200 = ok):
 *   getBankInfoByBankNo    bankno                      data = BankInfo {id, shortName} of the bank
 *                          whose prefix the number starts with (the longest), or null when no
 *                          bank is supported; a number that is not 14-19 digits or fails the
 *                          check digit (Luhn) is refused
 *   searchBank             areaCode (city code), bankName, subName (optional keyword)
 *                                                      data = [BankDotInfo {subName}]
 *   debitCardAuth          userId, customerName, certId, bankId, bankName, subBankName, acctNo,
 *                          phoneNo (optional), areaCodes, areaNames, accountType (1 or 2)
 *                          binds a settlement card (cardType 21); a user's first one becomes the
 *                          settlement card (isDefault 1)
 *   bindFastUnionPayCard   userId, bankId, customerName, certId, bankName, acctNo, phoneNo,
 *                          cardType (22), expDate (YYMM), cvn2   binds a quick-pay credit card
 *   setDefaultDebitCard    userId, bundCardId          makes that settlement card the default one
 *   gateway user.bankcard.list    userId, cardType (21 debit, 22 credit)
 *                          data = [BankCardInfo {id, bankName, acctNo, phoneNo, icon, cardType,
 *                          isDefault}], oldest first
 *   gateway user.bankcard.unbund  userId, cardType, bundId     removes the card; when it was the
 *                          settlement card, the oldest remaining settlement card takes its place
 * Binding needs a passed real-name check (realAuth 1), the holder's name and the ID number as
 * recorded for it (SecurityRoutes.certId).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BankCardRoutes {

    public static final int DEBIT = 21;
    public static final int CREDIT = 22;

    /** A bank the server supports. */
    public static class Bank {
        public final long id;
        public final String shortName;
        public final List<String> debitPrefixes = new ArrayList<>();
        public final List<String> creditPrefixes = new ArrayList<>();

        public Bank(long id, String shortName) {
            this.id = id;
            this.shortName = shortName;
        }
    }

    /** A branch of a bank in a city. */
    public static class Branch {
        public final long bankId;
        public final String areaCode;
        public final String subName;

        public Branch(long bankId, String areaCode, String subName) {
            this.bankId = bankId;
            this.areaCode = areaCode;
            this.subName = subName;
        }
    }

    /** A card bound by a user. */
    public static class Card {
        public final long id;
        public final long userId;
        public final int cardType;
        public final Bank bank;
        public final String acctNo;
        public final String customerName;
        public String phoneNo;
        public int isDefault;
        /** Settlement cards: branch, area and account type (1 or 2). */
        public String subBankName;
        public String areaCodes;
        public String areaNames;
        public Integer accountType;
        /** Credit cards: expiry as YYMM. */
        public String expDate;

        Card(long id, long userId, int cardType, Bank bank, String acctNo, String customerName) {
            this.id = id;
            this.userId = userId;
            this.cardType = cardType;
            this.bank = bank;
            this.acctNo = acctNo;
            this.customerName = customerName;
        }
    }

    private final LocalServer server;
    private final List<Bank> banks = new ArrayList<>();
    private final List<Branch> branches = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private long nextCardId = 1;

    public BankCardRoutes(LocalServer server) {
        this.server = server;
        JSONObject seed = JSON.parseObject(DataRoutes.seed("banks.json"));
        for (Object row : seed.getJSONArray("banks")) {
            JSONObject b = (JSONObject) row;
            Bank bank = new Bank(b.getLongValue("id"), b.getString("shortName"));
            bank.debitPrefixes.addAll(strings(b.getJSONArray("debitPrefixes")));
            bank.creditPrefixes.addAll(strings(b.getJSONArray("creditPrefixes")));
            banks.add(bank);
        }
        for (Object row : seed.getJSONArray("branches")) {
            JSONObject b = (JSONObject) row;
            branches.add(new Branch(b.getLongValue("bankId"), b.getString("areaCode"), b.getString("subName")));
        }

        server.route("getBankInfoByBankNo", this::bankInfo);
        server.route("searchBank", this::searchBank);
        server.route("debitCardAuth", this::debitCardAuth);
        server.route("bindFastUnionPayCard", this::bindCreditCard);
        server.route("setDefaultDebitCard", this::setDefaultDebitCard);
        server.gateway("user.bankcard.list", this::list);
        server.gateway("user.bankcard.unbund", this::unbind);
    }

    // ---- store ----

    /** The user's cards of a type (21 debit, 22 credit; 0 all), oldest first. */
    public synchronized List<Card> cards(long userId, int cardType) {
        List<Card> found = new ArrayList<>();
        for (Card card : cards) {
            if (card.userId == userId && (cardType == 0 || card.cardType == cardType)) {
                found.add(card);
            }
        }
        return found;
    }

    /** Number of the user's cards of a type (0 all). */
    public synchronized int count(long userId, int cardType) {
        return cards(userId, cardType).size();
    }

    /** The bank whose card-number prefix the number starts with (the longest match), or null. */
    public synchronized Bank bankOf(String acctNo) {
        Bank found = null;
        int length = 0;
        for (Bank bank : banks) {
            for (String prefix : prefixes(bank)) {
                if (acctNo.startsWith(prefix) && prefix.length() > length) {
                    found = bank;
                    length = prefix.length();
                }
            }
        }
        return found;
    }

    /** The bank of a short name, or null. */
    public synchronized Bank bank(String shortName) {
        for (Bank bank : banks) {
            if (bank.shortName.equals(shortName)) {
                return bank;
            }
        }
        return null;
    }

    /** Binds a card as the card routes do once every check has passed. */
    public synchronized Card bind(LocalServer.User user, int cardType, Bank bank, String acctNo, String phoneNo) {
        Card card = new Card(nextCardId++, user.id, cardType, bank, acctNo, user.userName);
        card.phoneNo = phoneNo;
        card.isDefault = cardType == DEBIT && defaultCard(user.id) == null ? 1 : 0;
        cards.add(card);
        return card;
    }

    /** Removes a bound card; the oldest settlement card left takes over a removed default one. */
    public synchronized void unbind(Card card) {
        cards.remove(card);
        if (card.isDefault == 1) {
            List<Card> left = cards(card.userId, DEBIT);
            if (!left.isEmpty()) {
                left.get(0).isDefault = 1;
            }
        }
    }

    private Card defaultCard(long userId) {
        for (Card card : cards(userId, DEBIT)) {
            if (card.isDefault == 1) {
                return card;
            }
        }
        return null;
    }

    private Card card(long userId, String id) {
        for (Card card : cards(userId, 0)) {
            if (String.valueOf(card.id).equals(id == null ? null : id.trim())) {
                return card;
            }
        }
        return null;
    }

    // ---- handlers ----

    /** BankInfoPresenter: read as BankInfo; null data = the bank is not supported. */
    private synchronized Object bankInfo(Map<String, String> p) {
        String acctNo = digits(p.get("bankno"));
        if (!validNumber(acctNo)) {
            return LocalServer.mydj(LocalServer.FAIL, "银行卡号有误，请核对后重新输入", null);
        }
        Bank bank = bankOf(acctNo);
        return LocalServer.mydj(200, bank == null ? "暂不支持该银行卡" : "成功", bank == null ? null : bankInfo(bank));
    }

    /** BankSearchPresenter: read as a list of BankDotInfo. */
    private synchronized Object searchBank(Map<String, String> p) {
        if (isEmpty(p.get("areaCode")) || isEmpty(p.get("bankName"))) {
            return LocalServer.mydj(LocalServer.FAIL, "请先选择城市和银行", null);
        }
        Bank bank = bank(p.get("bankName"));
        String keyword = p.get("subName") == null ? "" : p.get("subName").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Branch branch : branches) {
            if (bank != null && branch.bankId == bank.id && branch.areaCode.equals(p.get("areaCode"))
                    && branch.subName.contains(keyword)) {
                Map<String, Object> dot = new LinkedHashMap<>();
                dot.put("subName", branch.subName);
                found.add(dot);
            }
        }
        return LocalServer.mydj(200, "成功", found);
    }

    /** DebitCardAuthPresenter: a settlement card; read as BaseData. */
    private synchronized Object debitCardAuth(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        String refused = checkHolder(user, p);
        if (refused == null) {
            refused = checkCard(p, DEBIT);
        }
        if (refused == null && isEmpty(p.get("subBankName"))) {
            refused = "请输入或者选择开户支行";
        }
        if (refused == null && (isEmpty(p.get("areaCodes")) || isEmpty(p.get("areaNames")))) {
            refused = "请选择开户城市";
        }
        if (refused == null && !"1".equals(p.get("accountType")) && !"2".equals(p.get("accountType"))) {
            refused = "请选择账户类型";
        }
        if (refused == null && !isEmpty(p.get("phoneNo")) && !p.get("phoneNo").matches("1\\d{10}")) {
            refused = "银行预留手机号格式错误";
        }
        if (refused != null) {
            return LocalServer.mydj(LocalServer.FAIL, refused, null);
        }
        String acctNo = digits(p.get("acctNo"));
        Card card = bind(user, DEBIT, bankOf(acctNo), acctNo, p.get("phoneNo"));
        card.subBankName = p.get("subBankName");
        card.areaCodes = p.get("areaCodes");
        card.areaNames = p.get("areaNames");
        card.accountType = Integer.valueOf(p.get("accountType"));
        return LocalServer.mydj(200, "结算卡绑定成功", null);
    }

    /** BindFastUnionPayPresenter: a quick-pay credit card; read as BaseData. */
    private synchronized Object bindCreditCard(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        String refused = checkHolder(user, p);
        if (refused == null) {
            refused = checkCard(p, CREDIT);
        }
        if (refused == null && (p.get("phoneNo") == null || !p.get("phoneNo").matches("1\\d{10}"))) {
            refused = "银行预留手机号格式错误";
        }
        if (refused == null) {
            refused = checkExpiry(p.get("expDate"));
        }
        if (refused == null && (p.get("cvn2") == null || !p.get("cvn2").matches("\\d{3}"))) {
            refused = "cvn2安全码错误";
        }
        if (refused != null) {
            return LocalServer.mydj(LocalServer.FAIL, refused, null);
        }
        String acctNo = digits(p.get("acctNo"));
        Card card = bind(user, CREDIT, bankOf(acctNo), acctNo, p.get("phoneNo"));
        card.expDate = p.get("expDate");
        return LocalServer.mydj(200, "信用卡绑定成功", null);
    }

    /** SetDefaultDebitCardPresenter: read as BaseData. */
    private synchronized Object setDefaultDebitCard(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        Card card = card(user.id, p.get("bundCardId"));
        if (card == null) {
            return LocalServer.mydj(LocalServer.FAIL, "银行卡不存在", null);
        }
        if (card.cardType != DEBIT) {
            return LocalServer.mydj(LocalServer.FAIL, "信用卡不能设为结算卡", null);
        }
        for (Card other : cards(user.id, DEBIT)) {
            other.isDefault = other == card ? 1 : 0;
        }
        return LocalServer.mydj(200, "设置成功", null);
    }

    /** BankCardListPresenter (gateway user.bankcard.list): read as a list of BankCardInfo. */
    private synchronized Object list(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        int cardType = parseInt(p.get("cardType"));
        if (cardType != DEBIT && cardType != CREDIT) {
            return LocalServer.mydj(LocalServer.FAIL, "银行卡类型错误", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Card card : cards(user.id, cardType)) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", card.id);
            info.put("bankName", card.bank.shortName);
            info.put("acctNo", card.acctNo);
            info.put("phoneNo", card.phoneNo);
            info.put("icon", null);
            info.put("cardType", card.cardType);
            info.put("isDefault", card.isDefault);
            list.add(info);
        }
        return LocalServer.mydj(200, "成功", list);
    }

    /** UnbindBankCardPresenter (gateway user.bankcard.unbund): read as BaseData. */
    private synchronized Object unbind(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        Card card = card(user.id, p.get("bundId"));
        if (card == null || card.cardType != parseInt(p.get("cardType"))) {
            return LocalServer.mydj(LocalServer.FAIL, "银行卡不存在", null);
        }
        unbind(card);
        return LocalServer.mydj(200, "解绑成功", null);
    }

    // ---- checks ----

    /** The user and the holder: a passed real-name check and the name recorded for it. */
    private String checkHolder(LocalServer.User user, Map<String, String> p) {
        if (user == null) {
            return "用户不存在";
        }
        if (user.realAuth != 1) {
            return "请先完成实名认证";
        }
        if (isEmpty(p.get("customerName")) || !p.get("customerName").trim().equals(user.userName)) {
            return "持卡人须为实名认证本人";
        }
        if (isEmpty(p.get("certId"))) {
            return "请输入身份证号码";
        }
        String certId = server.security.certId(user);
        if (certId != null && !certId.equalsIgnoreCase(p.get("certId").trim())) {
            return "身份证号与实名认证不符";
        }
        return null;
    }

    /** The number, its bank (as chosen) and its kind (debit or credit); not bound yet. */
    private String checkCard(Map<String, String> p, int cardType) {
        String acctNo = digits(p.get("acctNo"));
        if (!validNumber(acctNo)) {
            return "银行卡号有误，请核对后重新输入";
        }
        Bank bank = bankOf(acctNo);
        if (bank == null) {
            return "暂不支持该银行卡";
        }
        if (!String.valueOf(bank.id).equals(p.get("bankId")) || !bank.shortName.equals(p.get("bankName"))) {
            return "卡号与开户银行不符";
        }
        boolean credit = longestPrefix(bank.creditPrefixes, acctNo) > longestPrefix(bank.debitPrefixes, acctNo);
        if (cardType == DEBIT && credit) {
            return "结算卡须为储蓄卡，请更换银行卡";
        }
        if (cardType == CREDIT && !credit) {
            return "请使用信用卡";
        }
        for (Card card : cards) {
            if (card.acctNo.equals(acctNo)) {
                return "该银行卡已绑定";
            }
        }
        return null;
    }

    /** YYMM, a real month, not past. */
    private static String checkExpiry(String expDate) {
        if (expDate == null || !expDate.matches("\\d{4}")) {
            return "有效期格式错误";
        }
        int month = Integer.parseInt(expDate.substring(2));
        if (month < 1 || month > 12) {
            return "有效期格式错误";
        }
        if (expDate.compareTo(new SimpleDateFormat("yyMM").format(new Date())) < 0) {
            return "信用卡已过期";
        }
        return null;
    }

    // ---- helpers ----

    private static Map<String, Object> bankInfo(Bank bank) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", bank.id);
        info.put("shortName", bank.shortName);
        return info;
    }

    private static List<String> prefixes(Bank bank) {
        List<String> all = new ArrayList<>(bank.debitPrefixes);
        all.addAll(bank.creditPrefixes);
        return all;
    }

    private static int longestPrefix(List<String> prefixes, String acctNo) {
        int length = 0;
        for (String prefix : prefixes) {
            if (acctNo.startsWith(prefix)) {
                length = Math.max(length, prefix.length());
            }
        }
        return length;
    }

    /** 14 to 19 digits with a right check digit (Luhn). */
    private static boolean validNumber(String acctNo) {
        if (acctNo == null || !acctNo.matches("\\d{14,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < acctNo.length(); i++) {
            int digit = acctNo.charAt(acctNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The number without the spaces a user may type between its groups. */
    private static String digits(String acctNo) {
        return acctNo == null ? null : acctNo.replaceAll("\\s", "");
    }

    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (Object o : array) {
                list.add(String.valueOf(o));
            }
        }
        return list;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? -1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
