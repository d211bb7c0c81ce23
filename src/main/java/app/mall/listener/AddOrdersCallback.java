/*
 * Handles the reply to the add-order request made from SureOrderActivity. A body with status code
 * 200 and a success flag passes its order data to the activity. Any other body shows its message
 * in a dialog, but only when the message is non-empty. onFailure and onResult have empty bodies.
 */
package app.mall.listener;

import com.jallalix.anew.bean.AddOrdersBean;
import com.jallalix.me.module.mallact.SureOrderActivity;

import app.net.callback.NetworkRequest;

public class AddOrdersCallback extends NetworkRequest<AddOrdersBean> {
    public final SureOrderActivity activity;


    public AddOrdersCallback(SureOrderActivity activity, AddOrdersBean clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception e) {

    }

    @Override
    public void onSuccess(AddOrdersBean s) {
        if (s == null) {
            return;
        }
        if (s.getStatusCode() == 200 && s.isSuccess()) {
            AddOrdersBean.OrdersData data = s.getData();
            if (data != null) {
                // glabfls is set before handle runs, so handle already sees it as true.
                // SureOrderButtonListener and SureOrderDialogListener set it back to false.
                activity.glabfls = true;
                activity.handle(data);
            }
        } else {
            String mg = s.getMessage();
            if (mg != null && mg.length() > 0)
                activity.mshowDialog(mg);
        }
    }

    @Override
    public void onResult(String json, String url) {

    }
}
