/*
 * Click handler bound to one cash row. It forwards the item and its position to the adapter's
 * callback only when a callback is set, the row is an entry (sectionType 0) rather than a header,
 * and the entry's type is 1.
 */
package app.adapter;

import android.view.View;

import com.jallalix.anew.bean.WalletCash;

public class CashItemClickListener implements View.OnClickListener {
    public final CashAdapter cashAdapter;
    public final WalletCash.DataBean.ListBean item;
    public final int position;

    public CashItemClickListener(CashAdapter cashAdapter, WalletCash.DataBean.ListBean item, int position) {
        this.cashAdapter = cashAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (null != CashAdapter.getClickListener(cashAdapter) && 0 ==
                item.getSectionType() && 1 == item.getType()) {
            CashAdapter.getClickListener(cashAdapter).onItemSelected(item, position);
        }
    }
}
