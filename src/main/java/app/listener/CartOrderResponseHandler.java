/*
 * Turns the order-submission response into the next step on SureOrder. A successful result that
 * carries data is passed to handle. A server failure toasts its message, and both that path and a
 * nonzero code set glabfls back to false.
 */
package app.listener;

import com.jallalix.anew.activity.SureOrder;
import com.jallalix.anew.bean.CartOrderBean;
import com.jallalix.me.util.ToastUtils;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class CartOrderResponseHandler implements ResultCallback {
    public final SureOrder order;

    public CartOrderResponseHandler(SureOrder order) {
        this.order = order;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            CartOrderBean cartOrderBean = JsonUtil.parseBean(result, CartOrderBean.class);
            if (cartOrderBean.isSuccess()) {
                CartOrderBean.OrderData data = cartOrderBean.getData();
                // Success with null data does nothing and leaves glabfls as it was.
                if (data != null) {
                    order.handle(data);
                }
            } else {
                ToastUtils.showLongToast(cartOrderBean.getMessage());
                order.glabfls = false;
            }
        } else {
            order.glabfls = false;
        }
    }
}
