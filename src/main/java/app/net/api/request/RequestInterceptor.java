package app.net.api.request;

import app.net.interceptor.TokenInterceptor;

/**
 * Interceptor of the gateway request client (app.net.client.RetrofitHolder): every request carries
 * the login token as its "token" header, as TokenInterceptor adds it.
 */
public class RequestInterceptor extends TokenInterceptor {
}
