/*
 * Stands in for the app server's repair-service routes for the user (part of the local server,
 * see LocalServer): repair categories and items, booking a repair order, the user's repair orders
 * (list, detail, pay, cancel, refund), rating, search. The repair orders are kept here; the master
 * side (RepairMasterRoutes) reads and changes the same orders through orders(), order(id) and
 * the RepairOrder fields.
 *
 * Order status (MayunOrder): 1 待支付, 2 待受理, 3 待维修, 4 支付尾款, 5 待评价, 6 退款审核中,
 * 7 退款成功, 8 退款审核失败, 9 已完成.
 *
 * Seed data (what the user only reads: cities, sub-items, bookable items, refund reasons) is
 * repair.json beside this class; the repair types and home classifies are IndexRoutes'
 * (index.json), whose products the search also finds.
 *
 * Paths served (shop envelope {StatusCode, Success, Message, TokenCode, Data, TotalCount}):
 *   api/Area/GetAreaListByLevel  type                  Data = [{Name, Remark 已开通|未开通}]
 *   sortedlist<typeid=n>                               Data = [SortListDatas] of repair type n
 *   api/RepairQianlianHome/GetMaintenanceTypeDetailByClassifyId  classifyid
 *                                                      Data = [FixDetail.DataBean] with the
 *                                                      NotAllowTime taken by booked orders
 *   home/ServiceDesc?classifyId=n                      a web page describing the classify's items
 *   api/RepairAddress/GetUserRepairAddressList  userid Data = [AddressList.DataBean]
 *   api/RepairAddress/AddRepairAddress    UserId, Contacts, MobileNo, ProvinceName, CityName,
 *                                         AreaName, IsDefault, AddressDetail
 *   api/RepairAddress/UpdateRepairAddress Id + the same
 *   api/RepairAddress/DeleteRepairAddress id, userid
 *   api/Home/IsMYOpen                                  Data = {isOpen, message}: the field open
 *   makeRepairOrder   multipart: type, UserId, Contacts, TypeDetailId, RepairContent, MobileNo,
 *                     ProvinceId, CityId, AreaId, RepairAddress, RepairTime, Remark,
 *                     MaterialList {"data":[{materialId, materialNum}]}, UserCouponId, "image"
 *                     files                           Data = {OrderNo, CreateTime, PayMoney}
 *   repairOrderList   userid, pageindex (from 0), pagesize, Status (0 all), type (0 all)
 *                                                      Data = [RepairOrderList.Data]
 *   repairOrdersTail<orderid=x>                        Data = PairOrderTail
 *   deleRepairOrder   OrderId, Reason: no reason cancels an unpaid order; a reason applies
 *                     for a refund of a paid one (status 6)
 *   api/RepairQianlianHome/ReplyRefund  orderid, type  Data = [{Id, Reason}], Message = note
 *   orderComment      multipart UserId, OrderId, Stars, CommentInfo, "CommentImage" files
 *   api/RepairQianlianHome/SearchItem  keyword         Data = {SearchDataItem: [{ItemId,
 *                                                      ItemName, ItemType 1 service|2 product,
 *                                                      Price, ImgUrl, Remark}]}
 *                                                      or null when nothing matches
 * Store methods for other routes and tests: orders(), orders(userId), order(id), addOrder(userId),
 * amountDue(orderNo), paid(orderNo, payType), detail(typeDetailId), addresses(userId),
 * addAddress(...), search(keyword), photo(address).
 * Coupons of a repair (MallUserRoutes' GetCanUseCouponByUserId with TypeDetailId) are offered
 * on the booked item's amount. Paying (PayRoutes) goes through amountDue(orderNo) and
 * paid(orderNo, payType).
 */
package server;

