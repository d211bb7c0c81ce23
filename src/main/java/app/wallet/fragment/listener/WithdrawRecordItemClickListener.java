/*
 * Opens the detail screen for a tapped row of WithdrawRecordFragment's list by passing the
 * fragment's context and the item's id to WithdrawRecordDetailActivity.start. The row position is
 * ignored.
 */
package app.wallet.fragment.listener;

import app.adapter.callback.ItemCallback;

import com.jallalix.anew.bean.WalletCash;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.module.wallet.WithdrawRecordDetailActivity;
import com.jallalix.me.module.wallet.fragment.WithdrawRecordFragment;

public class WithdrawRecordItemClickListener implements ItemCallback<WalletCash.DataBean.ListBean> {
    public final WithdrawRecordFragment fragment;

    public WithdrawRecordItemClickListener(WithdrawRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(WalletCash.DataBean.ListBean item, int position) {
        // The cast to BaseFragment reaches the context field, and item must be non-null because
        // getId is called on it.
        WithdrawRecordDetailActivity.start(((BaseFragment) this.fragment).context, item.getId());
    }
}
