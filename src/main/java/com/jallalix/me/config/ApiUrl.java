/*
 * Declares a flat list of static native methods. Each one returns a String produced by the native
 * library app_lib, and the Java side has no logic of its own. Several of the Javadoc comments call
 * these values addresses, interfaces or base addresses. The static initializer loads app_lib once,
 * when the class is first initialized, and that load must succeed before any method here can run.
 * Every call goes back into native code, because nothing in this class caches or checks the
 * result.
 */
package com.jallalix.me.config;

public class ApiUrl {
    static {
        // Runs during class initialization, before any native method here can be called. If
        // app_lib cannot be found or linked, System.loadLibrary throws UnsatisfiedLinkError and
        // initialization fails. After that, any later use of ApiUrl throws NoClassDefFoundError.
        System.loadLibrary("app_lib");
    }
    /**
     * Like each method below, the value comes only from app_lib. Java adds no default, so whatever
     * the native code returns, null included, reaches the caller unchanged.
     */
    public static native String easyImage();
    /**版本检查*/
    public static native String apiVersionUpdate();

    /**发送验证码*/
    public static native String sendVerify();
    /**登陆*/
    public static native String login();
    /**校验验证码*/
    public static native String checkVerifyCode();
    /**检查手机号是否存在*/
    public static native String checkPhoneExist();
    /**注册*/
    public static native String register();
    /**修改密码*/
    public static native String modifyPassword();
    /**上传头像*/
    public static native String modifyHead();
    /**个人资料*/
    public static native String userInfo();
    /**获取地区*/
    public static native String areaInfo();
    /**获取地区*/
    public static native String areaList();
    /**获取用户地址*/
    public static native String userSite();
    /**
     * Methods without Javadoc, such as this one, are described nowhere on the Java side; what
     * their value means is defined only in the native code.
     */
    public static native String unionList();
    /**获取银行列表*/
    public static native String bankList();
    /**验证证件*/
    public static native String validateIdentity();
    /**选择类型列表*/
    public static native String selectsType();
    /**服务类型列表*/
    public static native String servicedType();
    public static native String industryCategory();
    /**提交信息*/
    public static native String submitUserInfo();
    /**扫描身份证*/
    public static native String ocrIdentity();
    /**扫描银行卡*/
    public static native String ocrBankCard();
    public static native String isSigned();
    public static native String roundprize();

    /**获取系统消息地址*/
    public static native String messageList();

    public static native String messend();
    public static native String checkAppVersion();
    /**分享信息*/
    public static native String commendInfo();
    public static native String judgeprod();
    public static native String placecard();
    public static native String draranexListUrl();
    public static native String generalizeIndexData();
    public static native String generalizeRecord();


    /**车接口地址*/
    public static native String BaseCarHost();
    /**违章信息地址*/
    public static native String carIllega();
    /**洗车列表*/
    public static native String carList();
    /**洗车接口*/
    public static native String washCar();

    /**更换手机号接口*/
    public static native String modifyPhone();
    /**提交订单*/
    public static native String payOrder();
    public static native String queryHist();
    public static native String gateway();

    /**话费接口*/
    public static native String phonecharge();
    public static native String catdedpay();


    /**上传文件*/
    public static native String uploadFile();
    public static native String getLatelyAuth();
    /**实名认证*/
    public static native String realNameAuth();
    /**绑定银行卡auth*/
    public static native String debitCardAuth();
    public static native String queryCardId();
    /**绑定银行卡auth**/
    public static native String bindFastUnionPayCard();

    /**查询银行卡**/
    public static native String searchBank();

    /**设置默认快捷银行卡**/
    public static native String setDefaultDebitCard();

