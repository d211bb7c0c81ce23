/*
 * Handles a coupon-deletion response. On a zero code with status 200 and a success flag, it shows
 * the server message as a toast, removes the coupon at the stored position from the activity's
 * list and refreshes the adapter.
 */
package app.listener;

import com.jallalix.anew.activity.UseCupActivity;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.util.ToastUtils;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class DeleteCouponHandler implements ResultCallback {

    public final UseCupActivity activity;
    public final int position;

    public DeleteCouponHandler(UseCupActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(int code, String response) {
        if (code == 0) {
            BaseDatamall bean = JsonUtil.parseBean(response, BaseDatamall.class);
            if (bean.getStatusCode() == 200 && bean.isSuccess()) {
                ToastUtils.showShortToast(bean.getMessage());
                // The position is captured when the request is made, so it must still match the
                // list when the response arrives; remove(int) throws if the index is out of range.
                activity.allData.remove(position);
                activity.mAdapter.notifyDataSetChanged();
            }
        }
    }
}
