/*
 * Callback that receives a ChatOrderInfo when a QR-code order is created.
 */
package app.mall.callback;

import com.jallalix.me.model.mall.ChatOrderInfo;

public interface ProductCreateOrderQrCallback {

    public void onProductCreateOrderQRCodeSuccess(ChatOrderInfo orderInfo);

}
