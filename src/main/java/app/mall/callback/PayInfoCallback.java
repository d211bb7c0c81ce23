/*
 * Callback that receives pay information as a String on success.
 */
package app.mall.callback;

public interface PayInfoCallback {

    public void onGetPayInfoSuccess(String payInfo);

}
