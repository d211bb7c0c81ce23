/*
 * Turns an HTTP status code into a Chinese message for a short toast: ten common codes have fixed
 * texts, and any other code falls back by range.
 */
package com.jallalix.me.util;

/**
 * Shows a short toast describing a failed HTTP status code.
 */
public class HttpErrorUtil {

    public static void showErrorMessage(int code) {
        ToastUtils.showShortToast(getErrorMessage(code));
    }

    /**
     * Every branch returns non-null text that ends with the code in brackets.
     */
    private static String getErrorMessage(int code) {
        switch (code) {
            case 400:
                return "请求参数错误(400)";
            case 401:
                return "未授权，请重新登录(401)";
            case 403:
                return "服务器拒绝访问(403)";
            case 404:
                return "请求地址不存在(404)";
            case 405:
                return "请求方法不被允许(405)";
            case 408:
                return "请求超时(408)";
            case 500:
                return "服务器内部错误(500)";
            case 502:
                return "网关错误(502)";
            case 503:
                return "服务暂不可用(503)";
            case 504:
                return "网关超时(504)";
            default:
                // An unlisted code of 500 or above, such as 501, counts as a server fault.
                // Anything lower, such as 429 or 0, counts as a general request failure.
                if (code >= 500) {
                    return "服务器异常(" + code + ")";
                }
                return "网络请求失败(" + code + ")";
        }
    }
}
