/*
 * Callback contract signalling that a real-name authentication submission succeeded.
 */
package app.bankcard.view;

public interface RealNameAuthView {
    void onSubmitRealNameAuthSuccess();
}
