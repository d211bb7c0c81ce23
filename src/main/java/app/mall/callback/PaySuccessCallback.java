/*
 * Callback that receives a String result when a payment succeeds.
 */
package app.mall.callback;

public interface PaySuccessCallback {

    public void onPaySuccess(String result);

}
