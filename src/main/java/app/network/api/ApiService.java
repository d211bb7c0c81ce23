/*
 * Declares the server's HTTP endpoints; Retrofit implements this interface in RetrofitClient.
 * Apart from postUrl's Call<Object>, every method returns Observable<String>, filled with the raw
 * body by the string converter. Most pass a Map through @QueryMap, so its entries become URL query
 * parameters even on POST, and a null map key or value is rejected. Three POST methods send
 * @FormUrlEncoded @Field values instead, and postUrl and getUserWallet send an ApiParams object as
 * the body. Paths starting with "/" resolve from the host root rather than under the base URL's
 * path.
 */
package app.network.api;

import com.jallalix.net.common.ApiParams;

import java.util.Map;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * All API paths
 * */
public interface ApiService {
    @POST
    Call<Object> postUrl(@Url String url,@Body ApiParams data);
    //获取开启免佣状态
    @GET("api/Home/IsMYOpen")
    Observable<String> isMyOpen();

    /**
     * getCategoryList is request type 9; each map entry is appended to the URL as a query
     * parameter.
     */
    @GET("api/QLMallCategory/GetCategoryList")
    Observable<String> getCategoryList(@QueryMap Map<String,String> params);

    @GET("api/MallComment/GetCommentList")
    Observable<String> getCommentList(@QueryMap Map<String,String> params);

    @GET("api/MallProduct/MallCompanyList")
    Observable<String> getMallCompanyList(@QueryMap Map<String,String> params);

    //获取商品列表
    @GET("api/MallProduct/GetProductByCateId")
    Observable<String> getProductByCategory(@QueryMap Map<String,String> params);

    //根据商家ID获取产品
    @GET("api/MallProduct/CompanyProuctList")
    Observable<String> getCompanyProductList(@QueryMap Map<String,String> params);

    /**
     * GET and POST variants of the same path, used by request types 33 and 0; the POST one also
     * sends its map in the query string, with no body.
     */
    @GET("api/RepairQianlianHome/GetMaintenanceTypeDetailByClassifyId")
    Observable<String> getMaintenanceTypeDetail(@QueryMap Map<String,String> params);

    @POST("api/RepairQianlianHome/GetMaintenanceTypeDetailByClassifyId")
    Observable<String> postMaintenanceTypeDetail(@QueryMap Map<String,String> params);

    @GET("api/RepairQianlianHome/MYHOmeCategroyList")
    Observable<String> getMyHomeCategoryList();

    //注册
    @POST("api/RepairPerson/PersonRegist")
    Observable<String> registerPerson(@QueryMap Map<String,String> params);

    //获取技师信息
    @GET("api/RepairPerson/GetPersonInfo")
    Observable<String> getPersonInfo(@QueryMap Map<String,String> params);

    @GET("api/RepairPerson/GetPersonOrderList")
    Observable<String> getPersonOrderList(@QueryMap Map<String,String> params);

    //接单
    @GET("api/RepairPerson/ReceiveOrder")
    Observable<String> receiveOrder(@QueryMap Map<String,String> params);

    @GET("api/RepairPerson/SubRefuseOrder")
    Observable<String> getSubRefuseOrder(@QueryMap Map<String,String> params);

    @GET("api/RepairPerson/SubRefuseOrderText")
    Observable<String> getSubRefuseOrderText();

    @GET("api/RepairQianlianHome/MYHomeInfo")
    Observable<String> getMyHomeInfo();

    @GET("api/Signed/GetUserInteral")
    Observable<String> getUserIntegral(@QueryMap Map<String,String> params);

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL; the other cart methods have no slash.
     */
    @GET("/api/MallShopCart/GetShopCardList")
    Observable<String> getShopCartList(@QueryMap Map<String,String> params);

    @FormUrlEncoded
    @POST("api/MallShopCart/AddShopCard")
    Observable<String> addShopCart(@Field("userId") String userId,
                                   @Field("productId") String productId,
                                   @Field("specificationsId") String specificationsId,
                                   @Field("count") String count);

