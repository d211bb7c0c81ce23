/*
 * Handles the server reply to a cancel or refund request for a repair order. A success reply shows
 * one of two messages, chosen by whether a type was given, then broadcasts a "refresh" action and
 * closes the order screen. A failure reply shows the server's own message. Network errors and an
 * invalid token give no feedback.
 */
package app.repair.mend.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.jallalix.me.R;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

import app.net.request.DataCallback;

/**
 * 取消订单回调
 */
public class CancelOrderCallback extends DataCallback<ResponseObjectSet<BaseDatamall>> {

    public final RepairOrderTail tail;
    public final String type;

    public CancelOrderCallback(RepairOrderTail tail, String type) {
        this.tail = tail;
        this.type = type;
    }

    @Override
    public void onSuccess(ResponseObjectSet<BaseDatamall> body) {
        if (body.isSuccess()) {
            // Any non-empty type picks the refund wording. A null or empty type picks the plain
            // cancel string resource.
            if (!TextUtils.isEmpty(type)) {
                Toast.makeText(tail.context, "申请退款成功,请等待审核", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(tail.context, tail.context.getResources().getString(R.string.qxorder), Toast.LENGTH_SHORT).show();
            }
            // The broadcast carries only the action "refresh" and no extras.
            Intent data = new Intent();
            data.setAction("refresh");
            tail.sendBroadcast(data);
            // The screen is finished after the broadcast is sent.
            tail.finish();
        } else {
            Toast.makeText(tail.context, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error, Integer code) {
    }

    @Override
    public void onTokenInvalid() {
    }
}
