/*
 * Click handler for one bank card row. It passes the card and its bind-time position to the
 * BankCardAdapter's ItemCallback, read at click time, and ignores the click when none is set.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.BankCardInfo;

public class BankCardClickListener implements View.OnClickListener {
    public final BankCardAdapter adapter;
    public final BankCardInfo item;
    public final int position;

    public BankCardClickListener(BankCardAdapter adapter, BankCardInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.getListener() != null) {
            adapter.getListener().onItemSelected(item, position);
        }
    }
}