    /**
     * The form field is named specificationsid in lower case, although the Java parameter is
     * specificationsId.
     */
    @FormUrlEncoded
    @POST("api/MallShopCart/UpdateShopCard")
    Observable<String> updateShopCart(@Field("id") String id,
                                      @Field("specificationsid") String specificationsId,
                                      @Field("count") String count);

    /**
     * deleteShopCart is a GET that carries its parameters as a query map; it is request type 24.
     */
    @GET("api/MallShopCart/DeleteShopCard")
    Observable<String> deleteShopCart(@QueryMap Map<String,String> params);

    /**
     * Six form fields for request type 25; the field names keep their own casing, so userid here
     * differs from addShopCart's userId.
     */
    @FormUrlEncoded
    @POST("api/MallOrder/ShopCartAddorder")
    Observable<String> shopCartAddOrder(@Field("userid") String userId,
                                      @Field("addressid") String addressId,
                                      @Field("IsDeduction") String isDeduction,
                                      @Field("CheckInfo") String checkInfo,
                                      @Field("order") String order,
                                      @Field("remark") String remark);

    /**
     * Request types 26 to 29 are this method and the three MasterWorker methods below, each
     * sending its map as query parameters.
     */
    @GET("api/RepairPerson/RepairPersonSalaryList")
    Observable<String> getRepairPersonSalaryList(@QueryMap Map<String,String> params);

    @GET("api/MasterWorker/MasterWorkInfo")
    Observable<String> getMasterWorkInfo(@QueryMap Map<String,String> params);

    @GET("api/MasterWorker/MasterSchedule")
    Observable<String> getMasterSchedule(@QueryMap Map<String,String> params);

    @GET("api/MasterWorker/MasterHome")
    Observable<String> getMasterHome(@QueryMap Map<String,String> params);

    @GET("api/RepairQianlianHome/MYHomeAds")
    Observable<String> getMyHomeAds(@QueryMap Map<String,String> params);

    //搜索
    @GET("api/RepairQianlianHome/SearchItem")
    Observable<String> searchItem(@QueryMap Map<String,String> params);


    @GET("api/Area/GetAreaListByLevel")
    Observable<String> getAreaListByLevel(@QueryMap Map<String,String> params);

    /**
     * Request types 34 to 39 are this method through getCanUseCoupons, in declaration order.
     */
    @GET("api/RepairPerson/OrderSquare")
    Observable<String> getOrderSquare(@QueryMap Map<String,String> params);

    @GET("api/MallProduct/GetUserRankId")
    Observable<String> getUserRankId(@QueryMap Map<String,String> params);

    @GET("api/MYCoupon/GetAllMYCouponByUserId")
    Observable<String> getAllCoupons(@QueryMap Map<String,String> params);

    @GET("api/MYCoupon/GetMyAvailableMYCouponByUserId")
    Observable<String> getMyAvailableCoupons(@QueryMap Map<String,String> params);

    @GET("api/MYCoupon/ReceiveUserCouponByUserId")
    Observable<String> receiveUserCoupon(@QueryMap Map<String,String> params);

    //订单使用可用优惠券
    @GET("api/MYCoupon/GetCanUseCouponByUserId")
    Observable<String> getCanUseCoupons(@QueryMap Map<String,String> params);

    //获取地址列表
    @POST("api/RepairAddress/GetUserRepairAddressList")
    Observable<String> getUserRepairAddressList(@QueryMap Map<String,String> params);

    //添加地址
    @POST("api/RepairAddress/AddRepairAddress")
    Observable<String> addRepairAddress(@Query("UserId") int UserId,
                                        @Query("Contacts") String Contacts,
                                        @Query("MobileNo") String MobileNo,
                                        @Query("AddressDetail") String AddressDetail,
                                        @Query("IsDefault") int IsDefault,
                                        @Query("ProvinceName") String ProvinceName,
                                        @Query("CityName") String CityName,
                                        @Query("AreaName") String AreaName);

