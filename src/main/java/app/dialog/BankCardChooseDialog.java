/*
 * A dialog that lists the union bank cards from a ConfirmCollectMoneyDialog's response so the user
 * can pick one. Picking a card or pressing back dismisses it. Every dismissal goes through
 * BankDialogDismissListener to onDismissed, which refreshes the confirm dialog and shows it again.
 * Tapping add card starts AddBankCardActivity and clears shouldShow first, so that dismissal
 * leaves the confirm dialog closed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.module.auth.AddBankCardActivity;
import com.jallalix.me.util.DensityUtil;

import android.support.annotation.NonNull;
import app.adapter.callback.ItemCallback;
import app.adapter2.CheckableBankCardAdapter;

/**
 * 选择银行卡
 */
public class BankCardChooseDialog extends Dialog implements View.OnClickListener {

    public View backButton;
    public ListView bankList;
    public View addCardButton;
    public CheckableBankCardAdapter adapter;
    /**
     * Checked by showLoading on every dismissal. Nothing in this class sets it back to true, so
     * after add card no later dismissal of this instance reopens the confirm dialog.
     */
    public boolean shouldShow = true;
    /**
     * Picking a card only dismisses this dialog, and the dismiss listener then reopens the confirm
     * dialog.
     */
    public ItemCallback<BankCardInfo> selectListener = new BankCardSelectListener(this);
    public ConfirmCollectMoneyDialog loadingDialog;

    /**
     * The passed dialog must already hold a response, because initView reads its union bank list
     * during construction.
     */
    public BankCardChooseDialog(@NonNull Context context, ConfirmCollectMoneyDialog dialog) {
        super(context, R.style.prompt_dialog_round_corner);
        this.loadingDialog = dialog;
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bank_back:  // 返回事件
                dismiss();
                break;
            case R.id.tv_add_bank_card:  // 增加银行卡
                AddBankCardActivity.start(getContext(), 22);
                shouldShow = false;  // 关闭时不再重新显示
                // Must follow the shouldShow change, because dismiss runs the dismiss listener
                // that checks it.
                dismiss();
                break;
        }
    }

    private void initView() {
        // 设置对话框布局
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bank_card_choose, null);
        // Fixes the width at 320dp converted to pixels for the screen's density; the height wraps
        // the list.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                DensityUtil.dp2px(getContext(), 320.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        setContentView(contentView, params);
        // 获取按钮和控件
        this.backButton = contentView.findViewById(R.id.iv_bank_back);
        this.bankList = contentView.findViewById(R.id.lv_bank_card);
        this.addCardButton = contentView.findViewById(R.id.tv_add_bank_card);
        // 设置适配器
        adapter = new CheckableBankCardAdapter();
        bankList.setAdapter(adapter);
        // 设置监听
        adapter.setListener(selectListener);
        // 设置数据
        adapter.setItems(loadingDialog.getResponse().getUnionBank(), true);
        // 设置点击事件
        this.backButton.setOnClickListener(this);
        this.addCardButton.setOnClickListener(this);
        // 设置消失事件
        setOnDismissListener(new BankDialogDismissListener(this));
    }

    /**
     * Refreshes the confirm dialog before showing it again, unless add card was chosen.
     */
    private void showLoading() {
        if (!shouldShow){
            return;
        }
        loadingDialog.refreshView();
        loadingDialog.show();
    }

    /**
     * Static entry point for BankDialogDismissListener, which cannot call the private showLoading.
     */
    public static void onDismissed(BankCardChooseDialog dialog) {
        dialog.showLoading();
    }
}