    /**修改交易密码**/
    public static native String modifyPayPassword();
    /**验证交易密码**/
    public static native String validatePayPassword();
    public static native String recommdList();
    public static native String modifyHandPassword();
    public static native String validateHandPassword();
    
    
    
    
    
    
    /**基地址*/
    public static native String baseShopUrl();
    /**
     * This is a separate native method from baseShopUrl above. Java does not derive one from the
     * other, so the two can differ, and changing one in the library leaves the other as it was.
     */
    public static native String baseShopUrlP();
    /**图片基地址*/
    public static native String baseLoadImgIP();
    /**
     * Likewise independent of baseLoadImgIP; nothing in Java relates the two values.
     */
    public static native String baseLoadImg();

    
    
    
    
    
    /**基地址*/
    public static native String baseUrl();
    
    public static native String InhotProduct();
    /**首页焦点图地址*/
    public static native String btnimgeList();
    /**系列、分类列表*/
    public static native String specifList();
    /**新品精选侧边列表详情*/
    public static native String discNewList();
    /**专题展示地址*/
    public static native String columShow();
    /**获取排序分类下的产品*/
    public static native String sortedlist();
    /**获取排序分类下的产品Detail*/
    public static native String sortedDetail();
    public static native String chanItems();
    /**获取收藏列表*/
    public static native String collectlist();
    /**获取收藏详情*/
    public static native String deatilcollect();
    public static native String deletect();
    /**设置默认地址*/
    public static native String setdefault();
    /**修改默认地址*/
    public static native String editress();
    /**添加地址*/
    public static native String addRess();
    /**删除地址*/
    public static native String deleteress();
    /**加入购物车*/
    public static native String addCart();
    /**查询购物车*/
    public static native String shopcart();
    /**更新购物车*/
    public static native String updateCart();
    /**配送金额*/
    public static native String runDistMoney();
    public static native String runAnter();
    /**订单列表*/
    public static native String runOrderList();
    /**创建洗衣订单*/
    public static native String cellWashOrder();
    /**创建跑腿订单*/
    public static native String cellRunOrder();
    /**创建跑腿订单*/
    public static native String runOrder();
    public static native String flowscharge();
    /**配送点列表*/
    public static native String distData();

    /**创建订单*/
    public static native String addGiftOrder();
    public static native String updateOrder();
    /**订单列表*/
    public static native String allOrder();
    /**删除订单*/
    public static native String deleteOrderId();
    public static native String getOrderId();
    public static native String getInformation();
    public static native String kdcost();
    public static native String quarynews();
    public static native String bookinfo();
    public static native String consteTail();
    public static native String queryDream();
    public static native String queryJokes();
    public static native String queryConstel();
    public static native String busPaid();
    public static native String bustailList();
    public static native String branList();
    public static native String branOrder();
    public static native String branTail();
    public static native String caregOrder();
    /**商城在线维修接口*/
    /**文件上传*/
    public static native String loadRepairImg();
    /**维修首页*/
    public static native String repairHome();
    /**维修首页轮播图*/
    public static native String repairBannerHome();
    /**创建维修订单*/
    public static native String makeRepairOrder();
    /**删除维修订单*/
    public static native String deleRepairOrder();
    /**维修订单列表*/
    public static native String repairOrderList();
    /**维修订单详情*/
    public static native String repairOrdersTail();
    public static native String orderComment();
    /**获取服务商品详情*/
    public static native String getFixDetail();
    public static native String getAvailableChannels();
    /**
     * 获取洗车订单列表
     */
    public static native String washOrderList();


    public static native String getShopDetail();

    public static native String getShopList();

    public static native String runOrderInfo();

    /**
     * The methods from here to the end carry no Javadoc. Each still needs a matching function in
     * app_lib, and renaming one on either side breaks that binding, so its first call throws
     * UnsatisfiedLinkError.
     */
    public static native String PersonRegist();
    public static native String advertList();
    public static native String billDetail();
    public static native String chatsList();
    public static native String customAdvertList();
    public static native String deduction();
    public static native String feedback();
    public static native String getBankInfoByBankNo();
    public static native String histDetail();
    public static native String loancardShare();
    public static native String mangeAddress();
    public static native String merchantAuth();
    public static native String noticedInfo();
    public static native String orderDetail();
    public static native String ressInfo();
    public static native String shopAuth();
    public static native String withdrawDetail();
    public static native String withdrawRecord();


}
