/*
 * Applies a cart quantity change locally only after the server confirms it. When the code is zero
 * and Success is true, the bean captured at construction gets the new count and is marked selected
 * through the order's adapter. Otherwise the server's Message is toasted.
 */
package app.listener;

import com.jallalix.anew.activity.SureOrder;
import com.jallalix.anew.bean.CartBean;
import com.jallalix.me.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.api.ResultCallback;

public class CartCountResponseHandler implements ResultCallback {
    public final SureOrder order;
    public final CartBean.DataBean.ShopProductBean bean;
    /**
     * The requested quantity, kept until the response arrives.
     */
    public final int count;

    public CartCountResponseHandler(SureOrder order, CartBean.DataBean.ShopProductBean bean, int count) {
        this.order = order;
        this.bean = bean;
        this.count = count;
    }

    @Override
    public void onResult(int code, String result) {
        // Nonzero codes, and JSON without the expected keys, leave the bean's count unchanged.
        if (code == 0) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.getBoolean("Success")) {
                    bean.setCount(count);
                    order.adapter.setItemSelected(bean, true);
                } else {
                    ToastUtils.showLongToast(object.getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
