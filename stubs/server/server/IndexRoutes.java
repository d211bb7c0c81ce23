/*
 * Stands in for the app server's main-screen routes (part of the local server, see LocalServer):
 * what the five tabs of IndexActivity read (home, life, share, mall, me). The catalogue the tabs
 * only read (banners, services, categories, companies, products, columns, ranks) is seed data in
 * index.json beside this file; each user's account figures (rank, deduction coupons, deductible
 * balance, earnings records) are kept here, the demo user's seeded from index.json's accounts.
 *
 * Paths served (shop = {StatusCode, Success, Message, TokenCode, Data, TotalCount},
 * mydj = {code, message, success, data}):
 *   home tab (getHomeFragment)
 *     repairBannerHome                       shop, Data = [DexBannerDatas] by DisplayOrder
 *     repairHome                             shop, Data = [PairHomeDatas] (valid services)
 *     servicedType<serviceid=n>              shop, Data = [RepairTypeDatas] of service n
 *     api/RepairQianlianHome/MYHomeInfo      shop, Data = {ItemList, RecommendList, ProductList
 *                                            (the best-selling products)}
 *     api/RepairQianlianHome/MYHomeAds       shop, Data = {DefaultSearchContent, NoticeList,
 *                                            SearchDataItem}
 *     gateway mydj.index.info.query          mydj, data = IndexData {banners, scrollMessages}
 *     api/MallProduct/GetUserRankId  userId  shop, Data = the user's rank type (also mall, me)
 *   life tab (DiscFragment)
 *     discNewList                            mydj, data = [{name, icon}] (8 columns, in order)
 *   share tab (ShareFragment)
 *     gateway share.index.list  userId       mydj, data = [ImageTextInfo]; "{userId}" in a seed's
 *                                            targetUrl path stands for the user's id
 *   mall tab (ShopFragment, ProductFragment)
 *     getInformation  userid                 shop, Data = ColumnDatas {Information, category,
 *                                            ColumnInfo}
 *     api/MallProduct/MallCompanyList        shop, Data = [{Id, CompanyName, LogoImg}]
 *     api/QLMallCategory/GetCategoryList     shop, Data = [{CategoryId, CategoryName, ...}]
 *     api/MallProduct/GetProductByCateId     categoryid, pageindex (from 0), order: shop, Data =
 *                                            one page of [{Product, SpecificationsList}],
 *                                            TotalCount = products in the category
 *   me tab (UserCenterFragment)
 *     gateway user.wallet.earnings  userId   mydj, data = {shareProfit, todayProfit,
 *                                            yesterDayProfit} in fen, summed from the user's
 *                                            earnings records
 *     gateway user.rank.search  userId[, type]  mydj, data = {type, rankName, desc} of the user's
 *                                            rank (also when a type is given)
 *     deduction  userid                      shop, Data = {DeductionCount, DeductionMony}
 *     app/wallet/getDeductible.htm  userId   mydj, data = {balance} in yuan
 *   (points: api/Signed/GetUserInteral is SignRoutes'; user info: LocalServer's userInfo)
 */
package server;

