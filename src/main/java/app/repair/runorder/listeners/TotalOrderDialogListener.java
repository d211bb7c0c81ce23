/*
 * Row click handler for the total list that builds a PayDialog, an inner class of the fragment,
 * for the stored order number, shows it, and then starts the fragment's list refresh.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.runorder.TotalOrderFragment;

/**
 * Opens the pay dialog for the clicked order and refreshes the total order list.
 */
public class TotalOrderDialogListener implements View.OnClickListener {

    public final TotalOrderFragment.OrderAdapter holder;
    public final String orderNo;

    public TotalOrderDialogListener(TotalOrderFragment.OrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        // The qualified new binds the dialog to this holder's fragment instance, which is how the
        // dialog reaches that fragment.
        this.holder.fragment.new PayDialog(TotalOrderFragment.OrderAdapter.getContext(this.holder), this.orderNo).show();
        // The refresh begins in the same click, right after the dialog is shown, not after a
        // choice is made in it.
        this.holder.fragment.onBGARefreshLayoutBeginRefreshing(TotalOrderFragment.getRefreshLayout(this.holder.fragment));
    }
}
