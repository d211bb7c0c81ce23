/*
 * Lazily builds one OkHttpClient and one ApiService that every request shares. Both getters call
 * init while apiService is null, and init checks again under a lock on RetrofitHolder.class before
 * building. okHttpClient is assigned before apiService, so a non-null apiService means the client
 * exists too.
 */
package app.net.request;

import com.jallalix.me.config.ApiUrl;

import app.image.ApiService;
import app.net.client.RetrofitHolder;
import app.net.interceptor.RequestInterceptor;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class RetrofitClient {

    public static ApiService apiService;

    public static OkHttpClient okHttpClient;

    public static ApiService getApiService() {
        if (apiService == null) {
            init();
        }
        return apiService;
    }

    public static OkHttpClient getOkHttpClient() {
        if (apiService == null) {
            init();
        }
        return okHttpClient;
    }

    public static void init() {
        synchronized (RetrofitHolder.class) {
            if (apiService == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();


                // Failed connections are retried. Connects and writes time out after 60 seconds,
                // and reads after 100.
                builder.retryOnConnectionFailure(true)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS);

                builder.addInterceptor(new RequestInterceptor());

                okHttpClient = builder.build();

                // The fastjson converter turns bodies into generic objects, which the callbacks
                // then convert again into their typed models.
                apiService = new Retrofit.Builder()
                        .baseUrl(ApiUrl.baseShopUrl())
                        .addConverterFactory(FastJsonConverterFactory.create())
                        .client(okHttpClient)
                        .build()
                        .create(ApiService.class);
            }
        }
    }
}
