/*
 * Adapts an OkGo string response to ResultCallback: success passes code 0 with the raw JSON body,
 * and an error passes code 1 with the exception's message.
 */
package app.net.callbacks;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import app.network.api.ResultCallback;

import okhttp3.Call;

public final class AddAddressCallback extends StringCallback {
    public final ResultCallback callback;

    public AddAddressCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json, Call call, okhttp3.Response response) {
        System.out.println("---------------------  onSuccess " + json);
        // The body is handed over unparsed; parsing is left to the ResultCallback.
        callback.onResult(0, json);
        Log.i("123", json);
    }

    @Override
    public void onError(Call call, okhttp3.Response response, Exception e) {
        callback.onResult(1, e.getMessage());
    }
}
