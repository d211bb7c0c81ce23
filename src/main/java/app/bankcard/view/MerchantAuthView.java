/*
 * Callback contract a screen implements to hear of successful merchant authentication.
 */
package app.bankcard.view;

public interface MerchantAuthView {
    void onMerchantAuthSuccess();
}