    /**
     * Shares its path with addRepairAddress above, which takes typed query values with ints for
     * UserId and IsDefault; this variant sends whatever map request type 1 supplies.
     */
    @POST("api/RepairAddress/AddRepairAddress")
    Observable<String> addRepairAddressForm(@QueryMap Map<String,String> params);

    //删除地址
    @POST("api/RepairAddress/DeleteRepairAddress")
    Observable<String> deleteRepairAddress(@QueryMap Map<String,String> params);

    //订单退款
    @GET("api/RepairQianlianHome/ReplyRefund")
    Observable<String> replyRefund(@QueryMap Map<String,String> params);

    /**
     * 获取会员钱包信息
     * */
    @POST("app/wallet/getUserWallet.htm")
    Observable<String> getUserWallet(@Body ApiParams apiParams);

    /**
     * Reached by requestRx type 0 and request type 5; like the other .htm paths without a leading
     * slash, it resolves under the base URL.
     */
    @POST("app/payment/unionChannels.htm")
    Observable<String> getUnionChannels(@QueryMap Map<String,String> params);

    /**
     * 订单使用： 积分抵扣值
     * */
    @POST("app/wallet/getDeductible.htm")
    Observable<String> getDeductible(@QueryMap Map<String,String> params);
    /**
     * 订单使用： 积分抵扣值  可抵扣的记录
     * */
    @POST("app/wallet/getDeductibleRecord.htm")
    Observable<String> getDeductibleRecord(@QueryMap Map<String,String> params);

    /**
     * 首页启动广告
     * */
    @GET("/common/getStartAds.htm")
    Observable<String> getStartAds(@QueryMap Map<String,String> params);

    /**
     * 内容桌面余额
     * */
    @GET("/app/order/desktopBalance.htm")
    Observable<String> getDesktopBalance(@QueryMap Map<String,String> params);

    /**
     * 首页桌面订单
     * */
    @GET("/app/order/desktopOrders.htm")
    Observable<String> getDesktopOrders(@QueryMap Map<String,String> params);
    /**
     * getUserDestroy and applyUserDestroy POST to sibling paths, each sending its map as query
     * parameters.
     */
    @POST("app/user/getUserDestroy.htm")
    Observable<String> getUserDestroy(@QueryMap Map<String,String> params);
    @POST("app/user/applyUserDestroy.htm")
    Observable<String> applyUserDestroy(@QueryMap Map<String,String> params);


    /**
     * getPlatPayWaysQuick and getBalancePay are GETs whose map entries become query parameters.
     */
    @GET("app/quickPay/getPlatPayWays.htm")
    Observable<String> getPlatPayWaysQuick(@QueryMap Map<String,String> params);
    @GET("app/balancePay.htm")
    Observable<String> getBalancePay(@QueryMap Map<String,String> params);

    /**
     * shareMydj and getShareQrCode both POST with query-string parameters and no body.
     */
    @POST("app/share/mydjShare.htm")
    Observable<String> shareMydj(@QueryMap Map<String,String> params);
    //分享赚钱
    @POST("app/user/getMydjShareQRCode.htm")
    Observable<String> getShareQrCode(@QueryMap Map<String,String> params);
    /**消息列表*/
    @GET("app/message/mydjMessageList.htm")
    Observable<String> getMessageList(@QueryMap Map<String,String> params);

    @GET("app/user/getPosUserInfo.htm")
    Observable<String> getPosUserInfo(@QueryMap Map<String,String> params);

    @POST("app/share/spreadProfits.htm")
    Observable<String> spreadProfits(@QueryMap Map<String,String> params);
    @POST("app/statistics/getDirectSpread.htm")
    Observable<String> getDirectSpread(@QueryMap Map<String,String> params);

    //保存用户信息
    @GET("app/user/savePosUserInfo.htm")
    Observable<String> savePosUserInfo(@QueryMap Map<String,String> params);

    //申请提现
    @POST("app/wallet/applyWithdrawCash.htm")
    Observable<String> applyWithdrawCash(@QueryMap Map<String,String> params);

}
