/*
 * Stands in for the app server's routes behind the settings screens and the "me" tab's web pages
 * (part of the local server, see LocalServer): account cancellation, version check, feedback, and
 * the help / prizes / integral pages that WebActivity opens.
 *
 * Paths served:
 *   app/user/getUserDestroy.htm    userId (ApiClient type 5), mydj, data {code, msg}: code "1" when
 *                                  the account may be cancelled; "0" with the reason when not (a
 *                                  phone can be cancelled only once)
 *   app/user/applyUserDestroy.htm  userId, password (plain, as DistroyAccount sends it) (ApiClient
 *                                  type 6), mydj {success, message}; the user is removed, so the
 *                                  phone no longer logs in
 *   checkAppVersion                userId, platform (1 Android), versionNo, mydj, data
 *                                  AppVersionInfo {update, versionNo, versionName, downloadUrl,
 *                                  updateContent, forceUpdate} of the newest published release;
 *                                  forceUpdate 1 when a newer release than the caller's is forced
 *   feedback                       userId, backContent, mydj, data null; kept in feedbacks()
 * Pages (text/html, LocalServer.Page; webmall() is the server address):
 *   help                           help centre (frequent questions)
 *   guocenter?userid=              the user's centre page (name, phone)
 *   prizeslist?userid=             the user's lottery prizes (addPrize)
 *   Signed/index?userid=           the user's points (addPoints; SignRoutes' daily sign-in earns them)
 *
 * No release is published on start, so a version check answers "no update" until publish(...).
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SettingsRoutes {

    public static final int PLATFORM_ANDROID = 1;

    /** One published app release. */
    public static class Release {
        public final int platform;
        public final int versionNo;
        public final String versionName;
        public final String downloadUrl;
        public final String updateContent;
        public final boolean force;

        public Release(int platform, int versionNo, String versionName, String downloadUrl, String updateContent, boolean force) {
            this.platform = platform;
            this.versionNo = versionNo;
            this.versionName = versionName;
            this.downloadUrl = downloadUrl;
            this.updateContent = updateContent;
            this.force = force;
        }
    }

    /** One feedback as the server received it. */
    public static class Feedback {
        public final long userId;
        public final String content;
        public final String time;

        public Feedback(long userId, String content) {
            this.userId = userId;
            this.content = content;
            this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
    }

    private final LocalServer server;
    private final List<Release> releases = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    /** Phones whose account was cancelled (a phone may be cancelled only once). */
    private final Set<String> cancelledPhones = new HashSet<>();
    /** Cancellation applications received (user ids), whatever their outcome. */
    private final List<Long> cancelApplications = new ArrayList<>();
    private final Map<Long, List<String>> prizes = new HashMap<>();
    private final Map<Long, Integer> points = new HashMap<>();

    public SettingsRoutes(LocalServer server) {
        this.server = server;
        server.route("app/user/getUserDestroy.htm", this::destroyStatus);
        server.route("app/user/applyUserDestroy.htm", this::applyDestroy);
        server.route("checkAppVersion", this::checkAppVersion);
        server.route("feedback", this::feedback);
        server.route("help", p -> helpPage());
        server.route("guocenter", this::centerPage);
        server.route("prizeslist", this::prizesPage);
        server.route("Signed/index", this::pointsPage);
    }

    // ---- state for tests and other routes ----

    public synchronized void publish(Release release) {
        releases.add(release);
    }

    public synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized List<Long> cancelApplications() {
        return new ArrayList<>(cancelApplications);
    }

    public synchronized boolean isCancelled(String phone) {
        return cancelledPhones.contains(phone);
    }

    public synchronized void addPrize(long userId, String prize) {
        prizes.computeIfAbsent(userId, id -> new ArrayList<>()).add(prize);
    }

    public synchronized void addPoints(long userId, int amount) {
        points.merge(userId, amount, Integer::sum);
    }

    /** The user's points (the daily sign-in of SignRoutes adds to them). */
    public synchronized int points(long userId) {
        Integer total = points.get(userId);
        return total == null ? 0 : total;
    }

    // ---- account cancellation ----

    private synchronized Object destroyStatus(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        Map<String, Object> data = new LinkedHashMap<>();
        if (user == null) {
            data.put("code", "0");
            data.put("msg", "用户不存在");
        } else if (cancelledPhones.contains(user.phone)) {
            data.put("code", "0");
            data.put("msg", "该手机号已注销过一次，不能再次注销");
        } else {
            data.put("code", "1");
            data.put("msg", "可以注销");
        }
        return LocalServer.mydj(200, "成功", data);
    }

    private synchronized Object applyDestroy(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user != null) {
            cancelApplications.add(user.id);
        }
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        if (cancelledPhones.contains(user.phone)) {
            return LocalServer.mydj(LocalServer.FAIL, "该手机号已注销过一次，不能再次注销", null);
        }
        if (!user.password.equals(p.get("password"))) {
            return LocalServer.mydj(LocalServer.FAIL, "密码错误", null);
        }
        server.store.removeUser(user.id);
        cancelledPhones.add(user.phone);
        return LocalServer.mydj(200, "注销成功", null);
    }

    // ---- version check ----

    private synchronized Object checkAppVersion(Map<String, String> p) {
        int platform = intOf(p.get("platform"), PLATFORM_ANDROID);
        int current = intOf(p.get("versionNo"), 0);
        Release newest = null;
        boolean force = false;
        for (Release release : releases) {
            if (release.platform != platform) {
                continue;
            }
            if (newest == null || release.versionNo > newest.versionNo) {
                newest = release;
            }
            force |= release.force && release.versionNo > current;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        boolean update = newest != null && newest.versionNo > current;
        info.put("update", update);
        info.put("versionNo", newest == null ? current : newest.versionNo);
        info.put("versionName", newest == null ? null : newest.versionName);
        info.put("downloadUrl", newest == null ? null : newest.downloadUrl);
        info.put("updateContent", newest == null ? null : newest.updateContent);
        info.put("forceUpdate", update && force ? 1 : 0);
        return LocalServer.mydj(200, "成功", info);
    }

    // ---- feedback ----

    private synchronized Object feedback(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        String content = p.get("backContent");
        if (content == null || content.trim().isEmpty()) {
            return LocalServer.mydj(LocalServer.FAIL, "请输入反馈内容", null);
        }
        feedbacks.add(new Feedback(user.id, content));
        return LocalServer.mydj(200, "提交成功", null);
    }

    // ---- pages ----

    private static LocalServer.Page helpPage() {
        return page("帮助中心", "<h3>如何登录？</h3><p>使用注册的手机号和登录密码登录；忘记密码可在登录页通过短信验证码重置。</p>"
                + "<h3>如何修改登录密码、支付密码？</h3><p>在“我的-设置-安全中心”中修改。</p>"
                + "<h3>如何注销账号？</h3><p>在“我的-设置-注销账号”中验证登录密码后注销，一个手机号只能注销一次。</p>"
                + "<h3>如何联系客服？</h3><p>在“我的-设置-意见反馈”中提交意见，或点击右上角电话图标拨打客服电话。</p>");
    }

    private synchronized Object centerPage(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return page("个人中心", "<p>用户不存在</p>");
        }
        return page("个人中心", list(Arrays.asList("用户名：" + user.userName, "手机号：" + user.phone), ""));
    }

    private synchronized Object prizesPage(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return page("中奖记录", "<p>用户不存在</p>");
        }
        List<String> won = prizes.containsKey(user.id) ? prizes.get(user.id) : new ArrayList<String>();
        return page("中奖记录", list(won, "暂无中奖记录"));
    }

    private synchronized Object pointsPage(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return page("我的积分", "<p>用户不存在</p>");
        }
        Integer total = points.get(user.id);
        return page("我的积分", "<p>当前积分：" + (total == null ? 0 : total) + "</p>");
    }

    /** A page with a title and a body of HTML (what goes into the body is escaped by its maker). */
    private static LocalServer.Page page(String title, String bodyHtml) {
        return new LocalServer.Page("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head>\n<body>\n<h1>" + escape(title) + "</h1>\n"
                + bodyHtml + "\n</body></html>\n");
    }

    /** An unordered list of the items, or the empty text when there are none. */
    private static String list(List<String> items, String emptyText) {
        if (items.isEmpty()) {
            return "<p>" + escape(emptyText) + "</p>";
        }
        StringBuilder out = new StringBuilder("<ul>");
        for (String item : items) {
            out.append("<li>").append(escape(item)).append("</li>");
        }
        return out.append("</ul>").toString();
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static int intOf(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
