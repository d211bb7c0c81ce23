/*
 * Shows the wallet. initData builds WalletPresenter and requests the wallet info for the logged-in
 * user id, and resultWalletInfo fills the balance, gift totals and annualized rate. A RadioGroup
 * switches among four tab fragments held in fields, each created and added on first selection and
 * later only hidden or shown, while the navigation bar's right text follows the tab. onClick opens
 * the help page, gates withdrawal behind real-name and bank-card checks, and acts on the right
 * text. onActivityResult reloads on result 200 and passes every result on to each fragment created
 * so far.
 */
package com.jallalix.me.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.auth.dialog.AuthGuard;
import app.cache.UserSession;
import app.dialog.PromptDialog;
import app.wallet.presenter.WalletPresenter;
import app.wallet.ui.VisibleMoneyToggleListener;
import app.wallet.ui.WalletDialogClickListener;
import app.wallet.ui.WalletTabChangeListener;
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
import com.jallalix.me.module.generalize.GeneralizeRecordActivity;
import com.jallalix.me.module.wallet.fragment.ProductProfitFragment;
import com.jallalix.me.module.wallet.fragment.ProfitReturnFragment;
import com.jallalix.me.module.wallet.fragment.ReturnCommissionFragment;
import com.jallalix.me.module.wallet.fragment.WithdrawRecordFragment;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.util.SPUtil;

/**
 @Description 钱包管理页面
 */

public class WalletActivity extends BaseActivity implements View.OnClickListener, WalletView {


    /**
     * 是否可见钱包金额
     */
    public CheckBox cb_wallet_eye;
    /**
     * 赠送金额提示
     */
    public View iv_wallet_give_money_help;
    /**
     * 钱包金额
     */
    public EditText et_wallet_totalAmt;
    /**
     * 赠送总金额
     */
    public TextView tv_wallet_give_TotalAmnt;
    /**
     * 昨日赠送
     */
    public TextView tv_wallet_yesterday_give;
    /**
     * 年化收益
     */
    public TextView tv_wallet_annualized_income;
    /**
     * 提现按钮
     */
    public View tv_wallet_withdraw;
    /**
     * 标签页选项
     */
    public RadioGroup rg_wallet;
    //各种标签页
    /**
     * 费用返还
     */
    public ProfitReturnFragment profitReturnFragment;
    /**
     * 佣金提成
     */
    public ReturnCommissionFragment mReturnCommissionFragment;
    /**
     * 产品增收
     */
    public ProductProfitFragment productProfitFragment;
    /**
     * 提现记录
     */
    public WithdrawRecordFragment withdrawRecordFragment;
    /**
     * 上一个显示的页面
     */
    public Fragment lastFragment;

    /**
     * 钱包业务类
     */
    public WalletPresenter walletPresenter;

