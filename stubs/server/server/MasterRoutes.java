/*
 * Stands in for the app server's routes of the master (repair technician) main screen (part of
 * the local server, see LocalServer): the home tab's work info, the "me" tab's master profile and
 * the message tab's system and user message lists.
 *
 * Notices, banners, system messages, the service phone and the text of the reward-rules and
 * academy pages are seeded from master.json beside this class. A user is a master when the
 * store's masterStatus is 2 (see api/RepairPerson/GetPersonInfo in LocalServer); the master's
 * orders are counted by status: 1 waiting, 2 in service, 3 done (the statuses the master's order
 * list asks for).
 *
 * Paths served:
 *   api/MasterWorker/MasterWorkInfo  userId   shop, Data = {WaitWorkCount, WorkingCount,
 *                                             WorkedCount, UserId, PushMessage[{Id, NoticeInfo,
 *                                             Type, Displayorder, Valid, CreateTime}],
 *                                             RollImages[{Id, PicName, ShowArea, PicUrl,
 *                                             DisplayOrder, CreateTime}]} (PicUrl relative to the
 *                                             shop address)
 *   api/MasterWorker/MasterHome      userId   shop, Data = {UserId, MasterSalary, StarLevel,
 *                                             HonorPoint, ServiceCount, MYSchool, MYRegular,
 *                                             ServicePhone}
 *   app/message/mydjMessageList.htm  type, pageNo, pageSize, userId
 *                                             mydj, data = [MessageInfo {id, messageType, title,
 *                                             content, url, pushTime, speechVoice, voiceMsg}],
 *                                             newest first; type 12 system messages (to everyone),
 *                                             13 the user's own messages
 *   messageList                      userId, pageNo, pageSize, type 1 (push: the user's own) | 0
 *                                             (platform: system); the same lists as above
 *   master/regular.htm, master/school.htm     the reward-rules and academy pages, text/html
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MasterRoutes {

    public static final int ORDER_WAITING = 1;
    public static final int ORDER_WORKING = 2;
    public static final int ORDER_DONE = 3;
    public static final int MESSAGE_SYSTEM = 12;
    public static final int MESSAGE_USER = 13;

    /** A message of the message lists; userId null for a system message. */
    public static class Message {
        public final long id;
        public final Long userId;
        public final String title;
        public final String content;
        public final String url;
        public final String pushTime;

        Message(long id, Long userId, String title, String content, String url) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.content = content;
            this.url = url;
            this.pushTime = now();
        }
    }

    /** Profile figures of one master beside the store's user (level and amount live there). */
    public static class Profile {
        public int honorPoint;
    }

    private final LocalServer server;
    private final String servicePhone;
    private final List<String> notices = new ArrayList<>();
    private final List<String[]> banners = new ArrayList<>();
    private final String regularPage;
    private final String schoolPage;
    private final List<Message> messages = new ArrayList<>();
    private final Map<Long, Profile> profiles = new HashMap<>();
    /** order id -> {master id, status}. */
    private final Map<Long, long[]> orders = new LinkedHashMap<>();
    private long nextMessageId = 1;
    private long nextOrderId = 1;

    public MasterRoutes(LocalServer server) {
        this.server = server;
        JSONObject seed = JSON.parseObject(DataRoutes.seed("master.json"));
        servicePhone = seed.getString("servicePhone");
        for (Object notice : seed.getJSONArray("notices")) {
            notices.add(String.valueOf(notice));
        }
        for (Object banner : seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) banner;
            banners.add(new String[]{b.getString("name"), b.getString("url")});
        }
        for (Object message : seed.getJSONArray("systemMessages")) {
            JSONObject m = (JSONObject) message;
            addMessage(null, m.getString("title"), m.getString("content"), null);
        }
        regularPage = page(seed.getString("regularTitle"), seed.getJSONArray("regular"));
        schoolPage = page(seed.getString("schoolTitle"), seed.getJSONArray("school"));

        server.route("api/MasterWorker/MasterWorkInfo", this::workInfo);
        server.route("api/MasterWorker/MasterHome", this::masterHome);
        server.route("app/message/mydjMessageList.htm", this::messageList);
        // The user's message centre (MessageListActivity): type 1 push messages (the user's own),
        // 0 platform messages (system), the same lists as types 13 and 12 above.
        server.route("messageList", p -> {
            Map<String, String> q = new HashMap<>(p);
            q.put("type", "1".equals(p.get("type")) ? "" + MESSAGE_USER : "0".equals(p.get("type")) ? "" + MESSAGE_SYSTEM : "-1");
            return messageList(q);
        });
        server.route("master/regular.htm", p -> new LocalServer.Page(regularPage));
        server.route("master/school.htm", p -> new LocalServer.Page(schoolPage));
    }

    /** Adds a message: userId null sends it to everyone (system), else to that user. */
    public synchronized Message addMessage(Long userId, String title, String content, String url) {
        Message message = new Message(nextMessageId++, userId, title, content, url);
        messages.add(message);
        return message;
    }

    /** Gives the master an order in the given status; returns its id. */
    public synchronized long assignOrder(long masterId, int status) {
        long id = nextOrderId++;
        orders.put(id, new long[]{masterId, status});
        return id;
    }

    /** Moves an order to another status (e.g. ORDER_DONE when the service is finished). */
    public synchronized void setOrderStatus(long orderId, int status) {
        long[] order = orders.get(orderId);
        if (order != null) {
            order[1] = status;
        }
    }

    /** Counts the orders given here and the repair orders users booked (RepairMasterRoutes' lists). */
    public synchronized int orderCount(long masterId, int status) {
        int n = server.repairMaster.count(masterId, status);
        for (long[] order : orders.values()) {
            if (order[0] == masterId && order[1] == status) {
                n++;
            }
        }
        return n;
    }

    public synchronized Profile profile(long masterId) {
        return profiles.computeIfAbsent(masterId, id -> new Profile());
    }

    // ---- handlers ----

    /** The user of p's userId when that user is a master, else null. */
    private LocalServer.User master(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        return user != null && user.masterStatus == 2 ? user : null;
    }

    /** RetrofitClient type 27 (GET, query userId); read as MasterHome. */
    private synchronized Object workInfo(Map<String, String> p) {
        LocalServer.User user = master(p);
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "您还不是师傅", null, 0);
        }
        List<Map<String, Object>> pushMessages = new ArrayList<>();
        for (int i = 0; i < notices.size(); i++) {
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("Id", i + 1);
            notice.put("NoticeInfo", notices.get(i));
            notice.put("Type", 1);
            notice.put("Displayorder", i + 1);
            notice.put("Valid", 1);
            notice.put("CreateTime", now());
            pushMessages.add(notice);
        }
        List<Map<String, Object>> images = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("Id", i + 1);
            image.put("PicName", banners.get(i)[0]);
            image.put("ShowArea", 2);
            image.put("PicUrl", banners.get(i)[1]);
            image.put("DisplayOrder", i + 1);
            image.put("CreateTime", now());
            images.add(image);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("WaitWorkCount", orderCount(user.id, ORDER_WAITING));
        data.put("WorkingCount", orderCount(user.id, ORDER_WORKING));
        data.put("WorkedCount", orderCount(user.id, ORDER_DONE));
        data.put("UserId", user.id);
        data.put("PushMessage", pushMessages);
        data.put("RollImages", images);
        return LocalServer.shop(200, "成功", data, 1);
    }

    /** RetrofitClient type 29 (GET, query userId); read as MasterInfoBean. */
    private synchronized Object masterHome(Map<String, String> p) {
        LocalServer.User user = master(p);
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "您还不是师傅", null, 0);
        }
        server.repairMaster.settle(user.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("UserId", user.id);
        data.put("MasterSalary", (int) user.masterAmount);
        data.put("StarLevel", user.masterLevel);
        data.put("HonorPoint", profile(user.id).honorPoint);
        data.put("ServiceCount", orderCount(user.id, ORDER_DONE));
        data.put("MYSchool", server.url + "master/school.htm");
        data.put("MYRegular", server.url + "master/regular.htm");
        data.put("ServicePhone", servicePhone);
        return LocalServer.shop(200, "成功", data, 1);
    }

    /** ApiClient type 13 (GET): {type 12|13, pageNo from 1, pageSize, userId}; read as MessageBean. */
    private synchronized Object messageList(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        int type;
        int pageNo;
        int pageSize;
        try {
            type = Integer.parseInt(p.get("type"));
            pageNo = Math.max(1, Integer.parseInt(p.get("pageNo")));
            pageSize = Math.max(1, Integer.parseInt(p.get("pageSize")));
        } catch (NumberFormatException e) {
            return LocalServer.mydj(LocalServer.FAIL, "参数错误", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            boolean match = type == MESSAGE_SYSTEM ? m.userId == null
                    : type == MESSAGE_USER && m.userId != null && m.userId == user.id;
            if (match) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", m.id);
                info.put("messageType", m.url != null ? 0 : 1);
                info.put("title", m.title);
                info.put("content", m.content);
                info.put("url", m.url);
                info.put("pushTime", m.pushTime);
                info.put("speechVoice", false);
                info.put("voiceMsg", null);
                list.add(info);
            }
        }
        int from = Math.min(list.size(), (pageNo - 1) * pageSize);
        int to = Math.min(list.size(), from + pageSize);
        return LocalServer.mydj(200, "成功", new ArrayList<>(list.subList(from, to)));
    }

    private static String page(String title, JSONArray lines) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1><ol>");
        for (Object line : lines) {
            html.append("<li>").append(line).append("</li>");
        }
        return html.append("</ol></body></html>").toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
