/*
 * Recycler adapter for bank branch rows. It shows each branch's sub-name and gives each row a
 * BankDotClickListener, which reaches the listener through the static getListener.
 */
package app.adapter2;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.BankDotInfo;

import app.adapter.callback.ItemCallback;
import app.adapter3.RecyclerListAdapter;
import app.adapter3.RecyclerViewHolder;

/**
 * 选择网点.
 */
public class ChildBankAdapter extends RecyclerListAdapter<BankDotInfo> {

    public ItemCallback<BankDotInfo> listener;

    @Override
    public int getLayoutId() {
        return R.layout.item__child_bank;
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, BankDotInfo bankDotInfo, final int position) {
        viewHolder.setText4(R.id.child_bank_tv_name, bankDotInfo.getSubName());
        // A new listener is made on each bind, so it always holds the current item and position of
        // this row.
        viewHolder.getView().setOnClickListener(new BankDotClickListener(this, bankDotInfo, position));
    }

    public void setListener(ItemCallback<BankDotInfo> listener) {
        this.listener = listener;
    }

    public static ItemCallback getListener(ChildBankAdapter adapter) {
        return adapter.listener;
    }
}
