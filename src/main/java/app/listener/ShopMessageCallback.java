/*
 * Shows the server's Message as a long toast for a ShopDetail request reply, whatever the Success
 * value is. Non-zero codes and JSON errors show nothing.
 */
package app.listener;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.me.util.ToastUtils;

import app.network.api.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopMessageCallback implements ResultCallback {
    public final ShopDetail shopDetail;

    public ShopMessageCallback(ShopDetail shopDetail) {
        this.shopDetail = shopDetail;
    }

    @Override
    public void onResult(int code, String result) {
        if (code != 0) return;

        try {
            JSONObject jsonObject = new JSONObject(result);
            // Success is still read, so a reply without that key fails to parse and shows no
            // toast.
            boolean success = jsonObject.getBoolean("Success");
            if (success) {
                ToastUtils.showLongToast(jsonObject.getString("Message"));
            } else {
                ToastUtils.showLongToast(jsonObject.getString("Message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
