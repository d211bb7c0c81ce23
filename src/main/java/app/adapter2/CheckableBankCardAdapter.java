/*
 * Lists bank cards for single selection. Each row shows the icon, the bank name with the last four
 * digits in parentheses, and a check mark when the card's checked flag is set. Clicks go through
 * BankCardCheckedClickListener, which calls clearCheckedState before checking the clicked card, so
 * after a click only that card is checked.
 */
package app.adapter2;

import android.support.v4.content.ContextCompat;

import app.adapter.callback.ItemCallback;
import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.image.ImageLoader;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.BankCardInfo;

public class CheckableBankCardAdapter extends BaseListAdapter<BankCardInfo> {

    public ItemCallback<BankCardInfo> listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_dialog_bank_card;
    }

    @Override
    public void bindView(ListViewHolder holder, BankCardInfo data, int position) {
        ImageLoader.getInstance().loadUrl(holder.getImageView(R.id.iv_bank_icon), data.getIcon());
        holder.setText3(R.id.iv_bank_name_no, String.format("%s(%s)", data.getBankName(), data.getAcctNoEndFour()));
        if (data.isChecked()) {
            holder.getImageView(R.id.iv_credit_card_status).setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_choose_ok));
        } else {
            // Clearing the drawable matters because this row view may have shown a checked card
            // before.
            holder.getImageView(R.id.iv_credit_card_status).setImageDrawable(null);
        }

        holder.getView().setOnClickListener(new BankCardCheckedClickListener(this, data, position));
    }

    public void clearCheckedState() {
        clearAllChecked();
    }

    private void clearAllChecked() {
        // Resets the flag on every item; a row's mark changes only when that row is bound again.
        for (BankCardInfo item : getItems()) {
            item.setChecked(false);
        }
    }

    public ItemCallback<BankCardInfo> getListener() {
        return listener;
    }

    public void setListener(ItemCallback<BankCardInfo> listener) {
        this.listener = listener;
    }
}
