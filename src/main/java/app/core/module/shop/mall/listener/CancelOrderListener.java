/*
 * Callback whose cancelOrder method receives a String parameter named url.
 */
package app.core.module.shop.mall.listener;

public interface CancelOrderListener {
    public void cancelOrder(String url);
}