    /**
     * 改变内容栏
     */
    public final void changeFragment(int checkId) {
        //开始改变Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // One transaction hides the old page and adds or shows the new one, so the tab switch is
        // committed as a single step.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        //隐藏上一个展示的页面
        if (null != lastFragment) {
            // Null only before the first change; after that it is the page shown last, which keeps
            // just one tab page visible at a time.
            fragmentTransaction.hide(lastFragment);
        }

        //显示需要展示的页面
        switch (checkId) {
            // Each case creates and adds its fragment only the first time; later selections reuse
            // that instance, which keeps its state while hidden. Example: commission, then
            // product, then commission adds two fragments and on the third change just shows the
            // first one again.
            case R.id.rb_wallet_commission:

                //判断是否添加了页面
                if (null == mReturnCommissionFragment) {
                    mReturnCommissionFragment = new ReturnCommissionFragment();
                    //添加页面
                    fragmentTransaction.add(R.id.fl_wallet_content, mReturnCommissionFragment);
                }
                // The show call below displays this page, and the next change hides it.
                lastFragment = mReturnCommissionFragment;
                break;

            case R.id.rb_wallet_product_profit:
                //判断是否添加了页面
                if (null == productProfitFragment) {
                    productProfitFragment = new ProductProfitFragment();
                    //添加页面
                    fragmentTransaction.add(R.id.fl_wallet_content, productProfitFragment);
                }
                lastFragment = productProfitFragment;
                break;

            case R.id.rb_wallet_profit_return:
                //判断是否添加了页面
                if (null == profitReturnFragment) {
                    profitReturnFragment = new ProfitReturnFragment();
                    //添加页面
                    fragmentTransaction.add(R.id.fl_wallet_content, profitReturnFragment);
                }
                lastFragment = profitReturnFragment;
                break;

            case R.id.rb_wallet_withdraw_record:
                //判断是否添加了页面
                if (null == withdrawRecordFragment) {
                    withdrawRecordFragment = new WithdrawRecordFragment();
                    //添加页面
                    fragmentTransaction.add(R.id.fl_wallet_content, withdrawRecordFragment);
                }
                lastFragment = withdrawRecordFragment;
                break;

        }

        //按选项显示右侧热点
        if (checkId == R.id.rb_wallet_profit_return) {
            //费用返还
            navigationbar.setRightText(getString(R.string.fragment_generalize_look_label));
            navigationbar.setRightTextViewShow(true);

        } else if (checkId == R.id.rb_wallet_withdraw_record) {
            //提现记录
            navigationbar.setRightText(getString(R.string.presentation_record_choose_label));
            navigationbar.setRightTextViewShow(true);
        } else {
            // Tabs other than the two above clear and hide the right text. onClick tells the
            // right-text actions apart by this text, so these strings must match its checks.
            navigationbar.setRightText("");
            navigationbar.setRightTextViewShow(false);
        }

        fragmentTransaction.show(lastFragment);
        // commit schedules the transaction on the main thread rather than running it at once.
        fragmentTransaction.commit();

    }

    /**
     * 加载数据
     */
    private void loadData() {
        //加载钱包基本信息
        walletPresenter.loadWalletInfo( App.getInstance().getLoginInfo().getId());
    }

