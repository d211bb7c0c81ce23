/*
 * Sends one request without files through the shared ApiService and registers it before it runs.
 * Both enqueue methods take the same steps for the two callback kinds: hand the response types to
 * the callback, pick GET or POST, record the request under its tag, then queue the call.
 */
package app.net.request;

import app.net.callback2.BaseCallback;
import app.net.client.RequestCallManager;
import app.net.client.TaskRegistry;
import app.net.json.Dispatchable;

import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import retrofit2.Call;

/**
 * 单个请求
 */
public class PlainRequest implements RequestTask, Dispatchable {

    public Object key;

    public Object tag;

    public String url;

    public HttpHeader headers;

    public Class dataType, elementType;

    public ApiParams params;

    public Object extra;

    public PlainRequest(Object tag, Object key, Object extra, String url, HttpHeader headers, ApiParams params, Class dataType, Class elementType) {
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
    public void enqueue(DataCallback callback) {
        callback.setDataTypes(dataType, elementType);
        // With no headers this is a plain GET on the URL and params are not sent. With headers it
        // is a POST carrying both headers and params.
        Call call = headers == null ? RetrofitClient.getApiService().get(url) : RetrofitClient.getApiService().postHeaders(url, headers, params);
        TaskRegistry.getInstance().add(tag, key, extra);//加入任务队列
        // The call is recorded under the tag before it starts, so it is already listed while the
        // response is pending.
        RequestCallManager.getInstance().addCall(tag, call);
        call.enqueue(callback);
    }

    @Override
    public void enqueue(BaseCallback callback) {
        callback.setDataTypes(dataType, elementType);
        Call call = headers == null ? RetrofitClient.getApiService().get(url) : RetrofitClient.getApiService().postHeaders(url, headers, params);
        TaskRegistry.getInstance().add(tag, key, extra);//加入任务队列
        RequestCallManager.getInstance().addCall(tag, call);
        call.enqueue(callback);
    }
}
