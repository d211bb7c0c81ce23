/*
 * Lazily builds one shared OkHttp client and a Retrofit ApiService on top of it, both kept in
 * static fields. getApi and getClient call init on first use. init builds the client first so the
 * Retrofit instance can use it, and it sets both fields together under the class lock.
 */
package app.net.client;

import com.jallalix.me.config.ApiUrl;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import app.image.ApiService;
import app.net.api.request.RequestInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class RetrofitHolder {

  public static ApiService api;

  public static OkHttpClient client;

  public static ApiService getApi() {
    if (api == null) {
      init();
    }

    return api;
  }

  public static OkHttpClient getClient() {
    // This checks api rather than client because init assigns both in one step, so a non-null api
    // means the client was built.
    if (api == null) {
      init();
    }

    return client;
  }

  public static void init() {
    synchronized (RetrofitHolder.class) {
      // The value is checked again under the lock so that concurrent first callers build only one
      // client and one API.
      if (api == null) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Failed connections are retried. Reads wait up to 100 seconds, connects and writes up to
        // 60, and every request passes through RequestInterceptor.
        builder
            .retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(new RequestInterceptor());
        client = builder.build();
        api =
            new Retrofit.Builder()
                .baseUrl(ApiUrl.baseUrl())
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiService.class);
      }
    }
  }
}
