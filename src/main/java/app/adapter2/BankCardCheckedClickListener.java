/*
 * On click, makes this card the only checked one in CheckableBankCardAdapter, then notifies the
 * adapter's ItemCallback if one is set.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.BankCardInfo;

public class BankCardCheckedClickListener implements View.OnClickListener {
    public final CheckableBankCardAdapter adapter;
    public final BankCardInfo item;
    public final int position;

    public BankCardCheckedClickListener(CheckableBankCardAdapter adapter, BankCardInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clearing has to come before checking; in the reverse order the clicked card would be
        // unchecked as well.
        adapter.clearCheckedState();
        item.setChecked(true);

        if (adapter.getListener() != null) {
            adapter.getListener().onItemSelected(item, position);
        }
    }
}
