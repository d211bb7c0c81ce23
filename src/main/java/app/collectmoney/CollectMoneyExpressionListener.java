/*
 * Handles keyboard events from CollectMoneyView for CollectMoneyActivity. Each expression change
 * is mirrored into the amount text view. Confirm validates that text, the chosen payment method,
 * the amount format and sign, and real-name auth, then asks the presenter to start collection.
 * Each failed check shows feedback and stops, so later steps may assume the earlier ones passed.
 */
package app.collectmoney;

import android.text.TextUtils;

import app.auth.dialog.AuthGuard;
import app.dialog.PromptDialog;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.module.gathering.CollectMoneyActivity;
import com.jallalix.me.util.Utils;
import com.jallalix.me.widget.CollectMoneyView;

//表达式计算后回调
public class CollectMoneyExpressionListener implements CollectMoneyView.KeyboardCallback {

    public final CollectMoneyActivity activity;

    public CollectMoneyExpressionListener(CollectMoneyActivity activity) {
        this.activity = activity;
    }

    /**
     * The displayed text is the single source of the amount; onConfirm and the pay listener both
     * read it back from this view.
     */
    @Override
    public void onExpressionChanged(String result) {
        activity.tv_collect_money_expression.setText(result);
    }

    @Override
    public void onConfirm() {
        String expression = activity.tv_collect_money_expression.getText().toString().trim();
        if (TextUtils.isEmpty(expression)) {
            activity.showMessage("\u8bf7\u8f93\u5165\u6536\u6b3e\u91d1\u989d");
            return;
        }
        // Stored on the activity before validation so later steps, such as the pay listener, can
        // read the chosen method.
        activity.currentPaymentMethodInfo = activity.pager_view_payment.getCheckedItem();
        if (activity.currentPaymentMethodInfo == null) {
            new PromptDialog.PromptDialogBuilder(activity.context).setTitleRes(R.string.dialog_title)
                    .setMessage("\u8bf7\u5148\u9009\u62e9\u6536\u6b3e\u65b9\u5f0f")
                    .setLeftButton("\u6211\u77e5\u9053\u4e86", null).create().show();
            return;
        }
        // Hidden before the format check; only the invalid-format path shows it again.
        activity.cmv_keyboard.hideKeyboard();
        if (!Utils.isLegitimateNum(expression)) {
            //金额不合法时重新显示键盘
            activity.cmv_keyboard.showKeyboard();
            activity.showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u91d1\u989d");
            return;
        }
        // Catches amounts that pass the format check but are not positive, e.g. "0.00" parses to
        // 0.0 and is rejected.
        if (Double.parseDouble(expression) <= 0.0) {
            activity.showMessage("\u8f93\u5165\u7684\u91d1\u989d\u4e0d\u80fd\u4e3a0\u5143");
            return;
        }
        // AuthGuard decides whether to proceed; when it returns false, nothing is requested here.
        if (!AuthGuard.checkRealNameAuth(activity.context)) {
            return;
        }
        // Assumes a logged-in user, since getLoginInfo() is dereferenced without a null check.
        activity.channelListByPaymentMethodPresenter.requestCollectMoney(App.getInstance().getLoginInfo().getId(),
                activity.currentPaymentMethodInfo.getPayType());
    }
}
