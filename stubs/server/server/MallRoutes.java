/*
 * Stands in for the app server's mall routes (part of the local server, see LocalServer): the
 * mall's stores, product details, specs and reviews, the cart and the mall orders (created from
 * the cart or bought at once, listed by status, shown, cancelled or deleted, received, reviewed).
 *
 * The catalogue (companies, products and their specs) is index.json's, the one the mall tab lists
 * (IndexRoutes); mall.json beside this file adds the stores' details, the products' details and
 * further specs, the reviews already written and the freight rule. Stock, carts, orders and new
 * reviews are kept here in memory. Prices follow the user's rank (IndexRoutes.Account.rank): 3
 * NormalPrice, 4 TGSPrice, 5 DLSPrice, 6 HHRPrice, otherwise Price. Amounts in yuan.
 *
 * Paths served (shop envelope {StatusCode, Success, Message, TokenCode, Data, TotalCount}):
 *   api/MallProduct/CompanyProuctList  companyId, pageIndex (from 0)
 *        Data = {MallCompany, ProductDetailEx = one page of the store's [{Product, SpecificationsList}]}
 *   getShopDetail  proId, userid   Data = the product (ByProIdDatas) with its specs, the user's
 *        RoleId, Collect, ShopCartCount; Message = the sold-out notice when no stock is left
 *   specifList  proId               Data = [SpecifDatas] of the product
 *   api/MallComment/GetCommentList  productId, pageIndex, pageSize   Data = one page of reviews,
 *        newest first; TotalCount = all the product's reviews
 *   deatilcollect  userid, productid   favourite on / off (MallUserRoutes' favourites);
 *        Message "收藏成功" / "取消收藏成功"
 *   api/MallShopCart/GetShopCardList  userId   Data = the cart by store [{CompanyId, CompanyName,
 *        CompanyPic, ShopProduct [{Id, ProductId, SpecificationsId, SpePrice, Count, ...}]}]
 *   api/MallShopCart/AddShopCard  userId, productId, specificationsId, count   adds (a spec already
 *        in the cart gets the count added); refused over the stock
 *   api/MallShopCart/UpdateShopCard  id, specificationsid, count   sets a line's count (1..stock)
 *   api/MallShopCart/DeleteShopCard  ids ("3,7")   removes the lines
 *   api/MallOrder/ShopCartAddorder  userid, addressid, IsDeduction, CheckInfo, order (JSON
 *        [{ProductId, SpecificationsId, count, PostType, ...}]), remark
 *        one order of the items; their lines leave the cart. Data = {Amount, Label (order no),
 *        Note (created)}
 *   getOrderId  order, userid, addressid, remark, IsDeduction, CheckInfo, UserCouponId   buy now:
 *        one order (CheckInfo 1: picked up at the store, no address or freight); Data = {OrderNo}.
 *        With IsDeduction the points take 10% of the goods, at most the user's deduction money
 *        (IndexRoutes' deduction); a usable coupon of the user's (MallUserRoutes) is spent and
 *        takes its value off the goods; without one, the spec's cash deduction (Deduction) is taken
 *        from the user's deductible balance when that balance exceeds it
 *   kdcost  addressid, productid, count   Message = the freight ("0" for a free-post product)
 *   allOrder  userid, pageindex (from 0), status (0 all, 1 to pay, 2 to ship, 3 to receive,
 *        4 received / to review)   Data = one page of [AllOrderStaData.Data], newest first
 *   orderDetail  orderid            Data = OrderTailDatas
 *   updateOrder  orderno, status    only 3 -> 4 (the user confirms receipt)
 *   deleteOrderId  orderId          cancels an unpaid order (stock, cash deduction and coupon given back)
 *                                   or deletes a finished one
 *   judgeprod  ProductId, CommentUserId, OrderNo, Comment, StarLevel   reviews a product of the
 *        user's received order, once
 *   prodrtail<proid=n>               the product's description page (the detail's web tab)
 *
 * Orders reach "to ship" when paid (paid(orderNo), PayRoutes) and "to receive" when the store
 * ships them (ship(orderNo)).
 */
package server;

