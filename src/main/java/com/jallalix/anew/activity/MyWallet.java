/*
 * Runs the wallet screen. bindListener wires the tab group and eye checkbox to listener classes,
 * checks the first tab and restores the eye state from SPUtil. initData creates WalletPresenter
 * and loads data, which comes back in resultWalletInfonew. changeFragment creates each tab
 * fragment on first use and afterwards only hides and shows them. Withdrawal needs real-name and
 * card checks first, and result code 200 from any started activity reloads the wallet.
 */
package com.jallalix.anew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.listener.WalletDialogListener;
import app.listener.WalletTabCheckListener;
import app.listener.WalletVisibilityListener;
import app.dialog.PromptDialog;
import app.auth.dialog.AuthGuard;
import app.cache.UserSession;
import app.wallet.presenter.WalletPresenter;
import app.withdraw.view.WalletView;

import com.jallalix.anew.bean.WalletBean;
import com.jallalix.anew.bean.WalletCash;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.WalletInfo;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.wallet.WithdrawActivity;
import com.jallalix.me.module.wallet.fragment.ProductProfitFragment;
import com.jallalix.me.module.wallet.fragment.ProfitReturnFragment;
import com.jallalix.me.module.wallet.fragment.ReturnCommissionFragment;
import com.jallalix.me.module.wallet.fragment.WithdrawRecordFragment;
import com.jallalix.me.util.SPUtil;

public class MyWallet extends BaseActivity implements View.OnClickListener, WalletView {
    public TextView tv_wallet_annualized_income;
    public TextView tv_wallet_yesterday_give;
    public TextView tv_wallet_give_TotalAmnt;
    public EditText et_wallet_totalAmt;
    public CheckBox cb_wallet_eye;
    public View iv_wallet_give_money_help;
    public View tv_wallet_withdraw;
    public RadioGroup rg_wallet;

    //收益返还子类界面！
    public ProfitReturnFragment profitReturnFragment;
    //全程分佣界面
    public ReturnCommissionFragment mReturnCommissionFragment;
    //产品收益界面、
    public ProductProfitFragment productProfitFragment;
    //提现记录
    public WithdrawRecordFragment withdrawRecordFragment;
    //最后一个加载的Fragment
    public Fragment lastFragment;

