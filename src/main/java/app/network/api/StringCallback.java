/*
 * Receives one String result through onSuccess; there is no failure method.
 */
package app.network.api;

public interface StringCallback {
    void onSuccess(String result);
}
