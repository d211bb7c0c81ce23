package app.listener;

import com.jallalix.anew.activity.CoupListPage;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.util.ToastUtils;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

/**
 * 描述:删除优惠券回调
 */

public class CoupDeleteCallback implements ResultCallback {
    /**
     * Deletes the coupon at the index captured at creation, so position must still point at it in
     * allData when the reply arrives.
     */
    public final CoupListPage page;
    public final int position;

    public CoupDeleteCallback(CoupListPage p, int position) {
        this.page = p;
        this.position = position;
    }

    @Override
    public void onResult(int flag, String resultStr) {

        // Only flag 0 is handled; any other flag leaves the list unchanged and shows nothing.
        if (flag == 0) {
            BaseDatamall baseDatamall = JsonUtil.parseBean(resultStr, BaseDatamall.class);

            // Only a 200 status shows the server message, whether or not the delete succeeded.
            if (baseDatamall.getStatusCode() == 200) {

                if (baseDatamall.isSuccess()) {

                    ToastUtils.showShortToast(baseDatamall.getMessage());

                    //页面上移除删除的对象
                    page.allData.remove(position);
                    page.mAdapter.notifyDataSetChanged();

                } else {

                    ToastUtils.showShortToast(baseDatamall.getMessage());

                }

            }
        }
    }


}
