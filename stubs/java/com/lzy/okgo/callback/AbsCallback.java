// Stand-in for OkGo 2.x (com.lzy.okgo.callback.AbsCallback), not served by any registry.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Receives the result of a request on the main thread. */
public abstract class AbsCallback<T> {

    /** Turns the successful HTTP response into the result type; runs on the network thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** Network failure, an HTTP error status, or a failed conversion. */
    public void onError(Call call, Response response, Exception e) {
    }
}
