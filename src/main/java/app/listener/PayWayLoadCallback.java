/*
 * Builds the pay-way list of a PayWayDialog from the server response, then shows the dialog. The
 * JSON is parsed into a PayWayBean, and its list and amount are stored on the dialog through
 * PayWindow's static accessors. The amount is also shown in the price view. For each entry, one
 * payway_item row is inflated, wired to a PayWayItemClickListener and added to both the dialog's
 * list layout and its view list. The first row starts selected.
 */
package app.listener;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.anew.bean.PayWayBean;
import com.jallalix.me.R;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

/**
 * Description: 支付方式加载
 */

public class PayWayLoadCallback implements ResultCallback {
    public final PayWayDialog payPopup;

    public PayWayLoadCallback(PayWayDialog payPop) {
        payPopup = payPop;
    }

    @Override
    public void onResult(int code, String result) {
        // The result code is not checked; every response is parsed.
        PayWayBean payWayBean = JsonUtil.parseBean(result,PayWayBean.class);
        PayWindow.setPayWays(payPopup, payWayBean.getData().getList());
        // If the list is null, the method returns early and the dialog is never shown.
        if (PayWindow.getPayWays(payPopup) == null) {
            return;
        }
        // The amount is stored as text in the union-number slot and is also shown in the price
        // view.
        PayWindow.setUnionNo(payPopup, "" + payWayBean.getData().getAmount());

        PayWindow.getPriceView(payPopup).setText("" + payWayBean.getData().getAmount());
        for (int i = 0; i < PayWindow.getPayWays(payPopup).size(); i++) {
            PayWayBean.DataBean.ListBean payWay = (PayWayBean.DataBean.ListBean) PayWindow.getPayWays(payPopup).get(i);
            View inflate = View.inflate(PayWindow.getContext(payPopup), R.layout.payway_item, null);
            TextView name = (TextView) inflate.findViewById(R.id.name);
            TextView falseName = (TextView) inflate.findViewById(R.id.false_name);
            TextView remark = (TextView) inflate.findViewById(R.id.remark);
            LinearLayout ll = (LinearLayout) inflate.findViewById(R.id.ll_false);
            ImageView payImg = (ImageView) inflate.findViewById(R.id.image);
            ImageView checkOK = (ImageView) inflate.findViewById(R.id.image_ok);
            // The tag links the row to its check icon, so PayWayItemClickListener can hide the
            // previous selection through popupView.
            inflate.setTag(checkOK);
            name.setText(payWay.getName());
            inflate.setOnClickListener(new PayWayItemClickListener(this,payWay,checkOK));
            // Disabled ways hide the plain name, show the alternate layout with name and remark,
            // load the disabled icon and turn off clicks.
            if (!payWay.isEnable()) {
                name.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                remark.setText(payWay.getRemark());
                falseName.setText(payWay.getName());
                com.bumptech.glide.Glide.with(PayWindow.getContext(payPopup)).load(payWay.getIconDis()).into(payImg);
                inflate.setClickable(false);
            } else {
                com.bumptech.glide.Glide.with(PayWindow.getContext(payPopup)).load(payWay.getIcon()).into(payImg);
            }
            // The first row is preselected: it becomes popupView, its code becomes the chosen pay
            // way and its check is shown, whether or not it is enabled.
            if (i == 0) {
                payPopup.popupView = inflate;
                PayWindow.setPayWay(payPopup, payWay.getCode());
                checkOK.setVisibility(View.VISIBLE);
            }
            PayWindow.getListLayout(payPopup).addView(inflate);
            PayWindow.getPayViews(payPopup).add(inflate);
        }

        // The dialog is shown only after every row has been added, at the bottom of parentView and
        // centred horizontally.
        payPopup.showAtLocation(payPopup.parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
