/*
 * Result hook for a payment call. Whatever the result holds, it opens the home screen and closes
 * the order screen; the result object itself is never read.
 */
package app.repair.mend.listener;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

/**
 * 退出到首页回调
 */
public class ExitToIndexCallback implements ResultListener<ApiResult> {

    public final RepairOrderTail tail;

    public ExitToIndexCallback(RepairOrderTail tail) {
        this.tail = tail;
    }

    @Override
    public void onResult(ApiResult result) {
        IndexActivity.start(tail.context);
        tail.finish();
    }
}
