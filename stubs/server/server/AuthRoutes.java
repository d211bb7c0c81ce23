/*
 * Stands in for the app server's verification routes (part of the local server, see LocalServer):
 * real-name, merchant and shop verification, the auth-centre summary, and the ID-card OCR.
 *
 * Statuses, as the app reads them: -1 nothing submitted, 0 in review, 1 passed, 2 failed.
 * The real-name status is the user's realAuth (LocalServer.User, also read by SecurityRoutes);
 * merchant and shop records are kept here. userInfo's authMap reports them (putStatus).
 *
 * Recognising text in a photo is not rebuilt: ocrBankCard answers that it recognised nothing;
 * ocrIdentity accepts a picture and answers that it
 * recognised nothing (empty name, number and address), so the user types the ID data and the
 * submission goes to review (the app sends needExamine = true when the typed data differ from the
 * recognised). What the user typed is what is checked (ID number check digit and birth date) and
 * stored.
 *
 * Paths served (all mydj {code, message, success, data}; code 200 = ok):
 *   ocrBankCard          base64ImageStr; refused with "nothing recognised" (the user types the
 *                        card number on AddBankCardActivity)
 *   ocrIdentity          base64ImageStr (URL-safe Base64 of the picture), side (face|back);
 *                        data = {success, isSuccess, ocrResult: {name, num, address} | {}}
 *   realNameAuth         userId, fullName, cardType, cardNo, areaCodes, areaNames, address,
 *                        card1..card3 (relativePath of uploadFile; left out by the manual form),
 *                        needExamine: false passes at once (certId kept for pay-password
 *                        recovery, fullName becomes the user's name), true goes to review (0)
 *   merchantAuth         userId, mchDealType (1 实体, 2 虚拟), industrId, industrName, email,
 *                        legalPerson, customerPhone, licenseNo (15 or 18), licensePhoto,
 *                        facadePhoto, innerPhoto, weixin; needs a passed real-name; goes to review
 *   shopAuth             userId, authType (0 个人, 1 商家), shopName, areaCodes, areaNames,
 *                        address; needs a passed real-name; passes at once
 *   getLatelyAuth        userId, type (1 real-name, 2 merchant, 3 shop); data = the latest record
 *                        (RealNameAuthInfo, MerchantAuthInfo, ShopAuthInfo) or null
 *   getAvailableChannels userId; data = {channel: [{channelName, available}], exitsAuth: authMap
 *                        + count (how many verifications passed)}
 *
 * The review a person does at the real server is review(user, type, pass, remark).
 */
