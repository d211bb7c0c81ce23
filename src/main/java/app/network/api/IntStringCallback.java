/*
 * Callback taking an int type and a String result.
 */
package app.network.api;

public interface IntStringCallback {
    void onResult(int type, String result);
}
