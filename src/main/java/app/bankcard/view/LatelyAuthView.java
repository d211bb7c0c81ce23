/*
 * Callback contract delivering the latest authentication data together with an integer code.
 */
package app.bankcard.view;

public interface LatelyAuthView {
    void onGetLatelyAuth(Object data, int code);
}