import static server.DataRoutes.integer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MallRoutes {

    /** Order statuses as the app reads them. */
    public static final int TO_PAY = 1;
    public static final int TO_SHIP = 2;
    public static final int TO_RECEIVE = 3;
    public static final int RECEIVED = 4;

    public static final String SOLD_OUT = "该商品暂时缺货，敬请期待";

    /** One line of a cart. */
    public static class CartLine {
        public final int id;
        public final long userId;
        public final int productId;
        public final int specId;
        public int count;

        CartLine(int id, long userId, int productId, int specId, int count) {
            this.id = id;
            this.userId = userId;
            this.productId = productId;
            this.specId = specId;
            this.count = count;
        }
    }

    /** One line of an order: the price paid per piece. */
    public static class Item {
        public int productId;
        public int specId;
        public int count;
        public double price;
        public boolean commented;
    }

    /** A mall order. */
    public static class Order {
        public final String orderNo;
        public final long userId;
        public int status = TO_PAY;
        /** 1 express delivery, 2 store pickup. */
        public int distribution;
        public double goodsAmount;
        public double freight;
        public double pointsDeduction;
        public double cashDeduction;
        public double couponDeduction;
        public String userCouponId;
        public double amount;
        public int integration;
        public Integer addressId;
        public String remark;
        public final String createTime;
        public final List<Item> items = new ArrayList<>();

        Order(String orderNo, long userId, String createTime) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.createTime = createTime;
        }
    }

    /** One review of a product. */
    public static class Review {
        public final int productId;
        public final String userName;
        public final String comment;
        public final String reply;
        public final double stars;
        public final String createTime;

        public Review(int productId, String userName, String comment, String reply, double stars, String createTime) {
            this.productId = productId;
            this.userName = userName;
            this.comment = comment;
            this.reply = reply;
            this.stars = stars;
            this.createTime = createTime;
        }
    }

    private final LocalServer server;
    private final JSONObject catalogue;
    private final JSONObject seed;
    private final Map<Integer, Integer> stock = new HashMap<>();
    private final List<CartLine> cart = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    private int nextCartId = 1;
    private int nextOrderNo = 1;

    public MallRoutes(LocalServer server) {
        this.server = server;
        this.catalogue = JSON.parseObject(DataRoutes.seed("index.json"));
        this.seed = JSON.parseObject(DataRoutes.seed("mall.json"));
        for (JSONObject product : products()) {
            for (JSONObject spec : specs(product)) {
                stock.put(spec.getInteger("Id"), spec.getInteger("StockCount"));
            }
        }
        for (Object o : seed.getJSONArray("reviews")) {
            JSONObject r = (JSONObject) o;
            reviews.add(new Review(r.getIntValue("ProductId"), r.getString("CommentUserName"), r.getString("Comment"),
                    r.getString("Reply"), r.getDoubleValue("StarLevel"),
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis()
                            - r.getLongValue("daysAgo") * 86400000L))));
        }
        server.route("api/MallProduct/CompanyProuctList", this::storeProducts);
        server.route("getShopDetail", this::productDetail);
        server.route("specifList", this::specList);
        server.route("api/MallComment/GetCommentList", this::commentList);
        server.route("deatilcollect", this::collect);
        server.route("api/MallShopCart/GetShopCardList", this::cartList);
        server.route("api/MallShopCart/AddShopCard", this::addToCart);
        server.route("api/MallShopCart/UpdateShopCard", this::updateCart);
        server.route("api/MallShopCart/DeleteShopCard", this::deleteCart);
        server.route("api/MallOrder/ShopCartAddorder", this::cartOrder);
        server.route("getOrderId", this::buyNowOrder);
        server.route("kdcost", this::freightRoute);
        server.route("allOrder", this::orderList);
        server.route("orderDetail", this::orderDetail);
        server.route("updateOrder", this::updateOrder);
        server.route("deleteOrderId", this::deleteOrder);
        server.route("judgeprod", this::review);
        server.routePrefix("prodrtail", this::productPage);
    }

    // ---- public store methods (PayRoutes, tests) ----

    /** The order of that number, or null. */
    public synchronized Order order(String orderNo) {
        return orderNo == null ? null : orders.get(orderNo.trim());
    }

    /** The user's orders, newest first. */
    public synchronized List<Order> orders(long userId) {
        List<Order> mine = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.userId == userId) {
                mine.add(0, order);
            }
        }
        return mine;
    }

    /**
     * Places an order of count pieces of the spec for the user, sent to the user's address (as
     * buying at once does, without deductions); null when refused (no such spec or address, stock).
     */
    public synchronized Order placeOrder(long userId, int addressId, int specId, int count) {
        JSONObject spec = spec(specId);
        LocalServer.User user = server.store.user(String.valueOf(userId));
        if (spec == null || user == null) {
            return null;
        }
        JSONObject item = new JSONObject();
        item.put("ProductId", String.valueOf(spec.getIntValue("ProductId")));
        item.put("SpecificationsId", String.valueOf(specId));
        item.put("count", String.valueOf(count));
        JSONArray items = new JSONArray();
        items.add(item);
        Object made = createOrder(user, String.valueOf(addressId), items, "", false, true, false, null);
        if (!(made instanceof Order)) {
            return null;
        }
        Order order = (Order) made;
        order.freight = freight(spec.getIntValue("ProductId"), count);
        order.amount = round(order.amount + order.freight);
        return order;
    }

    /** A paid order waits to be shipped; false when the order is not waiting for pay. */
    public synchronized boolean paid(String orderNo) {
        Order order = order(orderNo);
        if (order == null || order.status != TO_PAY) {
            return false;
        }
        order.status = TO_SHIP;
        return true;
    }

    /** The store ships a paid order; false when it is not waiting to be shipped. */
    public synchronized boolean ship(String orderNo) {
        Order order = order(orderNo);
        if (order == null || order.status != TO_SHIP) {
            return false;
        }
        order.status = TO_RECEIVE;
        return true;
    }

    /** The user's cart lines, in the order they were added. */
    public synchronized List<CartLine> cart(long userId) {
        List<CartLine> lines = new ArrayList<>();
        for (CartLine line : cart) {
            if (line.userId == userId) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** Puts count of a spec into the user's cart (as AddShopCard does); null when refused. */
    public synchronized CartLine addToCart(long userId, int specId, int count) {
        JSONObject spec = spec(specId);
        if (spec == null || count < 1) {
            return null;
        }
        for (CartLine line : cart(userId)) {
            if (line.specId == specId) {
                if (line.count + count > stock(specId)) {
                    return null;
                }
                line.count += count;
                return line;
            }
        }
        if (count > stock(specId)) {
            return null;
        }
        CartLine line = new CartLine(nextCartId++, userId, spec.getIntValue("ProductId"), specId, count);
        cart.add(line);
        return line;
    }

    /** Pieces of the spec left in stock. */
    public synchronized int stock(int specId) {
        Integer left = stock.get(specId);
        return left == null ? 0 : left;
    }

    public synchronized void setStock(int specId, int count) {
        stock.put(specId, count);
    }

    /** The product's reviews, newest first. */
    public synchronized List<Review> reviews(int productId) {
        List<Review> list = new ArrayList<>();
        for (Review review : reviews) {
            if (review.productId == productId) {
                list.add(0, review);
            }
        }
        return list;
    }

    /** The piece price the user pays for the spec (by the user's rank). */
    public double price(long userId, int specId) {
        return rolePrice(spec(specId), rank(userId));
    }

    /** Freight of count pieces of a product sent by express (0 for a free-post product). */
    public double freight(int productId, int count) {
        if (extra(productId).getIntValue("IsExpress") != 1 || count < 1) {
            return 0;
        }
        JSONObject rule = seed.getJSONObject("freight");
        return round(rule.getDoubleValue("first") + rule.getDoubleValue("extra") * (count - 1));
    }

    // ---- catalogue ----

    private List<JSONObject> products() {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : catalogue.getJSONArray("products")) {
            list.add((JSONObject) o);
        }
        return list;
    }

    private JSONObject product(int productId) {
        for (JSONObject product : products()) {
            if (product.getJSONObject("Product").getIntValue("ProductId") == productId) {
                return product;
            }
        }
        return null;
    }

    /** The product's specs: index.json's and mall.json's MoreSpecs. */
    private List<JSONObject> specs(JSONObject product) {
        List<JSONObject> specs = new ArrayList<>();
        for (Object o : product.getJSONArray("SpecificationsList")) {
            specs.add((JSONObject) o);
        }
        JSONArray more = extra(product.getJSONObject("Product").getIntValue("ProductId")).getJSONArray("MoreSpecs");
        if (more != null) {
            for (Object o : more) {
                specs.add((JSONObject) o);
            }
        }
        return specs;
    }

    private JSONObject spec(int specId) {
        for (JSONObject product : products()) {
            for (JSONObject spec : specs(product)) {
                if (spec.getIntValue("Id") == specId) {
                    return spec;
                }
            }
        }
        return null;
    }

    private JSONObject extra(int productId) {
        JSONObject extra = seed.getJSONObject("products").getJSONObject(String.valueOf(productId));
        return extra == null ? new JSONObject() : extra;
    }

    private JSONObject company(int companyId) {
        for (Object o : catalogue.getJSONArray("companies")) {
            JSONObject company = (JSONObject) o;
            if (company.getIntValue("Id") == companyId) {
                return company;
            }
        }
        return null;
    }

    /** A spec as the app reads it, with its stock and sales as they stand now (fresh map). */
    private Map<String, Object> specMap(JSONObject spec) {
        Map<String, Object> m = new LinkedHashMap<>(spec);
        m.put("StockCount", stock(spec.getIntValue("Id")));
        if (m.get("SpecificationsImage") == null) {
            // A spec without a picture of its own shows the product's first picture.
            m.put("SpecificationsImage", product(spec.getIntValue("ProductId")).getJSONObject("Product")
                    .getString("ProductImage").split(",")[0]);
        }
        return m;
    }

    /** {Product, SpecificationsList} with the details of mall.json and the stock now (fresh maps). */
    private Map<String, Object> productEntry(JSONObject product) {
        int productId = product.getJSONObject("Product").getIntValue("ProductId");
        Map<String, Object> p = new LinkedHashMap<>(product.getJSONObject("Product"));
        JSONObject extra = extra(productId);
        for (String key : new String[]{"ProductDescription", "Integration", "IsExpress", "Upgrade", "KdInfo"}) {
            p.put(key, extra.get(key));
        }
        List<Map<String, Object>> specs = new ArrayList<>();
        int count = 0;
        for (JSONObject spec : specs(product)) {
            specs.add(specMap(spec));
            count += stock(spec.getIntValue("Id"));
        }
        p.put("ProductCount", count);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("Product", p);
        entry.put("SpecificationsList", specs);
        return entry;
    }

    private int rank(long userId) {
        IndexRoutes.Account account = server.index.account(userId);
        return account == null ? 1 : account.rank;
    }

    private static double rolePrice(JSONObject spec, int rank) {
        switch (rank) {
            case 3:
                return spec.getDoubleValue("NormalPrice");
            case 4:
                return spec.getDoubleValue("TGSPrice");
            case 5:
                return spec.getDoubleValue("DLSPrice");
            case 6:
                return spec.getDoubleValue("HHRPrice");
            default:
                return spec.getDoubleValue("Price");
        }
    }

    // ---- stores and products ----

    private synchronized Object storeProducts(Map<String, String> p) {
        Integer companyId = integer(p.get("companyId"));
        Integer page = integer(p.get("pageIndex"));
        JSONObject company = companyId == null ? null : company(companyId);
        if (company == null || page == null || page < 0) {
            return LocalServer.shop(LocalServer.FAIL, "商家不存在", null, 0);
        }
        Map<String, Object> mallCompany = new LinkedHashMap<>(company);
        JSONObject details = seed.getJSONObject("companies").getJSONObject(String.valueOf(companyId));
        if (details != null) {
            mallCompany.putAll(details);
        }
        mallCompany.put("Valid", 1);
        List<Map<String, Object>> all = new ArrayList<>();
        for (JSONObject product : products()) {
            if (product.getJSONObject("Product").getIntValue("CompanyId") == companyId) {
                all.add(productEntry(product));
            }
        }
        int size = seed.getIntValue("pageSize");
        int from = Math.min(all.size(), page * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("MallCompany", mallCompany);
        data.put("ProductDetailEx", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return LocalServer.shop(200, "成功", data, all.size());
    }

    private synchronized Object productDetail(Map<String, String> p) {
        Integer productId = integer(p.get("proId"));
        JSONObject product = productId == null ? null : product(productId);
        LocalServer.User user = server.store.user(p.get("userid"));
        if (product == null) {
            return LocalServer.shop(LocalServer.FAIL, "商品不存在", null, 0);
        }
        Map<String, Object> entry = productEntry(product);
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) entry.get("Product");
        info.put("SpecificationsList", entry.get("SpecificationsList"));
        JSONObject company = company(product.getJSONObject("Product").getIntValue("CompanyId"));
        info.put("CompanyName", company == null ? null : company.getString("CompanyName"));
        List<JSONObject> specs = specs(product);
        info.put("Deduction", specs.isEmpty() ? 0 : specs.get(0).getDoubleValue("Deduction"));
        int rank = user == null ? 1 : rank(user.id);
        info.put("RoleId", rank);
        info.put("LogUserId", user == null ? 0 : user.id);
        info.put("Collect", user != null && server.mallUser.isFavourite(user.id, productId));
        int inCart = 0;
        if (user != null) {
            for (CartLine line : cart(user.id)) {
                inCart += line.count;
            }
        }
        info.put("ShopCartCount", inCart);
        info.put("NotifyUrl", server.url + "prodrtailproid=" + productId);
        boolean soldOut = ((Number) info.get("ProductCount")).intValue() == 0;
        return LocalServer.shop(200, soldOut ? SOLD_OUT : "成功", info, 1);
    }

    private synchronized Object specList(Map<String, String> p) {
        Integer productId = integer(p.get("proId"));
        JSONObject product = productId == null ? null : product(productId);
        if (product == null) {
            return LocalServer.shop(LocalServer.FAIL, "商品不存在", null, 0);
        }
        List<Map<String, Object>> specs = new ArrayList<>();
        for (JSONObject spec : specs(product)) {
            specs.add(specMap(spec));
        }
        return LocalServer.shop(200, "成功", specs, specs.size());
    }

    private synchronized Object commentList(Map<String, String> p) {
        Integer productId = integer(p.get("productId"));
        Integer page = integer(p.get("pageIndex"));
        Integer size = integer(p.get("pageSize"));
        if (productId == null || page == null || page < 0 || size == null || size < 1) {
            return LocalServer.shop(LocalServer.FAIL, "参数错误", null, 0);
        }
        List<Review> all = reviews(productId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Review review : all.subList(Math.min(all.size(), page * size), Math.min(all.size(), page * size + size))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("CommentUserName", review.userName);
            row.put("UserLogo", null);
            row.put("Comment", review.comment);
            row.put("Reply", review.reply);
            row.put("StarLevel", review.stars);
            row.put("CreateTime", review.createTime);
            rows.add(row);
        }
        return LocalServer.shop(200, "成功", rows, all.size());
    }

    private Object collect(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        Integer productId = integer(p.get("productid"));
        if (user == null || productId == null || product(productId) == null) {
            return LocalServer.shop(LocalServer.FAIL, "商品不存在", null, 0);
        }
        if (server.mallUser.isFavourite(user.id, productId)) {
            server.mallUser.removeFavourite(user.id, productId);
            return LocalServer.shop(200, "取消收藏成功", null, 0);
        }
        server.mallUser.addFavourite(user.id, productId);
        return LocalServer.shop(200, "收藏成功", null, 0);
    }

    private Object productPage(Map<String, String> p) {
        Integer productId = integer(p.get("proid"));
        JSONObject product = productId == null ? null : product(productId);
        if (product == null) {
            return new LocalServer.Page("<html><body><p>商品不存在</p></body></html>");
        }
        String name = product.getJSONObject("Product").getString("ProductName");
        return new LocalServer.Page("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>"
                + name + "</h3><p>" + extra(productId).getString("ProductDescription") + "</p></body></html>");
    }

    // ---- cart ----

    private synchronized Object cartList(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        Map<Integer, Map<String, Object>> byCompany = new LinkedHashMap<>();
        for (CartLine line : cart(user.id)) {
            JSONObject product = product(line.productId).getJSONObject("Product");
            JSONObject spec = spec(line.specId);
            JSONObject company = company(product.getIntValue("CompanyId"));
            Map<String, Object> group = byCompany.get(company.getIntValue("Id"));
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("CompanyId", company.getIntValue("Id"));
                group.put("CompanyName", company.getString("CompanyName"));
                group.put("CompanyPic", server.url + company.getString("LogoImg"));
                group.put("ShopProduct", new ArrayList<Map<String, Object>>());
                byCompany.put(company.getIntValue("Id"), group);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", line.id);
            row.put("ProductId", line.productId);
            row.put("ProductName", product.getString("ProductName"));
            row.put("ProductImage", product.getString("ProductImage"));
            row.put("SpecificationsId", line.specId);
            row.put("SpecificationsName", spec.getString("SpecificationsName"));
            row.put("SpePrice", rolePrice(spec, rank(user.id)));
            row.put("Count", line.count);
            row.put("Integral", extra(line.productId).getIntValue("Integration"));
            row.put("CompanyId", company.getIntValue("Id"));
            row.put("CompanyName", company.getString("CompanyName"));
            row.put("Remark", "");
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> rows = (List<Map<String, Object>>) group.get("ShopProduct");
            rows.add(row);
        }
        return LocalServer.shop(200, "成功", new ArrayList<>(byCompany.values()), byCompany.size());
    }

    private synchronized Object addToCart(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userId"));
        Integer productId = integer(p.get("productId"));
        Integer specId = integer(p.get("specificationsId"));
        Integer count = integer(p.get("count"));
        JSONObject spec = specId == null ? null : spec(specId);
        if (user == null || spec == null || productId == null || spec.getIntValue("ProductId") != productId) {
            return LocalServer.shop(LocalServer.FAIL, "商品不存在", null, 0);
        }
        if (count == null || count < 1) {
            return LocalServer.shop(LocalServer.FAIL, "请选择购买数量", null, 0);
        }
        CartLine line = addToCart(user.id, specId, count);
        if (line == null) {
            return LocalServer.shop(LocalServer.FAIL, "库存不足", null, 0);
        }
        return LocalServer.shop(200, "加入购物车成功", line.id, 1);
    }

    private synchronized Object updateCart(Map<String, String> p) {
        Integer id = integer(p.get("id"));
        Integer count = integer(p.get("count"));
        CartLine line = null;
        for (CartLine l : cart) {
            if (id != null && l.id == id) {
                line = l;
            }
        }
        if (line == null) {
            return LocalServer.shop(LocalServer.FAIL, "购物车中没有该商品", null, 0);
        }
        if (count == null || count < 1) {
            return LocalServer.shop(LocalServer.FAIL, "数量至少为1", null, 0);
        }
        if (count > stock(line.specId)) {
            return LocalServer.shop(LocalServer.FAIL, "库存不足", null, 0);
        }
        line.count = count;
        return LocalServer.shop(200, "修改成功", null, 0);
    }

    private synchronized Object deleteCart(Map<String, String> p) {
        String ids = p.get("ids");
        if (ids == null || ids.trim().isEmpty()) {
            return LocalServer.shop(LocalServer.FAIL, "请选择要删除的商品", null, 0);
        }
        int removed = 0;
        for (String id : ids.split(",")) {
            Integer lineId = integer(id);
            if (lineId != null && cart.removeIf(line -> line.id == lineId)) {
                removed++;
            }
        }
        if (removed == 0) {
            return LocalServer.shop(LocalServer.FAIL, "购物车中没有这些商品", null, 0);
        }
        return LocalServer.shop(200, "删除成功", null, removed);
    }

    // ---- orders ----

    /** Ordered items from the app's "order" JSON: [{ProductId, SpecificationsId, count, PostType}]. */
    private static JSONArray orderItems(String json) {
        try {
            return json == null ? null : JSON.parseArray(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Makes an order of the items for the user, or returns the refusal message. Express delivery
     * (not picked up at the store: a buy-now order's CheckInfo 1, set by its pickup box, or a cart
     * item's PostType 1) needs one of the user's addresses; a buy-now order adds each express
     * product's freight, a cart order none (its confirm screen totals the goods alone). A points
     * deduction is spent from the account here and given back when the unpaid order is cancelled.
     */
    private Object createOrder(LocalServer.User user, String addressId, JSONArray items, String remark,
                               boolean deduct, boolean fromCart, boolean pickup, String userCouponId) {
        if (items == null || items.isEmpty()) {
            return "请选择购买的商品";
        }
        Order order = new Order(newOrderNo(), user.id, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        boolean express = !pickup;
        Map<Integer, Integer> wanted = new HashMap<>();
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            Integer specId = integer(item.getString("SpecificationsId"));
            Integer count = integer(item.getString("count"));
            JSONObject spec = specId == null ? null : spec(specId);
            if (spec == null || spec.getIntValue("ProductId") != item.getIntValue("ProductId")) {
                return "商品不存在";
            }
            if (count == null || count < 1) {
                return "请选择购买数量";
            }
            wanted.merge(specId, count, Integer::sum);
            if (wanted.get(specId) > stock(specId)) {
                return "库存不足";
            }
            if (fromCart && "1".equals(item.getString("PostType"))) {
                express = false;
            }
            Item line = new Item();
            line.productId = spec.getIntValue("ProductId");
            line.specId = specId;
            line.count = count;
            line.price = rolePrice(spec, rank(user.id));
            order.items.add(line);
            order.goodsAmount += line.price * count;
            order.integration += extra(line.productId).getIntValue("Integration") * count;
        }
        if (express) {
            MallUserRoutes.Address address = server.mallUser.address(integer(addressId) == null ? -1 : integer(addressId));
            if (address == null || address.userId != user.id) {
                return "请添加收货地址";
            }
            order.addressId = address.id;
            for (Item item : order.items) {
                order.freight += fromCart ? 0 : freight(item.productId, item.count);
            }
        }
        order.distribution = express ? 1 : 2;
        order.goodsAmount = round(order.goodsAmount);
        IndexRoutes.Account account = server.index.account(user.id);
        if (deduct) {
            order.pointsDeduction = round(Math.min(0.1 * order.goodsAmount, account.deductionMoney));
            account.deductionMoney = round(account.deductionMoney - order.pointsDeduction);
        }
        if (!fromCart) {
            order.userCouponId = userCouponId;
            order.couponDeduction = server.mallUser.useCoupon(user.id, userCouponId, order.goodsAmount);
            double cash = spec(order.items.get(0).specId).getDoubleValue("Deduction");
            if (order.couponDeduction == 0 && account.deductibleBalance > cash) {
                order.cashDeduction = cash;
                account.deductibleBalance = round(account.deductibleBalance - cash);
            }
        }
        order.amount = round(order.goodsAmount + order.freight - order.pointsDeduction - order.cashDeduction
                - order.couponDeduction);
        order.remark = remark;
        for (Map.Entry<Integer, Integer> e : wanted.entrySet()) {
            stock.put(e.getKey(), stock(e.getKey()) - e.getValue());
        }
        orders.put(order.orderNo, order);
        return order;
    }

    private String newOrderNo() {
        return "M" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrderNo++);
    }

    private synchronized Object cartOrder(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        Object made = createOrder(user, p.get("addressid"), orderItems(p.get("order")), p.get("remark"),
                "true".equalsIgnoreCase(p.get("IsDeduction")), true, false, null);
        if (made instanceof String) {
            return LocalServer.shop(LocalServer.FAIL, (String) made, null, 0);
        }
        Order order = (Order) made;
        // What was ordered leaves the cart.
        for (Item item : order.items) {
            cart.removeIf(line -> line.userId == user.id && line.specId == item.specId);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Amount", order.amount);
        data.put("Label", order.orderNo);
        data.put("Note", order.createTime);
        return LocalServer.shop(200, "下单成功", data, 1);
    }

    private synchronized Object buyNowOrder(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        if (user == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        Object made = createOrder(user, p.get("addressid"), orderItems(p.get("order")), p.get("remark"),
                "true".equalsIgnoreCase(p.get("IsDeduction")), false, "1".equals(p.get("CheckInfo")), p.get("UserCouponId"));
        if (made instanceof String) {
            return LocalServer.shop(LocalServer.FAIL, (String) made, null, 0);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("OrderNo", ((Order) made).orderNo);
        return LocalServer.shop(200, "下单成功", data, 1);
    }

    private Object freightRoute(Map<String, String> p) {
        Integer productId = integer(p.get("productid"));
        Integer count = integer(p.get("count"));
        Integer addressId = integer(p.get("addressid"));
        if (productId == null || product(productId) == null || count == null || count < 1) {
            return LocalServer.shop(LocalServer.FAIL, "参数错误", null, 0);
        }
        if (addressId == null || server.mallUser.address(addressId) == null) {
            return LocalServer.shop(LocalServer.FAIL, "请添加收货地址", null, 0);
        }
        return LocalServer.shop(200, money(freight(productId, count)), null, 0);
    }

    private synchronized Object orderList(Map<String, String> p) {
        LocalServer.User user = server.store.user(p.get("userid"));
        Integer page = integer(p.get("pageindex"));
        Integer status = integer(p.get("status"));
        if (user == null || page == null || page < 0 || status == null) {
            return LocalServer.shop(LocalServer.FAIL, "参数错误", null, 0);
        }
        List<Order> mine = new ArrayList<>();
        for (Order order : orders(user.id)) {
            if (status == 0 || order.status == status) {
                mine.add(order);
            }
        }
        int size = seed.getIntValue("pageSize");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order order : mine.subList(Math.min(mine.size(), page * size), Math.min(mine.size(), page * size + size))) {
            Map<String, Object> row = orderMap(order);
            MallUserRoutes.Address address = order.addressId == null ? null : server.mallUser.address(order.addressId);
            row.put("UserAddress", address == null ? null : server.mallUser.fullAddress(address));
            rows.add(row);
        }
        return LocalServer.shop(200, "成功", rows, mine.size());
    }

    private synchronized Object orderDetail(Map<String, String> p) {
        Order order = order(p.get("orderid"));
        if (order == null) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        Map<String, Object> detail = orderMap(order);
        MallUserRoutes.Address address = order.addressId == null ? null : server.mallUser.address(order.addressId);
        detail.put("UserAddress", address == null ? null : server.mallUser.addressMap(address));
        return LocalServer.shop(200, "成功", detail, 1);
    }

    /** The order as AllOrderStaData.Data / OrderTailDatas read it (fresh maps). */
    private Map<String, Object> orderMap(Order order) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderId", order.orderNo);
        m.put("UserId", order.userId);
        m.put("OrderStatus", order.status);
        m.put("Distribution", order.distribution);
        m.put("Remark", order.remark);
        m.put("BusinessRemark", null);
        m.put("OrderPrice", order.goodsAmount);
        m.put("KdMoney", order.freight);
        m.put("Integration", order.integration);
        m.put("DeductionMoney", round(order.pointsDeduction + order.cashDeduction + order.couponDeduction));
        m.put("PayMoney", order.amount);
        m.put("CreateTime", order.createTime);
        List<Map<String, Object>> products = new ArrayList<>();
        for (Item item : order.items) {
            JSONObject product = product(item.productId).getJSONObject("Product");
            JSONObject spec = spec(item.specId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ProductId", item.productId);
            row.put("ProductName", product.getString("ProductName"));
            row.put("ProDescription", extra(item.productId).getString("ProductDescription"));
            row.put("BuyCount", item.count);
            row.put("BuyPrice", item.price);
            row.put("DiscountPrice", item.price);
            row.put("ProductImage", product.getString("ProductImage"));
            row.put("SpecificationsImage", specMap(spec).get("SpecificationsImage"));
            row.put("CompanyId", product.getIntValue("CompanyId"));
            row.put("ProductStatus", product.getIntValue("Status"));
            row.put("SpecificationsId", item.specId);
            row.put("SpecificationsName", spec.getString("SpecificationsName"));
            row.put("IsComment", item.commented ? 1 : 0);
            products.add(row);
        }
        m.put("Products", products);
        return m;
    }

    private synchronized Object updateOrder(Map<String, String> p) {
        Order order = order(p.get("orderno"));
        Integer status = integer(p.get("status"));
        if (order == null) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        if (status == null || status != RECEIVED || order.status != TO_RECEIVE) {
            return LocalServer.shop(LocalServer.FAIL, "订单状态不允许此操作", null, 0);
        }
        order.status = RECEIVED;
        return LocalServer.shop(200, "确认收货成功", null, 0);
    }

    private synchronized Object deleteOrder(Map<String, String> p) {
        Order order = order(p.get("orderId"));
        if (order == null) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        if (order.status == TO_PAY) {
            for (Item item : order.items) {
                stock.put(item.specId, stock(item.specId) + item.count);
            }
            IndexRoutes.Account account = server.index.account(order.userId);
            account.deductibleBalance = round(account.deductibleBalance + order.cashDeduction);
            account.deductionMoney = round(account.deductionMoney + order.pointsDeduction);
            server.mallUser.restoreCoupon(order.userId, order.userCouponId);
        } else if (order.status != RECEIVED) {
            return LocalServer.shop(LocalServer.FAIL, "订单已付款，不能取消", null, 0);
        }
        orders.remove(order.orderNo);
        return LocalServer.shop(200, order.status == TO_PAY ? "订单已取消" : "订单已删除", null, 0);
    }

    private synchronized Object review(Map<String, String> p) {
        Order order = order(p.get("OrderNo"));
        LocalServer.User user = server.store.user(p.get("CommentUserId"));
        Integer productId = integer(p.get("ProductId"));
        String comment = p.get("Comment") == null ? "" : p.get("Comment").trim();
        double stars;
        try {
            stars = Double.parseDouble(p.get("StarLevel"));
        } catch (RuntimeException e) {
            stars = 0;
        }
        if (order == null || user == null || order.userId != user.id) {
            return LocalServer.shop(LocalServer.FAIL, "订单不存在", null, 0);
        }
        if (order.status != RECEIVED) {
            return LocalServer.shop(LocalServer.FAIL, "确认收货后才能评价", null, 0);
        }
        if (stars < 1 || stars > 5 || comment.isEmpty() || comment.length() > 40) {
            return LocalServer.shop(LocalServer.FAIL, "请评分并填写1到40字的评价", null, 0);
        }
        Item reviewed = null;
        for (Item item : order.items) {
            if (productId != null && item.productId == productId) {
                reviewed = item;
            }
        }
        if (reviewed == null) {
            return LocalServer.shop(LocalServer.FAIL, "订单中没有该商品", null, 0);
        }
        if (reviewed.commented) {
            return LocalServer.shop(LocalServer.FAIL, "该商品已评价", null, 0);
        }
        reviewed.commented = true;
        String name = user.userName == null || user.userName.isEmpty() ? user.phone : user.userName;
        reviews.add(new Review(productId, name.substring(0, 1) + "**", comment, "", stars,
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
        return LocalServer.shop(200, "评价成功", null, 0);
    }

    // ---- helpers ----

    private static double round(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