package server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AuthRoutes {

    public static final int NOT_SUBMITTED = -1;
    public static final int IN_REVIEW = 0;
    public static final int PASSED = 1;
    public static final int FAILED = 2;

    /** getLatelyAuth / review types. */
    public static final int REAL_NAME = 1;
    public static final int MERCHANT = 2;
    public static final int SHOP = 3;

    private final LocalServer server;
    /** user id -> latest real-name submission (its status is the user's realAuth). */
    private final Map<Long, Map<String, Object>> realNames = new HashMap<>();
    /** user id -> latest merchant record, with its "status". */
    private final Map<Long, Map<String, Object>> merchants = new HashMap<>();
    /** user id -> shop record, with its "status". */
    private final Map<Long, Map<String, Object>> shops = new HashMap<>();
    /** user id -> collection channels opened for the user ({channelName, available}). */
    private final Map<Long, List<Map<String, Object>>> channels = new HashMap<>();

    public AuthRoutes(LocalServer server) {
        this.server = server;
        server.route("ocrBankCard", this::ocrBankCard);
        server.route("ocrIdentity", this::ocrIdentity);
        server.route("realNameAuth", this::realNameAuth);
        server.route("merchantAuth", this::merchantAuth);
        server.route("shopAuth", this::shopAuth);
        server.route("getLatelyAuth", this::getLatelyAuth);
        server.route("getAvailableChannels", this::getAvailableChannels);
    }

    /** Puts the user's verification statuses into userInfo's authMap. */
    public synchronized void putStatus(LocalServer.User user, Map<String, Object> authMap) {
        Map<String, Object> merchant = merchants.get(user.id);
        Map<String, Object> shop = shops.get(user.id);
        authMap.put("realauth", user.realAuth);
        authMap.put("merchantauth", merchant == null ? NOT_SUBMITTED : merchant.get("status"));
        authMap.put("merchantauthType", merchant == null ? 0 : merchant.get("mchDealType"));
        authMap.put("shopauth", shop == null ? NOT_SUBMITTED : shop.get("status"));
    }

    /** The latest record of a type (see getLatelyAuth), or null. */
    public synchronized Map<String, Object> record(LocalServer.User user, int type) {
        Map<String, Object> record = latest(user, type);
        return record == null ? null : new LinkedHashMap<>(record);
    }

    /** Opens a collection channel for the user. */
    public synchronized void addChannel(LocalServer.User user, String channelName, boolean available) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("channelName", channelName);
        channel.put("available", available);
        channels.computeIfAbsent(user.id, k -> new ArrayList<>()).add(channel);
    }

    /**
     * The review of a submission in review: passes it, or fails it with the reason the user is
     * shown. A passed real-name check keeps the ID number for pay-password recovery.
     */
    public synchronized void review(LocalServer.User user, int type, boolean pass, String remark) {
        if (type == REAL_NAME) {
            Map<String, Object> record = realNames.get(user.id);
            if (record == null || user.realAuth != IN_REVIEW) {
                throw new IllegalStateException("no real-name submission in review");
            }
            record.put("remark", remark);
            if (pass) {
                passRealName(user, record);
            } else {
                user.realAuth = FAILED;
            }
        } else {
            Map<String, Object> record = type == MERCHANT ? merchants.get(user.id) : shops.get(user.id);
            if (record == null || !Integer.valueOf(IN_REVIEW).equals(record.get("status"))) {
                throw new IllegalStateException("no submission of type " + type + " in review");
            }
            record.put("status", pass ? PASSED : FAILED);
            record.put("remark", remark);
        }
    }

    // ---- handlers ----

    /** BankCardOcrPresenter: its error message is shown and the card number is typed instead. */
    private Object ocrBankCard(Map<String, String> p) {
        if (!isPicture(p.get("base64ImageStr"))) {
            return LocalServer.mydj(LocalServer.FAIL, "银行卡取像错误", null);
        }
        return LocalServer.mydj(LocalServer.FAIL, "未能识别卡号,请手动输入", null);
    }

    /** IdentityOcrPresenter: read as OCRIdentityFaceResponse / OCRIdentityBackResponse. */
    private Object ocrIdentity(Map<String, String> p) {
        String side = p.get("side");
        if (!"face".equals(side) && !"back".equals(side)) {
            return LocalServer.mydj(LocalServer.FAIL, "请指定身份证正反面", null);
        }
        boolean picture = isPicture(p.get("base64ImageStr"));
        Map<String, Object> result = new LinkedHashMap<>();
        if ("face".equals(side)) {
            result.put("name", "");
            result.put("num", "");
            result.put("address", "");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", picture);
        reply.put("isSuccess", picture);
        reply.put("ocrResult", picture ? result : null);
        return LocalServer.mydj(200, picture ? "识别完成" : "未能识别", reply);
    }

    /** RealNameAuthPresenter (submitRealNameAuth with photos, submitRealNameAuthBasic without). */
    private synchronized Object realNameAuth(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (user.realAuth == PASSED) {
            return LocalServer.mydj(LocalServer.FAIL, "已通过实名认证", null);
        }
        if (user.realAuth == IN_REVIEW) {
            return LocalServer.mydj(LocalServer.FAIL, "实名认证正在审核中", null);
        }
        String fullName = trim(p.get("fullName"));
        String cardNo = trim(p.get("cardNo"));
        if (fullName.isEmpty()) {
            return LocalServer.mydj(LocalServer.FAIL, "请输入姓名", null);
        }
        if (!validIdNumber(cardNo)) {
            return LocalServer.mydj(LocalServer.FAIL, "身份证号码有误", null);
        }
        if (trim(p.get("areaCodes")).isEmpty() || trim(p.get("address")).isEmpty()) {
            return LocalServer.mydj(LocalServer.FAIL, "请填写身份证地址", null);
        }
        Map<String, Object> qualification = new LinkedHashMap<>();
        for (String card : new String[]{"card1", "card2", "card3"}) {
            String path = p.get(card);
            if (path != null && !path.isEmpty() && server.uploads.file(path) == null) {
                return LocalServer.mydj(LocalServer.FAIL, "证件照片未上传", null);
            }
            qualification.put(card, path);
            qualification.put(card + "All", path == null || path.isEmpty() ? null : server.url + path);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("fullName", fullName);
        record.put("cardType", p.get("cardType"));
        record.put("cardNo", cardNo);
        record.put("areaCodes", p.get("areaCodes"));
        record.put("areaNames", p.get("areaNames"));
        record.put("address", trim(p.get("address")));
        record.put("remark", null);
        record.put("qualification", qualification);
        realNames.put(user.id, record);
        if (Boolean.parseBoolean(p.get("needExamine"))) {
            user.realAuth = IN_REVIEW;
            return LocalServer.mydj(200, "已提交审核", null);
        }
        passRealName(user, record);
        return LocalServer.mydj(200, "实名认证成功", null);
    }

    /** MerchantAuthPresenter.submitMerchantAuth; every submission (also a change) goes to review. */
    private synchronized Object merchantAuth(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (user.realAuth != PASSED) {
            return LocalServer.mydj(LocalServer.FAIL, "请先完成实名认证", null);
        }
        Map<String, Object> old = merchants.get(user.id);
        if (old != null && Integer.valueOf(IN_REVIEW).equals(old.get("status"))) {
            return LocalServer.mydj(LocalServer.FAIL, "商家认证正在审核中", null);
        }
        int dealType = "1".equals(p.get("mchDealType")) ? 1 : "2".equals(p.get("mchDealType")) ? 2 : 0;
        if (dealType == 0) {
            return LocalServer.mydj(LocalServer.FAIL, "请选择商户类型", null);
        }
        String industryName = industryName(p.get("industrId"));
        if (industryName == null) {
            return LocalServer.mydj(LocalServer.FAIL, "请选择行业类别", null);
        }
        String licenseNo = trim(p.get("licenseNo"));
        if (licenseNo.length() != 15 && licenseNo.length() != 18) {
            return LocalServer.mydj(LocalServer.FAIL, "营业执照号码有误", null);
        }
        if (trim(p.get("email")).isEmpty() || trim(p.get("legalPerson")).isEmpty() || trim(p.get("customerPhone")).isEmpty()) {
            return LocalServer.mydj(LocalServer.FAIL, "商户资料不完整", null);
        }
        Map<String, Object> qualification = new LinkedHashMap<>();
        for (String photo : new String[]{"licensePhoto", "facadePhoto", "innerPhoto"}) {
            String path = p.get(photo);
            boolean given = path != null && !path.isEmpty();
            if ((given && server.uploads.file(path) == null) || (!given && !"innerPhoto".equals(photo))) {
                return LocalServer.mydj(LocalServer.FAIL, "请上传您的营业执照或者门头照", null);
            }
            qualification.put(photo, given ? path : null);
            qualification.put(photo + "All", given ? server.url + path : null);
        }
        qualification.put("weixin", p.get("weixin"));
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("status", IN_REVIEW);
        record.put("mchDealType", dealType);
        record.put("licenseNo", licenseNo);
        record.put("legalPerson", trim(p.get("legalPerson")));
        record.put("email", trim(p.get("email")));
        record.put("industrId", p.get("industrId"));
        record.put("industrName", industryName);
        record.put("customerPhone", trim(p.get("customerPhone")));
        record.put("remark", null);
        record.put("qualification", qualification);
        merchants.put(user.id, record);
        return LocalServer.mydj(200, "已提交审核", null);
    }

    /** ShopAuthPresenter.submitShopAuth; a shop of type 商家 keeps its type. */
    private synchronized Object shopAuth(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (user.realAuth != PASSED) {
            return LocalServer.mydj(LocalServer.FAIL, "请先完成实名认证", null);
        }
        int authType = "0".equals(p.get("authType")) ? 0 : "1".equals(p.get("authType")) ? 1 : -1;
        if (authType == -1) {
            return LocalServer.mydj(LocalServer.FAIL, "请选择认证类型", null);
        }
        Map<String, Object> old = shops.get(user.id);
        if (old != null && Integer.valueOf(1).equals(old.get("authType")) && authType != 1) {
            return LocalServer.mydj(LocalServer.FAIL, "认证类型不能修改", null);
        }
        if (trim(p.get("shopName")).isEmpty() || trim(p.get("areaCodes")).isEmpty() || trim(p.get("address")).isEmpty()) {
            return LocalServer.mydj(LocalServer.FAIL, "店铺资料不完整", null);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("status", PASSED);
        record.put("authType", authType);
        record.put("shopName", trim(p.get("shopName")));
        record.put("areaCodes", p.get("areaCodes"));
        record.put("areaNames", p.get("areaNames"));
        record.put("address", trim(p.get("address")));
        shops.put(user.id, record);
        return LocalServer.mydj(200, "店铺认证成功", null);
    }

    /** LatelyAuthPresenter; read as RealNameAuthInfo, MerchantAuthInfo or ShopAuthInfo. */
    private synchronized Object getLatelyAuth(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        int type;
        try {
            type = Integer.parseInt(trim(p.get("type")));
        } catch (NumberFormatException e) {
            type = 0;
        }
        if (type != REAL_NAME && type != MERCHANT && type != SHOP) {
            return LocalServer.mydj(LocalServer.FAIL, "认证类型有误", null);
        }
        return LocalServer.mydj(200, "成功", latest(user, type));
    }

    /** AvailableChannelPresenter: read as AvailableChannelResponse. */
    private Object getAvailableChannels(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        Map<String, Object> exitsAuth = server.authMap(user);
        int count = 0;
        for (String key : new String[]{"realauth", "shopauth", "bundCardauth", "merchantauth", "quickCardauth"}) {
            if (Integer.valueOf(PASSED).equals(exitsAuth.get(key))) {
                count++;
            }
        }
        exitsAuth.put("count", count);
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (this) {
            data.put("channel", new ArrayList<>(channels.getOrDefault(user.id, new ArrayList<>())));
        }
        data.put("exitsAuth", exitsAuth);
        return LocalServer.mydj(200, "成功", data);
    }

    // ---- rules ----

    private Map<String, Object> latest(LocalServer.User user, int type) {
        if (type == MERCHANT) {
            return merchants.get(user.id);
        }
        if (type == SHOP) {
            return shops.get(user.id);
        }
        Map<String, Object> record = realNames.get(user.id);
        if (record == null && user.realAuth == NOT_SUBMITTED) {
            return null;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        if (record == null) {
            // A status set without a submission here (e.g. by an older record): the name only.
            info.put("fullName", user.userName);
            info.put("qualification", new LinkedHashMap<String, Object>());
        } else {
            info.putAll(record);
        }
        info.put("status", user.realAuth);
        return info;
    }

    private void passRealName(LocalServer.User user, Map<String, Object> record) {
        user.realAuth = PASSED;
        user.userName = (String) record.get("fullName");
        server.security.setCertId(user, (String) record.get("cardNo"));
    }

    private String industryName(String code) {
        for (Map<String, Object> industry : server.data.industries()) {
            if (String.valueOf(industry.get("code")).equals(code)) {
                return String.valueOf(industry.get("name"));
            }
        }
        return null;
    }

    /** An 18-character resident ID number: a real birth date and the GB 11643 check character. */
    static boolean validIdNumber(String number) {
        if (number == null || !number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != number.charAt(17)) {
            return false;
        }
        int year = Integer.parseInt(number.substring(6, 10));
        int month = Integer.parseInt(number.substring(10, 12));
        int day = Integer.parseInt(number.substring(12, 14));
        Calendar birth = Calendar.getInstance();
        birth.setLenient(false);
        birth.clear();
        try {
            birth.set(year, month - 1, day);
            return year >= 1900 && !birth.after(Calendar.getInstance());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The app's URL-safe Base64 of a picture file: something that decodes to bytes. */
    private static boolean isPicture(String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return false;
        }
        try {
            return Base64.getUrlDecoder().decode(base64.replaceAll("\\s", "")).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }
}
