/*
 * Row click handler for unpaid orders that builds a PayTypeDialog, an inner class of the fragment,
 * for the stored order number, shows it, and then starts the fragment's list refresh.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.runorder.NoPayFragment;

/**
 * Opens the pay type dialog for the clicked order and refreshes the no-payment list.
 */
public class NoPayDialogListener implements View.OnClickListener {

    public final NoPayFragment.PayOrderAdapter holder;
    public final String orderNo;

    public NoPayDialogListener(NoPayFragment.PayOrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        // The qualified new ties the dialog to this holder's fragment instance, which is how the
        // dialog reaches that fragment.
        this.holder.fragment.new PayTypeDialog(NoPayFragment.PayOrderAdapter.getContext(this.holder), this.orderNo).show();
        // The refresh starts in the same click, right after the dialog is shown, rather than after
        // any choice is made in it.
        this.holder.fragment.onBGARefreshLayoutBeginRefreshing(NoPayFragment.getRefreshLayout(this.holder.fragment));
    }
}
