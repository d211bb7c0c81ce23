/*
 * Retrofit calls whose whole target comes from the per-call URL, so one service can reach any
 * endpoint. The variants differ only in what they attach: a header map, ApiParams as a query map
 * or as the body, or a multipart body. Every response comes back as an untyped Object.
 */
package app.image;

import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/*
 * 动态参数处理
 */

public interface ApiService {
    @GET
    Call<Object> get(@Url String url);

    @POST
    Call<Object> post(@Url String url, @Body ApiParams params);

    @POST
    Call<Object> postQuery(@Url String url, @QueryMap ApiParams params, @Body MultipartBody body);

    @POST
    Call<Object> postHeaders(@Url String url, @HeaderMap HttpHeader headers, @Body ApiParams params);

    @POST
    Call<Object> postHeadersQuery(@Url String url, @HeaderMap HttpHeader headers, @QueryMap ApiParams params, @Body MultipartBody body);
}
