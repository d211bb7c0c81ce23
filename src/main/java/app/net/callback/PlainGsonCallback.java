/*
 * OkGo string callback for plain GET requests. It prints the URL and body. Only when the body
 * parses as a JSON object does it call onResult with the raw text and then onSuccess with the Gson
 * result.
 */
package app.net.callback;

import com.lzy.okgo.callback.StringCallback;

import com.google.gson.Gson;

import okhttp3.Response;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PlainGsonCallback extends StringCallback {
    public final NetworkRequest request;
    public final String url;

    public PlainGsonCallback(NetworkRequest request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        System.out.println("请求URL:" + this.url);
        System.out.println("返回json:" + s);
        try {
            // throws JSONException when the body is not a JSON object
            new JSONObject(s);
            // onResult runs before the Gson step and only for a JSON-object body. A body that is
            // not a JSON object reaches neither hook; its exception's stack trace is printed
            // instead.
            this.request.onResult(s, this.url);
            Gson gson = new Gson();
            this.request.onSuccess(gson.fromJson(s, NetworkRequest.getData(this.request).getClass()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are handed to the request's onFailure.
     */
    @Override
    public void onError(Call call, Response response, Exception e) {
        this.request.onFailure(call, response, e);
    }
}
