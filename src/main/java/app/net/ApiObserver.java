/*
 * Adapts an RxJava String stream to a ResultCallback. Each emitted response body is logged and
 * passed on with code 0, and a failure is logged and passed on with code 1 and the throwable's
 * text. RetrofitClient.requestRx subscribes it.
 */
package app.net;

import android.util.Log;

import app.network.api.ResultCallback;

import rx.Subscriber;

public class ApiObserver extends Subscriber<String> {
    public final ResultCallback callback;
    public final RetrofitClient outer;

    public ApiObserver(RetrofitClient retrofitManager, ResultCallback callback) {
        this.outer = retrofitManager;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * 请求异常
     */
    @Override
    public void onError(Throwable t) {
        Log.e("123", "RetrofitManager111---" + t.toString());
        callback.onResult(1, t.toString());

    }

    /**
     * 请求成功
     */
    @Override
    public void onNext(String s) {
        Log.e("123", "RetrofitManager111---" + s);
        callback.onResult(0, s);
    }
}
