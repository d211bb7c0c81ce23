/*
 * Stands in for the app server's account routes that the register and forgot-password jobs use
 * (part of the local server, see LocalServer).
 *
 * SMS codes are not sent anywhere: sendVerify draws a 6-digit code and keeps it here, where a
 * test reads it with code(phone) as a user would read the SMS.
 *
 * Paths served (all mydj {code, message, success, data}, data null; code 200 = ok):
 *   checkPhoneExist  phone                          200 when the phone is NOT registered, refused
 *                                                   ("该手机号已注册") when it is (the app's
 *                                                   CheckPhoneExistCallback reads it so)
 *   sendVerify       userId, phone, bizType, platform  bizType 0 register (phone must be new),
 *                                                   1 forgot password (phone must be registered),
 *                                                   3/4 pay password, 5 new bound phone (must be
 *                                                   new): see SecurityRoutes
 *   checkVerifyCode  phone, verifyCode              a matching code is used up and the phone may
 *                                                   then reset its password once
 *   register         phone, password (Base64), verifyCode, reCode
 *                                                   reCode = a registered user's invitation code,
 *                                                   which the app shows as that user's phone
 *   modifyPassword   phone, newPassword (Base64), bizType, password (Base64, bizType 2 only)
 *                                                   bizType 1 reset after checkVerifyCode,
 *                                                   2 change with the old password
 *   share/agreementMydj.htm                         the user agreement page (a plain page)
 */
package server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RegisterRoutes {

    public static final int BIZ_REGISTER = 0;
    public static final int BIZ_FORGET_PASSWORD = 1;

    private final LocalServer server;
    private final SecureRandom random = new SecureRandom();
    /** phone -> last code sent to it, and the business type it was sent for. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> codeTypes = new HashMap<>();
    /** Phones whose reset code was checked and that may set a new password once. */
    private final Set<String> verified = new HashSet<>();
    /** user id -> invitation code given at registration. */
    private final Map<Long, String> referrers = new HashMap<>();

    public RegisterRoutes(LocalServer server) {
        this.server = server;
        server.route("checkPhoneExist", this::checkPhoneExist);
        server.route("sendVerify", this::sendVerify);
        server.route("checkVerifyCode", this::checkVerifyCode);
        server.route("register", this::register);
        server.route("modifyPassword", this::modifyPassword);
        server.route("share/agreementMydj.htm", p -> new LocalServer.Page(
                "<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h3>用户协议</h3></body></html>"));
    }

    /** The last code "sent" to phone, or null. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** The invitation code the user registered with, or null. */
    public synchronized String referrerOf(LocalServer.User user) {
        return referrers.get(user.id);
    }

    private Object checkPhoneExist(Map<String, String> p) {
        if (server.store.userByPhone(p.get("phone")) != null) {
            return LocalServer.mydj(LocalServer.FAIL, "该手机号已注册", null);
        }
        return LocalServer.mydj(200, "该手机号未注册", null);
    }

    private synchronized Object sendVerify(Map<String, String> p) {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("\\d{11}")) {
            return LocalServer.mydj(LocalServer.FAIL, "手机号格式错误", null);
        }
        int bizType;
        try {
            bizType = Integer.parseInt(p.get("bizType"));
        } catch (NumberFormatException e) {
            return LocalServer.mydj(LocalServer.FAIL, "业务类型错误", null);
        }
        boolean registered = server.store.userByPhone(phone) != null;
        // A new bound phone (SecurityRoutes.BIZ_CHANGE_PHONE) must be free, like a new account's.
        boolean toNewPhone = bizType == BIZ_REGISTER || bizType == SecurityRoutes.BIZ_CHANGE_PHONE;
        if (toNewPhone && registered) {
            return LocalServer.mydj(LocalServer.FAIL, "该手机号已注册", null);
        }
        if (!toNewPhone && !registered) {
            return LocalServer.mydj(LocalServer.FAIL, "该手机号未注册", null);
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        codeTypes.put(phone, bizType);
        return LocalServer.mydj(200, "短信验证码发送成功", null);
    }

    /** True when code is the one sent to phone for bizType; a match uses it up (also SecurityRoutes). */
    public synchronized boolean takeCode(String phone, String code, int bizType) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code) || codeTypes.get(phone) != bizType) {
            return false;
        }
        codes.remove(phone);
        codeTypes.remove(phone);
        return true;
    }

    private synchronized Object checkVerifyCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (!takeCode(phone, p.get("verifyCode"), BIZ_FORGET_PASSWORD)) {
            return LocalServer.mydj(LocalServer.FAIL, "验证码错误", null);
        }
        verified.add(phone);
        return LocalServer.mydj(200, "验证成功", null);
    }

    private synchronized Object register(Map<String, String> p) {
        String phone = p.get("phone");
        String password = decodeBase64(p.get("password"));
        String reCode = p.get("reCode");
        if (phone == null || !phone.matches("\\d{11}")) {
            return LocalServer.mydj(LocalServer.FAIL, "手机号格式错误", null);
        }
        if (password == null || password.length() < 6) {
            return LocalServer.mydj(LocalServer.FAIL, "密码至少包含6个字符", null);
        }
        if (server.store.userByPhone(phone) != null) {
            return LocalServer.mydj(LocalServer.FAIL, "该手机号已注册", null);
        }
        if (reCode == null || server.store.userByPhone(reCode) == null) {
            return LocalServer.mydj(LocalServer.FAIL, "邀请码不存在", null);
        }
        if (!takeCode(phone, p.get("verifyCode"), BIZ_REGISTER)) {
            return LocalServer.mydj(LocalServer.FAIL, "验证码错误", null);
        }
        LocalServer.User user = server.store.addUser(phone, password, null);
        referrers.put(user.id, reCode);
        return LocalServer.mydj(200, "注册成功", null);
    }

    private synchronized Object modifyPassword(Map<String, String> p) {
        String phone = p.get("phone");
        String newPassword = decodeBase64(p.get("newPassword"));
        LocalServer.User user = server.store.userByPhone(phone);
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "该手机号未注册", null);
        }
        if (newPassword == null || newPassword.length() < 6) {
            return LocalServer.mydj(LocalServer.FAIL, "新密码至少包含6个字符", null);
        }
        if ("1".equals(p.get("bizType"))) {
            if (!verified.remove(phone)) {
                return LocalServer.mydj(LocalServer.FAIL, "请先验证手机号", null);
            }
        } else if ("2".equals(p.get("bizType"))) {
            if (!user.password.equals(decodeBase64(p.get("password")))) {
                return LocalServer.mydj(LocalServer.FAIL, "原密码错误", null);
            }
        } else {
            return LocalServer.mydj(LocalServer.FAIL, "业务类型错误", null);
        }
        user.password = newPassword;
        return LocalServer.mydj(200, "修改密码成功", null);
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
