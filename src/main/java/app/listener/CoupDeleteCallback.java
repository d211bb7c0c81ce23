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
     * Deletes the coupon that was at position when the request started, found by item since
     * allData may have shifted by the time the reply arrives.
     */
    public final CoupListPage page;
    public final int position;
    private final Object item;

    public CoupDeleteCallback(CoupListPage p, int position) {
        this.page = p;
        this.position = position;
        this.item = p.allData.get(position);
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
                    page.allData.remove(item);
                    page.mAdapter.notifyDataSetChanged();

                } else {

                    ToastUtils.showShortToast(baseDatamall.getMessage());

                }

            }
        }
    }


}
