/*
 * Uploads a list of files as a multipart form through the shared Retrofit API, with ApiParams sent
 * as query parameters. Each enqueue overload sets the callback's expected data and element types,
 * builds the body, and picks the endpoint with or without headers. It then registers tag, key and
 * extra with TaskRegistry and the call under its tag with RequestCallManager, and only after that
 * starts the call, so the call is tracked before any response arrives. The two overloads differ
 * only in callback type.
 */
package app.image;

import android.text.TextUtils;

import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.net.callback2.BaseCallback;
import app.net.client.RequestCallManager;
import app.net.client.RetrofitHolder;
import app.net.client.TaskRegistry;
import app.net.json.Dispatchable;
import app.net.request.DataCallback;
import app.net.request.RequestTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/*
 * 请求封装Multipart
 */


public class MultipartRequest implements RequestTask, Dispatchable {
    /**
     * Groups this request's call in RequestCallManager.
     */
    public Object tag;
    public Object key;
    public Object extra;
    public String url;
    public HttpHeader headers;
    public ApiParams params;
    public List<File> files;
    public Class dataType;
    public Class elementType;
    /**
     * Set only by the ten-argument constructor; the nine-argument one leaves it null, so the parts
     * use the default name.
     */
    public String fileFieldName;

    public MultipartRequest(Object tag, Object key, Object extra, String url, HttpHeader headers, ApiParams params, List<File> files, Class dataType, Class elementType) {
        this.tag = tag;
        this.key = key;
        this.extra = extra;
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.files = files;
        this.dataType = dataType;
        this.elementType = elementType;
    }

    public MultipartRequest(Object tag, Object key, Object extra, String url, HttpHeader headers, ApiParams params, List<File> files, Class dataType, Class elementType, String fileFieldName) {
        this.tag = tag;
        this.key = key;
        this.extra = extra;
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.files = files;
        this.dataType = dataType;
        this.elementType = elementType;
        this.fileFieldName = fileFieldName;
    }

    @Override
    public void enqueue(DataCallback callback) {
        callback.setDataTypes(this.dataType, this.elementType);
        MultipartBody body = this.buildMultipart(this.files);
        Call call;
        // ApiParams goes into the query string on both endpoints because the body slot holds the
        // multipart form.
        if (this.headers == null) {
            call = RetrofitHolder.getApi().postQuery(this.url, this.params, body);
        } else {
            call = RetrofitHolder.getApi().postHeadersQuery(this.url, this.headers, this.params, body);
        }
        TaskRegistry.getInstance().add(this.tag, this.key, this.extra);
        RequestCallManager.getInstance().addCall(this.tag, call);
        call.enqueue(callback);
    }

    @Override
    public void enqueue(BaseCallback callback) {
        callback.setDataTypes(this.dataType, this.elementType);
        MultipartBody body = this.buildMultipart(this.files);
        Call call;
        if (this.headers == null) {
            call = RetrofitHolder.getApi().postQuery(this.url, this.params, body);
        } else {
            call = RetrofitHolder.getApi().postHeadersQuery(this.url, this.headers, this.params, body);
        }
        TaskRegistry.getInstance().add(this.tag, this.key, this.extra);
        RequestCallManager.getInstance().addCall(this.tag, call);
        call.enqueue(callback);
    }

    /**
     * files must not be null, and an empty list makes build throw, because OkHttp requires at
     * least one part.
     */
    private MultipartBody buildMultipart(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        Iterator iterator = files.iterator();

        while(iterator.hasNext()) {
            File file = (File)iterator.next();
            // Each part is labelled image/png whatever the file holds, and it carries the file's
            // own name as its filename.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            // 未指定字段名时使用默认的 "file"
            if (TextUtils.isEmpty(this.fileFieldName)) {
                builder.addFormDataPart("file", file.getName(), fileBody);
            } else {
                builder.addFormDataPart(this.fileFieldName, file.getName(), fileBody);
            }
        }

        // FORM gives the body the multipart/form-data type; the builder's default is
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}
