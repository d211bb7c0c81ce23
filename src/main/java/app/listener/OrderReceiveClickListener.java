/*
 * Confirm button of the accept-order dialog on MasterOrderDetail: it dismisses the dialog, then
 * calls orderReceiving with the detail screen's id as it stands at click time.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallalix.anew.activity.MasterOrderDetail;

/**
 * 描述:订单详情点击确认接单处理
 */

public class OrderReceiveClickListener implements DialogInterface.OnClickListener {
    public final MasterOrderDetail detail;

    public OrderReceiveClickListener(MasterOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        detail.orderReceiving(detail.id);
    }
}
