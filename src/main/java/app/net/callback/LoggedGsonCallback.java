/*
 * OkGo string callback for plain form posts. It prints the request URL and body and also logs the
 * body at error level. Gson converts a JSON-object body into the request data's class for
 * onSuccess. After that it passes the raw body and URL to onResult, even when the JSON check
 * failed.
 */
package app.net.callback;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;

import com.google.gson.Gson;

import okhttp3.Response;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggedGsonCallback extends StringCallback {
    public final NetworkRequest request;
    public final String url;

    public LoggedGsonCallback(NetworkRequest request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        System.out.println("请求URL:" + this.url);
        System.out.println("返回json:" + s);
        Log.e("123", "返回json:" + s);
        try {
            // throws JSONException when the body is not a JSON object
            new JSONObject(s);
            Gson gson = new Gson();
            this.request.onSuccess(gson.fromJson(s, NetworkRequest.getData(this.request).getClass()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.request.onResult(s, this.url);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // The exception message is joined to the prefix by string concatenation, so a null message
        // is logged as the text null.
        Log.e("123", "返回json:" + e.getMessage());
        this.request.onFailure(call, response, e);
    }
}