    public WalletPresenter walletPresenter;

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWallet.class));
    }


    @Override
    public void findViewsId() {
        cb_wallet_eye = (CheckBox) findViewById(R.id.cb_wallet_eye);
        iv_wallet_give_money_help = findViewById(R.id.iv_wallet_give_money_help);
        et_wallet_totalAmt = (EditText) findViewById(R.id.et_wallet_totalAmt);
        tv_wallet_give_TotalAmnt = (TextView) findViewById(R.id.tv_wallet_give_TotalAmnt);
        tv_wallet_yesterday_give = (TextView) findViewById(R.id.tv_wallet_yesterday_give);
        tv_wallet_annualized_income = (TextView) findViewById(R.id.tv_wallet_annualized_income);
        tv_wallet_withdraw = findViewById(R.id.tv_wallet_withdraw);
        rg_wallet = (RadioGroup) findViewById(R.id.rg_wallet);
    }

    @Override
    public void bindListener() {
        //导航栏事件
        navigationbar.setRightTextViewClickListener(this);
        tv_wallet_withdraw.setOnClickListener(this);
        iv_wallet_give_money_help.setOnClickListener(this);
        // Listeners are attached before the default tab and eye state are set below, so those
        // initial changes reach them.
        rg_wallet.setOnCheckedChangeListener(new WalletTabCheckListener(this));
        //切换闭眼和睁眼图标
        cb_wallet_eye.setOnCheckedChangeListener(new WalletVisibilityListener(this));

        //设置默认选择的项目
        rg_wallet.check(R.id.rb_wallet_profit_return);
        //显示或隐藏余额数字
        cb_wallet_eye.setChecked(SPUtil.getBoolean(false, AppConfig.spVisibleWalletMoney(), false));
    }
    private void loadData(){
        // Requires a logged-in user, because getLoginInfo() is dereferenced directly.
        walletPresenter.loadWalletBean(App.getInstance().getLoginInfo().getId(),"1","1");
    }
    @Override
    public void initContentView() {
        setContentView(R.layout.mywallet);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("奖励");
        // walletPresenter is null until here, and loadData needs it.
        walletPresenter = new WalletPresenter(this, this, this);
        loadData();
    }

    /**
     * Hides the current fragment, adds the selected one to fl_wallet_content only the first time,
     * then shows it and commits. An id outside the four leaves lastFragment unchanged, so the
     * previous fragment is hidden and shown again in the same transaction.
     */
    public final void changeFragment(int id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }

        switch (id) {
            case R.id.rb_wallet_profit_return:
                //收益返还
                if (null == profitReturnFragment) {
                    profitReturnFragment = new ProfitReturnFragment();
                    transaction.add(R.id.fl_wallet_content, profitReturnFragment);
                }
                lastFragment = profitReturnFragment;
                break;
            case R.id.rb_wallet_commission:
                //全程分佣
                if (null == mReturnCommissionFragment) {
                    mReturnCommissionFragment = new ReturnCommissionFragment();
                    transaction.add(R.id.fl_wallet_content, mReturnCommissionFragment);
                }
                lastFragment = mReturnCommissionFragment;
                break;
            case R.id.rb_wallet_product_profit:
                //产品收益
                if (null == productProfitFragment) {
                    productProfitFragment = new ProductProfitFragment();
                    transaction.add(R.id.fl_wallet_content, productProfitFragment);
                }
                lastFragment = productProfitFragment;
                break;
            case R.id.rb_wallet_withdraw_record:
                //提现记录
                if (null == withdrawRecordFragment) {
                    withdrawRecordFragment = new WithdrawRecordFragment();
                    transaction.add(R.id.fl_wallet_content, withdrawRecordFragment);
                }
                lastFragment = withdrawRecordFragment;
                break;
        }
        // Every tab switch resets the right text to the look label, which makes onClick's first
        // branch apply.
        navigationbar.setRightText(getString(R.string.fragment_generalize_look_label));
        navigationbar.setRightTextViewShow(true);
        transaction.show(lastFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wallet_give_money_help:
                //奖励帮助
                WebActivity.start(context, ApiUrl.baseUrl().concat(WebUrl.staticHTML().concat("wallet_001.htm?userId=").concat(String.valueOf(App.getInstance().getLoginInfo().getId()))), false, false,null);
                break;
            case R.id.navigation_bar_tv_right:
                // The current right text chooses the action; the presentation-record branch does
                // nothing.
                if(navigationbar.getRightTextView().getText().equals(getString(R.string.fragment_generalize_look_label))) {
                    startActivity(new Intent(context,ShareBenefit.class));
                }else if(navigationbar.getRightTextView().getText().equals(getString(R.string.presentation_record_choose_label))){

                }
                break;
            case R.id.tv_wallet_withdraw:
                //检查实名认证
                if (!AuthGuard.checkRealNameAuth(context)) {
                    return;
                }
                // Card auth must equal exactly 1. Any other value shows a dialog whose right
                // button is handled by WalletDialogListener. getUserInfo() and getAuthMap() are
                // dereferenced without checks.
                int bundCardauth = UserSession.getInstance().getUserInfo().getAuthMap().getBundCardauth();
                if(1!= bundCardauth){
                    new PromptDialog.PromptDialogBuilder(context)
                            .setTitleRes(R.string.dialog_title)
                            .setMessage("您还没有结算卡认证!")
                            .setLeftButtonRes(R.string.dialog_cancel_label, null)
                            .setRightButton("去认证",new WalletDialogListener(this))
                            .create().show();
                    return;
                }
                // Request code 0; onActivityResult reacts to result code 200 whatever the request
                // code.
                WithdrawActivity.startForResult(this,0);
                break;
        }
    }

    /**
     * Overridden without calling super, so the base class saves no instance state here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    @Override
    public void resultWalletInfo(WalletInfo walletInfo) {
    }

    @Override
    public void resultWalletInfoCash(WalletCash.DataBean dataBean) {
    }

    @Override
    public void resultWalletInfonew(WalletBean.DataBean dataBean) {
        // dataBean must be non-null. Profit count goes to the edit text, wallet balance to
        // tv_wallet_yesterday_give and withdraw balance to tv_wallet_annualized_income.
        et_wallet_totalAmt.setText(dataBean.getProfitCount());
        tv_wallet_yesterday_give.setText(dataBean.getWalletBalance());
        tv_wallet_annualized_income.setText(dataBean.getWithdrawBalance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(200 == resultCode){
            //刷新钱包
            loadData();
        }

        // The result goes to every tab fragment created so far, visible or not, before super runs.
        if (null != profitReturnFragment) profitReturnFragment.onActivityResult(requestCode, resultCode, data);

        if (null != mReturnCommissionFragment) mReturnCommissionFragment.onActivityResult(requestCode, resultCode, data);

        if (null != productProfitFragment) productProfitFragment.onActivityResult(requestCode, resultCode, data);

        if (null != withdrawRecordFragment) withdrawRecordFragment.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }
}
