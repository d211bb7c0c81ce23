/*
 * Click handler bound to one bank branch row by ChildBankAdapter. It keeps the item and its
 * position, and on a tap it hands both to the adapter's listener, if one is set.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.BankDotInfo;

/**
 * 选择网点.
 */

public class BankDotClickListener implements View.OnClickListener {

    public final ChildBankAdapter adapter;
    public final BankDotInfo bankDot;
    public final int position;

    public BankDotClickListener(ChildBankAdapter adapter, BankDotInfo bankDotInfo, int position) {
        this.adapter = adapter;
        this.bankDot = bankDotInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the adapter when the tap happens, so one set after binding
        // still gets it. With no listener set, the tap is ignored.
        if (ChildBankAdapter.getListener(adapter) != null) {
            ChildBankAdapter.getListener(adapter).onItemSelected(bankDot, position);
        }
    }
}
