/*
 * Shows the user's bank cards in a full-width sheet anchored to the bottom of the screen, with an
 * entry for adding a new card. The constructor inflates the layout, sizes the window and attaches
 * a BankCardAdapter, so setBankCards can be called as soon as the dialog exists. Each bound row
 * gets a BankCardItemClickListener built from the adapter, the card and its position. That
 * listener reaches the caller's ItemCallback through the static getCallback. Tapping the add entry
 * closes the dialog and opens AddBankCardActivity from the stored activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.module.auth.AddBankCardActivity;
import com.jallalix.me.util.TextFormterUtil;

import java.util.List;

import android.support.annotation.NonNull;
import app.adapter.callback.ItemCallback;
import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.image.ImageLoader;

public class BankCardDialog extends Dialog implements View.OnClickListener{

    public Activity activity;
    public ListView bankCardList;
    public TextView addCardView;
    public BankCardAdapter adapter;
    /**
     * Null until setCallback runs; row click listeners read it through getCallback rather than
     * holding their own copy.
     */
    public ItemCallback<BankCardInfo> callback;

    public BankCardDialog(@NonNull Activity context) {
        super(context, R.style.dialog_style);

        this.activity = context;

        initView();
    }

    /**
     * 供条目点击监听器读取回调
     */
    public static ItemCallback getCallback(BankCardDialog dialog) {
        // Static accessor that returns the raw ItemCallback type, so the caller gets no
        // BankCardInfo type check.
        return dialog.callback;
    }

    @Override
    public void onClick(View v) {
        // Only the add-card view registers this listener, so any other id is ignored.
        if (v.getId() == R.id.choose_bank_card_tv_add) {
            dismiss();
            AddBankCardActivity.start(activity, 21);
        }
    }

    /**
     * 绑定列表
     * @param data 列表数据
     */
    public void setBankCards(List<BankCardInfo> data) {
        adapter.setItems(data, true);
    }

    /**
     * 设置点击回调
     * @param callback 点击回调
     */
    public void setCallback(ItemCallback<BankCardInfo> callback) {
        this.callback = callback;
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_bank_card, null);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_enter_exit_animation);
        // Zeroes only the decor view's left and right padding and keeps top and bottom, so the
        // MATCH_PARENT width set below reaches the screen edges.
        window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, window.getDecorView().getPaddingBottom());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(contentView);

        bankCardList = contentView.findViewById(R.id.choose_bank_card_lv);
        addCardView = contentView.findViewById(R.id.choose_bank_card_tv_add);
        addCardView.setOnClickListener(this);

        adapter = new BankCardAdapter();

        bankCardList.setAdapter(adapter);
    }

    class BankCardAdapter extends BaseListAdapter<BankCardInfo> {
        public final BankCardDialog dialog = BankCardDialog.this;

        public BankCardAdapter() {}

        @Override
        public int getLayoutId() {
            return R.layout.item_choose_bank_card;
        }

        @Override
        public void bindView(ListViewHolder holder, BankCardInfo data, final int position) {
            ImageLoader.getInstance().loadUrl(holder.getImageView(R.id.choose_bank_card_civ), data.getIcon());
            holder.setText3(R.id.choose_bank_card_tv_bank_name, data.getBankName());
            // The account number is shown masked through replaceWithStar, not as stored.
            holder.setText3(R.id.choose_bank_card_tv_id, TextFormterUtil.replaceWithStar(data.getAcctNo()));
            // A fresh listener is set on every bind, so a recycled row reports the card and
            // position it currently shows.
            holder.getView().setOnClickListener(new BankCardItemClickListener(this,data, position));

        }
    }
}
