/*
 * Collects relative server paths as string constants, most with a trailing Chinese note on their
 * purpose. Two route styles appear: app/ and common/ paths ending in .htm, and extension-less
 * api/Controller/Action paths, with home/ServiceDesc as the one home/ route. Four paths start with
 * a slash and the rest do not. Two constants hold the same classify lookup path.
 */
package net.gardadex;

/**
 * Every field is a compile-time String constant, so classes that use one embed its value and must
 * be rebuilt when it changes.
 */
public class ApiUrls {

    /**
     * No note comes with this quick-pay path; unionPayL3 further down shares its app/quickPay/
     * prefix.
     */
    public static final String platPayWays = "app/quickPay/getPlatPayWays.htm";

    public static final String balancePay = "app/balancePay.htm";//余额支付

    public static final String applyUserDestroy = "app/user/applyUserDestroy.htm";//注销申请

    public static final String spreadProfits = "app/share/spreadProfits.htm";//直接和间接收益


    public static final String userInteral = "api/Signed/GetUserInteral";

    public static final String mydjShare = "app/share/mydjShare.htm";//我的版分享

    /**
     * Starts with a slash, unlike most paths here, so whatever joins paths to a host has to accept
     * both forms.
     */
    public static final String startAds = "/common/getStartAds.htm";//启动页广告

    /**
     * Also starts with a slash, while the other MallShopCart paths below do not.
     */
    public static final String shopCardList = "/api/MallShopCart/GetShopCardList";//购物车查询列表

    public static final String addShopCard = "api/MallShopCart/AddShopCard";//添加到购物车

    public static final String updateShopCard = "api/MallShopCart/UpdateShopCard";//修改和减少购物车商品

    public static final String deleteShopCard = "api/MallShopCart/DeleteShopCard";//删除购物车商品

    public static final String shopCartAddOrder = "api/MallOrder/ShopCartAddorder";//购物车结算

    public static final String repairPersonSalaryList = "api/RepairPerson/RepairPersonSalaryList";//查询维修人员薪资接口

    public static final String masterWorkInfo = "api/MasterWorker/MasterWorkInfo";//查询维师傅修加入


    public static final String masterSchedule = "api/MasterWorker/MasterSchedule";//每天进度


    public static final String masterHome = "api/MasterWorker/MasterHome";//查询师傅工程个人


    public static final String mydjMessageList = "app/message/mydjMessageList.htm";//站内信列表

    public static final String homeAds = "api/RepairQianlianHome/MYHomeAds";//获取首页Ads

    public static final String searchItem = "api/RepairQianlianHome/SearchItem";//搜索首页

    public static final String areaListByLevel = "api/Area/GetAreaListByLevel";//查询省市区

    /**
     * Same string as maintenanceTypeDetail, so either constant reaches the same endpoint.
     */
    public static final String maintenanceTypeDetailByClassify = "api/RepairQianlianHome/GetMaintenanceTypeDetailByClassifyId";//通过分类查询维修信息

    public static final String orderSquare = "api/RepairPerson/OrderSquare";//订单广场

    public static final String applyWithdrawCash = "app/wallet/applyWithdrawCash.htm";//申请提现


    /**
     * The only home/ route; it has neither an api/ prefix nor a .htm ending.
     */
    public static final String serviceDesc = "home/ServiceDesc";//服务条款

    public static final String userRankId = "api/MallProduct/GetUserRankId";//用户等级关系

    public static final String allCouponsByUserId = "api/MYCoupon/GetAllMYCouponByUserId";//优惠卷全部

    /**
     * Duplicates maintenanceTypeDetailByClassify; editing one leaves the other unchanged.
     */
    public static final String maintenanceTypeDetail = "api/RepairQianlianHome/GetMaintenanceTypeDetailByClassifyId";

    public static final String availableCouponsByUserId = "api/MYCoupon/GetMyAvailableMYCouponByUserId";//可使用优惠卷

    public static final String addRepairAddress = "api/RepairAddress/AddRepairAddress";//保存地址

    public static final String receiveUserCoupon = "api/MYCoupon/ReceiveUserCouponByUserId";//优惠卷领取

    public static final String commentList = "api/MallComment/GetCommentList";//评论列表


    public static final String canUseCouponsByUserId = "api/MYCoupon/GetCanUseCouponByUserId";//商品可使用优惠卷

    public static final String userRepairAddressList = "api/RepairAddress/GetUserRepairAddressList";//地址列表

    public static final String mydjShareQrCode = "app/user/getMydjShareQRCode.htm";//获取版分享二维码

    public static final String deleteRepairAddress = "api/RepairAddress/DeleteRepairAddress";//地址删除

    public static final String deductible = "app/wallet/getDeductible.htm";//当日可提现金||获取当前用户本月及累计奖励

    public static final String replyRefund = "api/RepairQianlianHome/ReplyRefund";////同意或驳回维修费

    public static final String deductibleRecord = "app/wallet/getDeductibleRecord.htm";//查询每月可提现记录

    public static final String unionChannels = "app/payment/unionChannels.htm";//根据币种查询出url 再根据编码取到id

    public static final String directSpread = "app/statistics/getDirectSpread.htm";//直接和间接推广

    public static final String isMyOpen = "api/Home/IsMYOpen";//用户系统接口

    public static final String unionPayL3 = "app/quickPay/unionPayL3.htm";//支付支付

    /**
     * Neither this nor savePosUserInfo has a note; both sit under app/user/, one with a get prefix
     * and one with save.
     */
    public static final String posUserInfo = "app/user/getPosUserInfo.htm";

    public static final String savePosUserInfo = "app/user/savePosUserInfo.htm";

    public static final String mallCompanyList = "api/MallProduct/MallCompanyList";//全部品牌

    public static final String categoryList = "api/QLMallCategory/GetCategoryList";//所有分类v

    public static final String productByCateId = "api/MallProduct/GetProductByCateId";//分类查询v

    public static final String companyProductList = "api/MallProduct/CompanyProuctList";//品牌=ID


    public static final String homeCategoryList = "api/RepairQianlianHome/MYHOmeCategroyList"; // 查询首页维修分类

    /**
     * These RepairPerson routes, through subRefuseOrderText, sit under the same api/RepairPerson/
     * controller as repairPersonSalaryList and orderSquare above.
     */
    public static final String personRegist = "api/RepairPerson/PersonRegist";    // 维修员注册接口

    public static final String personInfo = "api/RepairPerson/GetPersonInfo"; // 维修员个人信息接口

    public static final String personOrderList = "api/RepairPerson/GetPersonOrderList";    // 查询维修员的所有订单

    public static final String receiveOrder = "api/RepairPerson/ReceiveOrder";    // 维修员接单接口

    public static final String subRefuseOrder = "api/RepairPerson/SubRefuseOrder"; // 提交拒绝维修原因（拒绝接单）

    public static final String subRefuseOrderText = "api/RepairPerson/SubRefuseOrderText";    // 取消订单

    /**
     * Like desktopOrders below, this app/order/ path starts with a slash.
     */
    public static final String desktopBalance = "/app/order/desktopBalance.htm";  // 桌面版获取未结算的金额

    public static final String desktopOrders = "/app/order/desktopOrders.htm";  // 桌面版首页获取订单数据

    public static final String homeInfo = "api/RepairQianlianHome/MYHomeInfo";   // 首页信息接口

    public static final String userWallet = "app/wallet/getUserWallet.htm"; // 余额

    public static final String userDestroy = "app/user/getUserDestroy.htm"; // 账户注销首页

}
