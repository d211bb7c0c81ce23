/*
 * Receives one page of the all-coupons list for CoupListPage. It parses the body into AllCoupBean,
 * appends the entries to allData and notifies the adapter.
 */
package app.listener;

import com.jallalix.anew.activity.CoupListPage;
import com.jallalix.anew.bean.AllCoupBean;

import app.network.api.ResultCallback;
import app.net.json.JsonUtil;

import java.util.List;

/**
 * 全部优惠券列表回调：
 * - onResult(0): 解析全部优惠券数据，追加到列表
 */
public class AllCoupListCallback implements ResultCallback{
    public AllCoupListCallback(CoupListPage coupListPage) {
        this.activity = coupListPage;
    }

    public final CoupListPage activity;

    @Override
    public void onResult(int index, String body) {

        // Only result index 0 is handled, and other indexes are ignored.
        if (index == 0){
            AllCoupBean allCoupBean = JsonUtil.parseBean(body, AllCoupBean.class);
            List<AllCoupBean.AllCoupData> DD = allCoupBean.getData();
            // loadComplete is called for every index-0 reply, with true only when the data list is
            // null. An empty list adds nothing and leaves the adapter alone.
            activity.refreshPtrPlvl.loadComplete(DD == null);
            if (DD != null && DD.size() > 0) {
                activity.allData.addAll(DD);
                activity.mAdapter.notifyDataSetChanged();
            }
        }
    }
}
