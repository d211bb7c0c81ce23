/*
 * Receives one page of the user's own coupons for CoupListPage, parses it into UserCuopBean and
 * appends it to MyData. It works like the all-coupons callback but uses the page's refresh_my view
 * and uAdapter.
 */
package app.listener;

import com.jallalix.anew.activity.CoupListPage;
import com.jallalix.anew.bean.UserCuopBean;

import app.network.api.ResultCallback;
import app.net.json.JsonUtil;

import java.util.List;

public class MyCoupListCallback implements ResultCallback {
    public MyCoupListCallback(CoupListPage coupListPage) {
        this.activity = coupListPage;
    }

    public final CoupListPage activity;

    @Override
    public void onResult(int index, String body) {
        if (index == 0){
            UserCuopBean allCoupBean = JsonUtil.parseBean(body, UserCuopBean.class);
            List<UserCuopBean.UserCuopDatas> DD = allCoupBean.getData();
            // Only a null list passes true to loadComplete. An empty list ends loading without
            // touching the adapter.
            activity.refresh_my.loadComplete(DD == null);
            if (DD != null && DD.size() > 0) {
                activity.MyData.addAll(DD);
                activity.uAdapter.notifyDataSetChanged();
            }
        }
    }
}
