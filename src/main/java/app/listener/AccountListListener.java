/*
 * Handles actions on the saved login-account list of the login screen. Deleting an account removes
 * it from the account service by id, removes its row from the adapter and refreshes the list.
 * Selecting an account copies its account string into the phone field. Both paths can hide the
 * list through the activity's accountListVisible.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.AdvActivity;
import com.jallalix.me.model.entity.LoginAccountInfo;

import app.adapter2.LoginAccountAdapter;

/**
 * 功能描述: 登录账户列表监听
 */
public class AccountListListener implements LoginAccountAdapter.LoginAccountListener {

    private final AdvActivity activity;
    private final LoginAccountAdapter adapter;

    public AccountListListener(AdvActivity activity, LoginAccountAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onAccountDelete(LoginAccountInfo account, int pos) {
        activity.loginAccountService.deleteById(account.getId());
        // The row is removed by position from the adapter's own list, so pos must index that list
        // as it is now shown; the service delete above goes by id instead.
        adapter.getItems().remove(pos);
        adapter.notifyDataSetChanged();
        if (adapter.getCount() == 0) {
            activity.login_iv_more_account.setVisibility(View.GONE);
            //无历史数据就隐藏
            activity.accountListVisible(View.GONE);
        }
    }

    @Override
    public void onAccountSelected(LoginAccountInfo account, int pos) {
        activity.login_et_phone.setText(account.getAccount());
        activity.accountListVisible(View.GONE);
    }
}
