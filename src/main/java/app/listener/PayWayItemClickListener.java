/*
 * Selection handler for one row of the pay-way list built by PayWayLoadCallback. Clicking an
 * enabled row that is not yet selected shows its check icon and records its code as the chosen pay
 * way. It then hides the check icon of the previously selected row and makes this row the selected
 * one.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;

import com.jallalix.anew.bean.PayWayBean;

/**
 * Description: 支付popup Item点击事件
 */

public class PayWayItemClickListener implements View.OnClickListener {
    public final PayWayLoadCallback payWayLoader;
    public final PayWayBean.DataBean.ListBean payWay;
    public final ImageView checkIcon;

    public PayWayItemClickListener(PayWayLoadCallback payWayLoadCallback, PayWayBean.DataBean.ListBean listBean, ImageView imageView) {
        payWayLoader = payWayLoadCallback;
        payWay = listBean;
        checkIcon = imageView;
    }

    @Override
    public void onClick(View v) {
        // A disabled pay way, or a row whose check is already showing, does nothing.
        if (payWay.isEnable() && checkIcon.getVisibility() == View.GONE) {
            checkIcon.setVisibility(View.VISIBLE);
            PayWindow.setPayWay(payWayLoader.payPopup, payWay.getCode());
            ((View) payWayLoader.payPopup.popupView.getTag()).setVisibility(View.GONE);
            // popupView holds the currently selected row; that row's tag is its check icon, set in
            // PayWayLoadCallback.
            payWayLoader.payPopup.popupView = v;
        }
    }
}
