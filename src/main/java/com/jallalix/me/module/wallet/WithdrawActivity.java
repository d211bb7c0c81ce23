/*
 * Runs the withdrawal screen, which moves money from the user's wallet or promotional balance to a
 * bank card. initData asks WithdrawBalancePresenter for the balance rules, and onResume asks
 * BankCardListPresenter for the cards. Their results come back through resultWithdrawBalanceInfo
 * and resutlBankCardList, which fill the shared fields withdrawBalanceInfo, bankCardInfos and
 * currentBankCardInfo. Tapping the finish button checks authorisation and runs the validator for
 * the balance type. It then shows a dialog with the fee and the amount that will arrive, and hands
 * off to PayPasswordCheckListener. getSubmit sends request type 14, and success sets result code
 * 200 for the caller.
 */
package com.jallalix.me.module.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.ApiClient;
import app.image.ImageLoader;
import app.bankcard.auth.BankCardListPresenter;
import app.bankcard.view.BankCardListView;
import app.auth.dialog.AuthGuard;
import app.cache.UserSession;
import app.wallet.ui.AddBankCardDialogListener;
import app.wallet.ui.BankCardSelectListener;
import app.wallet.ui.PayPasswordCheckListener;
import app.wallet.ui.WithdrawDialogClickListener;
import app.wallet.ui.WithdrawResponseCallback;
import app.wallet.presenter.ApplyWithdrawPresenter;
import app.wallet.presenter.WithdrawBalancePresenter;
import app.withdraw.view.ApplyWithdrawView;
import app.withdraw.view.WithdrawBalanceView;
import app.dialog.BankCardDialog;
import app.dialog.PromptDialog;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.model.entity.WithdrawBalanceInfo;
import com.jallalix.me.util.Base64Util;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.util.TextFormterUtil;
import com.jallalix.me.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener, BankCardListView, ApplyWithdrawView,
        WithdrawBalanceView {

    public View withdraw_bank_card;
    public TextView tv_bank_remark;
    public ImageView bank_list_iv_bank_icon;
    public TextView bank_list_iv_bank_name;
    public TextView bank_list_iv_bank_id;
    public TextView withdraw_tv_finish;
    public EditText et_withdraw_amount;
    public View iv_bank_right;
    public TextView tv_withdraw_tip;
    public BankCardListPresenter bankCardListPresenter;
    public WithdrawBalancePresenter withdrawBalancePresenter;
    /**
     * Read from the launching intent, and -1 when the extra is missing. A value of 1 sends onClick
     * to the promotional rules; every other value uses the wallet rules.
     */
    public int balanceType;
    /**
     * Set only through setBankCardInfo and null until a card list arrives; getSubmit refuses to
     * send while it is null.
     */
    public BankCardInfo currentBankCardInfo;
    /**
     * Null until the first card list result, so tapping the card row does nothing before then.
     */
    public List<BankCardInfo> bankCardInfos;
    public ApplyWithdrawPresenter applyWithdrawPresenter;

    /**
     * Null until the balance query returns; the finish button returns early while it is null.
     */
    public WithdrawBalanceInfo withdrawBalanceInfo;
    /**
     * Available amount in yuan, taken from the wallet balance when the response's type is 0 and
     * from the activity balance otherwise; it is also used as the input hint.
     */
    public String balance;

    /**
     * Uses request code 100; onApplyWithdrawSuccess answers with result code 200.
     */
    public static void startForResult(Activity from, int balanceType) {
        Intent mIntent = new Intent(from, WithdrawActivity.class);
        mIntent.putExtra("balanceType", balanceType);
        from.startActivityForResult(mIntent, 100);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    public void findViewsId() {
        withdraw_bank_card = findViewById(R.id.withdraw_bank_card);
        tv_bank_remark = (TextView) findViewById(R.id.tv_bank_remark);
        bank_list_iv_bank_icon = (ImageView) findViewById(R.id.bank_list_iv_bank_icon);
        bank_list_iv_bank_name = (TextView) findViewById(R.id.bank_list_iv_bank_name);
        bank_list_iv_bank_id = (TextView) findViewById(R.id.bank_list_iv_bank_id);
        et_withdraw_amount = (EditText) findViewById(R.id.et_withdraw_amount);
        iv_bank_right = findViewById(R.id.iv_bank_right);
        withdraw_tv_finish = (TextView) findViewById(R.id.withdraw_tv_finish);

        tv_withdraw_tip = (TextView) findViewById(R.id.tv_withdraw_tip);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.withdraw_title));
        balanceType = getIntent().getIntExtra("balanceType", -1);
        tv_bank_remark.setText("结算卡");
        bankCardListPresenter = new BankCardListPresenter(this, this, this);
        applyWithdrawPresenter = new ApplyWithdrawPresenter(this, this, this);
        withdrawBalancePresenter = new WithdrawBalancePresenter(this, this, this);
        // The balance rules are fetched once, when the screen is created, while the card list is
        // fetched again on every resume.
        withdrawBalancePresenter.queryBalance(App.getInstance().getLoginInfo().getId(), balanceType);

    }

    @Override
    public void bindListener() {
        withdraw_bank_card.setOnClickListener(this);
        withdraw_tv_finish.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so a card added on another screen appears on return; 21 is passed
        // through to the presenter unchanged.
        bankCardListPresenter.getBankCardList(App.getInstance().getLoginInfo().getId(), 21);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_bank_card:
                // 选择银行卡
                if (bankCardInfos != null) {// 弹出选择银行卡的 Dialog
                    BankCardDialog dialog = new BankCardDialog(this);
                    dialog.setBankCards(bankCardInfos);
                    dialog.setCallback(new BankCardSelectListener(this, dialog));
                    dialog.show();
                }

                break;
            case R.id.withdraw_tv_finish:
                // Both validators and the fee text read withdrawBalanceInfo, so nothing proceeds
                // until the balance query has answered.
                if (withdrawBalanceInfo == null) {
                    return;
                }
                if (!AuthGuard.checkRealNameAuth(context)) {
                    return;
                }
                // Anything other than 1 in the bank-card auth flag counts as not authenticated and
                // offers a route to authentication instead.
                if (1 != UserSession.getInstance().getUserInfo().getAuthMap()
                        .getBundCardauth()) {// 如果没有认证银行卡，跳转认证界面
                    new PromptDialog.PromptDialogBuilder(context)
                            .setTitleRes(R.string.dialog_title)
                            .setMessage("您还没有结算卡认证!")
                            .setLeftButtonRes(R.string.dialog_cancel_label, null)
                            .setRightButton("去认证", new WithdrawDialogClickListener(this))
                            .create()
                            .show();
                    return;
                }
                // Promotional balance (type 1) runs its own rules, which check the promotional
                // balance; the wallet-balance check below is for the other types.
                if (1 == balanceType) {
                    // 验证推广收益提现规则
                    if (!validateGeneralizeMoney()) {
                        return;
                    }
                }
                // 验证余额是否足
                if (1 != balanceType && !validateWalletMoney()) {
                    return;
                }
                // 发起申请，验证支付密码.密码验证弹窗确定后请求申请接口
                String msg = getGeneralizeMoneyCanWithdrawText();
                confirmWithdraw(msg);
                break;
        }
    }

    /**
     * 验证钱包提现规则
     */
    private boolean validateWalletMoney() {
        // Checks in this order: empty input, unparsable number, below the minimum (overAmt), then
        // above the wallet balance; the first failure shows its message and stops.
        if (TextUtils.isEmpty(et_withdraw_amount.getText().toString().trim())) {
            showMessage("请输入提现金额");
            return false;
        }
        double e_money;
        try {
            e_money = Double.parseDouble(et_withdraw_amount.getText().toString().trim());
        } catch (NumberFormatException e) {
            showMessage("请输入正确的提现金额");
            return false;
        }
        double overAmt = MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getOverAmt());
        // Example: with a minimum of 10 yuan and a balance of 300 yuan, 5 is rejected as too low,
        // 350 as insufficient, and 120 passes.
        if (e_money < overAmt) {
            showMessage(String.format("提现金额不能低于%s元", TextFormterUtil.formatMoney(String.valueOf(overAmt))));
            return false;
        }
        double walletBalance = MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getWalletBalance());

        if (e_money > walletBalance) {
            showMessage("余额不足");
            return false;
        }
        return true;
    }

    /**
     * 验证推广收益提现规则
     */
    private boolean validateGeneralizeMoney() {
        //是否空
        if (TextUtils.isEmpty(et_withdraw_amount.getText().toString().trim())) {
            showMessage("请输入提现金额");
            return false;
        }

        //实要提现的金额
        double e_money;
        try {
            e_money = Double.parseDouble(et_withdraw_amount.getText().toString().trim());
        } catch (NumberFormatException e) {
            showMessage("请输入正确的提现金额");
            return false;
        }
        //当日限额转成元单位
        double todayLimit = MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getTodayLimit());
        //最低提现金额转成元单位
        double noneFeeAmount = MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getOverAmt());
        //最低手续费转成元单位
        double overAmt = MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getMinFeeAmt());
        //当日已提为元单位
        double toDayCashed = MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getToDayCashed());

        double totalCanWithdarw = MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getActivityBalance());
        // The balance check comes first, so an amount that is both too large and over the daily
        // limit gets the insufficient-balance message.
        if (e_money > totalCanWithdarw) {
            showMessage("余额不足");
            return false;
        }

        // The input must reach both the minimum fee and the minimum amount, but the message names
        // only the minimum amount. Example: minimum fee 2 and minimum amount 10, an input of 5
        // fails with "最低提现10元".
        if (e_money < overAmt || e_money < noneFeeAmount) {
            showMessage(String.format("最低提现%s元", TextFormterUtil.formatMoney(String
                    .valueOf(noneFeeAmount))));
            return false;
        }


        // A daily limit of 0 means no limit, and the check is skipped. Example: limit 5000,
        // already withdrawn today 3000, so at most 2000 remains and 2500 is rejected.
        if (withdrawBalanceInfo.getTodayLimit() != 0.0) {// 当日限额不为0
            if (e_money > (todayLimit - toDayCashed)) {// 验证提现金额
                showMessage(String.format("当日限额%s元，今日已提现%s元,最多还可提现%s元",
                        TextFormterUtil.formatMoney(String.valueOf(todayLimit)),
                        TextFormterUtil.formatMoney(String.valueOf(toDayCashed)),
                        TextFormterUtil.formatMoney(String.valueOf(todayLimit - toDayCashed))));
                return false;
            }
        }
        //这里只需要验证能不能提现，不需要验证每日免费次数

        return true;
    }

    /**
     * 拼接推广金额可提现的内容
     */
    private String getGeneralizeMoneyCanWithdrawText() {

        //输入的提现金额
        double e_money = Double.parseDouble(et_withdraw_amount.getText().toString().trim());
        Log.d("jfjjfjjf", e_money + "|'''''");
        //最低手续费

        double overAmt = MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getMinFeeAmt());

        double fee;
        // Poundage type 1 is a percentage with a floor at the minimum fee; any other type is a
        // fixed fee. Example: 0.6% of 500 is 3.0 and is kept, while 0.6% of 200 is 1.2 and is
        // raised to a minimum fee of 2.
        if (1 == withdrawBalanceInfo.getPoundageType()) {
            fee = withdrawBalanceInfo.getCurrentPoundage() / 100.0 * e_money;//  每笔百分比

            fee = fee < overAmt ? overAmt : fee;
        } else {
            fee = MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getCurrentPoundage());
        }
        // An amount at or above the fee-free threshold shows a fee of 0 and the full amount
        // arriving; otherwise the arriving amount is the input minus the fee.
        if (e_money >= MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getNoneFeeAmount())) {
            return String.format("本次提现手续费 %s 元，实际到账 %s 元，平台审核后7个工作日之内到你的账户,如遇节假日顺延！",
                    String.valueOf(0), TextFormterUtil.formatMoney(String.valueOf(e_money)));
        }

        return String.format("本次提现手续费 %s 元，实际到账 %s 元，平台审核后7个工作日之内到你的账户,如遇节假日顺延！",
                TextFormterUtil.formatMoney(String.valueOf(fee)),
                TextFormterUtil.formatMoney(String.valueOf(e_money - fee)));
    }

    private void confirmWithdraw(String msg) {
        Log.d("jfjjfjjf", msg);
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(msg)
                .setLeftButton("取消", null)
                .setRightButton("立即提现", new PayPasswordCheckListener(this))
                .create()
                .show();
    }

    /**
     * Builds and sends the withdrawal request, using the pay password passed in as payPre; the
     * outcome is handled by WithdrawResponseCallback.
     */
    public final void getSubmit(String payPre) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        String withdrawPrice = et_withdraw_amount.getText().toString();
        // This is a fixed 100-yuan floor, separate from the server's minimum checked earlier. The
        // untrimmed field text is parsed here and sent as transAmt.
        if (Double.parseDouble(withdrawPrice) < 100) {
            ToastUtils.showLongToast("提现金额不能低于100元");
            return;
        }
        // Submission stops with a prompt when no card was ever selected.
        if (currentBankCardInfo == null) {
            ToastUtils.showLongToast("请选择结算卡");
            return;
        }
        map.put("bankCardId", currentBankCardInfo.getId() + "");
        map.put("transAmt", withdrawPrice);
        // The password is Base64-encoded with Base64Util before it is placed in the request map.
        map.put("payPwd", Base64Util.encode(payPre));
        ApiClient.getInstance().requestByType(map, 14, new WithdrawResponseCallback(this));
    }

    @Override
    public void dismissLoading(String loadingTip) {
        loading.showOutcome(loadingTip, false, true);
    }

    @Override
    public void resutlBankCardList(List<BankCardInfo> bankCardInfos) {
        this.bankCardInfos = bankCardInfos;
        if (bankCardInfos != null) {
            for (BankCardInfo bankCardInfo : bankCardInfos) {
                if (bankCardInfo.getIsDefault() == 1) {
                    setBankCardInfo(bankCardInfo);
                    break;
                }
            }
        }
        // With no default card and nothing selected yet, the first card is used; an earlier
        // selection is kept when there is no default. An empty or null list instead prompts the
        // user to add a settlement card.
        if (bankCardInfos != null && bankCardInfos.size() > 0 && currentBankCardInfo == null) {//默认选择第一张卡
            BankCardInfo bankCardInfo = bankCardInfos.get(0);
            setBankCardInfo(bankCardInfo);
        } else if (bankCardInfos == null || bankCardInfos.size() == 0) {
            new PromptDialog.PromptDialogBuilder(context)
                    .setTitleRes(R.string.dialog_title)
                    .setMessage("你还没有结算卡认证?")
                    .setLeftButton("取消", null)
                    .setRightButton("去认证", new AddBankCardDialogListener(this))
                    .create()
                    .show();
        }
    }

    /**
     * Makes the card row visible and shows the card's icon, bank name and only its last four
     * digits behind a fixed mask.
     */
    public final void setBankCardInfo(BankCardInfo bankCardInfo) {
        iv_bank_right.setVisibility(View.VISIBLE);
        withdraw_bank_card.setVisibility(View.VISIBLE);
        currentBankCardInfo = bankCardInfo;
        ImageLoader.getInstance().loadUrl(bank_list_iv_bank_icon, currentBankCardInfo.getIcon());
        bank_list_iv_bank_name.setText(currentBankCardInfo.getBankName());
        bank_list_iv_bank_id.setText(String.format("**** **** **** %s", currentBankCardInfo.getAcctNoEndFour()));
    }

    @Override
    public void onApplyWithdrawSuccess() {
        // The result is set before the outcome is shown, so the caller gets 200 whenever the
        // screen closes.
        setResult(200);
        loading.showOutcome("申请已提交,请等待审核", true, true);
    }

    @Override
    public void resultWithdrawBalanceInfo(WithdrawBalanceInfo withdrawBalanceInfo) {
        this.withdrawBalanceInfo = withdrawBalanceInfo;
        balance = MoneyConveterUtil.conveterToYuan(withdrawBalanceInfo.getBalanceType() == 0 ? withdrawBalanceInfo.getWalletBalance()
                : withdrawBalanceInfo.getActivityBalance());

        switch (withdrawBalanceInfo.getBalanceType()) {//1 为推广收益，有限制条件
            case 0:
                et_withdraw_amount.setText(balance);
                et_withdraw_amount.setSelection(balance.length());//光标放到最后
                break;
            case 1:
                et_withdraw_amount.setEnabled(true);

                double todayLimit = MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getTodayLimit());
                double toDayCashed = MoneyConveterUtil.conveterToYuanResultDouble(withdrawBalanceInfo.getToDayCashed());
                // A percentage fee shows the rate, the minimum fee (twice, as the floor), the
                // daily limit and the fee-free amount; a fixed fee shows the flat amount instead.
                if (1 == withdrawBalanceInfo.getPoundageType()) {
                    tv_withdraw_tip.setText(String.format("手续费%s%%，不足%s元按%s元起扣\n每日限额%s元，单笔%s元免手续费",
                            TextFormterUtil.formatMoney(String.valueOf(withdrawBalanceInfo.getCurrentPoundage())),
                            MoneyConveterUtil.conveterToYuan(withdrawBalanceInfo.getMinFeeAmt()),
                            MoneyConveterUtil.conveterToYuan(withdrawBalanceInfo.getMinFeeAmt()),
                            TextFormterUtil.formatMoney(String.valueOf(todayLimit)),
                            MoneyConveterUtil.conveterToYuan(withdrawBalanceInfo.getNoneFeeAmount())));
                } else {
                    tv_withdraw_tip.setText(String.format("手续费%s元，每日限额%s元，单笔%s元免手续费",
                            TextFormterUtil.formatMoney(String.valueOf(withdrawBalanceInfo.getCurrentPoundage())),
                            TextFormterUtil.formatMoney(String.valueOf(todayLimit)),
                            MoneyConveterUtil.conveterToYuan(withdrawBalanceInfo.getNoneFeeAmount())));
                }

                // With no daily limit the hint offers the whole balance; otherwise it offers the
                // limit minus today's withdrawals, for example 5000 - 3000 = 2000.
                if (withdrawBalanceInfo.getTodayLimit() == 0.0) {//当日限额为0
                    et_withdraw_amount.setHint(String.format("最多可提现金额%s元", balance));
                } else {
                    et_withdraw_amount.setHint(String.format("最多可提现金额%s元", TextFormterUtil.formatMoney(String.valueOf(todayLimit - toDayCashed))));
                }
                break;
        }

    }
}
