/*
 * Adds the logged-in user's token as a "token" header to each outgoing request when one exists,
 * and otherwise sends the request unchanged.
 */
package app.net.interceptor;

import android.text.TextUtils;

import com.jallalix.me.application.App;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class TokenInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    String token =
        App.getInstance().peekLoginInfo() == null
            ? null
            : App.getInstance().peekLoginInfo().getToken();
    Request.Builder builder = chain.request().newBuilder();
    // With no login info or an empty token, no header is added. header() replaces any existing
    // token header.
    if (!TextUtils.isEmpty(token)) {
      builder.header("token", token);
    }
    return chain.proceed(builder.build());
  }
}
