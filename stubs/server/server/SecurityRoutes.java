/*
 * Stands in for the app server's security-centre and profile routes (part of the local server,
 * see LocalServer): pay password, gesture password, bound phone, avatar.
 *
 * SMS codes come from RegisterRoutes (sendVerify keeps them; takeCode uses one up). The login
 * password route (modifyPassword) is RegisterRoutes' too.
 *
 * Paths served (all mydj {code, message, success, data}; code 200 = ok):
 *   validatePayPassword  userId, payPwd (Base64)             the user's pay password matches
 *   modifyPayPassword    userId, newPayPwd (Base64), phone, verifyCode, bizType, payPwd (Base64)
 *                        bizType 1 change: payPwd = the current pay password, code sent with
 *                        sendVerify bizType 4; bizType 2 set or recover: code of bizType 3
 *   validateIdentity     phone, userName, certId              the user's real-name record
 *                        (realAuth 1, name and ID number as given to real-name auth); data {}
 *   modifyHandPassword   userId, newHandPwd (Base64), handPwd (Base64, when one is set)
 *   validateHandPassword userId, handPwd (Base64)
 *   modifyPhone          userId, phone (new), password (Base64 login password), verifyCode
 *                        (sendVerify bizType 5 to the new phone)
 *   modifyHead           userId, imgUrl (relativePath from uploadFile), kept as the user's head
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SecurityRoutes {

    /** sendVerify business types of the security screens. */
    public static final int BIZ_SET_PAY_PASSWORD = 3;
    public static final int BIZ_MODIFY_PAY_PASSWORD = 4;
    public static final int BIZ_CHANGE_PHONE = 5;

    private final LocalServer server;
    /** user id -> ID-card number of the user's real-name record. */
    private final Map<Long, String> certIds = new HashMap<>();

    public SecurityRoutes(LocalServer server) {
        this.server = server;
        server.route("validatePayPassword", this::validatePayPassword);
        server.route("modifyPayPassword", this::modifyPayPassword);
        server.route("validateIdentity", this::validateIdentity);
        server.route("modifyHandPassword", this::modifyHandPassword);
        server.route("validateHandPassword", this::validateHandPassword);
        server.route("modifyPhone", this::modifyPhone);
        server.route("modifyHead", this::modifyHead);
    }

    /** Records the ID-card number of the user's real-name record. */
    public synchronized void setCertId(LocalServer.User user, String certId) {
        certIds.put(user.id, certId);
    }

    /** The ID-card number of the user's real-name record, or null. */
    public synchronized String certId(LocalServer.User user) {
        return certIds.get(user.id);
    }

    private synchronized Object validatePayPassword(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (user.payPassword == null) {
            return LocalServer.mydj(LocalServer.FAIL, "未设置支付密码", null);
        }
        if (!user.payPassword.equals(decodeBase64(p.get("payPwd")))) {
            return LocalServer.mydj(LocalServer.FAIL, "支付密码错误", null);
        }
        return LocalServer.mydj(200, "验证成功", null);
    }

    private synchronized Object modifyPayPassword(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        String newPayPwd = decodeBase64(p.get("newPayPwd"));
        if (newPayPwd == null || !newPayPwd.matches("\\d{6}")) {
            return LocalServer.mydj(LocalServer.FAIL, "新支付密码格式错误", null);
        }
        if (!user.phone.equals(p.get("phone"))) {
            return LocalServer.mydj(LocalServer.FAIL, "手机号与账户不符", null);
        }
        boolean change = "1".equals(p.get("bizType"));
        if (change && user.payPassword != null && !user.payPassword.equals(decodeBase64(p.get("payPwd")))) {
            return LocalServer.mydj(LocalServer.FAIL, "原支付密码错误", null);
        }
        if (!server.register.takeCode(user.phone, p.get("verifyCode"), change ? BIZ_MODIFY_PAY_PASSWORD : BIZ_SET_PAY_PASSWORD)) {
            return LocalServer.mydj(LocalServer.FAIL, "验证码错误", null);
        }
        user.payPassword = newPayPwd;
        return LocalServer.mydj(200, "设置支付密码成功", null);
    }

    private synchronized Object validateIdentity(Map<String, String> p) {
        LocalServer.User user = server.store.userByPhone(p.get("phone"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (user.realAuth != 1) {
            return LocalServer.mydj(LocalServer.FAIL, "未通过实名认证", null);
        }
        String certId = certIds.get(user.id);
        if (certId == null || !certId.equalsIgnoreCase(p.get("certId"))
                || user.userName == null || !user.userName.equals(p.get("userName"))) {
            return LocalServer.mydj(LocalServer.FAIL, "身份信息不匹配", null);
        }
        return LocalServer.mydj(200, "验证成功", new LinkedHashMap<String, Object>());
    }

    private synchronized Object modifyHandPassword(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        String newHandPwd = decodeBase64(p.get("newHandPwd"));
        if (newHandPwd == null || newHandPwd.isEmpty()) {
            return LocalServer.mydj(LocalServer.FAIL, "请输入新手势密码", null);
        }
        if (user.handPassword != null && !user.handPassword.equals(decodeBase64(p.get("handPwd")))) {
            return LocalServer.mydj(LocalServer.FAIL, "原手势密码错误", null);
        }
        user.handPassword = newHandPwd;
        return LocalServer.mydj(200, "设置手势密码成功", null);
    }

    private synchronized Object validateHandPassword(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (user.handPassword == null) {
            return LocalServer.mydj(LocalServer.FAIL, "未设置手势密码", null);
        }
        if (!user.handPassword.equals(decodeBase64(p.get("handPwd")))) {
            return LocalServer.mydj(LocalServer.FAIL, "手势密码错误", null);
        }
        return LocalServer.mydj(200, "验证成功", null);
    }

    private synchronized Object modifyPhone(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        String phone = p.get("phone");
        if (phone == null || !phone.matches("\\d{11}")) {
            return LocalServer.mydj(LocalServer.FAIL, "新手机号格式错误", null);
        }
        if (!user.password.equals(decodeBase64(p.get("password")))) {
            return LocalServer.mydj(LocalServer.FAIL, "登录密码错误", null);
        }
        if (server.store.userByPhone(phone) != null) {
            return LocalServer.mydj(LocalServer.FAIL, "该手机号已注册", null);
        }
        if (!server.register.takeCode(phone, p.get("verifyCode"), BIZ_CHANGE_PHONE)) {
            return LocalServer.mydj(LocalServer.FAIL, "验证码错误", null);
        }
        user.phone = phone;
        return LocalServer.mydj(200, "更换手机号成功", null);
    }

    private synchronized Object modifyHead(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        String imgUrl = p.get("imgUrl");
        if (imgUrl == null || imgUrl.isEmpty()) {
            return LocalServer.mydj(LocalServer.FAIL, "请先上传头像", null);
        }
        // Kept relative to the server, as uploadFile answered it; UserInfo.getHead() prefixes baseUrl().
        user.head = imgUrl;
        return LocalServer.mydj(200, "修改头像成功", null);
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
