package app.network.api;

/**
 * response callback
* */
public interface ResultCallback {
    // code == 0 is success,code != 0 is failed
    void onResult(int code, String result);
}
