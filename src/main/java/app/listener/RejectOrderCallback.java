/*
 * Handles the reply to rejecting an order. On a zero error code and a true Success field, it shows
 * a confirmation, turns notifications back on through the App, opens MasterOrder and closes the
 * reject screen. Otherwise it shows the reply's Message.
 */
package app.listener;

import android.content.Intent;

import com.jallalix.anew.activity.MasterOrder;
import com.jallalix.anew.activity.rejectOrder;
import com.jallalix.me.application.App;
import com.jallalix.me.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.api.ResultCallback;

/**
 * 拒单回调
 */
public class RejectOrderCallback implements ResultCallback {
    private final rejectOrder order;

    public RejectOrderCallback(rejectOrder order) {
        this.order = order;
    }

    @Override
    public void onResult(int errorCode, String response) {
        if (errorCode == 0) {
            try {
                JSONObject object = new JSONObject(response);
                // The keys here are capitalised, Success and Message, unlike the lowercase success
                // and message read by the other reply handlers in this package.
                if (object.getBoolean("Success")) {
                    ToastUtils.showShortToast("拒单成功");
                    ((App) order.getApplication()).setNotifyEnabled(true);

                    Intent intent = new Intent(order, MasterOrder.class);
                    order.startActivity(intent);
                    order.finish();
                } else {
                    ToastUtils.showShortToast(object.getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
