/*
 * Works like ApiObserver, but logs each success body through AppUtils.logErrorLong before passing
 * it to the callback with code 0. An error goes through Log.e and then to the callback as code 1
 * with the throwable's text. RetrofitClient.request subscribes it.
 */
package app.net;

import android.util.Log;

import app.network.api.ResultCallback;

import rx.Subscriber;

public class LoggingApiObserver extends Subscriber<String> {
    public final ResultCallback callback;
    public final RetrofitClient outer;

    public LoggingApiObserver(RetrofitClient retrofitManager, ResultCallback callback) {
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
        AppUtils.logErrorLong("123", "RetrofitManager111---" + s);
        callback.onResult(0, s);
    }
}
