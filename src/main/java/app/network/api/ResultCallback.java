package app.network.api;

/**
 * response callback
* */
public interface ResultCallback {
    // type == 0 is success,type != 0 is failed
    void onResult(int type, String result);
}
