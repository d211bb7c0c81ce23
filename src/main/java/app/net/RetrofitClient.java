/*
 * Builds one Retrofit instance with a 30-second connect timeout, a converter that returns bodies
 * as raw strings and an RxJava call adapter, and creates ApiService from it. Callers get the
 * shared object through getInstance, then call request or requestRx with a parameter map and a
 * numeric type that picks one ApiService endpoint. The resulting Observable runs on a new thread
 * and delivers on the Android main thread. It ends in ResultCallback.onResult with code 0 and the
 * body, or code 1 and the error text.
 */
package app.net;

import com.jallalix.me.config.ApiUrl;

import okhttp3.OkHttpClient;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import app.network.api.ApiService;
import app.network.api.ResultCallback;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.schedulers.Schedulers;

/**
 * 请求管理类
 * 发送请求
 */
public class RetrofitClient {

    /**
     * Applies only to the connect timeout; read and write timeouts keep OkHttp's defaults.
     */
    public static final int TIMEOUT_SECONDS = 30;
    public final OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder();
    public Retrofit retrofit;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile RetrofitClient instance;
    /**
     * Static and assigned by every constructor call, so constructing a second RetrofitClient
     * directly replaces the service for every user of this field.
     */
    public static ApiService apiService;

    /**
     * 初始化OkHttpClient
     */
    public RetrofitClient() {
        mClientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Relative ApiService paths resolve against ApiUrl.baseShopUrl(). StringConverterFactory
        // turns each response into a String, or null for an empty body, and the RxJava adapter
        // lets methods return Observable.
        retrofit = new Retrofit.Builder()
                .client(mClientBuilder.build())
                .baseUrl(ApiUrl.baseShopUrl())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }


    /**
     * 获取单例对象
     *
     * @return
     */
    public static RetrofitClient getInstance() {
        // The first check skips locking once the object exists; the second, inside the lock, stops
        // two threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (RetrofitClient.class) {
                if (null == instance) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }


    /**
     * 平台上的支付
     * 包含请求的通用的结构，通过type区分如何调用Api
     * 把参数通过callback传递回去
     *
     * @param params
     * @param type
     * @param callback
     */
    public void requestRx(Map params, int type, final ResultCallback callback) {
        // requestRx maps only type 0, to getUnionChannels; that is the same endpoint as type 5 in
        // request, but its results are reported through ApiObserver.
        Observable observable = null;
        switch (type) {
            case 0:
                observable = apiService.getUnionChannels(params);
                break;
        }
        // Each call gets a new thread for the network work, and results are delivered on the
        // Android main thread, so the callback runs there.
        observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(this, callback));
    }


    /**
     * request
     * 包含请求的通用的结构，通过type区分如何调用Api
     * 把参数通过callback传递回去
     *
     * @param params
     * @param type
     * @param callback
     */
    public void request(Map params, int type, final ResultCallback callback) {
        // The type picks the endpoint, from 0 to 39; for example, type 2 calls
        // getUserRepairAddressList and type 36 calls getAllCoupons.
        Observable observable = null;
        switch (type) {
            case 0:
                observable = apiService.postMaintenanceTypeDetail(params);
                break;
            case 1:
                observable = apiService.addRepairAddressForm(params);
                break;
            case 2:
                //获取地址列表
                observable = apiService.getUserRepairAddressList(params);
                break;
            case 3:
                observable = apiService.deleteRepairAddress(params);
                break;
            case 4:
                //订单退款
                observable = apiService.replyRefund(params);
                break;

            case 5:
                observable = apiService.getUnionChannels(params);
                break;

            case 6:
                // Types 6, 12, 18 and 19 call endpoints without parameters, so params is not read
                // for them.
                observable = apiService.isMyOpen();
                break;
            case 7:
                observable = apiService.getCommentList(params);
                break;
            case 8:
                observable = apiService.getMallCompanyList(params);
                break;
            case 9:
                observable = apiService.getCategoryList(params);
                break;
            case 10:
                observable = apiService.getProductByCategory(params);
                break;
            case 11:
                observable = apiService.getCompanyProductList(params);
                break;
            case 12:
                observable = apiService.getMyHomeCategoryList();
                break;
            case 13:
                observable = apiService.registerPerson(params);
                break;
            case 14:
                observable = apiService.getPersonInfo(params);
                break;
            case 15:
                observable = apiService.getPersonOrderList(params);
                break;
            case 16:
                observable = apiService.receiveOrder(params);
                break;
            case 17:
                observable = apiService.getSubRefuseOrder(params);
                break;
            case 18:
                observable = apiService.getSubRefuseOrderText();
                break;
            case 19:
                observable = apiService.getMyHomeInfo();
                break;
            case 20:
                observable = apiService.getUserIntegral(params);
                break;
            case 21:
                observable = apiService.getShopCartList(params);
                break;
            case 22:
                // Types 22, 23 and 25 pull named keys out of params and cast them to String for
                // form fields, so those values must be Strings; a missing key gives null.
                observable = apiService.addShopCart(
                        (String) params.get("userId"),
                        (String) params.get("productId"),
                        (String) params.get("specificationsId"),
                        (String) params.get("count"));
                break;
            case 23:
                // The key is "specificationsid" in lower case here, unlike "specificationsId" for
                // type 22.
                observable = apiService.updateShopCart(
                        (String) params.get("id"),
                        (String) params.get("specificationsid"),
                        (String) params.get("count"));
                break;
            case 24:
                observable = apiService.deleteShopCart(params);
                break;
            case 25:
                // Key case matters: userid and addressid are lower case, while IsDeduction and
                // CheckInfo are capitalized.
                observable = apiService.shopCartAddOrder(
                        (String) params.get("userid"),
                        (String) params.get("addressid"),
                        (String) params.get("IsDeduction"),
                        (String) params.get("CheckInfo"),
                        (String) params.get("order"),
                        (String) params.get("remark"));
                break;
            case 26:
                observable = apiService.getRepairPersonSalaryList(params);
                break;
            case 27:
                observable = apiService.getMasterWorkInfo(params);
                break;
            case 28:
                observable = apiService.getMasterSchedule(params);
                break;
            case 29:
                observable = apiService.getMasterHome(params);
                break;
            case 30:
                observable = apiService.getMyHomeAds(params);
                break;
            case 31:
                observable = apiService.searchItem(params);
                break;
            case 32:
                observable = apiService.getAreaListByLevel(params);
                break;
            case 33:
                observable = apiService.getMaintenanceTypeDetail(params);
                break;
            case 34:
                observable = apiService.getOrderSquare(params);
                break;
            case 35:
                observable = apiService.getUserRankId(params);
                break;
            case 36:
                observable = apiService.getAllCoupons(params);
                break;
            case 37:
                observable = apiService.getMyAvailableCoupons(params);
                break;
            case 38:
                observable = apiService.receiveUserCoupon(params);
                break;
            case 39:
                observable = apiService.getCanUseCoupons(params);
                break;
        }
        // Uses the same scheduling as requestRx, but LoggingApiObserver logs success bodies
        // through AppUtils.logErrorLong.
        observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoggingApiObserver(this, callback));
    }
}
