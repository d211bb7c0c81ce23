/*
 * Appends one page of coupons to UseCupActivity. When code is 0, it parses UserCuopBean, turns off
 * loading more when the page is null or empty, and otherwise adds the rows to allData and
 * refreshes mAdapter.
 */
package app.listener;

import com.jallalix.anew.activity.UseCupActivity;
import com.jallalix.anew.bean.UserCuopBean;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

import java.util.List;

public class UseCouponCallback implements ResultCallback {
    private final UseCupActivity activity;

    public UseCouponCallback(UseCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            UserCuopBean userCuopBean = JsonUtil.parseBean(result, UserCuopBean.class);
            List<UserCuopBean.UserCuopDatas> data = userCuopBean.getData();
            // A null or empty list ends paging.
            activity.refreshPtrPlvl.setNoMoreData(data == null || data.isEmpty());
            if (data != null && data.size() > 0) {
                // New rows go after whatever allData already holds.
                activity.allData.addAll(data);
                activity.mAdapter.notifyDataSetChanged();
            }
        }
    }
}
