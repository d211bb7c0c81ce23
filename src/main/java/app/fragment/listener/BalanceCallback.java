/*
 * Shows the user's balance in UserCenterFragment from the balance response: on error code 0 it
 * logs the raw body, parses it as a DectsionBean and writes the balance with the 元 suffix into
 * decty_amount.
 */
package app.fragment.listener;

import android.util.Log;

import com.jallalix.anew.bean.DectsionBean;
import com.jallalix.anew.fragment.UserCenterFragment;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class BalanceCallback implements ResultCallback {
    public final UserCenterFragment fragment;

    public BalanceCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String response) {
        if (errorCode == 0) {
            Log.d("=asup", response);
            DectsionBean dataBean = JsonUtil.parseBean(response,DectsionBean.class);
            // A null bean, a code other than 200 or a false success flag leaves the shown balance
            // unchanged.
            if(dataBean!=null && dataBean.getCode()==200&& dataBean.success) {
                fragment.decty_amount.setText(dataBean.getData().getBalance() + "元");
            }
        }
    }
}
