/*
 * Parses the refund-reasons reply for the order screen. When code is 0 and the parsed reply
 * reports success, it stores the reason list in databean and the message in refundConfirm, then
 * shows that message. Any other reply leaves the screen unchanged.
 */
package app.repair.mend.listener;

import com.jallalix.anew.bean.RefundBean;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

import app.network.api.ResultCallback;
import app.net.json.JsonUtil;

/**
 * 退款响应回调
 */
public class RefundResponseCallback implements ResultCallback {

    public final RepairOrderTail tail;

    public RefundResponseCallback(RepairOrderTail tail) {
        this.tail = tail;
    }

    @Override
    public void onResult(int code, String text) {
        if (code == 0) {
            RefundBean refundBean = JsonUtil.parseBean(text, RefundBean.class);
            if (refundBean.isSuccess()) {
                // RefundReasonCallback indexes into databean, so picking a reason works only after
                // this reply has been stored.
                tail.databean = refundBean.getData();
                tail.refundConfirm = refundBean.getMessage();
                tail.refundMessage.setText(tail.refundConfirm);
            }
        }
    }
}
