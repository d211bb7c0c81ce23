/*
 * Lists saved login accounts with two click targets per row. Tapping the account text selects the
 * account and tapping the delete icon asks to remove it; each target reports to the
 * LoginAccountListener through its own listener class.
 */
package app.adapter2;

import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.LoginAccountInfo;

public class LoginAccountAdapter extends BaseListAdapter<LoginAccountInfo> {

    public LoginAccountListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_login_account;
    }

    @Override
    public void bindView(ListViewHolder holder, LoginAccountInfo data, int position) {
        holder.setText3(R.id.tv_login_account, data.getAccount());
        holder.findView(R.id.tv_login_account).setOnClickListener(new LoginAccountItemClickListener(this, data, position));
        holder.findView(R.id.iv_login_account_delete).setOnClickListener(new LoginAccountDeleteClickListener(this, data, position));

    }

    public LoginAccountListener getListener() {
        return listener;
    }

    public void setListener(LoginAccountListener listener) {
        this.listener = listener;
    }


    /**
     * Both callbacks receive the account and its bind-time position; the adapter removes nothing
     * by itself on delete.
     */
    public interface LoginAccountListener {
        void onAccountSelected(LoginAccountInfo account, int position);

        void onAccountDelete(LoginAccountInfo account, int position);
    }
}
