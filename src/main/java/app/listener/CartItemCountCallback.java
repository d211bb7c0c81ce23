/*
 * Applies a cart quantity change once the server confirms it. The product and the requested count
 * are captured when the request is made, and only a Success true reply writes the count into the
 * product and marks it selected in the cart adapter.
 */
package app.listener;

import com.jallalix.anew.activity.myCart;
import com.jallalix.anew.bean.CartBean;
import com.jallalix.me.util.ToastUtils;

import app.network.api.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CartItemCountCallback implements ResultCallback {
    public final myCart cart;
    public final CartBean.DataBean.ShopProductBean product;
    public final int count;

    public CartItemCountCallback(myCart cart, CartBean.DataBean.ShopProductBean product, int count) {
        this.cart = cart;
        this.product = product;
        this.count = count;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean success = jsonObject.getBoolean("Success");
                if (success) {
                    // The count is set before setItemSelected so the adapter sees the new value.
                    product.setCount(count);
                    cart.adapter.setItemSelected(product, true);
                } else {
                    // On refusal the product keeps its old count, and the server's Message is
                    // shown as a long toast.
                    ToastUtils.showLongToast(jsonObject.getString("Message"));
                }
            } catch (JSONException e) {
                // Parse errors are only printed, so the displayed count stays unchanged.
                e.printStackTrace();
            }
        }
    }
}
