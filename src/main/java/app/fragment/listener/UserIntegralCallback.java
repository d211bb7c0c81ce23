/*
 * On error code 0 parses the points response as IntegralNum and shows totalIntegral with the 积分
 * suffix in integral_amount, e.g. 120 becomes "120积分".
 */
package app.fragment.listener;

import com.jallalix.anew.bean.IntegralNum;
import com.jallalix.anew.fragment.UserCenterFragment;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class UserIntegralCallback implements ResultCallback {
    public final UserCenterFragment fragment;

    public UserIntegralCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String response) {
        if (errorCode == 0) {
            IntegralNum bean = JsonUtil.parseBean(response, IntegralNum.class);
            int totalIntegral = bean.getData().getTotalIntegral();
            fragment.integral_amount.setText(totalIntegral + "积分");
        }
    }
}
