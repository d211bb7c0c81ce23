/*
 * Stands in for the app's server, which the first commit lacks.
 *
 * A small HTTP server on the JDK's com.sun.net.httpserver that listens on 127.0.0.1 only, at the
 * port of the setting app.server.url (system property app.server.url, else environment variable
 * APP_SERVER_URL, else http://127.0.0.1:18080/). The native stand-in (stubs/app_lib) hands the
 * app this same address as every base address, and every ApiUrl method returns its own name, so
 * an app URL is that base + a path such as "login" or "api/RepairPerson/GetPersonInfo".
 *
 * It keeps users and start-up ads in memory (Store) and answers in the app's two reply envelopes:
 *   gateway/mydj: {code, message, success, data}                              (code 200 = ok)
 *   shop:         {StatusCode, Success, Message, TokenCode, Data, TotalCount} (StatusCode 200 = ok)
 * -1 would mean "token invalid" in both; other codes carry the server's message.
 *
 * Paths served (start and log-in jobs):
 *   common/getStartAds.htm          start-up ads (ApiClient type 9), mydj, data = [{img}]
 *   login                           phone + Base64 password, mydj, data = LoginInfo
 *   userInfo                        userId, mydj, data = UserInfo
 *   api/RepairPerson/GetPersonInfo  userId, shop, Data = master status (null when never applied)
 *
 * Demo user, seeded on start: phone 13800000000, password 123456 (DEMO_PHONE, DEMO_PASSWORD),
 * or the system properties app.demo.phone / app.demo.password when set.
 *
 * Run alone: java -cp <classes>:<fastjson-1.2.83.jar> server.LocalServer
 * From tests: LocalServer s = LocalServer.start(); s.store.addUser(...); ... s.stop();
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalServer {

    public static final String DEFAULT_URL = "http://127.0.0.1:18080/";
    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "123456";
    public static final String DEMO_NAME = "演示用户";

    /** Code of a refused request (anything but 200 and -1). */
    public static final int FAIL = 400;

    /** One request's parameters (query, form or JSON body, merged) to one reply object. */
    public interface Handler {
        Object handle(Map<String, String> params);
    }

    public final Store store = new Store();
    public final String url;
    private final String basePath;
    private final Map<String, Handler> handlers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Handlers of path prefixes (see routePrefix). */
    private final Map<String, Handler> prefixHandlers = new LinkedHashMap<>();
    /** Operations of the one "gateway" path, by its "method" field (see gateway(method, handler)). */
    private final Map<String, Handler> gatewayMethods = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final RegisterRoutes register = new RegisterRoutes(this);
    public final SecurityRoutes security = new SecurityRoutes(this);
    public final UploadRoutes uploads = new UploadRoutes(this);
    public final SettingsRoutes settings = new SettingsRoutes(this);
    public final DataRoutes data = new DataRoutes(this);
    public final SignRoutes sign = new SignRoutes(this);
    public final MasterRoutes master = new MasterRoutes(this);
    public final IndexRoutes index = new IndexRoutes(this);
    public final BankCardRoutes bankCards = new BankCardRoutes(this);
    public final AuthRoutes auth = new AuthRoutes(this);
    public final WalletRoutes wallet = new WalletRoutes(this);
    public final BillRoutes bills = new BillRoutes(this);
    public final MerchantRoutes merchant = new MerchantRoutes(this);
    public final PromoteRoutes promote = new PromoteRoutes(this);
    public final ErrandRoutes errand = new ErrandRoutes(this);
    public final WashRoutes wash = new WashRoutes(this);
    public final LifeRoutes life = new LifeRoutes(this);
    public final MallUserRoutes mallUser = new MallUserRoutes(this);
    public final MallRoutes mall = new MallRoutes(this);
    public final RepairMasterRoutes repairMaster = new RepairMasterRoutes(this);
    public final RepairRoutes repair = new RepairRoutes(this);
    /** Built after every order store it pays (see PayRoutes.addOrders). */
    public final PayRoutes pay = new PayRoutes(this);
    private HttpServer http;

    public LocalServer(String url) {
        this.url = url;
        String path = URI.create(url).getPath();
        this.basePath = path == null || path.isEmpty() ? "/" : (path.endsWith("/") ? path : path + "/");

        handlers.put("common/getStartAds.htm", this::startAds);
        handlers.put("login", this::login);
        handlers.put("userInfo", this::userInfo);
        handlers.put("api/RepairPerson/GetPersonInfo", this::personInfo);

        store.addUser(System.getProperty("app.demo.phone", DEMO_PHONE),
                System.getProperty("app.demo.password", DEMO_PASSWORD), DEMO_NAME);
    }

    /** Serves path (case-insensitive, relative to the base address) with handler. */
    public void route(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /**
     * Serves every path that starts with prefix (case-insensitive) and has no route of its own,
     * for pages whose address the app writes as prefix + "userid=..." (e.g. WebUrl.qdsigned()):
     * the rest of the path after prefix is read as a query string into the parameters.
     */
    public synchronized void routePrefix(String prefix, Handler handler) {
        prefixHandlers.put(prefix, handler);
    }

    /** A reply that is a web page (text/html) rather than a JSON envelope. */
    public static class Page {
        public final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /** A reply that is a file's bytes (e.g. an uploaded image) rather than a JSON envelope. */
    public static class Bytes {
        public final String contentType;
        public final byte[] data;

        public Bytes(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    /**
     * Serves the gateway operation method (ApiUrl.gateway(): one path, the operation chosen by the
     * request's "method" field, e.g. "user.wallet.earnings") with handler. An unknown method gets
     * a 404 envelope.
     */
    public synchronized void gateway(String method, Handler handler) {
        gatewayMethods.put(method, handler);
        Handler dispatcher = p -> {
            Handler operation = gatewayMethods.get(String.valueOf(p.get("method")));
            return operation == null ? mydj(404, "no such method: " + p.get("method"), null) : operation.handle(p);
        };
        handlers.putIfAbsent("gateway", dispatcher);
        // The same gateway under its literal address (CollectMoneyPresenter posts to app/gateway.htm).
        handlers.putIfAbsent("app/gateway.htm", dispatcher);
    }

    /** The setting app.server.url, as the native stand-in reads it. */
    public static String serverUrl() {
        String url = System.getProperty("app.server.url");
        if (url == null) {
            url = System.getenv("APP_SERVER_URL");
        }
        return url != null ? url : DEFAULT_URL;
    }

    public static LocalServer start() {
        LocalServer server = new LocalServer(serverUrl());
        int port = URI.create(server.url).getPort();
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port == -1 ? 80 : port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen at " + server.url, e);
        }
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public static void main(String[] args) {
        LocalServer server = start();
        System.out.println("LocalServer at " + server.url + " (127.0.0.1 only); demo user "
                + System.getProperty("app.demo.phone", DEMO_PHONE) + " / "
                + System.getProperty("app.demo.password", DEMO_PASSWORD));
    }

    // ---- handlers ----

    /** ApiClient type 9; WelcomeAdvCallback reads data[].img. */
    private Object startAds(Map<String, String> p) {
        List<Map<String, Object>> ads = new ArrayList<>();
        for (String img : store.ads()) {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("img", img);
            ads.add(ad);
        }
        return mydj(200, "成功", ads);
    }

    /** LoginPresenter: {phone, password = Base64(password)}; LoginCallback reads data as LoginInfo. */
    private Object login(Map<String, String> p) {
        User user = store.userByPhone(p.get("phone"));
        if (user == null) {
            return mydj(FAIL, "该手机号未注册", null);
        }
        if (!user.password.equals(decodeBase64(p.get("password")))) {
            return mydj(FAIL, "密码错误", null);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("account", user.phone);
        info.put("phone", user.phone);
        info.put("phoneReplace", user.phone.length() == 11
                ? user.phone.substring(0, 3) + "****" + user.phone.substring(7) : user.phone);
        info.put("token", user.token);
        return mydj(200, "登录成功", info);
    }

    /** UserInfoPresenter: {userId, platform}; read as com.jallalix.me.model.entity.UserInfo. */
    private Object userInfo(Map<String, String> p) {
        User user = store.user(p.get("userId"));
        if (user == null) {
            return mydj(FAIL, "用户不存在", null);
        }
        Map<String, Object> auth = authMap(user);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("account", user.phone);
        info.put("phone", user.phone);
        info.put("userName", user.userName);
        info.put("cardNo", security.certId(user));
        info.put("head", user.head);
        info.put("balance", user.balance);
        info.put("havePayPwd", user.payPassword != null);
        info.put("haveHandPwd", user.handPassword != null);
        info.put("bankCardCount", bankCards.count(user.id, 0));
        info.put("createTime", user.createTime);
        info.put("authMap", auth);
        info.put("autentList", new ArrayList<String>());
        info.put("merchantName", merchant.merchantName(user));
        info.put("dueCode", merchant.dueCode(user));
        return mydj(200, "成功", info);
    }

    /**
     * The user's verification statuses (-1 none, 0 in review, 1 passed, 2 failed), as userInfo's
     * authMap and the auth centre (AuthRoutes.getAvailableChannels) report them.
     */
    public Map<String, Object> authMap(User user) {
        Map<String, Object> auth = new LinkedHashMap<>();
        this.auth.putStatus(user, auth);
        auth.put("bundCardauth", bankCards.count(user.id, BankCardRoutes.DEBIT) > 0 ? 1 : -1);
        auth.put("quickCardauth", bankCards.count(user.id, BankCardRoutes.CREDIT) > 0 ? 1 : -1);
        return auth;
    }

    /** RetrofitClient type 14 (GET, query userId); MasterBean.Data.Status: 1 in review, 2 passed. */
    private Object personInfo(Map<String, String> p) {
        User user = store.user(p.get("userId"));
        if (user == null) {
            return shop(FAIL, "用户不存在", null, 0);
        }
        if (user.masterStatus == 0) {
            return shop(200, "未申请", null, 0);
        }
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("UserId", user.id);
        person.put("UserName", user.userName);
        person.put("MobileNo", user.phone);
        person.put("Status", user.masterStatus);
        person.put("Level", user.masterLevel);
        person.put("UserAmount", user.masterAmount);
        return shop(200, "成功", person, 1);
    }

    // ---- envelopes ----

    public static Map<String, Object> mydj(int code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("success", code == 200);
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> shop(int code, String message, Object data, int totalCount) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("StatusCode", code);
        reply.put("Success", code == 200);
        reply.put("Message", message);
        reply.put("TokenCode", null);
        reply.put("Data", data);
        reply.put("TotalCount", totalCount);
        return reply;
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            path = path.startsWith(basePath) ? path.substring(basePath.length()) : path.substring(1);
            Handler handler = handlers.get(path);
            Map<String, String> params = params(exchange);
            if (handler == null) {
                synchronized (this) {
                    for (Map.Entry<String, Handler> e : prefixHandlers.entrySet()) {
                        if (path.regionMatches(true, 0, e.getKey(), 0, e.getKey().length())) {
                            handler = e.getValue();
                            parseForm(path.substring(e.getKey().length()), params);
                            break;
                        }
                    }
                }
            }
            if (handler == null) {
                reply(exchange, 404, mydj(404, "no such path: " + path, null));
                return;
            }
            reply(exchange, 200, handler.handle(params));
        } catch (RuntimeException e) {
            reply(exchange, 500, mydj(500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int status, Object body) throws IOException {
        if (body instanceof Bytes) {
            exchange.getResponseHeaders().set("Content-Type", ((Bytes) body).contentType);
            exchange.sendResponseHeaders(status, ((Bytes) body).data.length);
            OutputStream out = exchange.getResponseBody();
            out.write(((Bytes) body).data);
            out.close();
            return;
        }
        boolean page = body instanceof Page;
        byte[] bytes = (page ? ((Page) body).html : JSON.toJSONString(body, SerializerFeature.WriteMapNullValue))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Query parameters, then the body: a JSON object or a urlencoded form. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(readBytes(exchange.getRequestBody()), type, params);
            return params;
        }
        String body = readAll(exchange.getRequestBody()).trim();
        if (body.startsWith("{")) {
            JSONObject json = JSON.parseObject(body);
            for (Map.Entry<String, Object> e : json.entrySet()) {
                params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        } else {
            parseForm(body, params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A multipart/form-data body (uploads): a text part goes in under its name as it is; a file
     * part is saved to a temporary file whose path goes in under the part's name, and its file
     * name under name + ".filename" (several parts of one name: values joined by '\n').
     */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> into) throws IOException {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) {
            return;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            int headersEnd = indexOf(body, blank, start);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd);
            if (next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + blank.length, Math.max(headersEnd + blank.length, next - 2));
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    File file = File.createTempFile("upload", "-" + fileName.group(1).replaceAll("[^\\w.]", "_"));
                    file.deleteOnExit();
                    Files.write(file.toPath(), content);
                    into.merge(name.group(1), file.getAbsolutePath(), (x, y) -> x + "\n" + y);
                    into.merge(name.group(1) + ".filename", fileName.group(1), (x, y) -> x + "\n" + y);
                } else {
                    into.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    /** The app's Base64 may end in a line break; an undecodable value matches no password. */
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

    // ---- store ----

    public static class User {
        public final long id;
        /** Changed by modifyPhone (SecurityRoutes). */
        public String phone;
        public String password;
        public String userName;
        public String head;
        public long balance;
        public String payPassword;
        public String handPassword;
        /** Real-name verification (AuthRoutes): -1 nothing submitted, 0 in review, 1 passed, 2 failed. */
        public int realAuth = -1;
        public String createTime;
        public String token;
        /** Technician (master) application: 0 never applied, 1 in review, 2 passed. */
        public int masterStatus;
        public int masterLevel;
        public double masterAmount;

        public User(long id, String phone, String password, String userName) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.userName = userName;
            this.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
    }

    /** In-memory data of the server; safe to call from tests while requests run. */
    public static class Store {
        private final Map<Long, User> users = new LinkedHashMap<>();
        private final List<String> ads = new ArrayList<>();
        private long nextUserId = 1;

        public synchronized User addUser(String phone, String password, String userName) {
            User user = new User(nextUserId++, phone, password, userName);
            users.put(user.id, user);
            return user;
        }

        public synchronized User user(String id) {
            try {
                return id == null ? null : users.get(Long.valueOf(id.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** All users, in the order they were added. */
        public synchronized List<User> users() {
            return new ArrayList<>(users.values());
        }

        public synchronized User userByPhone(String phone) {
            for (User user : users.values()) {
                if (user.phone.equals(phone)) {
                    return user;
                }
            }
            return null;
        }

        /** Removes the user (a cancelled account); false when there was none. */
        public synchronized boolean removeUser(long id) {
            return users.remove(id) != null;
        }

        /** Adds a start-up ad by its image URL. */
        public synchronized void addAd(String imageUrl) {
            ads.add(imageUrl);
        }

        public synchronized List<String> ads() {
            return new ArrayList<>(ads);
        }
    }
}
