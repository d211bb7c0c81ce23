/*
 * Callback contract a screen implements to hear of successful shop authentication.
 */
package app.bankcard.view;

public interface ShopAuthView {
    void onShopAuthSuccess();
}
