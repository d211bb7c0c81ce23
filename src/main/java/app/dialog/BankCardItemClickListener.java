/*
 * Click listener for one row of BankCardDialog's adapter. It reports that row's card and position
 * to the dialog's callback and does nothing when no callback is set. The callback is read at click
 * time, so one set after the row was bound is still used.
 */
package app.dialog;

import android.view.View;

import com.jallalix.me.model.entity.BankCardInfo;

public class BankCardItemClickListener implements View.OnClickListener {
    public final BankCardDialog.BankCardAdapter holder;
    public final BankCardInfo info;
    public final int position;

    public BankCardItemClickListener(BankCardDialog.BankCardAdapter holder, BankCardInfo info, int position) {
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (BankCardDialog.getCallback(holder.dialog) != null) {
            BankCardDialog.getCallback(holder.dialog).onItemSelected(info, position);
        }
    }
}
