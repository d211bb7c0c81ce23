/*
 * Handles the reply to a cart checkout request. Success true resets the total shown in TVmoney to
 * 0.00 and reloads the cart through getData. Success false shows the server's Message.
 */
package app.listener;

import com.jallalix.anew.activity.myCart;
import com.jallalix.me.util.ToastUtils;

import app.network.api.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CartPayCallback implements ResultCallback {
    public final myCart cart;

    public CartPayCallback(myCart cart) {
        this.cart = cart;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean success = jsonObject.getBoolean("Success");
                if (success) {
                    cart.TVmoney.setText("0.00");
                    // Reloading takes the post-payment cart state from the server rather than
                    // editing the local list.
                    cart.getData();
                } else {
                    ToastUtils.showLongToast(jsonObject.getString("Message"));
                }
            } catch (JSONException e) {
                // Parse failures are only printed, and the shown total is left as it was.
                e.printStackTrace();
            }
        }
    }
}
