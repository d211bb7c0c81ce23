package app.net.callback;

import c.g.a.c_2;
import c.g.a.h.f_2;
import c.g.a.h.j_2;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * This is the base for requests whose reply is deserialized into the type of data. Each helper
 * pairs one call chain with the callback that parses and reports its reply.
 */
public abstract class NetworkRequest<T> {
    public T data;

    public abstract void onFailure(h.j_2 call, h.T response, Exception e);

    public abstract void onResult(String str, String str2);

    public abstract void onSuccess(T t);

    /**
     * data supplies the Gson target class at runtime, so it must be a non-null instance of the
     * expected reply type.
     */
    public NetworkRequest(T data) {
        this.data = data;
    }

    public void getJson(String url) {
        ((f_2) c_2.c(url).a(this)).a(new SilentGsonCallback(this, url));
    }

    /**
     * This uses the same chain as postImages, except that the key "CommentImage" is passed with
     * the files.
     */
    public void postCommentImages(String url, HashMap<String, String> params, List<File> files) {
        ((j_2) ((j_2) ((j_2) c_2.f(url).a(this)).a(params, new boolean[0]).a(true)).a("CommentImage", files)).a(new CommentImageCallback(this, url));
    }

    /**
     * This uses the same chain as postImages, except that the key "PersonImg" is passed with the
     * files.
     */
    public void postPersonImage(String url, HashMap<String, String> params, List<File> files) {
        ((j_2) ((j_2) ((j_2) c_2.f(url).a(this)).a(params, new boolean[0]).a(true)).a("PersonImg", files)).a(new PersonImageCallback(this, url));
    }

    public void postForm(String url, HashMap<String, String> params) {
        ((j_2) ((j_2) c_2.f(url).a(this)).a(params, new boolean[0])).a(new LoggedGsonCallback(this, url));
    }

    public void postFormWithFiles(String url, HashMap<String, String> params, List<File> files) {
        ((j_2) ((j_2) c_2.f(url).a(this)).a(params, new boolean[0])).a(new QuietGsonCallback(this, url));
    }

    public void getJsonPlain(String url) {
        ((f_2) c_2.c(url).a(this)).a(new PlainGsonCallback(this, url));
    }

    public void postImages(String url, HashMap<String, String> params, List<File> files) {
        ((j_2) ((j_2) ((j_2) c_2.f(url).a(this)).a(params, new boolean[0]).a(true)).a("image", files)).a(new ImageUploadCallback(this, url));
    }

    public void postFile(String url, HashMap<String, String> parames, File file) {
        ((j_2) ((j_2) c_2.f(url).a(this)).a(parames, new boolean[0]).a(true)).a(new FileUploadCallback(this, url));
    }

    /**
     * This is a static raw-typed accessor that the callbacks use to read data as an Object.
     */
    public static Object getData(NetworkRequest request) {
        return request.data;
    }
}
