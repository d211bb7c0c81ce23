/*
 * Handles the server's answer to a repair submission check. When the "isOpen" flag is true the
 * flow continues: an order that already exists gets the payment popup, and with no order yet the
 * selected images are compressed, which leads through CompressResultListener to the actual
 * submission. When isOpen is false, loading ends and the server's "message" appears in a prompt
 * dialog; malformed JSON ends loading and shows a generic failure prompt.
 */
package app.listener;

import android.view.Gravity;

import com.jallalix.anew.activity.FixSubmitActivity;
import com.jallalix.me.R;

import java.util.HashMap;

import app.dialog.PromptDialog;
import app.network.api.ResultCallback;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitResponseHandler implements ResultCallback {

    public final FixSubmitActivity activity;
    public final HashMap params;

    public SubmitResponseHandler(FixSubmitActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onResult(int code, String data) {
        if (code == 0) {
            try {
                JSONObject response = new JSONObject(data);
                // getJSONObject and getBoolean throw JSONException when a key is missing or has
                // the wrong type, so a response without Data or isOpen lands in the catch block.
                JSONObject dataObj = response.getJSONObject("Data");
                if (dataObj.getBoolean("isOpen")) {
                    // pdata is set by PairOrderCallback, so a non-null value means an order exists
                    // and only payment remains.
                    if (activity.pdata != null) {
                        activity.new PayWayPopup(activity, activity.pdata).showAtLocation(activity.submit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        activity.showLoading("正在提交");
                        // The loading state shown here stays up until CompressResultListener or a
                        // later step dismisses it.
                        activity.compressImage(activity.files, params);
                    }
                } else {
                    activity.dismissLoading("");
                    PromptDialog dialog = new PromptDialog.PromptDialogBuilder(activity.context)
                        .setTitleRes(R.string.dialog_title)
                        .setMessage(dataObj.getString("message"))
                        .setRightButton("知道了", new ConfirmDismissListener(this))
                        .create();
                    dialog.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.dismissLoading("");
                PromptDialog dialog = new PromptDialog.PromptDialogBuilder(activity.context)
                    .setTitleRes(R.string.dialog_title)
                    .setMessage("提交失败，请稍后重试")
                    .setRightButton("知道了", new ConfirmDismissListener(this))
                    .create();
                dialog.show();
            }
        }
    }
}
