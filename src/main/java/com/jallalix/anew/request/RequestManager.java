package com.jallalix.anew.request;

import com.jallalix.anew.callback.RequestCallback;

import java.util.Map;

import app.net.ApiClient;

/**
 * Request entry used by the launcher; the type numbers are those of ApiClient (9 = start ads).
 */
public class RequestManager {

    public static RequestManager instance;

    public static RequestManager getInstance() {
        if (null == instance) {
            synchronized (RequestManager.class) {
                if (null == instance) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    public void request(Map<String, String> params, int type, RequestCallback callback) {
        ApiClient.getInstance().requestByType(params, type, callback);
    }
}
