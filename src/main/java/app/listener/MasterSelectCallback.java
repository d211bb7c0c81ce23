/*
 * Applies the reply of a master-status lookup to a MasterSelectActivity by setting its istrue,
 * select and intent fields and two tab backgrounds. The flag is not checked, so whatever body
 * arrives is parsed. A null bean or null data is treated the same as any status other than 2.
 */
package app.listener;

import android.content.Intent;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MasterSelectActivity;
import com.jallalix.anew.bean.MasterBean;
import com.jallalix.me.R;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

/**
 * 描述:师傅选择页面回调
 */

public class MasterSelectCallback implements ResultCallback {
    public final MasterSelectActivity activity;

    public MasterSelectCallback(MasterSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, String resultStr) {
        MasterBean bean = JsonUtil.parseBean(resultStr, MasterBean.class);

        MasterBean.DataBean data = bean == null ? null : bean.getData();
        if (null != data) {
            // Status 2 sets istrue true and select 1, and leaves intent and both backgrounds as
            // they were.
            if (data.getStatus() == 2) {
                activity.istrue = true;
                activity.select = 1;
            } else {
                activity.istrue = false;
                activity.select = 2;
                // Every other status, like the no-data branch below, sets select 2, points intent
                // at IndexActivity, and gives userTv the selected_master drawable and masterTv the
                // select_master one.
                activity.intent = new Intent(activity, IndexActivity.class);
                activity.userTv.setBackgroundResource(R.drawable.selected_master);
                activity.masterTv.setBackgroundResource(R.drawable.select_master);
            }
        } else {
            activity.select = 2;
            activity.istrue = false;
            activity.intent = new Intent(activity, IndexActivity.class);
            activity.userTv.setBackgroundResource(R.drawable.selected_master);
            activity.masterTv.setBackgroundResource(R.drawable.select_master);
        }
    }
}
