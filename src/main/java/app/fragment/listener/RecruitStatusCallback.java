/*
 * Reads the master application status from a MasterBean response and stores it on the recruit
 * fragment. Status 1 shows the fragment's dialog. Status 2 shows a short toast and fills the
 * fragment with the returned data. Any other status, or missing data, opens MasterActivity.
 */
package app.fragment.listener;

import android.content.Intent;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;
import com.jallalix.anew.activity.MasterActivity;
import com.jallalix.anew.bean.MasterBean;
import com.jallalix.anew.fragment.getHomErecruitFragment;
import com.jallalix.me.util.ToastUtils;

public class RecruitStatusCallback implements ResultCallback {

    public final getHomErecruitFragment fragment;

    public RecruitStatusCallback( getHomErecruitFragment getHomErecruitFragment ) {
        super();
        fragment = getHomErecruitFragment;
    }

    @Override
    public void onResult(int status, String response) {
        // A nonzero request status does nothing and leaves fragment.status unchanged.
        if (status == 0) {
            MasterBean masterBean = JsonUtil.parseBean(response, MasterBean.class);
            MasterBean.DataBean data = masterBean.getData();
            // Missing data is handled like an unknown status; for example, status 0 and null data
            // both open MasterActivity.
            if (data != null) {
                fragment.status = data.getStatus();
                if (fragment.status == 1) {
                    fragment.showDailog();
                } else if (fragment.status == 2) {
                    ToastUtils.showShortToast("审核已经通过");
                            /*
							 * 显示各种数据
							 */
                    fragment.setData(data);
                } else {
                    Intent intent = new Intent(fragment.getContext(), MasterActivity.class);
                    fragment.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(fragment.getContext(), MasterActivity.class);
                fragment.startActivity(intent);
            }
        }
    }

}
