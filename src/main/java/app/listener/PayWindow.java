package app.listener;

import android.content.Context;
import android.view.View;

/**
 * 支付方式选择弹窗: the name the pay screens use for PayWayDialog, which does all the work (pay ways
 * loaded from the server, then balance / Alipay / WeChat / UnionPay on submit).
 */
public class PayWindow extends PayWayDialog {

    public PayWindow(Context context, View parentView, String orderNo, String amount, PayCallback callback) {
        super(context, parentView, orderNo, amount, callback);
    }
}
