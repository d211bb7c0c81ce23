/*
 * Switches the order on SureOrderActivity based on this checkbox. Checking sets ischeckInfo to 1,
 * sets the fee label by isExpress, then hides it. It also recomputes the total with a second flag
 * of true and shows the pickup address. Unchecking brings back the fee row, sets ischeckInfo to 0
 * and, when isExpress is 1, reloads the express fee.
 */
package app.mall.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.SureOrderActivity;

public class SureOrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SureOrderActivity activity;

    public SureOrderCheckListener(SureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.ischeckInfo = 1;
            if (activity.prod.getIsExpress() == 0) {
                activity.qdcost.setText(activity.context.getResources().getString(R.string.mianyou));
            } else {
                activity.qdcost.setText("¥0.00");
            }
            activity.fianlcost(activity.cb.isChecked(), true);

            activity.qdcost.setVisibility(View.GONE);
            activity.address.setText("提货地址: 示例市示例区示例路1号示例大厦1栋1楼");

        } else {
            // The fee row and its address text are reset only when the row is hidden, so an
            // uncheck that follows no check leaves the address text alone.
            if (activity.qdcost.getVisibility() == View.GONE) {
                activity.qdcost.setVisibility(View.VISIBLE);
                activity.address.setText("快递费: ");
            }
            activity.ischeckInfo = 0;
            if (activity.prod.getIsExpress() == 1) {
                // surenum must hold a plain integer here, since Integer.parseInt throws on
                // anything else. The fee is looked up for kdressid, the product id and that
                // quantity.
                activity.kdMoneyPresenter.loadKdMoney(activity.kdressid, activity.prod.getProductId(),
                        Integer.parseInt(activity.surenum.getText().toString().trim()));
            }

        }
    }
}
