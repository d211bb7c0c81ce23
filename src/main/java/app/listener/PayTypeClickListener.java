/*
 * Submits the payment method chosen in the popup. It sends the captured order number and the
 * activity's current PayType to typesPresenter.selectType, then closes the popup.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.FixSubmitActivity;

public class PayTypeClickListener implements View.OnClickListener {
    public final FixSubmitActivity.PayWayPopup dialog;
    public final FixSubmitActivity activity;
    public final String orderNo;

    public PayTypeClickListener(FixSubmitActivity.PayWayPopup dialog, FixSubmitActivity activity, String orderNo) {
        this.dialog = dialog;
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View view) {
        //调接口判断是否可以支付
        dialog.activity.typesPresenter.selectType(orderNo, dialog.activity.PayType);
        dialog.dismiss();
    }
}
