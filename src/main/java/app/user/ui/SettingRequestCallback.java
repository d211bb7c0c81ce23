package app.user.ui;

import com.jallalix.me.module.user.SettingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.api.ResultCallback;

/**
 * Handles a settings request result by reading the JSON "data" object and showing either the
 * window or the server message.
 */
public class SettingRequestCallback implements ResultCallback {

    public final SettingActivity activity;

    public SettingRequestCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, String body) {
        // Only status code 0 is handled; any other code is ignored without feedback.
        if (statusCode == 0) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(body).getJSONObject("data");

                // A code of "1" opens the window; any other code shows the message from "msg".
                if (jsonObject.getString("code").equals("1")) {
                    activity.showWindow();

                } else {
                    activity.show(jsonObject.getString("msg"));
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }
}
