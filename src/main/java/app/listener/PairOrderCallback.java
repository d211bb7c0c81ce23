/*
 * Handles the order-creation response for a repair submission. Success and failure both end the
 * loading state. A successful response stores the order data and order number on the activity and,
 * when a number is present, opens a PayWindow with the activity's submit view and payment
 * callback. A response without the success flag shows its message as a long toast, and the
 * raw-result hook does nothing.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.FixSubmitActivity;
import com.jallalix.me.model.pairmodel.PairOrderDatas;
import com.jallalix.me.util.ToastUtils;

import app.net.callback.NetworkRequest;

public class PairOrderCallback extends NetworkRequest<PairOrderDatas> {

    public final FixSubmitActivity activity;

    public PairOrderCallback(FixSubmitActivity activity, PairOrderDatas datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response httpResponse, Exception ex) {
        activity.dismissLoading("");
    }

    @Override
    public void onResult(String json, String url) {
    }

    @Override
    public void onSuccess(PairOrderDatas datas) {
        activity.dismissLoading("");
        Log.i("DJDJJDJ", "jieguo:::" + datas);
        if (datas != null && datas.isSuccess()) {
            activity.pdata = datas.getData();
            if (activity.pdata != null) {
                activity.orderNo = activity.pdata.getOrderNo();
                // A null or empty order number means no payment window is opened.
                if (activity.orderNo != null && activity.orderNo.length() > 0) {
                    // A window is only built while isShow is false. isShow is set just before the
                    // window is constructed, and FixPayCallback.onDismiss clears it again.
                    if (activity.window == null && !activity.isShow) {
                        activity.isShow = true;
                        activity.window = new PayWindow(activity, activity.submit, activity.orderNo, "", activity.payCallBack);
                    } else {
                        if (!activity.window.isShowing() && !activity.isShow) {
                            activity.isShow = true;
                            activity.window = new PayWindow(activity, activity.submit, activity.orderNo, "", activity.payCallBack);
                        }
                    }
                }
            }
        } else if (datas != null) {
            ToastUtils.showLongToast(datas.getMessage());
        }
    }
}
