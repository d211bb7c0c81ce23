/*
 * Handles the reply to a POS form submission. On a zero error code, it reads the JSON success flag
 * and either shows a success toast and closes the screen, or shows the server's message.
 */
package app.listener;

import android.widget.Toast;

import com.jallalix.anew.activity.POSActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.api.ResultCallback;

/**
 * 功能描述: POS 提交 监听
 */
public class PosSubmitCallback implements ResultCallback {
    private final POSActivity activity;

    public PosSubmitCallback(POSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String response) {
        if (errorCode == 0) {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getBoolean("success")) {
                    Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, object.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A parse error is only logged, so the screen stays open with no message, as it
                // also does for a non-zero error code.
                e.printStackTrace();
            }
        }
    }
}
