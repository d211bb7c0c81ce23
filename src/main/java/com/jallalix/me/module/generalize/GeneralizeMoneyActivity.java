/*
 * Shows the GeneralizeMoneyIndexData summary and links to a rules page, withdrawal and a
 * deductible-amount page. initData creates GeneralizeMoneyPresenter and calls loadData, whose
 * reply lands in resultGeneralizeMoneyIndexData and fills six text views. onClick sends the
 * navigation bar's right text and two views to web pages or to WithdrawActivity. onActivityResult
 * reloads the summary when a started screen returns result code 200.
 */
package com.jallalix.me.module.generalize;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.auth.dialog.AuthGuard;
import app.cache.UserSession;
import app.generalize.ui.GeneralizeMoneyDialogListener;
import app.generalize.presenter.GeneralizeMoneyPresenter;
import promoter.result.GeneralizeMoneyIndexCallback;
import app.dialog.PromptDialog;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.GeneralizeMoneyIndexData;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.wallet.WithdrawActivity;
import com.jallalix.me.util.MoneyConveterUtil;

public class GeneralizeMoneyActivity extends BaseActivity implements View.OnClickListener,
        GeneralizeMoneyIndexCallback {

    /**
     * Three amount views and three count views, all set only by resultGeneralizeMoneyIndexData.
     */
    public TextView tv_generalize_money_totalAmt, tv_generalize_money_allowExtractAmt,
            tv_generalize_money_allowDeAmt, tv_generalize_money_spreadCount,
            tv_generalize_money_unAuthCnt, tv_generalize_money_passAuthCnt;
    /**
     * These are kept as plain Views because they are only clicked, never given text.
     */
    public View tv_generalize_money_withdraw, tv_allow_deductible_label;
    public GeneralizeMoneyPresenter generalizeMoneyIndexDataPresenter;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_generalize_money);
    }

    @Override
    public void bindListener() {
        // Clicks on the right text reach onClick under the id navigation_bar_tv_right.
        navigationbar.setRightTextViewClickListener(this);
        tv_generalize_money_withdraw.setOnClickListener(this);
        tv_allow_deductible_label.setOnClickListener(this);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("\u63a8\u5e7f\u91d1");
        navigationbar.setRightText("\u6d3b\u52a8\u89c4\u5219");
        generalizeMoneyIndexDataPresenter = new GeneralizeMoneyPresenter(this, this, this);
        // Data loads once here; later reloads come only from onActivityResult.
        loadData();
    }

    @Override
    public void findViewsId() {
        tv_generalize_money_totalAmt = (TextView)
                findViewById(R.id.tv_generalize_money_totalAmt);
        tv_generalize_money_allowExtractAmt = (TextView)
                findViewById(R.id.tv_generalize_money_allowExtractAmt);
        tv_generalize_money_allowDeAmt = (TextView)
                findViewById(R.id.tv_generalize_money_allowDeAmt);
        tv_allow_deductible_label = findViewById(R.id.tv_allow_deductible_label);
        tv_generalize_money_spreadCount = (TextView)
                findViewById(R.id.tv_generalize_money_spreadCount);
        tv_generalize_money_unAuthCnt = (TextView)
                findViewById(R.id.tv_generalize_money_unAuthCnt);
        tv_generalize_money_passAuthCnt = (TextView)
                findViewById(R.id.tv_generalize_money_passAuthCnt);
        tv_generalize_money_withdraw = findViewById(R.id.tv_generalize_money_withdraw);
    }

    @Override
    public void resultGeneralizeMoneyIndexData(GeneralizeMoneyIndexData generalizeMoneyIndexData) {
        // Each amount passes through MoneyConveterUtil.conveterToYuan before display; the counts
        // below are shown as plain numbers inside a fixed label.
        tv_generalize_money_totalAmt.setText(MoneyConveterUtil.conveterToYuan(
                generalizeMoneyIndexData.getAccountAmt().getTotalAmt()));
        tv_generalize_money_allowExtractAmt.setText(MoneyConveterUtil.conveterToYuan(
                generalizeMoneyIndexData.getAccountAmt().getAllowExtractAmt()));
        tv_generalize_money_allowDeAmt.setText(MoneyConveterUtil.conveterToYuan(
                generalizeMoneyIndexData.getAccountAmt().getAllowDeAmt()));
        tv_generalize_money_spreadCount.setText(String.format("人数: %s",
                String.valueOf(generalizeMoneyIndexData.getSpreadCount())));
        tv_generalize_money_unAuthCnt.setText(String.format("人数: %s",
                String.valueOf(generalizeMoneyIndexData.getUnAuthCnt())));
        tv_generalize_money_passAuthCnt.setText(String.format("人数: %s",
                String.valueOf(generalizeMoneyIndexData.getPassAuthCnt())));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_tv_right:
                // The URL is base URL, static HTML path, ACTIVITY_1001, _001.htm?userId= and the
                // login id, so user 42 ends with ACTIVITY_1001_001.htm?userId=42. A current login
                // is required.
                WebActivity.start(context, ApiUrl.baseUrl()
                        .concat(WebUrl.staticHTML())
                        .concat("ACTIVITY_1001")
                        .concat("_001.htm?userId=")
                        .concat(String.valueOf(App.getInstance()
                                                                          .getLoginInfo().getId())),
                        false, false, null);
                break;
            case R.id.tv_generalize_money_withdraw:
                // Withdrawal passes two checks in order. First, AuthGuard.checkRealNameAuth must
                // return true. Second, the bound-card flag must equal 1; otherwise a prompt with a
                // GeneralizeMoneyDialogListener is shown and the method returns.
                if (!AuthGuard.checkRealNameAuth(context)) return;
                if (1 !=
                        UserSession.getInstance().getUserInfo().getAuthMap().getBundCardauth()) {
                    new PromptDialog.PromptDialogBuilder(context)
                            .setTitleRes(R.string.dialog_title)
                            .setMessage("您还没有结算卡认证!")
                            .setLeftButtonRes(R.string.dialog_cancel_label, null)
                            .setRightButton("去认证",
                                    new GeneralizeMoneyDialogListener(this)).create().show();
                    return;
                }
                // Request code 1 is passed here, but onActivityResult ignores it and checks only
                // the result code.
                WithdrawActivity.startForResult(this, 1);
                break;
            case R.id.tv_allow_deductible_label:
                // Uses the same URL scheme as the rules link, with _002.htm in place of _001.htm.
                WebActivity.start(context, ApiUrl.baseUrl()
                        .concat(WebUrl.staticHTML())
                        .concat("ACTIVITY_1001")
                        .concat("_002.htm?userId=")
                        .concat(String.valueOf(App.getInstance()
                                                                          .getLoginInfo().getId())),
                        false, false, null);

                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GeneralizeMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 200 triggers a fresh loadMoneyIndex for any request code; any other result
        // leaves the shown values unchanged.
        if (200 == resultCode) {
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadData() {
        generalizeMoneyIndexDataPresenter.loadMoneyIndex(
                App.getInstance()
                   .getLoginInfo().getId());
    }
}
