package app.net;

import com.jallalix.me.config.ApiUrl;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.network.api.ApiService;
import app.network.api.ResultCallback;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求管理类（app/*.htm 接口）
 * Second client over the same ApiService as RetrofitClient, for the ".htm" paths of the mydj
 * server that RetrofitClient never reaches. Built the same way: one shared instance, 30 s timeout,
 * String bodies and RxJava observables; the callback gets 0 plus the body or 1 plus the error text.
 */
public class ApiClient {

    public static final int TIMEOUT_SECONDS = 30;
    public final OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder();
    public Retrofit retrofit;
    public static ApiClient instance;
    public static ApiService apiService;

    public ApiClient() {
        mClientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        retrofit = new Retrofit.Builder()
                .client(mClientBuilder.build())
                .baseUrl(ApiUrl.baseUrl())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static ApiClient getInstance() {
        if (null == instance) {
            synchronized (ApiClient.class) {
                if (null == instance) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * type selects the endpoint: 0 union channels, 1-2 POS user info get/save, 3-4 desktop
     * balance/orders, 5-6 account destroy status/apply, 7 direct spread list, 8 share info,
     * 9 start ads, 11 pay ways, 12 balance pay, 13 message list, 14 withdraw, 15 share QR code,
     * 16-17 deductible amount/records, 18 spread profits ranking.
     */
    public void requestByType(Map params, int type, final ResultCallback callback) {
        observableFor(params, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecondApiLogObserver(this, callback));
    }

    /**
     * Same endpoints as requestByType; results go through SecondApiObserver.
     */
    public void request(Map params, int type, final ResultCallback callback) {
        observableFor(params, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecondApiObserver(this, callback));
    }

    private Observable<String> observableFor(Map params, int type) {
        switch (type) {
            case 0:
                return apiService.getUnionChannels(params);
            case 1:
                return apiService.getPosUserInfo(params);
            case 2:
                return apiService.savePosUserInfo(params);
            case 3:
                return apiService.getDesktopBalance(params);
            case 4:
                return apiService.getDesktopOrders(params);
            case 5:
                return apiService.getUserDestroy(params);
            case 6:
                return apiService.applyUserDestroy(params);
            case 7:
                return apiService.getDirectSpread(params);
            case 8:
                return apiService.shareMydj(params);
            case 9:
                return apiService.getStartAds(params);
            case 11:
                return apiService.getPlatPayWaysQuick(params);
            case 12:
                return apiService.getBalancePay(params);
            case 13:
                return apiService.getMessageList(params);
            case 14:
                return apiService.applyWithdrawCash(params);
            case 15:
                return apiService.getShareQrCode(params);
            case 16:
                return apiService.getDeductible(params);
            case 17:
                return apiService.getDeductibleRecord(params);
            case 18:
                return apiService.spreadProfits(params);
            default:
                return Observable.error(new IllegalArgumentException("unknown request type " + type));
        }
    }
}
