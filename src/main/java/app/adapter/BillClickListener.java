/*
 * Forwards a click on a bill row to the owning adapter's item listener, with the bill and position
 * captured at bind time. The listener is looked up on each click and skipped when null.
 */
package app.adapter;

import android.view.View;

import com.jallalix.anew.bean.TableBillBean;

public class BillClickListener implements View.OnClickListener {
    public final BillAdapter owner;
    public final TableBillBean.DataBean bill;
    public final int position;

    public BillClickListener(BillAdapter owner, TableBillBean.DataBean bill, int position) {
        this.owner = owner;
        this.bill = bill;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (BillAdapter.getItemClickListener(owner) != null) {
            BillAdapter.getItemClickListener(owner).onItemSelected(bill, position);
        }
    }
}
