/*
 * Handles the server reply to taking an order. A code-0 JSON body with Success true shows its
 * Message, turns app notifications on, and opens a confirm dialog whose button reloads the detail
 * screen through CoupDialogOkListener.
 */
package app.listener;

import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.PromptDialog;
import app.network.api.ResultCallback;

/**
 * 接单的回调
 */
public class MasterOrderCallback implements ResultCallback{
    public final MasterOrderDetail detail;

    public MasterOrderCallback(MasterOrderDetail masterOrderDetail) {
        this.detail=masterOrderDetail;
    }

    @Override
    public void onResult(int code, String data) {
        // Replies with any other code are ignored, and a body that is not valid JSON, or that
        // lacks Success or Message, is only logged.
        if(code==0){
            try {
                JSONObject js=new JSONObject(data);
                if(js.getBoolean("Success")){
                    ToastUtils.showShortToast(js.getString("Message"));
                   ((App)detail.getApplication()).setNotifyEnabled(true);
                    new PromptDialog.PromptDialogBuilder(detail.context)
                            .setTitleRes(R.string.dialog_title)
                            .setMessage("感谢您的接单，请确认工作内容和上门服务时间！")
                            .setCenterButton("确定", new CoupDialogOkListener(this))
                            .create()
                            .show();
                }else {
                    // A false Success still shows the server's Message but opens no dialog.
                    ToastUtils.showShortToast(js.getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
