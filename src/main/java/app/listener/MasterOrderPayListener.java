/*
 * Reacts to the pay window of the order detail screen: a successful payment shows a toast and
 * closes the screen, a failed one does nothing, and closing the window clears detail.isShow.
 */
package app.listener;

import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.me.util.ToastUtils;

public class MasterOrderPayListener implements PayWindow.PayCallback {

    public final MasterOrderDetail detail;

    public MasterOrderPayListener(MasterOrderDetail masterOrderDetail) {
       this.detail=masterOrderDetail;
    }

    @Override
    public void onPayResult(boolean success) {
        if (success) {
            ToastUtils.showShortToast("支付成功");
            detail.finish();
        }
    }

    @Override
    public void onDismiss() {
        detail.isShow=false;
    }
}