import static server.DataRoutes.integer;
import static server.DataRoutes.objects;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RepairRoutes {

    /** One repair order, as the app's PairOrderTail.OrderDataBean / RepairOrderList.Data read it. */
    public static class RepairOrder {
        public final String orderId;
        public final long userId;
        public int type = 1;
        public int typeDetailId;
        public String repairContent;
        public String contacts;
        public String mobileNo;
        public String provinceId;
        public String cityId;
        public String areaId;
        public String repairAddress;
        public double latitude;
        public double longitude;
        public String repairTime;
        public String remark;
        /** Photos of the order (full addresses on this server), comma-separated as the app's Image field. */
        public String image = "";
        /** Estimated total (the item's price) and the part paid in advance. */
        public double orderAmount;
        public double prepaidAmount;
        /** Materials (the master's, see RepairMasterRoutes): each {materialId, materialName, materialNum, materialPrice}. */
        public final List<Map<String, Object>> materials = new ArrayList<>();
        public double materialAmount;
        /** Labour charged by the master on confirming; the balance due is repairAmount + materialAmount - prepaidAmount. */
        public double repairAmount;
        public double actualAmount;
        public double deductionMoney;
        public String userCouponId;
        public int payType;
        public int status = 1;
        public int dispatchStatus;
        /** The master who took the order (0 none). */
        public long repairPersonnelId;
        public String personImage = "";
        public String personRemark = "";
        /** The user's rating (Evaluate): stars, text, photos. */
        public int commentStars;
        public String commentText;
        public String commentImages;
        /** Refund: reason the user gave, the answer. */
        public String refundReason;
        public final String createTime;
        public String updateTime;

        public RepairOrder(String orderId, long userId) {
            this.orderId = orderId;
            this.userId = userId;
            this.createTime = now();
            this.updateTime = createTime;
        }
    }

    /** One service address of a user (AddressList.DataBean). */
    public static class Address {
        public final int id;
        public final long userId;
        public String contacts;
        public String mobileNo;
        public String provinceName;
        public String cityName;
        public String areaName;
        public String addressDetail;
        public boolean isDefault;

        Address(int id, long userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** Whether the repair service takes orders (IsMYOpen); open unless a test closes it. */
    public volatile boolean open = true;
    private final LocalServer server;
    private final JSONObject data;
    private final Map<String, RepairOrder> orders = new LinkedHashMap<>();
    private final List<Address> addresses = new ArrayList<>();
    /** Photos sent with orders and ratings: served path -> bytes. */
    private final Map<String, byte[]> photos = new LinkedHashMap<>();
    private long nextOrder = 1;
    private int nextAddress = 1;
    private int nextPhoto = 1;

    public RepairRoutes(LocalServer server) {
        this.server = server;
        this.data = JSON.parseObject(DataRoutes.seed("repair.json"));
        server.route("api/Area/GetAreaListByLevel", p -> LocalServer.shop(200, "成功", copies(data.getJSONArray("cities")),
                data.getJSONArray("cities").size()));
        server.routePrefix("sortedlist", this::sortList);
        server.route("api/RepairQianlianHome/GetMaintenanceTypeDetailByClassifyId", this::details);
        server.route("home/ServiceDesc", this::serviceDescPage);
        server.route("api/RepairAddress/GetUserRepairAddressList", this::addressList);
        server.route("api/RepairAddress/AddRepairAddress", p -> saveAddress(p, false));
        server.route("api/RepairAddress/UpdateRepairAddress", p -> saveAddress(p, true));
        server.route("api/RepairAddress/DeleteRepairAddress", this::deleteAddress);
        server.route("api/Home/IsMYOpen", this::isOpen);
        server.route("makeRepairOrder", this::makeOrder);
        server.route("repairOrderList", this::orderList);
        server.routePrefix("repairOrdersTail", this::orderTail);
        server.route("deleRepairOrder", this::cancelOrRefund);
        server.route("api/RepairQianlianHome/ReplyRefund", this::refundReasons);
        server.route("orderComment", this::comment);
        server.route("api/RepairQianlianHome/SearchItem", this::search);
        // Coupons for a repair are offered on the booked item's price; other orders as before.
        final MallUserRoutes.OrderAmount previous = server.mallUser.orderAmount;
        server.mallUser.orderAmount = p -> {
            JSONObject detail = detail(integer(p.get("TypeDetailId")));
            if (detail != null) {
                return detail.getDoubleValue("Price");
            }
            return previous == null ? -1 : previous.of(p);
        };
    }

    // ---- seed lookups ----

    /** The bookable item (FixDetail.DataBean) of that id, or null. */
    public JSONObject detail(Integer typeDetailId) {
        if (typeDetailId == null) {
            return null;
        }
        for (JSONObject d : objects(data.getJSONArray("details"))) {
            if (d.getIntValue("Id") == typeDetailId) {
                return d;
            }
        }
        return null;
    }

    private Object sortList(Map<String, String> p) {
        Integer typeId = integer(p.get("typeid"));
        if (typeId == null) {
            return LocalServer.shop(LocalServer.FAIL, "typeid 无效", null, 0);
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : objects(data.getJSONArray("sortItems"))) {
            if (item.getIntValue("TypeId") == typeId && item.getIntValue("Valid") == 1) {
                list.add(item);
            }
        }
        return LocalServer.shop(200, "成功", list, list.size());
    }

    private synchronized Object details(Map<String, String> p) {
        Integer classifyId = integer(p.get("classifyid"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : objects(data.getJSONArray("details"))) {
            if (classifyId != null && d.getIntValue("ClassifyId") == classifyId) {
                d.put("NotAllowTime", takenTimes(d.getIntValue("Id"), d.getIntValue("AllowTime")));
                list.add(d);
            }
        }
        if (list.isEmpty()) {
            return LocalServer.shop(LocalServer.FAIL, "该服务暂未开放", null, 0);
        }
        return LocalServer.shop(200, "成功", list, list.size());
    }

    /** The web page FixDetailActivity shows under a classify (WebUrl.webmall() + home/ServiceDesc?classifyId=). */
    private Object serviceDescPage(Map<String, String> p) {
        Integer classifyId = integer(p.get("classifyId"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>服务说明</title></head><body>");
        for (JSONObject d : objects(data.getJSONArray("details"))) {
            if (classifyId != null && d.getIntValue("ClassifyId") == classifyId) {
                html.append("<h3>").append(d.getString("TypeDesc")).append("</h3><p>").append(d.getString("Remark"))
                        .append("</p><p>").append(d.getString("RepairRule")).append("</p><p>服务时间 ")
                        .append(d.getString("WorkTime")).append("</p>");
            }
        }
        return new LocalServer.Page(html.append("</body></html>").toString());
    }

    /** The times booked orders of the item hold (from their service time, for its hours). */
    private synchronized List<Map<String, Object>> takenTimes(int typeDetailId, int hours) {
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (RepairOrder order : orders.values()) {
            Date start = repairTime(order.repairTime);
            if (order.typeDetailId != typeDetailId || start == null || order.status == 7 || order.status == 9) {
                continue;
            }
            Map<String, Object> taken = new LinkedHashMap<>();
            taken.put("StartTime", format.format(start));
            taken.put("EndTime", format.format(new Date(start.getTime() + Math.max(hours, 1) * 3600000L)));
            list.add(taken);
        }
        return list;
    }

    // ---- addresses ----

    public synchronized List<Address> addresses(long userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userId == userId) {
                list.add(a);
            }
        }
        return list;
    }

    /** Adds a service address of the user (the first one, or one marked so, becomes the default). */
    public synchronized Address addAddress(long userId, String contacts, String mobileNo, String provinceName, String cityName,
                                           String areaName, String addressDetail, boolean isDefault) {
        Address address = new Address(nextAddress++, userId);
        address.contacts = contacts;
        address.mobileNo = mobileNo;
        address.provinceName = provinceName;
        address.cityName = cityName;
        address.areaName = areaName;
        address.addressDetail = addressDetail;
        boolean first = addresses(userId).isEmpty();
        if (isDefault || first) {
            for (Address a : addresses(userId)) {
                a.isDefault = false;
            }
        }
        address.isDefault = isDefault || first;
        addresses.add(address);
        return address;
    }

    private synchronized Object addressList(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Address a : addresses(user.id)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", a.id);
            m.put("UserId", a.userId);
            m.put("Contacts", a.contacts);
            m.put("MobileNo", a.mobileNo);
            m.put("ProvinceName", a.provinceName);
            m.put("CityName", a.cityName);
            m.put("AreaName", a.areaName);
            m.put("AddressDetail", a.addressDetail);
            m.put("IsDefault", a.isDefault ? 1 : 0);
            list.add(m);
        }
        return LocalServer.shop(200, "成功", list, list.size());
    }

    private synchronized Object saveAddress(Map<String, String> p, boolean update) {
        LocalServer.User user = server.store.user(p.get("UserId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        if (blank(p.get("Contacts")) || blank(p.get("MobileNo")) || blank(p.get("AddressDetail"))) {
            return LocalServer.shop(LocalServer.FAIL, "请填写联系人、电话和地址", null, 0);
        }
        Address address = null;
        if (update) {
            for (Address a : addresses(user.id)) {
                if (String.valueOf(a.id).equals(p.get("Id"))) {
                    address = a;
                }
            }
            if (address == null) {
                return LocalServer.shop(LocalServer.FAIL, "地址不存在", null, 0);
            }
        } else {
            address = new Address(nextAddress++, user.id);
            addresses.add(address);
        }
        address.contacts = p.get("Contacts");
        address.mobileNo = p.get("MobileNo");
        address.provinceName = p.get("ProvinceName");
        address.cityName = p.get("CityName");
        address.areaName = p.get("AreaName");
        address.addressDetail = p.get("AddressDetail");
        boolean isDefault = "1".equals(p.get("IsDefault")) || addresses(user.id).size() == 1;
        if (isDefault) {
            for (Address a : addresses(user.id)) {
                a.isDefault = false;
            }
        }
        address.isDefault = isDefault || address.isDefault;
        return LocalServer.shop(200, update ? "修改成功" : "添加成功", null, 0);
    }

    private synchronized Object deleteAddress(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        for (Address a : user == null ? new ArrayList<Address>() : addresses(user.id)) {
            if (String.valueOf(a.id).equals(p.get("id"))) {
                addresses.remove(a);
                List<Address> rest = addresses(user.id);
                if (a.isDefault && !rest.isEmpty()) {
                    rest.get(0).isDefault = true;
                }
                return LocalServer.shop(200, "删除成功", null, 0);
            }
        }
        return LocalServer.shop(LocalServer.FAIL, "地址不存在", null, 0);
    }

    // ---- orders ----

    private Object isOpen(Map<String, String> p) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("isOpen", open);
        reply.put("message", open ? "服务已开通" : "服务暂未开通");
        return LocalServer.shop(200, "成功", reply, 0);
    }

    private synchronized Object makeOrder(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("UserId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        JSONObject detail = detail(integer(p.get("TypeDetailId")));
        if (detail == null) {
            return LocalServer.shop(LocalServer.FAIL, "维修项目不存在", null, 0);
        }
        if (blank(p.get("RepairAddress")) || blank(p.get("MobileNo"))) {
            return LocalServer.shop(LocalServer.FAIL, "请选择服务地址", null, 0);
        }
        if (repairTime(p.get("RepairTime")) == null) {
            return LocalServer.shop(LocalServer.FAIL, "请选择服务时间", null, 0);
        }
        RepairOrder order = addOrder(user.id);
        order.type = integer(p.get("type")) == null ? 1 : integer(p.get("type"));
        order.typeDetailId = detail.getIntValue("Id");
        order.repairContent = blank(p.get("RepairContent")) ? detail.getString("TypeDesc") : p.get("RepairContent");
        order.contacts = p.get("Contacts");
        order.mobileNo = p.get("MobileNo");
        order.provinceId = p.get("ProvinceId");
        order.cityId = p.get("CityId");
        order.areaId = p.get("AreaId");
        order.repairAddress = p.get("RepairAddress");
        order.repairTime = p.get("RepairTime").trim().replaceAll("\\s+", " ");
        order.remark = p.get("Remark") == null ? "" : p.get("Remark");
        order.image = keepPhotos(p.get("image"), p.get("image.filename"));
        order.orderAmount = detail.getDoubleValue("Price");
        order.prepaidAmount = detail.getDoubleValue("PrepaidAmount");
        JSONArray chosen = p.get("MaterialList") == null ? null : JSON.parseObject(p.get("MaterialList")).getJSONArray("data");
        for (JSONObject m : chosen == null ? new ArrayList<JSONObject>() : objects(chosen)) {
            for (JSONObject known : objects(detail.getJSONArray("MaterialList"))) {
                if (known.getIntValue("Id") == m.getIntValue("materialId") && m.getIntValue("materialNum") > 0) {
                    Map<String, Object> material = new LinkedHashMap<>();
                    material.put("materialId", known.getIntValue("Id"));
                    material.put("materialName", known.getString("MaterialName"));
                    material.put("materialNum", m.getIntValue("materialNum"));
                    material.put("materialPrice", known.getDoubleValue("Price"));
                    order.materials.add(material);
                    order.materialAmount = add(order.materialAmount, known.getDoubleValue("Price") * m.getIntValue("materialNum"));
                }
            }
        }
        order.repairAmount = order.orderAmount;
        order.actualAmount = add(order.repairAmount, order.materialAmount);
        if (!blank(p.get("UserCouponId"))) {
            order.userCouponId = p.get("UserCouponId");
            // On the item's price, as GetCanUseCouponByUserId offered it (see the constructor).
            order.deductionMoney = Math.min(add(order.prepaidAmount, order.materialAmount),
                    server.mallUser.useCoupon(user.id, order.userCouponId, order.orderAmount));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("OrderNo", order.orderId);
        reply.put("CreateTime", order.createTime);
        reply.put("PayMoney", amountDue(order.orderId));
        return LocalServer.shop(200, "下单成功", reply, 1);
    }

    /**
     * What the user pays now for the order: the advance (prepaid + materials - coupon) while it is
     * unpaid (status 1), the balance (labour + materials - advance paid) at status 4; -1 when it
     * is not a repair order or there is nothing to pay.
     */
    public synchronized double amountDue(String orderNo) {
        RepairOrder order = order(orderNo);
        if (order == null) {
            return -1;
        }
        if (order.status == 1) {
            return Math.max(0, add(add(order.prepaidAmount, order.materialAmount), -order.deductionMoney));
        }
        if (order.status == 4) {
            return Math.max(0, add(order.actualAmount, -add(order.prepaidAmount, order.materialAmount)));
        }
        return -1;
    }

    /** Records a payment of the order: the advance (1 -> 2 待受理) or the balance (4 -> 5 待评价). */
    public synchronized boolean paid(String orderNo, int payType) {
        RepairOrder order = order(orderNo);
        if (order == null || (order.status != 1 && order.status != 4)) {
            return false;
        }
        order.payType = payType;
        order.status = order.status == 1 ? 2 : 5;
        order.updateTime = now();
        return true;
    }

    private synchronized Object orderList(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        int status = integer(p.get("Status")) == null ? 0 : integer(p.get("Status"));
        int type = integer(p.get("type")) == null ? 0 : integer(p.get("type"));
        int page = integer(p.get("pageindex")) == null ? 0 : integer(p.get("pageindex"));
        int size = integer(p.get("pagesize")) == null || integer(p.get("pagesize")) <= 0 ? 10 : integer(p.get("pagesize"));
        List<RepairOrder> matching = new ArrayList<>();
        for (RepairOrder order : orders(user.id)) {
            if ((status == 0 || order.status == status) && (type == 0 || order.type == type)) {
                matching.add(order);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = page * size; i < Math.min(matching.size(), (page + 1) * size); i++) {
            list.add(orderMap(matching.get(i)));
        }
        return LocalServer.shop(200, "成功", list, matching.size());
    }

    private Map<String, Object> orderMap(RepairOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderId", o.orderId);
        m.put("UserId", o.userId);
        m.put("Type", o.type);
        m.put("TypeDetailId", o.typeDetailId);
        m.put("RepairContent", o.repairContent);
        m.put("Contacts", o.contacts);
        m.put("MobileNo", o.mobileNo);
        m.put("ProvinceId", o.provinceId);
        m.put("CityId", o.cityId);
        m.put("AreaId", o.areaId);
        m.put("RepairAddress", o.repairAddress);
        m.put("Latitude", o.latitude);
        m.put("Longitude", o.longitude);
        m.put("RepairTime", o.repairTime);
        m.put("Remark", o.remark);
        m.put("Image", o.image);
        m.put("OrderAmount", o.orderAmount);
        m.put("PrepaidAmount", o.prepaidAmount);
        m.put("MaterialAmount", o.materialAmount);
        m.put("RepairAmount", o.repairAmount);
        m.put("ActualAmount", o.actualAmount);
        m.put("DeductionMoney", o.deductionMoney);
        m.put("DeductMoneyStatus", o.deductionMoney > 0 ? 1 : 0);
        m.put("PayType", o.payType);
        m.put("OrderStatus", o.status);
        m.put("DispatchStatus", o.dispatchStatus);
        m.put("RepairPersonnelId", o.repairPersonnelId);
        m.put("PersonImage", o.personImage);
        m.put("PersonRemark", o.personRemark);
        m.put("MaterialList", JSON.toJSONString(o.materials));
        m.put("CreateTime", o.createTime);
        m.put("UpdateTime", o.updateTime);
        m.put("Valid", 1);
        return m;
    }

    private synchronized Object orderTail(Map<String, String> p) {
        RepairOrder order = order(p.get("orderid"));
        if (order == null) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        List<Map<String, Object>> materials = new ArrayList<>();
        for (Map<String, Object> m : order.materials) {
            materials.add(new LinkedHashMap<>(m));
        }
        Map<String, Object> materialList = new LinkedHashMap<>();
        materialList.put("data", materials);
        Map<String, Object> tail = new LinkedHashMap<>();
        tail.put("MaterialIsNull", materials.isEmpty() ? 1 : 0);
        tail.put("MaterialList", materials.isEmpty() ? null : materialList);
        // An unpaid order is held for 30 minutes from its creation.
        Date created = parse("yyyy-MM-dd'T'HH:mm:ss", order.createTime);
        tail.put("TimeOut", order.status == 1 && created != null
                ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(created.getTime() + 30 * 60000L)) : null);
        tail.put("orderData", orderMap(order));
        return LocalServer.shop(200, "成功", tail, 1);
    }

    private synchronized Object cancelOrRefund(Map<String, String> p) {
        RepairOrder order = order(p.get("OrderId"));
        if (order == null) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        if (blank(p.get("Reason"))) {
            if (order.status != 1) {
                return LocalServer.shop(LocalServer.FAIL, "订单已支付，请申请退款", null, 0);
            }
            orders.remove(order.orderId);
            if (order.userCouponId != null) {
                server.mallUser.restoreCoupon(order.userId, order.userCouponId);
            }
            return LocalServer.shop(200, "订单已取消", null, 0);
        }
        if (order.status < 2 || order.status > 4) {
            return LocalServer.shop(LocalServer.FAIL, "该订单不能申请退款", null, 0);
        }
        order.refundReason = p.get("Reason");
        order.status = 6;
        order.updateTime = now();
        return LocalServer.shop(200, "申请退款成功", null, 0);
    }

    private synchronized Object refundReasons(Map<String, String> p) {
        RepairOrder order = order(p.get("orderid"));
        if (order == null) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        List<Map<String, Object>> reasons = new ArrayList<>();
        int id = 1;
        for (Object reason : data.getJSONArray("refundReasons")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", id++);
            m.put("Reason", reason);
            m.put("Type", order.type);
            m.put("Valid", 1);
            m.put("CreateTime", order.createTime);
            reasons.add(m);
        }
        return LocalServer.shop(200, data.getString("refundNote"), reasons, reasons.size());
    }

    private synchronized Object comment(Map<String, String> p) {
        RepairOrder order = order(p.get("OrderId"));
        if (order == null || !String.valueOf(order.userId).equals(p.get("UserId"))) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        if (order.status != 5) {
            return LocalServer.shop(LocalServer.FAIL, "该订单不能评价", null, 0);
        }
        Integer stars = integer(p.get("Stars"));
        if (stars == null || stars < 1 || stars > 5 || blank(p.get("CommentInfo"))) {
            return LocalServer.shop(LocalServer.FAIL, "请选择星级并填写评价", null, 0);
        }
        order.commentStars = stars;
        order.commentText = p.get("CommentInfo");
        order.commentImages = keepPhotos(p.get("CommentImage"), p.get("CommentImage.filename"));
        order.status = 9;
        order.updateTime = now();
        return LocalServer.shop(200, "评价成功", null, 0);
    }

    // ---- search ----

    /** Services (bookable items' classifies) and products whose name holds the keyword. */
    public List<Map<String, Object>> search(String keyword) {
        List<Map<String, Object>> items = new ArrayList<>();
        if (blank(keyword)) {
            return items;
        }
        String word = keyword.trim();
        List<Integer> seen = new ArrayList<>();
        for (JSONObject item : objects(data.getJSONArray("sortItems"))) {
            if (item.getString("ClassifyName").contains(word) && !seen.contains(item.getIntValue("Id"))) {
                seen.add(item.getIntValue("Id"));
                items.add(searchItem(item.getIntValue("Id"), item.getString("ClassifyName"), 1,
                        lowestPrice(item.getIntValue("Id")), item.getString("ClassifyImage"), item.getString("Description")));
            }
        }
        for (JSONObject d : objects(data.getJSONArray("details"))) {
            if (d.getString("TypeDesc").contains(word) && !seen.contains(d.getIntValue("ClassifyId"))) {
                seen.add(d.getIntValue("ClassifyId"));
                String image = d.getString("Image");
                items.add(searchItem(d.getIntValue("ClassifyId"), d.getString("TypeDesc"), 1, lowestPrice(d.getIntValue("ClassifyId")),
                        image == null ? "" : image.split(",")[0], d.getString("Remark")));
            }
        }
        JSONArray products = JSON.parseObject(DataRoutes.seed("index.json")).getJSONArray("products");
        for (JSONObject p : objects(products)) {
            JSONObject product = p.getJSONObject("Product");
            if (product.getString("ProductName").contains(word)) {
                String image = product.getString("ProductImage");
                items.add(searchItem(product.getIntValue("ProductId"), product.getString("ProductName"), 2,
                        product.getDoubleValue("ProductPrice"), image == null ? "" : image.split(",")[0], ""));
            }
        }
        return items;
    }

    private Object search(Map<String, String> p) {
        List<Map<String, Object>> items = search(p.get("keyword"));
        if (items.isEmpty()) {
            return LocalServer.shop(200, "暂无内容", null, 0);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("SearchDataItem", items);
        return LocalServer.shop(200, "成功", result, items.size());
    }

    private static Map<String, Object> searchItem(int id, String name, int type, double price, String image, String remark) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ItemId", id);
        m.put("ItemName", name);
        m.put("ItemType", type);
        m.put("Price", price);
        m.put("ImgUrl", image);
        m.put("Remark", remark);
        return m;
    }

    /** The lowest price of a classify's bookable items (0 when it has none). */
    private double lowestPrice(int classifyId) {
        double lowest = -1;
        for (JSONObject d : objects(data.getJSONArray("details"))) {
            if (d.getIntValue("ClassifyId") == classifyId && (lowest < 0 || d.getDoubleValue("Price") < lowest)) {
                lowest = d.getDoubleValue("Price");
            }
        }
        return Math.max(lowest, 0);
    }

    // ---- photos ----

    /** Keeps uploaded files (temp paths joined by '\n') and serves them; their addresses, comma-separated. */
    private synchronized String keepPhotos(String paths, String names) {
        if (blank(paths)) {
            return "";
        }
        String[] files = paths.split("\n");
        String[] fileNames = names == null ? new String[0] : names.split("\n");
        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < files.length; i++) {
            byte[] bytes;
            try {
                bytes = Files.readAllBytes(Paths.get(files[i]));
            } catch (IOException e) {
                continue;
            }
            String name = i < fileNames.length ? fileNames[i] : "photo.jpg";
            final String path = "upload/repair/" + (nextPhoto++) + "-" + name.replaceAll("[^\\w.]", "_");
            photos.put(path, bytes);
            final String type = name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
            server.route(path, q -> new LocalServer.Bytes(type, photo(path)));
            // Full addresses: the screens hand the Image field to Glide as it is (FixpicActivity).
            kept.append(kept.length() == 0 ? "" : ",").append(server.url).append(path);
        }
        return kept.toString();
    }

    /** The bytes of a kept photo (by its path or full address), or null. */
    public synchronized byte[] photo(String path) {
        return path == null ? null : photos.get(path.startsWith(server.url) ? path.substring(server.url.length()) : path);
    }

    // ---- helpers ----

    private static final Pattern TIME = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})[T\\s]+(\\d{1,2}):(\\d{2})");

    /** A service time as the app writes it ("2026-12-18  10:30") or the server stores it. */
    static Date repairTime(String text) {
        Matcher m = text == null ? null : TIME.matcher(text);
        if (m == null || !m.find()) {
            return null;
        }
        return parse("yyyy-M-d H:mm", m.group(1) + "-" + m.group(2) + "-" + m.group(3) + " " + m.group(4) + ":" + m.group(5));
    }

    private static Date parse(String pattern, String text) {
        try {
            return text == null ? null : new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s.trim());
    }

    /** Fresh copies, so that one reply never holds one object twice. */
    private static List<JSONObject> copies(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : objects(array)) {
            list.add(new JSONObject(new LinkedHashMap<>(o)));
        }
        return list;
    }

    // ---- the order store (also R2's) ----

    /** All repair orders, oldest first. */
    public synchronized List<RepairOrder> orders() {
        return new ArrayList<>(orders.values());
    }

    /** The user's repair orders, newest first. */
    public synchronized List<RepairOrder> orders(long userId) {
        List<RepairOrder> list = new ArrayList<>();
        for (RepairOrder order : orders.values()) {
            if (order.userId == userId) {
                list.add(0, order);
            }
        }
        return list;
    }

    /** The order of that id, or null. */
    public synchronized RepairOrder order(String orderId) {
        return orderId == null ? null : orders.get(orderId.trim());
    }

    /** A new order of the user (status 1 待支付), with a fresh id. */
    public synchronized RepairOrder addOrder(long userId) {
        String id = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
        RepairOrder order = new RepairOrder(id, userId);
        orders.put(id, order);
        return order;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
