/*
 * Forwards ApiClient response strings to a ResultCallback after logging them: code 0 with the body
 * on onNext, code 1 with the throwable's text on onError. onCompleted does nothing, so the
 * callback never hears that the stream ended.
 */
package app.net;

import android.util.Log;

import app.network.api.ResultCallback;

import rx.Subscriber;

public class SecondApiObserver extends Subscriber<String> {
    public final ResultCallback callback;
    public final ApiClient outer;
    public SecondApiObserver(ApiClient retrofitManager, ResultCallback callback) {
        this.outer = retrofitManager;
        this.callback = callback;
    }
    @Override
    public void onCompleted() {}
    @Override
    public void onError(Throwable t) {
        Log.e("123", "RetrofitManager222---" + t.toString());
        callback.onResult(1, t.toString());
    }
    @Override
    public void onNext(String s) {
        Log.e("123", "RetrofitManager222---" + s);
        callback.onResult(0, s);
    }
}
