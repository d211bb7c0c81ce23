/*
 * Stands in for the app server's daily sign-in (part of the local server, see LocalServer): the
 * sign-in web page, the signed-today state and the points a user has collected.
 *
 * A user signs in on the web page (its form posts sign=1 back to the page); each day counts once
 * and earns SIGN_POINTS points, kept with the user's other points in SettingsRoutes (whose
 * Signed/index page, the me tab's points page, shows them).
 *
 * Paths served:
 *   isSigned                  userid      shop {StatusCode, Success, ...}: Success = signed in
 *                                         today (SignPresenter reads only the flag)
 *   api/Signed/GetUserInteral userId      shop, Data = {TotalIntegral}
 *   qdsigned<query>           userid      the sign-in page (WebUrl.webmall() + WebUrl.qdsigned()
 *                                         + "userid=" + id), text/html; sign=1 signs in
 */
package server;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

public class SignRoutes {

    /** Points earned by one day's sign-in. */
    public static final int SIGN_POINTS = 10;

    private final LocalServer server;
    /** user id -> the days the user signed in. */
    private final Map<Long, TreeSet<LocalDate>> days = new HashMap<>();

    public SignRoutes(LocalServer server) {
        this.server = server;
        server.route("isSigned", this::isSigned);
        server.route("api/Signed/GetUserInteral", this::userIntegral);
        server.routePrefix("qdsigned", this::page);
    }

    /** Signs the user in for today; false when already signed in today. */
    public synchronized boolean sign(long userId) {
        TreeSet<LocalDate> signed = days.computeIfAbsent(userId, id -> new TreeSet<>());
        if (!signed.add(LocalDate.now())) {
            return false;
        }
        server.settings.addPoints(userId, SIGN_POINTS);
        return true;
    }

    public synchronized boolean signedToday(long userId) {
        TreeSet<LocalDate> signed = days.get(userId);
        return signed != null && signed.contains(LocalDate.now());
    }

    public int points(long userId) {
        return server.settings.points(userId);
    }

    /** Days signed in a row, ending today (or yesterday when today is not signed yet). */
    public synchronized int streak(long userId) {
        TreeSet<LocalDate> signed = days.get(userId);
        if (signed == null) {
            return 0;
        }
        LocalDate day = signed.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (signed.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    // ---- handlers ----

    /** SignPresenter.checkSigned: GET isSigned?userid=; read as BaseDatamall. */
    private Object isSigned(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        boolean signed = signedToday(user.id);
        Map<String, Object> reply = LocalServer.shop(200, signed ? "今日已签到" : "今日未签到", null, 0);
        reply.put("Success", signed);
        return reply;
    }

    /** RetrofitClient type 20 (GET, query userId); read as IntegralNum. */
    private Object userIntegral(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TotalIntegral", points(user.id));
        return LocalServer.shop(200, "成功", data, 1);
    }

    /** The sign-in page; its form posts sign=1 back to the same address. */
    private Object page(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>每日签到</title></head><body>");
        if (user == null) {
            return new LocalServer.Page(html.append("<p id=\"message\">用户不存在</p></body></html>").toString());
        }
        String message = null;
        if (p.get("sign") != null) {
            message = sign(user.id) ? "签到成功，获得" + SIGN_POINTS + "积分" : "今日已签到";
        }
        boolean signed = signedToday(user.id);
        html.append("<h1>每日签到</h1>");
        html.append("<p id=\"user\">").append(escape(user.userName == null ? user.phone : user.userName)).append("</p>");
        if (message != null) {
            html.append("<p id=\"message\">").append(message).append("</p>");
        }
        html.append("<p id=\"state\">").append(signed ? "今日已签到" : "今日未签到").append("</p>");
        html.append("<p>已连续签到 <b id=\"streak\">").append(streak(user.id)).append("</b> 天</p>");
        html.append("<p>我的积分 <b id=\"points\">").append(points(user.id)).append("</b></p>");
        html.append("<form method=\"post\"><input type=\"hidden\" name=\"userid\" value=\"").append(user.id)
                .append("\"><input type=\"hidden\" name=\"sign\" value=\"1\"><button type=\"submit\"")
                .append(signed ? " disabled>已签到" : ">签到领" + SIGN_POINTS + "积分").append("</button></form>");
        return new LocalServer.Page(html.append("</body></html>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
