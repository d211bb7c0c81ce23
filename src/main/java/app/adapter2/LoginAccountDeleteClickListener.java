/*
 * Delete-icon handler for one login account row. It passes the account and its bind-time position
 * to onAccountDelete of the adapter's listener, read at click time, and does nothing when none is
 * set.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.LoginAccountInfo;

public class LoginAccountDeleteClickListener implements View.OnClickListener {
    public final LoginAccountAdapter adapter;
    public final LoginAccountInfo account;
    public final int position;

    public LoginAccountDeleteClickListener(LoginAccountAdapter adapter, LoginAccountInfo account, int position) {
        this.adapter = adapter;
        this.account = account;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.getListener() != null) {
            adapter.getListener().onAccountDelete(account, position);
        }
    }
}
