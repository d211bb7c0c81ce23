/*
 * OkGo string callback for single-file uploads. It prints the body, checks that it is a JSON
 * object, converts it with Gson to the class of the request's data and passes the result to
 * onSuccess.
 */
package app.net.callback;

import com.lzy.okgo.callback.StringCallback;

import com.google.gson.Gson;

import okhttp3.Response;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadCallback extends StringCallback {
    public final NetworkRequest request;
    public final String url;

    public FileUploadCallback(NetworkRequest request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        System.out.println("!!!!!!!!!!!!!!!!!!!! ss:" + s);
        try {
            // throws JSONException when the body is not a JSON object
            new JSONObject(s);
            Gson gson = new Gson();
            // Needs a non-null data object on the request, since that object's runtime class is
            // the Gson target.
            this.request.onSuccess(gson.fromJson(s, NetworkRequest.getData(this.request).getClass()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Called after the parse attempt, whether or not the JSON check passed.
        this.request.onResult(s, this.url);
    }

    /**
     * Failures are handed to the request's onFailure.
     */
    @Override
    public void onError(Call call, Response response, Exception e) {
        this.request.onFailure(call, response, e);
    }
}
