/*
 * Abstract request holder that sends GET, form and multipart POST calls with OkGo and reports
 * through three abstract hooks. Each method tags the call with this object. It then hands the
 * response to a StringCallback class that parses the body with Gson into the runtime class of the
 * data given to the constructor. The callback classes differ in what they log and in whether
 * onResult is called only for JSON-object bodies or for any body.
 */
package app.net.callback;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NetworkRequest<T> {
    /**
     * Sample instance whose runtime class is the Gson target. It must be non-null; the callbacks
     * use only its class.
     */
    public T data;

    public abstract void onFailure(okhttp3.Call call, okhttp3.Response response, Exception e);

    public abstract void onResult(String json, String url);

    public abstract void onSuccess(T t);

    public NetworkRequest(T data) {
        this.data = data;
    }

    public void getJson(String url) {
        // tag(this) groups the call under this request object, so OkGo can cancel it by that tag.
        OkGo.get(url).tag(this).execute(new SilentGsonCallback(this, url));
    }

    public void postCommentImages(String url, HashMap<String, String> params, List<File> files) {
        OkGo.post(url).tag(this).params(params, new boolean[0]).isMultipart(true).addFileParams("CommentImage", files).execute(new CommentImageCallback(this, url));
    }

    public void postPersonImage(String url, HashMap<String, String> params, List<File> files) {
        OkGo.post(url).tag(this).params(params, new boolean[0]).isMultipart(true).addFileParams("PersonImg", files).execute(new PersonImageCallback(this, url));
    }

    public void postForm(String url, Map<String, String> params) {
        OkGo.post(url).tag(this).params(params, new boolean[0]).execute(new LoggedGsonCallback(this, url));
    }

    public void postFormWithFiles(String url, HashMap<String, String> params, List<File> files) {
        OkGo.post(url).tag(this).params(params, new boolean[0]).execute(new QuietGsonCallback(this, url));
    }

    public void getJsonPlain(String url) {
        OkGo.get(url).tag(this).execute(new PlainGsonCallback(this, url));
    }

    public void postImages(String url, HashMap<String, String> params, List<File> files) {
        OkGo.post(url).tag(this).params(params, new boolean[0]).isMultipart(true).addFileParams("image", files).execute(new ImageUploadCallback(this, url));
    }

    public void postFile(String url, HashMap<String, String> parames, File file) {
        // Wraps the single file in a one-element list under the field name "file".
        OkGo.post(url).tag(this).params(parames, new boolean[0]).isMultipart(true).addFileParams("file", java.util.Collections.singletonList(file)).execute(new FileUploadCallback(this, url));
    }

    public static Object getData(NetworkRequest request) {
        return request.data;
    }
}
