/*
 * Logs each HTTP call around the network step: the request line, the request body, the elapsed
 * time with the response headers, and the response body. The request body is decoded with its
 * declared charset, or UTF-8 if none is declared. Reading the response body consumes it, so the
 * text is wrapped in a new body, and later consumers still receive the content.
 */
package app.net.interceptor;

import com.jallalix.me.util.LogUtil;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

public class LoggingInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    LogUtil.i("*******************请求URL*******************");
    LogUtil.i(request.toString());
    RequestBody requestBody = request.body();
    if (requestBody != null) {
    Buffer buffer = new Buffer();
    // The body is copied into a buffer so it can be read as text before the request is sent.
    requestBody.writeTo(buffer);
    Charset charset = Charset.forName("UTF-8");
    MediaType contentType = requestBody.contentType();
    if (contentType != null) {
      // charset(default) returns the content type's declared charset, or the UTF-8 default when
      // none is declared.
      charset = contentType.charset(charset);
    }
    LogUtil.i("*******************请求参数*******************");
    LogUtil.json(buffer.readString(charset));
    }

    // Timing covers only the proceed call, so the request logging above is not counted.
    long t1 = System.nanoTime();
    Response response = chain.proceed(chain.request());
    long t2 = System.nanoTime();
    LogUtil.i("*******************请求头信息******************");
    // Dividing nanoseconds by 1e6 gives milliseconds; for example, 12,345,678 ns is logged as
    // 12.3ms.
    LogUtil.i(
        String.format(
            Locale.getDefault(),
            "Received response for %s in %.1fms%n%s",
            response.request().url(),
            (t2 - t1) / 1e6d,
            response.headers()));
    //获取返回
    MediaType mediaType = response.body().contentType();
    // string() reads the whole body into memory and closes it, so the original response body
    // cannot be read again.
    String content = response.body().string();

    LogUtil.i("*******************响应数据*******************");
    LogUtil.json(content);
    // The body has been consumed, so a fresh one is attached.
    return response
        .newBuilder()
        .body(okhttp3.ResponseBody.create(mediaType, content))
        .build();
  }
}
