package app.net.interceptor;

/**
 * Interceptor of the shop request client (app.net.request.RetrofitClient): every request carries
 * the login token as its "token" header, as TokenInterceptor adds it.
 */
public class RequestInterceptor extends TokenInterceptor {
}
