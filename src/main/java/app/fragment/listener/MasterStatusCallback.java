/*
 * Reacts to the master status response for UserCenterFragment. With skipRedirect false and data
 * present it shows the user amount and routes by status: 1 opens the fragment's dialog, 2 shows a
 * toast that review has passed, any other value opens MasterActivity. Missing data also opens
 * MasterActivity, and with skipRedirect true nothing is shown.
 */
package app.fragment.listener;

import android.content.Intent;

import com.jallalix.anew.activity.MasterActivity;
import com.jallalix.anew.bean.MasterBean;
import com.jallalix.anew.fragment.UserCenterFragment;
import com.jallalix.me.util.ToastUtils;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class MasterStatusCallback implements ResultCallback {
    public final UserCenterFragment fragment;
    public final boolean skipRedirect;

    public MasterStatusCallback(UserCenterFragment fragment, boolean skipRedirect) {
        this.fragment = fragment;
        this.skipRedirect = skipRedirect;
    }

    @Override
    public void onResult(int errorCode, String response) {
        if (errorCode == 0) {
            MasterBean bean = JsonUtil.parseBean(response, MasterBean.class);
            MasterBean.DataBean data = bean.getData();
            if (!skipRedirect) {
                if (data != null) {
                    double userAmount = data.getUserAmount();
                    // Uses Java's double-to-string form, so an amount of 12 appears as 12.0.
                    fragment.masterMoneyCount.setText("" + userAmount);

                    int status = data.getStatus();
                    switch (status) {
                        // Written first but matches only values other than 1 and 2, e.g. status 0
                        // or 3 opens MasterActivity.
                        default:
                            Intent intent = new Intent(fragment.getContext(), MasterActivity.class);
                            fragment.startActivity(intent);
                            break;
                        case 1:
                            fragment.showDailog();
                            break;
                        case 2:
                            ToastUtils.showShortToast("审核已经通过");
                            break;
                    }
                } else {
                    Intent intent = new Intent(fragment.getContext(), MasterActivity.class);
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
