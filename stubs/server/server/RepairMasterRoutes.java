/*
 * Stands in for the app server's routes of the repair master's side (part of the local server,
 * see LocalServer): applying as a master, the order square, the schedule, the master's orders
 * (accept, refuse, confirm) on the repair orders that users book (RepairRoutes), and wages.
 * The master main screen's work info, profile and messages are MasterRoutes'.
 *
 * The service categories are the repair catalogue users book from: the repair types of index.json
 * (repairTypes) with their classifies from repair.json (sortItems, by TypeId); an order's bookable
 * item (repair.json details, TypeDetailId) belongs to one classify. The refusal reasons are seeded
 * from repair_master.json.
 *
 * A master applies (PersonRegist) with a service city and service categories; the user's
 * masterStatus (LocalServer.User) goes to 1 (in review) and approve(userId) makes it 2 (a master).
 * A paid repair order (RepairRoutes status 2 待受理) without a master is dispatched to a master
 * serving the order's city and the classify of its item, who has not refused it, the one with the
 * fewest open orders (ties: the lowest id); orders no master can take stay in the order square. Dispatching runs before every
 * master-side reply (dispatch()).
 *
 * The master's order lists (GetPersonOrderList status): 1 可接单 = dispatched to the master, order
 * status 2; 2 已接单 = status 3 待维修 or 4 支付尾款; 3 已完成 = status 5 to 9 (MasterRoutes.ORDER_*).
 * Accepting (ReceiveOrder) moves 2 to 3; refusing (SubRefuseOrder) gives the order back for
 * dispatch to another master; confirming (SubmitConfirmOrder) sets the labour and material amounts,
 * the master's remark and photos and moves 3 (or 4, a change) to 4 支付尾款. Once the user has paid
 * the balance (status 5 or 9) the order's actual amount is credited to the master's wages
 * (LocalServer.User.masterAmount) once, with a wage record.
 *
 * Paths served (RetrofitClient types; shop envelope {StatusCode, Success, Message, TokenCode, Data,
 * TotalCount}):
 *   api/RepairQianlianHome/MYHOmeCategroyList  (12) Data = [{MaintenanceType {Id, TypeName},
 *                                               MaintenanceClassifyList [{Id, ClassifyName, click}]}]
 *   PersonRegist (ApiUrl.PersonRegist()), api/RepairPerson/PersonRegist
 *                                              multipart: userId, UserName, Mobile, Address,
 *                                               SelfDescription, ProvinceId, CityId, AreaId,
 *                                               RepairTypeIdList ("101,203"), files PersonImg
 *   api/RepairPerson/OrderSquare               (34) userId, pageIndex from 0; Data = orders
 *                                               waiting for a master [RobBean.DataBean]
 *   api/MasterWorker/MasterSchedule            (28) userId, pageIndex from 0; Data = the master's
 *                                               orders by repair time [{OrderNo, RepairTime,
 *                                               RepairAddress, RepairContent, Status}]
 *   api/RepairPerson/GetPersonOrderList        (15) userId, status 1|2|3, pageindex, pagesize;
 *                                               Data = [MasterOrderBean.DataBean], newest first
 *   api/RepairPerson/ReceiveOrder              (16) orderid
 *   api/RepairPerson/SubRefuseOrderText        (18) Data = [reason]
 *   api/RepairPerson/SubRefuseOrder            (17) orderid, remark
 *   api/RepairPerson/SubmitConfirmOrder        multipart: orderId, RepairAmount, MaterialAmount,
 *                                               PersonRemark, files PersonImg; Data = {CreateTime,
 *                                               OrderNo, PayMoney}
 *   api/RepairPerson/RepairPersonSalaryList    (26) PersonId, pageIndex from 0; Data = [{UserId,
 *                                               OrderNo, Amount, CreateTime}], newest first
 *   views/share/mydj.html                      the master recruitment page (MasterShare), text/html
 *   upload/master/<n>-<name>                   an uploaded photo's bytes
 * Pages hold PAGE_SIZE rows.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RepairMasterRoutes {

    public static final int PAGE_SIZE = 10;

    /** A master application (PersonRegist). */
    public static class Application {
        public final long userId;
        public String userName;
        public String mobile;
        public String address;
        public String selfDescription;
        public String provinceId;
        public String cityId;
        public String areaId;
        /** Ids of the service categories (MaintenanceClassifyList Id). */
        public final List<Integer> typeIds = new ArrayList<>();
        /** Addresses of the photos on this server. */
        public final List<String> photos = new ArrayList<>();
        public final String createTime = RepairRoutes.now();

        Application(long userId) {
            this.userId = userId;
        }
    }

    /** One credit to a master's wages. */
    public static class Wage {
        public final long masterId;
        public final String orderNo;
        public final double amount;
        public final String createTime = RepairRoutes.now();

        Wage(long masterId, String orderNo, double amount) {
            this.masterId = masterId;
            this.orderNo = orderNo;
            this.amount = amount;
        }
    }

    /** A master's refusal of an order. */
    public static class Refusal {
        public final long masterId;
        public final String orderId;
        public final String remark;

        Refusal(long masterId, String orderId, String remark) {
            this.masterId = masterId;
            this.orderId = orderId;
            this.remark = remark;
        }
    }

    private final LocalServer server;
    /** The catalogue's repair types (index.json repairTypes) and classifies (repair.json sortItems). */
    private final JSONArray repairTypes;
    private final JSONArray classifies;
    /** Bookable item id (TypeDetailId) -> its classify id. */
    private final Map<Integer, Integer> itemClassify = new HashMap<>();
    private final List<String> refuseReasons = new ArrayList<>();
    private final Map<Long, Application> applications = new LinkedHashMap<>();
    private final List<Refusal> refusals = new ArrayList<>();
    private final List<Wage> wages = new ArrayList<>();
    private final Set<String> credited = new HashSet<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private int nextPhoto = 1;

    public RepairMasterRoutes(LocalServer server) {
        this.server = server;
        JSONObject seed = JSON.parseObject(DataRoutes.seed("repair_master.json"));
        repairTypes = JSON.parseObject(DataRoutes.seed("index.json")).getJSONArray("repairTypes");
        JSONObject catalogue = JSON.parseObject(DataRoutes.seed("repair.json"));
        classifies = catalogue.getJSONArray("sortItems");
        for (Object d : catalogue.getJSONArray("details")) {
            itemClassify.put(((JSONObject) d).getInteger("Id"), ((JSONObject) d).getInteger("ClassifyId"));
        }
        for (Object reason : seed.getJSONArray("refuseReasons")) {
            refuseReasons.add(String.valueOf(reason));
        }
        server.route("api/RepairQianlianHome/MYHOmeCategroyList", this::categories);
        // MasterActivity posts to ApiUrl.PersonRegist(); RetrofitClient type 13 names the same form.
        server.route("PersonRegist", this::personRegist);
        server.route("api/RepairPerson/PersonRegist", this::personRegist);
        server.route("api/RepairPerson/OrderSquare", this::orderSquare);
        server.route("api/MasterWorker/MasterSchedule", this::schedule);
        server.route("api/RepairPerson/GetPersonOrderList", this::personOrderList);
        server.route("api/RepairPerson/ReceiveOrder", this::receiveOrder);
        server.route("api/RepairPerson/SubRefuseOrderText", p -> LocalServer.shop(200, "成功",
                new ArrayList<>(refuseReasons), refuseReasons.size()));
        server.route("api/RepairPerson/SubRefuseOrder", this::refuseOrder);
        server.route("api/RepairPerson/SubmitConfirmOrder", this::confirmOrder);
        server.route("api/RepairPerson/RepairPersonSalaryList", this::salaryList);
        server.route("views/share/mydj.html", p -> new LocalServer.Page(sharePage()));
    }

    // ---- public store methods ----

    public synchronized Application application(long userId) {
        return applications.get(userId);
    }

    /** A master serving the city with the service types, as an application passed in review leaves it. */
    public synchronized Application addMaster(LocalServer.User user, String cityId, Integer... typeIds) {
        Application a = new Application(user.id);
        a.userName = user.userName;
        a.mobile = user.phone;
        a.cityId = cityId;
        a.typeIds.addAll(java.util.Arrays.asList(typeIds));
        applications.put(user.id, a);
        user.masterStatus = 2;
        return a;
    }

    /** Passes the review of the user's application: the user becomes a master. */
    public synchronized void approve(long userId) {
        LocalServer.User user = server.store.user(String.valueOf(userId));
        if (user != null && applications.containsKey(userId)) {
            user.masterStatus = 2;
        }
    }

    public synchronized List<Refusal> refusals() {
        return new ArrayList<>(refusals);
    }

    public synchronized List<Wage> wages(long masterId) {
        settle(masterId);
        List<Wage> list = new ArrayList<>();
        for (Wage wage : wages) {
            if (wage.masterId == masterId) {
                list.add(0, wage);
            }
        }
        return list;
    }

    /** Dispatches every paid order without a master to a master serving its city (see above). */
    public synchronized void dispatch() {
        for (RepairRoutes.RepairOrder order : server.repair.orders()) {
            if (order.status != 2 || order.repairPersonnelId != 0) {
                continue;
            }
            LocalServer.User chosen = null;
            int fewest = Integer.MAX_VALUE;
            for (Application a : applications.values()) {
                LocalServer.User user = server.store.user(String.valueOf(a.userId));
                Integer classify = itemClassify.get(order.typeDetailId);
                if (user == null || user.masterStatus != 2 || !sameCity(a.cityId, order.cityId)
                        || (classify != null && !a.typeIds.contains(classify)) || refused(user.id, order.orderId)) {
                    continue;
                }
                int open = 0;
                for (RepairRoutes.RepairOrder o : server.repair.orders()) {
                    if (o.repairPersonnelId == user.id && o.status >= 2 && o.status <= 4) {
                        open++;
                    }
                }
                if (open < fewest) {
                    fewest = open;
                    chosen = user;
                }
            }
            if (chosen != null) {
                order.repairPersonnelId = chosen.id;
                order.dispatchStatus = 1;
                order.updateTime = RepairRoutes.now();
            }
        }
    }

    /** Number of the master's orders in the list of that status (MasterRoutes.ORDER_*). */
    public synchronized int count(long masterId, int listStatus) {
        dispatch();
        return masterOrders(masterId, listStatus).size();
    }

    /** Credits the master's wages with each of the master's orders the user has paid off. */
    public synchronized void settle(long masterId) {
        LocalServer.User master = server.store.user(String.valueOf(masterId));
        if (master == null) {
            return;
        }
        for (RepairRoutes.RepairOrder order : server.repair.orders()) {
            if (order.repairPersonnelId == masterId && (order.status == 5 || order.status == 9)
                    && credited.add(order.orderId)) {
                wages.add(new Wage(masterId, order.orderId, order.actualAmount));
                master.masterAmount += order.actualAmount;
            }
        }
    }

    // ---- handlers ----

    /** The user of the id when that user is a master, else null. */
    private LocalServer.User master(String userId) {
        LocalServer.User user = server.store.user(userId);
        return user != null && user.masterStatus == 2 ? user : null;
    }

    private boolean refused(long masterId, String orderId) {
        for (Refusal r : refusals) {
            if (r.masterId == masterId && r.orderId.equals(orderId)) {
                return true;
            }
        }
        return false;
    }

    /** The master's orders of one list (1 可接单, 2 已接单, 3 已完成), newest first. */
    private List<RepairRoutes.RepairOrder> masterOrders(long masterId, int listStatus) {
        List<RepairRoutes.RepairOrder> list = new ArrayList<>();
        for (RepairRoutes.RepairOrder order : server.repair.orders()) {
            if (order.repairPersonnelId != masterId) {
                continue;
            }
            boolean in = listStatus == MasterRoutes.ORDER_WAITING ? order.status == 2
                    : listStatus == MasterRoutes.ORDER_WORKING ? order.status == 3 || order.status == 4
                    : listStatus == MasterRoutes.ORDER_DONE && order.status >= 5;
            if (in) {
                list.add(0, order);
            }
        }
        return list;
    }

    /** RetrofitClient type 12; read as MasterClass: each repair type with its classifies. */
    private synchronized Object categories(Map<String, String> p) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Object t : repairTypes) {
            JSONObject type = (JSONObject) t;
            Map<String, Object> maintenanceType = new LinkedHashMap<>();
            maintenanceType.put("Id", type.getIntValue("Id"));
            maintenanceType.put("TypeName", type.getString("TypeName"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object c : classifies) {
                JSONObject classify = (JSONObject) c;
                if (classify.getIntValue("TypeId") == type.getIntValue("Id")) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("Id", classify.getIntValue("Id"));
                    item.put("ClassifyName", classify.getString("ClassifyName"));
                    item.put("TypeId", classify.getIntValue("TypeId"));
                    item.put("click", false);
                    list.add(item);
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("MaintenanceType", maintenanceType);
            row.put("MaintenanceClassifyList", list);
            data.add(row);
        }
        return LocalServer.shop(200, "成功", data, data.size());
    }

    private boolean knownClassify(int id) {
        for (Object c : classifies) {
            if (((JSONObject) c).getIntValue("Id") == id) {
                return true;
            }
        }
        return false;
    }

    /** MasterActivity's form (SubmitResultCallback reads Success, Message). */
    private synchronized Object personRegist(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        if (user.realAuth != 1) {
            return LocalServer.shop(LocalServer.FAIL, "请先完成实名认证", null, 0);
        }
        if (user.masterStatus == 2) {
            return LocalServer.shop(LocalServer.FAIL, "您已经是师傅了", null, 0);
        }
        if (user.masterStatus == 1) {
            return LocalServer.shop(LocalServer.FAIL, "您的申请正在审核中", null, 0);
        }
        for (String field : new String[]{"UserName", "Mobile", "Address", "SelfDescription", "CityId", "RepairTypeIdList"}) {
            if (blank(p.get(field))) {
                return LocalServer.shop(LocalServer.FAIL, "资料不完整: " + field, null, 0);
            }
        }
        Application a = new Application(user.id);
        for (String id : p.get("RepairTypeIdList").split(",")) {
            int typeId;
            try {
                typeId = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                return LocalServer.shop(LocalServer.FAIL, "服务工种错误", null, 0);
            }
            if (!knownClassify(typeId)) {
                return LocalServer.shop(LocalServer.FAIL, "服务工种错误", null, 0);
            }
            a.typeIds.add(typeId);
        }
        List<String> saved = savePhotos(p, "PersonImg");
        if (saved == null) {
            return LocalServer.shop(LocalServer.FAIL, "照片上传失败", null, 0);
        }
        a.photos.addAll(saved);
        a.userName = p.get("UserName");
        a.mobile = p.get("Mobile");
        a.address = p.get("Address");
        a.selfDescription = p.get("SelfDescription");
        a.provinceId = p.get("ProvinceId");
        a.cityId = p.get("CityId");
        a.areaId = p.get("AreaId");
        applications.put(user.id, a);
        user.masterStatus = 1;
        return LocalServer.shop(200, "提交成功，请等待审核", null, 0);
    }

    /** RetrofitClient type 34; read as RobBean. */
    private synchronized Object orderSquare(Map<String, String> p) {
        if (master(p.get("userId")) == null) {
            return LocalServer.shop(LocalServer.FAIL, "您还不是师傅", null, 0);
        }
        dispatch();
        List<Map<String, Object>> rows = new ArrayList<>();
        List<RepairRoutes.RepairOrder> all = server.repair.orders();
        Collections.reverse(all);
        for (RepairRoutes.RepairOrder order : all) {
            if (order.status == 2 && order.repairPersonnelId == 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("OrderId", order.orderId);
                row.put("UserId", order.userId);
                row.put("RepairContent", order.repairContent);
                row.put("OrderAmount", order.orderAmount);
                row.put("OrderStatus", order.status);
                row.put("Type", order.type);
                row.put("TypeDetailId", order.typeDetailId);
                row.put("Image", firstImage(order.image));
                row.put("CreateTime", order.createTime.replace('T', ' '));
                rows.add(row);
            }
        }
        return LocalServer.shop(200, "成功", page(rows, p.get("pageIndex"), PAGE_SIZE), rows.size());
    }

    /** RetrofitClient type 28; read as ScheduleBean. */
    private synchronized Object schedule(Map<String, String> p) {
        LocalServer.User user = master(p.get("userId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "您还不是师傅", null, 0);
        }
        dispatch();
        List<RepairRoutes.RepairOrder> mine = new ArrayList<>();
        for (RepairRoutes.RepairOrder order : server.repair.orders()) {
            if (order.repairPersonnelId == user.id && order.status >= 2) {
                mine.add(order);
            }
        }
        mine.sort(Comparator.comparing(o -> o.repairTime == null ? "" : o.repairTime));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (RepairRoutes.RepairOrder order : mine) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("OrderNo", order.orderId);
            row.put("RepairTime", order.repairTime);
            row.put("RepairAddress", order.repairAddress);
            row.put("RepairContent", order.repairContent);
            row.put("Status", order.status);
            rows.add(row);
        }
        return LocalServer.shop(200, "成功", page(rows, p.get("pageIndex"), PAGE_SIZE), rows.size());
    }

    /** RetrofitClient type 15; read as MasterOrderBean. */
    private synchronized Object personOrderList(Map<String, String> p) {
        LocalServer.User user = master(p.get("userId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "您还不是师傅", null, 0);
        }
        int listStatus;
        int pageSize;
        try {
            listStatus = Integer.parseInt(p.get("status"));
            pageSize = p.get("pagesize") == null ? PAGE_SIZE : Math.max(1, Integer.parseInt(p.get("pagesize")));
        } catch (NumberFormatException e) {
            return LocalServer.shop(LocalServer.FAIL, "参数错误", null, 0);
        }
        dispatch();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (RepairRoutes.RepairOrder order : masterOrders(user.id, listStatus)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("OrderId", order.orderId);
            row.put("UserId", order.userId);
            row.put("RepairPersonnelId", order.repairPersonnelId);
            row.put("RepairContent", order.repairContent);
            row.put("RepairAddress", order.repairAddress);
            row.put("Latitude", order.latitude);
            row.put("Longitude", order.longitude);
            row.put("Contacts", order.contacts);
            row.put("MobileNo", order.mobileNo);
            row.put("Type", order.type);
            row.put("TypeDetailId", order.typeDetailId);
            row.put("RepairTime", order.repairTime == null ? null : order.repairTime.replace('T', ' '));
            row.put("CreateTime", order.createTime.replace('T', ' '));
            row.put("Remark", order.remark);
            row.put("Image", order.image);
            row.put("OrderAmount", order.orderAmount);
            row.put("ActualAmount", order.actualAmount);
            row.put("OrderStatus", order.status);
            rows.add(row);
        }
        int total = (rows.size() + pageSize - 1) / pageSize;
        return LocalServer.shop(200, "成功", page(rows, p.get("pageindex"), pageSize), total);
    }

    /** The dispatched order of orderid, else null. */
    private RepairRoutes.RepairOrder dispatched(String orderId) {
        RepairRoutes.RepairOrder order = server.repair.order(orderId);
        return order != null && order.repairPersonnelId != 0 ? order : null;
    }

    /** RetrofitClient type 16; MasterOrderCallback reads Success, Message. */
    private Object receiveOrder(Map<String, String> p) {
        RepairRoutes.RepairOrder order;
        synchronized (this) {
            order = dispatched(p.get("orderid"));
            if (order == null) {
                return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
            }
            if (order.status != 2) {
                return LocalServer.shop(LocalServer.FAIL, "该订单已不能接单", null, 0);
            }
            order.status = 3;
            order.dispatchStatus = 2;
            order.updateTime = RepairRoutes.now();
        }
        // Told outside this lock: MasterRoutes' work info asks this class for counts under its own.
        server.master.addMessage(order.userId, "师傅已接单",
                "您的维修订单" + order.orderId + "已由师傅接单，师傅将按预约时间上门服务。", null);
        return LocalServer.shop(200, "接单成功", null, 0);
    }

    /** RetrofitClient type 17; RejectOrderCallback reads Success, Message. */
    private synchronized Object refuseOrder(Map<String, String> p) {
        RepairRoutes.RepairOrder order = dispatched(p.get("orderid"));
        if (order == null) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        if (order.status != 2) {
            return LocalServer.shop(LocalServer.FAIL, "已接单的订单不能拒单", null, 0);
        }
        if (blank(p.get("remark"))) {
            return LocalServer.shop(LocalServer.FAIL, "请填写拒单理由", null, 0);
        }
        refusals.add(new Refusal(order.repairPersonnelId, order.orderId, p.get("remark")));
        order.repairPersonnelId = 0;
        order.dispatchStatus = 0;
        order.updateTime = RepairRoutes.now();
        dispatch();
        return LocalServer.shop(200, "拒单成功", null, 0);
    }

    /** MasterAffirmOrder's form; AffirmOrderCallback reads Success, Message (Data as PairOrderDatas.Data). */
    private Object confirmOrder(Map<String, String> p) {
        Object reply = confirm(p);
        RepairRoutes.RepairOrder order = server.repair.order(p.get("orderId"));
        if (reply instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) reply).get("Success")) && order != null) {
            server.master.addMessage(order.userId, "师傅已确认订单",
                    "您的维修订单" + order.orderId + "师傅已确认费用，请支付尾款。", null);
        }
        return reply;
    }

    private synchronized Object confirm(Map<String, String> p) {
        RepairRoutes.RepairOrder order = dispatched(p.get("orderId"));
        if (order == null) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        if (order.status != 3 && order.status != 4) {
            return LocalServer.shop(LocalServer.FAIL, "该订单不能确认", null, 0);
        }
        double labour;
        double material;
        try {
            labour = Double.parseDouble(p.get("RepairAmount").trim());
            material = Double.parseDouble(p.get("MaterialAmount").trim());
        } catch (RuntimeException e) {
            return LocalServer.shop(LocalServer.FAIL, "金额格式错误", null, 0);
        }
        if (labour < 0 || material < 0) {
            return LocalServer.shop(LocalServer.FAIL, "金额不能为负", null, 0);
        }
        if (blank(p.get("PersonRemark"))) {
            return LocalServer.shop(LocalServer.FAIL, "请输入备注信息", null, 0);
        }
        List<String> saved = savePhotos(p, "PersonImg");
        if (saved == null) {
            return LocalServer.shop(LocalServer.FAIL, "照片上传失败", null, 0);
        }
        // The master enters the labour net of the user's deduction (MasterOrderDetail shows
        // RepairAmount - DeductionMoney as the labour).
        order.repairAmount = labour + order.deductionMoney;
        order.materialAmount = material;
        order.actualAmount = labour + material;
        order.personRemark = p.get("PersonRemark");
        if (!saved.isEmpty()) {
            order.personImage = String.join(",", saved);
        }
        order.status = 4;
        order.updateTime = RepairRoutes.now();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CreateTime", order.updateTime);
        data.put("OrderNo", order.orderId);
        data.put("PayMoney", Math.max(0, order.actualAmount - order.prepaidAmount));
        return LocalServer.shop(200, "确认成功", data, 1);
    }

    /** RetrofitClient type 26; read as MasterMoneyBean. */
    private synchronized Object salaryList(Map<String, String> p) {
        LocalServer.User user = master(p.get("PersonId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "您还不是师傅", null, 0);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Wage wage : wages(user.id)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserId", wage.masterId);
            row.put("OrderNo", wage.orderNo);
            row.put("Amount", wage.amount);
            row.put("CreateTime", wage.createTime);
            rows.add(row);
        }
        return LocalServer.shop(200, "成功", page(rows, p.get("pageIndex"), PAGE_SIZE), rows.size());
    }

    // ---- helpers ----

    /** The page (from 0) of rows; null when the index is not a number. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, String index, int size) {
        int pageIndex;
        try {
            pageIndex = index == null ? 0 : Math.max(0, Integer.parseInt(index.trim()));
        } catch (NumberFormatException e) {
            pageIndex = 0;
        }
        int from = Math.min(rows.size(), pageIndex * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Saves the uploaded files of the part name; their addresses, or null when one is unreadable. */
    private List<String> savePhotos(Map<String, String> p, String name) {
        List<String> saved = new ArrayList<>();
        String paths = p.get(name);
        if (blank(paths)) {
            return saved;
        }
        String[] files = paths.split("\n");
        String[] names = String.valueOf(p.get(name + ".filename")).split("\n");
        for (int i = 0; i < files.length; i++) {
            byte[] bytes;
            try {
                bytes = Files.readAllBytes(Paths.get(files[i]));
            } catch (IOException e) {
                return null;
            }
            String file = i < names.length ? names[i] : "photo.jpg";
            final String path = "upload/master/" + (nextPhoto++) + "-" + file.replaceAll("[^\\w.]", "_");
            photos.put(path, bytes);
            final String type = file.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
            server.route(path, q -> new LocalServer.Bytes(type, photo(path)));
            saved.add(server.url + path);
        }
        return saved;
    }

    public synchronized byte[] photo(String path) {
        return photos.get(path);
    }

    private static String firstImage(String images) {
        if (blank(images)) {
            return null;
        }
        return images.split(",")[0];
    }

    /** City names as the app sends them, with or without the trailing 市. */
    private static boolean sameCity(String a, String b) {
        return !blank(a) && !blank(b) && a.trim().replaceAll("市$", "").equals(b.trim().replaceAll("市$", ""));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String sharePage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>师傅招募</title></head>"
                + "<body><h1>安居帮上线，全城招募合伙人</h1>"
                + "<p>钱联大舞台，有梦你就来。安居帮招募城市代理、维修师傅，只要你有一技之长，就快快加入吧！</p>"
                + "<ol><li>在“我的”页面点击“入驻大师”，填写资料并选择服务工种。</li>"
                + "<li>平台审核通过后即可接单。</li></ol></body></html>";
    }
}
