/*
 * Binds bank cards into list rows: it loads the card icon from its URL, shows the bank name and a
 * masked number ending in the card's last four digits, and labels the card. Row clicks go through
 * BankCardClickListener to the adapter's ItemCallback.
 */
package app.adapter2;

import app.adapter.callback.ItemCallback;
import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.image.ImageLoader;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.BankCardInfo;

public class BankCardAdapter extends BaseListAdapter<BankCardInfo> {

    public ItemCallback<BankCardInfo> listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_bank_list;
    }

    @Override
    public void bindView(ListViewHolder holder, BankCardInfo data, int position) {
        ImageLoader.getInstance().loadUrl(holder.getImageView(R.id.bank_list_iv_bank_icon), data.getIcon());
        holder.setText3(R.id.bank_list_iv_bank_name, data.getBankName());
        holder.setText3(R.id.bank_list_iv_bank_id, String.format("**** **** **** %s", data.getAcctNoEndFour()));
        // Card type 22 gets the credit-card label; otherwise an isDefault of 1 gives the
        // settlement-card label and any other value gives the savings-card label.
        if (data.getCardType() == 22) {
            holder.setText3(R.id.tv_bank_remark, "信用卡");
        } else {
            holder.setText3(R.id.tv_bank_remark, data.getIsDefault() == 1 ? "结算卡" : "储蓄卡");
        }
        holder.getView().setOnClickListener(new BankCardClickListener(this, data, position));
    }

    public ItemCallback<BankCardInfo> getListener() {
        return listener;
    }

    public void setListener(ItemCallback<BankCardInfo> listener) {
        this.listener = listener;
    }
}