import static server.DataRoutes.integer;
import static server.DataRoutes.longValue;
import static server.DataRoutes.objects;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IndexRoutes {

    /** One earnings record: an amount in fen credited on a day. */
    public static class Earning {
        public final LocalDate day;
        public final long fen;

        public Earning(LocalDate day, long fen) {
            this.day = day;
            this.fen = fen;
        }
    }

    /** A user's figures on the me tab. */
    public static class Account {
        /** Rank type: 1 路人, 2 副总, 3 总监, 4 推官, 5 代理, 6 合伙人 (see index.json ranks). */
        public int rank = 1;
        public int deductionCount;
        public double deductionMoney;
        /** Deductible (distribution) balance in yuan. */
        public double deductibleBalance;
        public final List<Earning> earnings = new ArrayList<>();
    }

    private final LocalServer server;
    private final JSONObject data;
    private final Map<Long, Account> accounts = new HashMap<>();

    public IndexRoutes(LocalServer server) {
        this.server = server;
        this.data = JSON.parseObject(DataRoutes.seed("index.json"));
        // home
        server.route("repairBannerHome", this::homeBanners);
        server.route("repairHome", this::services);
        server.routePrefix("servicedType", this::repairTypes);
        server.route("api/RepairQianlianHome/MYHomeInfo", this::homeInfo);
        server.route("api/RepairQianlianHome/MYHomeAds", this::homeAds);
        server.gateway("mydj.index.info.query", this::indexInfo);
        server.route("api/MallProduct/GetUserRankId", this::rankId);
        // life
        server.route("discNewList", this::discColumns);
        // share
        server.gateway("share.index.list", this::shareList);
        // mall
        server.route("getInformation", this::mallHome);
        server.route("api/MallProduct/MallCompanyList", p -> shopList(data.getJSONArray("companies")));
        server.route("api/QLMallCategory/GetCategoryList", p -> shopList(data.getJSONArray("categories")));
        server.route("api/MallProduct/GetProductByCateId", this::productsOfCategory);
        // me
        server.gateway("user.wallet.earnings", this::earnings);
        server.gateway("user.rank.search", this::rank);
        server.route("deduction", this::deduction);
        server.route("app/wallet/getDeductible.htm", this::deductible);
    }

    /**
     * The account of a user, made on first use; the user's entry in index.json's accounts (by
     * phone) seeds it. Null for an unknown user.
     */
    public synchronized Account account(long userId) {
        Account account = accounts.get(userId);
        if (account != null) {
            return account;
        }
        LocalServer.User user = server.store.user(String.valueOf(userId));
        if (user == null) {
            return null;
        }
        account = new Account();
        for (Object o : data.getJSONArray("accounts")) {
            JSONObject seed = (JSONObject) o;
            if (user.phone.equals(seed.getString("phone"))) {
                account.rank = seed.getIntValue("rank");
                account.deductionCount = seed.getIntValue("deductionCount");
                account.deductionMoney = seed.getDoubleValue("deductionMoney");
                account.deductibleBalance = seed.getDoubleValue("distributionBalance");
                for (Object e : seed.getJSONArray("earnings")) {
                    JSONObject earning = (JSONObject) e;
                    account.earnings.add(new Earning(LocalDate.now().minusDays(earning.getIntValue("daysAgo")),
                            earning.getLongValue("fen")));
                }
            }
        }
        accounts.put(userId, account);
        return account;
    }

    /** Credits an earning of fen to the user on day. */
    public synchronized void addEarning(long userId, LocalDate day, long fen) {
        account(userId).earnings.add(new Earning(day, fen));
    }

    // ---- home ----

    private Object homeBanners(Map<String, String> p) {
        List<JSONObject> banners = objects(data.getJSONArray("homeBanners"));
        banners.sort(Comparator.comparingInt(b -> b.getIntValue("DisplayOrder")));
        return LocalServer.shop(200, "成功", banners, banners.size());
    }

    private Object services(Map<String, String> p) {
        List<JSONObject> services = new ArrayList<>();
        for (JSONObject service : objects(data.getJSONArray("services"))) {
            if (service.getIntValue("Valid") == 1) {
                services.add(service);
            }
        }
        return LocalServer.shop(200, "成功", services, services.size());
    }

    /** RepairTypePresenter writes the address as servicedType() + "serviceid=" + id. */
    private Object repairTypes(Map<String, String> p) {
        Integer serviceId = integer(p.get("serviceid"));
        if (serviceId == null) {
            return LocalServer.shop(LocalServer.FAIL, "serviceid 无效", null, 0);
        }
        List<JSONObject> types = new ArrayList<>();
        for (JSONObject type : objects(data.getJSONArray("repairTypes"))) {
            if (type.getIntValue("ServiceInfoId") == serviceId && type.getIntValue("Valid") == 1) {
                types.add(type);
            }
        }
        return LocalServer.shop(200, "成功", types, types.size());
    }

    /** HomeDataCallback reads Data.ItemList, RecommendList and ProductList. */
    private Object homeInfo(Map<String, String> p) {
        List<JSONObject> items = new ArrayList<>();
        List<JSONObject> recommended = new ArrayList<>();
        for (JSONObject classify : objects(data.getJSONArray("classifies"))) {
            JSONObject item = new JSONObject(new LinkedHashMap<>(classify));
            item.remove("Recommend");
            items.add(item);
            if (classify.getBooleanValue("Recommend")) {
                // A copy: one object twice in a reply would be written as a "$ref" the app cannot read.
                recommended.add(new JSONObject(new LinkedHashMap<>(item)));
            }
        }
        List<JSONObject> hot = objects(data.getJSONArray("products"));
        hot.sort(Comparator.comparingInt((JSONObject o) -> o.getJSONObject("Product").getIntValue("SaleCount")).reversed());
        hot = hot.subList(0, Math.min(hot.size(), data.getIntValue("hotProductCount")));
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("ItemList", items);
        home.put("RecommendList", recommended);
        home.put("ProductList", hot);
        return LocalServer.shop(200, "成功", home, 1);
    }

    /** AdsCallback reads Data.DefaultSearchContent and Data.NoticeList[].NoticeInfo. */
    private Object homeAds(Map<String, String> p) {
        List<JSONObject> notices = validNotices();
        List<Map<String, Object>> words = new ArrayList<>();
        int id = 1;
        for (Object word : data.getJSONArray("searchWords")) {
            // A hot word opens what searching it finds first (RepairRoutes' SearchItem).
            List<Map<String, Object>> hits = server.repair == null ? new ArrayList<Map<String, Object>>()
                    : server.repair.search(String.valueOf(word));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ItemId", hits.isEmpty() ? id : hits.get(0).get("ItemId"));
            item.put("ItemName", word);
            item.put("ItemType", hits.isEmpty() ? 1 : hits.get(0).get("ItemType"));
            id++;
            words.add(item);
        }
        Map<String, Object> ads = new LinkedHashMap<>();
        ads.put("DefaultSearchContent", data.getString("defaultSearchContent"));
        ads.put("NoticeList", notices);
        ads.put("SearchDataItem", words);
        return LocalServer.shop(200, "成功", ads, notices.size());
    }

    /** IndexPresenter: IndexData; a bulletinMessage would pop up a notice dialog, none is set. */
    private Object indexInfo(Map<String, String> p) {
        List<JSONObject> banners = new ArrayList<>();
        for (JSONObject banner : objects(data.getJSONArray("indexBanners"))) {
            JSONObject b = new JSONObject(new LinkedHashMap<>(banner));
            b.put("picture", server.url + banner.getString("picture"));
            banners.add(b);
        }
        List<Map<String, Object>> messages = new ArrayList<>();
        for (JSONObject notice : validNotices()) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", notice.getLong("Id"));
            message.put("messageType", notice.getIntValue("Type"));
            message.put("title", "公告");
            message.put("content", notice.getString("NoticeInfo"));
            messages.add(message);
        }
        Map<String, Object> index = new LinkedHashMap<>();
        index.put("banners", banners);
        index.put("scrollMessages", messages);
        index.put("bulletinMessage", null);
        index.put("slideBall", null);
        return LocalServer.mydj(200, "成功", index);
    }

    /** RankIdCallback/HomeRankIdCallback/RankCallback read Data as the rank type. */
    private Object rankId(Map<String, String> p) {
        Account account = accountOf(p.get("userId"));
        if (account == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        return LocalServer.shop(200, "成功", account.rank, 1);
    }

    // ---- life ----

    /** DiscFragment shows the first 8 columns in a fixed order; icons are loaded as given. */
    private Object discColumns(Map<String, String> p) {
        List<Map<String, Object>> columns = new ArrayList<>();
        for (JSONObject column : objects(data.getJSONArray("discColumns"))) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("name", column.getString("name"));
            c.put("icon", server.url + column.getString("icon"));
            columns.add(c);
        }
        return LocalServer.mydj(200, "成功", columns);
    }

    // ---- share ----

    private Object shareList(Map<String, String> p) {
        if (server.store.user(p.get("userId")) == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户不存在", null);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (JSONObject item : objects(data.getJSONArray("shareItems"))) {
            Map<String, Object> info = new LinkedHashMap<>(item);
            info.put("picture", server.url + item.getString("picture"));
            String target = item.getString("targetUrl");
            info.put("targetUrl", target == null || target.isEmpty() ? target
                    : server.url + target.replace("{userId}", p.get("userId")));
            items.add(info);
        }
        return LocalServer.mydj(200, "成功", items);
    }

    // ---- mall ----

    /** MallHomePresenter: ColumnDatas; the carousel shows Information (ShowArea 2). */
    private Object mallHome(Map<String, String> p) {
        List<Map<String, Object>> recommended = new ArrayList<>();
        for (JSONObject product : objects(data.getJSONArray("products"))) {
            JSONObject info = product.getJSONObject("Product");
            if (info.getIntValue("IsRecommend") == 1) {
                recommended.add(info);
            }
        }
        Map<String, Object> column = new LinkedHashMap<>();
        column.put("ColumnId", 1);
        column.put("ColumnName", "推荐商品");
        column.put("DisplayOrder", 1);
        column.put("ProductInfo", recommended);
        List<Map<String, Object>> columns = new ArrayList<>();
        columns.add(column);
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("Information", data.getJSONArray("mallBanners"));
        home.put("category", data.getJSONArray("categories"));
        home.put("ColumnInfo", columns);
        return LocalServer.shop(200, "成功", home, 1);
    }

    private static Object shopList(JSONArray list) {
        return LocalServer.shop(200, "成功", list, list.size());
    }

    /** ProductFragment pages from pageindex 0 and stops when a page comes back empty. */
    private Object productsOfCategory(Map<String, String> p) {
        Integer category = integer(p.get("categoryid"));
        Integer page = integer(p.get("pageindex"));
        if (category == null || page == null || page < 0) {
            return LocalServer.shop(LocalServer.FAIL, "参数错误", null, 0);
        }
        List<JSONObject> inCategory = new ArrayList<>();
        for (JSONObject product : objects(data.getJSONArray("products"))) {
            if (product.getJSONObject("Product").getIntValue("CategoryId") == category) {
                inCategory.add(product);
            }
        }
        int size = data.getIntValue("productPageSize");
        int from = Math.min(inCategory.size(), page * size);
        List<JSONObject> onPage = inCategory.subList(from, Math.min(inCategory.size(), from + size));
        return LocalServer.shop(200, "成功", new ArrayList<>(onPage), inCategory.size());
    }

    // ---- me ----

    private Object earnings(Map<String, String> p) {
        Account account = accountOf(p.get("userId"));
        if (account == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户信息不存在", null);
        }
        LocalDate today = LocalDate.now();
        long all = 0;
        long todays = 0;
        long yesterdays = 0;
        synchronized (this) {
            for (Earning earning : account.earnings) {
                all += earning.fen;
                if (earning.day.equals(today)) {
                    todays += earning.fen;
                } else if (earning.day.equals(today.minusDays(1))) {
                    yesterdays += earning.fen;
                }
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("shareProfit", all);
        info.put("todayProfit", todays);
        info.put("yesterDayProfit", yesterdays);
        return LocalServer.mydj(200, "成功", info);
    }

    /** The rank entry {type, rankName, desc} of the user's rank, or null for an unknown user. */
    public JSONObject rankOf(long userId) {
        Account account = account(userId);
        if (account == null) {
            return null;
        }
        for (JSONObject rank : objects(data.getJSONArray("ranks"))) {
            if (rank.getIntValue("type") == account.rank) {
                return rank;
            }
        }
        return null;
    }

    /**
     * The user's rank. A "type" (UserRankCallback: the level the user wants to buy) does not
     * change the answer: MyGeneralize and ShopMallFragment compare the user's own rank with it.
     */
    private Object rank(Map<String, String> p) {
        Account account = accountOf(p.get("userId"));
        if (account == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户信息不存在", null);
        }
        int wanted = account.rank;
        for (JSONObject rank : objects(data.getJSONArray("ranks"))) {
            if (rank.getIntValue("type") == wanted) {
                return LocalServer.mydj(200, "成功", rank);
            }
        }
        return LocalServer.mydj(LocalServer.FAIL, "等级不存在", null);
    }

    private Object deduction(Map<String, String> p) {
        Account account = accountOf(p.get("userid"));
        if (account == null) {
            return LocalServer.shop(LocalServer.FAIL, "用户不存在", null, 0);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        synchronized (this) {
            d.put("DeductionCount", account.deductionCount);
            d.put("DeductionMony", account.deductionMoney);
        }
        return LocalServer.shop(200, "成功", d, 1);
    }

    private Object deductible(Map<String, String> p) {
        Account account = accountOf(p.get("userId"));
        if (account == null) {
            return LocalServer.mydj(LocalServer.FAIL, "用户信息不存在", null);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        synchronized (this) {
            d.put("balance", account.deductibleBalance);
        }
        return LocalServer.mydj(200, "成功", d);
    }

    // ---- helpers ----

    private Account accountOf(String userId) {
        Long id = userId == null ? null : longValue(userId);
        return id == null ? null : account(id);
    }

    private List<JSONObject> validNotices() {
        List<JSONObject> notices = new ArrayList<>();
        for (JSONObject notice : objects(data.getJSONArray("notices"))) {
            if (notice.getIntValue("Valid") == 1) {
                notices.add(notice);
            }
        }
        notices.sort(Comparator.comparingInt(n -> n.getIntValue("Displayorder")));
        return notices;
    }
}
