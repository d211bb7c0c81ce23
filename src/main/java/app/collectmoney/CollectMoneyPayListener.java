/*
 * Responds to the confirm-collect-money dialog's pay choices for CollectMoneyActivity. Online pay
 * opens a WAP payment page in WebActivity. Default pay hands off to the camera-permission-gated
 * scan.
 */
package app.collectmoney;

import app.dialog.ConfirmCollectMoneyDialog;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.application.App;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.gathering.CollectMoneyActivity;
import com.jallalix.me.util.MoneyConveterUtil;

public class CollectMoneyPayListener implements ConfirmCollectMoneyDialog.ActionListener {

    public final CollectMoneyActivity activity;

    public CollectMoneyPayListener(CollectMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQuickPay() {

    }

    /**
     * Builds the URL from the base URL, the wapPay path and query parameters: the fixed method
     * name, the user id, and the checked channel's tradeRuleNo with "07" appended. It also adds
     * tradeAmt (the trimmed amount text passed through MoneyConveterUtil.conveterToFen) and the
     * checked bank card's id as cardNo.
     */
    @Override
    public void onOnlinePay() {
        //WAP收款
        String url = ApiUrl.baseUrl()
                .concat(WebUrl.wapPay())
                .concat("?method=channel.order.create")
                .concat("&version=1.0.2")
                .concat("&userId=")
                .concat(String.valueOf(App.getInstance().getLoginInfo().getId()))
                .concat("&tradeRuleNo=")
                .concat(activity.confirmCollectMoneyDialog.getCheckedChannel().getTradeRuleNo().concat("07"))
                .concat("&tradeAmt=")
                .concat(String.valueOf(MoneyConveterUtil.conveterToFen(activity.tv_collect_money_expression.getText().toString().trim())))
                .concat("&cardNo=")
                .concat(String.valueOf(activity.confirmCollectMoneyDialog.getCheckedBankCard().getId()));
        WebActivity.start(activity.context, url, false, false, null);
    }

    /**
     * Reads the current amount, payment method and channel at click time; if camera permission is
     * held, the scan starts immediately.
     */
    @Override
    public void onDefaultPay() {
        CameraPermissionHelper.startScanWithPermission(
                activity,
                activity.context,
                activity.tv_collect_money_expression.getText().toString().trim(),
                activity.pager_view_payment.getCheckedItem(),
                activity.confirmCollectMoneyDialog.getCheckedChannel());
    }

    @Override
    public void onSettlementPay() {
    }
}
