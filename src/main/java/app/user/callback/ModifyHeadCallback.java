/*
 * Callback contract with a single no-argument success notification, onModifyHeadSuccess.
 */
package app.user.callback;

public interface ModifyHeadCallback {
    void onModifyHeadSuccess();
}
