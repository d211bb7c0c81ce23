/*
 * Click handler bound to one bank-card row in UnionsListActivity's adapter. It forwards that row's
 * BankCardInfo and position to the adapter's item callback when one is set.
 */
package app.repair.listener;

import android.view.View;

import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.module.repair.UnionsListActivity;

public class UnionsDeleteClickListener implements View.OnClickListener {

    public final UnionsListActivity.UnionsAdapter adapter;
    public final BankCardInfo info;
    public final int position;

    public UnionsDeleteClickListener(UnionsListActivity.UnionsAdapter adapter, BankCardInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is fetched twice, and with no callback registered the click is ignored.
        if (UnionsListActivity.UnionsAdapter.getItemCallback(adapter) != null) {
            UnionsListActivity.UnionsAdapter.getItemCallback(adapter).onItemSelected(info, position);
        }
    }

}
