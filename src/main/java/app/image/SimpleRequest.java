/*
 * Sends ApiParams as the POST body to a per-request URL through the shared Retrofit API, and uses
 * the header-map endpoint only when headers is non-null. enqueue sets the callback's expected
 * types, registers tag, key and extra with TaskRegistry and the call under its tag with
 * RequestCallManager, then starts the call asynchronously.
 */
package app.image;

import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.net.callback2.BaseCallback;
import app.net.client.RequestCallManager;
import app.net.client.RetrofitHolder;
import app.net.client.TaskRegistry;
import app.net.json.Dispatchable;

import retrofit2.Call;

/*
 * 请求
 */
public class SimpleRequest implements Dispatchable {
    /**
     * The key under which the call is grouped in RequestCallManager.
     */
    public Object tag;
    public Object key;
    public Object extra;
    public String url;
    public HttpHeader headers;
    public ApiParams params;
    public Class dataType;
    public Class elementType;

    public SimpleRequest(Object tag, Object key, Object extra, String url, HttpHeader headers, ApiParams params, Class dataType, Class elementType) {
        this.tag = tag;
        this.key = key;
        this.extra = extra;
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.dataType = dataType;
        this.elementType = elementType;
    }

    @Override
    public void enqueue(BaseCallback callback) {
        // The types are set before the call starts, so they are in place for any response.
        callback.setDataTypes(this.dataType, this.elementType);
        Call call;
        if (this.headers == null) {
            call = RetrofitHolder.getApi().post(this.url, this.params);
        } else {
            call = RetrofitHolder.getApi().postHeaders(this.url, this.headers, this.params);
        }
        TaskRegistry.getInstance().add(this.tag, this.key, this.extra);
        RequestCallManager.getInstance().addCall(this.tag, call);
        call.enqueue(callback);
    }
}
