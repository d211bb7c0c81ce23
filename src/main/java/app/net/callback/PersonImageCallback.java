/*
 * OkGo string callback for personal-image uploads. After printing and logging the body, it checks
 * for a JSON object and uses Gson to build an instance of the request data's class for onSuccess.
 * It then passes the raw body and URL to onResult.
 */
package app.net.callback;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;

import com.google.gson.Gson;

import okhttp3.Response;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonImageCallback extends StringCallback {
    public final NetworkRequest request;
    public final String url;

    public PersonImageCallback(NetworkRequest request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        System.out.println("!!!!!!!!!!!!!!!!!!!! ss:" + s);
        Log.i("GHGHGH", s);
        try {
            // throws JSONException when the body is not a JSON object
            new JSONObject(s);
            Gson gson = new Gson();
            this.request.onSuccess(gson.fromJson(s, NetworkRequest.getData(this.request).getClass()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits outside the try, so a body that fails the JSON check still reaches onResult.
        this.request.onResult(s, this.url);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        Log.i("GHGHGH", String.valueOf(e.getMessage()));
        this.request.onFailure(call, response, e);
    }
}
