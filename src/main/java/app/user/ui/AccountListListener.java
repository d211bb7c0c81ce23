package app.user.ui;

import android.view.View;

import com.jallalix.me.model.entity.LoginAccountInfo;
import com.jallalix.me.module.user.LoginActivity;

import app.adapter2.LoginAccountAdapter;

/**
 * Reacts to taps in the login screen's saved-account list by deleting an account or filling the
 * phone field with the chosen account.
 */
public class AccountListListener implements LoginAccountAdapter.LoginAccountListener {

    public final LoginActivity activity;
    public final LoginAccountAdapter adapter;

    public AccountListListener(LoginActivity activity, LoginAccountAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onAccountDelete(LoginAccountInfo loginAccountInfo, int position) {
        // The stored record is deleted by id, while the adapter row is removed by position, so
        // position must still index the same item.
        activity.loginAccountService.deleteById(loginAccountInfo.getId());
        adapter.getItems().remove(position);
        adapter.notifyDataSetChanged();
        // Once the last account is gone, both the expand icon and the list are hidden, so an empty
        // list cannot be opened.
        if (adapter.getCount() == 0) {
            activity.login_iv_more_account.setVisibility(View.GONE);
            activity.accountListVisible(View.GONE);
        }
    }

    @Override
    public void onAccountSelected(LoginAccountInfo loginAccountInfo, int position) {
        // Selecting an account fills the phone field and closes the list.
        activity.login_et_phone.setText(loginAccountInfo.getAccount());
        activity.accountListVisible(View.GONE);
    }
}
