/*
 * Callback contract with a single no-argument success notification, onRegistSuccess.
 */
package app.user.callback;

public interface RegistCallback {
    void onRegistSuccess();
}