    /**
     * 跳转到钱包页面
     */
    public static void start(Context context) {
        // No extras are passed; the page reads the user id from the login info in App.
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    @Override
    public void bindListener() {
        //绑定监听器
        navigationbar.setRightTextViewClickListener(this);
        tv_wallet_withdraw.setOnClickListener(this);
        iv_wallet_give_money_help.setOnClickListener(this);
        // Set before the default check below, so checking the first tab goes through this
        // listener.
        rg_wallet.setOnCheckedChangeListener(new WalletTabChangeListener(this));
        // Set before setChecked below; that call reaches this listener only when the saved value
        // differs from the box's current state.
        cb_wallet_eye.setOnCheckedChangeListener(new VisibleMoneyToggleListener(this));
        //默认选中费用返还
        rg_wallet.check(R.id.rb_wallet_profit_return);
        //加载是否可见
        cb_wallet_eye.setChecked(SPUtil.getBoolean(false, AppConfig.spVisibleWalletMoney(), false));
    }

    @Override
    public void findViewsId() {
        //绑定控件
        cb_wallet_eye = (CheckBox) findViewById(R.id.cb_wallet_eye);//是否可见钱包金额
        iv_wallet_give_money_help = findViewById(R.id.iv_wallet_give_money_help);//赠送金额提示
        et_wallet_totalAmt = (EditText) findViewById(R.id.et_wallet_totalAmt);//钱包金额
        tv_wallet_give_TotalAmnt = (TextView) findViewById(R.id.tv_wallet_give_TotalAmnt);//赠送总金额
        tv_wallet_yesterday_give = (TextView) findViewById(R.id.tv_wallet_yesterday_give);//昨日赠送金额
        tv_wallet_annualized_income = (TextView) findViewById(R.id.tv_wallet_annualized_income);//年化收益
        tv_wallet_withdraw = findViewById(R.id.tv_wallet_withdraw);
        rg_wallet = (RadioGroup) findViewById(R.id.rg_wallet);

    }


    @Override
    public void initContentView() {
        //绑定布局
        setContentView(R.layout.activity_wallet);
    }

    /**
     * The presenter is created before loadData because loadData calls it straight away.
     */
    @Override
    public void initData() {
        //初始化数据
        navigationbar.setTitle(getString(R.string.my_wallet_title));
        //初始化业务类
        walletPresenter = new WalletPresenter(this, this, this);

        //加载数据
        loadData();

    }

    /**
     * Result code 200 from any started page reloads the wallet info, whatever the request code.
     * The result is then forwarded to the tab fragments, since the activity receives it and they
     * do not.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (200 == resultCode) {
            loadData();
        }

        //分配事件到每一个Fragment
        if (null != profitReturnFragment) {
            // Fragments for tabs never selected are still null and get nothing.
            profitReturnFragment.onActivityResult(requestCode, resultCode, intent);
        }

        if (null != mReturnCommissionFragment) {
            mReturnCommissionFragment.onActivityResult(requestCode, resultCode, intent);
        }

        if (null != productProfitFragment) {
            productProfitFragment.onActivityResult(requestCode, resultCode, intent);
        }

        if (null != withdrawRecordFragment) {
            withdrawRecordFragment.onActivityResult(requestCode, resultCode, intent);
        }

        super.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * No call to super, so nothing goes into outState, and a recreated activity starts with all
     * fragment fields null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        //重写此方法，不保存任何东西
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The help URL joins the base URL, the static HTML path, wallet_001.htm and the user
            // id. Example: user id 42 gives a URL ending in wallet_001.htm?userId=42.
            case R.id.iv_wallet_give_money_help:
                //赠送钱币帮助按钮
                WebActivity.start(context, ApiUrl.baseUrl().concat(WebUrl.staticHTML().concat("wallet_001.htm?userId=").concat(String.valueOf(App.getInstance().getLoginInfo().getId()))), false, false, null);
                break;

            // Two checks run in order before withdrawal: real-name auth first, then the bank-card
            // flag. Failing either returns without starting WithdrawActivity.
            case R.id.tv_wallet_withdraw:
                //提现按钮

                //判断是否实名认证
                if (!AuthGuard.checkRealNameAuth(context)) {
                    // When checkRealNameAuth returns false, the card check and the withdraw page
                    // are skipped.
                    return;
                }

                //判断是否绑定银行卡
                if (1 != UserSession.getInstance().getUserInfo().getAuthMap().getBundCardauth()) {
                    // Any flag value other than 1, such as 0, counts as no card bound; the
                    // dialog's right button goes to WalletDialogClickListener.
                    new PromptDialog.PromptDialogBuilder(context)
                            .setTitleRes(R.string.dialog_title)
                            .setMessage("您还没有结算卡认证!")
                            .setLeftButtonRes(R.string.dialog_cancel_label, null)
                            .setRightButton("去认证", new WalletDialogClickListener(this)).create().show();
                    return;
                }

                // Request code 0; on return, onActivityResult reloads the wallet when the result
                // code is 200.
                WithdrawActivity.startForResult(this, 0);

                break;

            case R.id.navigation_bar_tv_right:
                //热点按钮
                TextView right = navigationbar.getRightTextView();
                // The current right text is compared with the same string resources changeFragment
                // sets, so the action follows whichever tab set it.
                if (right.getText().equals(getString(R.string.fragment_generalize_look_label))) {
                    //费用返还
                    GeneralizeRecordActivity.start(context);
                } else if (right.getText().equals(getString(R.string.presentation_record_choose_label))) {
                    //提现记录
                }
                break;

        }

    }


    /**
     * Amounts are shown only after conversion by MoneyConveterUtil.conveterToYuan; the gift total
     * is wrapped in the 赠送金额…元 label.
     */
    @Override
    public void resultWalletInfo(WalletInfo walletInfo) {
        et_wallet_totalAmt.setText(MoneyConveterUtil.conveterToYuan(walletInfo.getWalletBalance()));//钱包余额
        tv_wallet_give_TotalAmnt.setText(String.format("赠送金额%s元", MoneyConveterUtil.conveterToYuan(walletInfo.getGiveTotaLAmnt())));//赠送总金额
        tv_wallet_yesterday_give.setText(MoneyConveterUtil.conveterToYuan(walletInfo.getYesterdayGiveAmt()));//昨日赠送金额
        // Two decimals and a percent sign, e.g. a rate of 4.5 shows as 4.50%.
        tv_wallet_annualized_income.setText(String.format("%.2f%%", walletInfo.getAnnualizedRate()));//年化收益
    }

    @Override
    public void resultWalletInfonew(WalletBean.DataBean dataBean) {

    }

    @Override
    public void resultWalletInfoCash(WalletCash.DataBean dataBean) {

    }
}
