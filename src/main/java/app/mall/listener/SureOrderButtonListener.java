/*
 * Handles the two buttons of SureOrderActivity's popup, chosen by view id. submit closes the popup
 * and asks typesPresenter to select the PayType for OrderNo. point opens OrderDetailActivity for
 * OrderNo with skipOrderTail 12, closes the popup and clears glabfls.
 */
package app.mall.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.OrderDetailActivity;
import com.jallalix.me.module.mallact.SureOrderActivity;

public class SureOrderButtonListener implements View.OnClickListener {
    public final SureOrderActivity activity;

    public SureOrderButtonListener(SureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                activity.popWindow.dismiss();
                // The popup is dismissed before this check, so an empty order number still closes
                // it but starts no payment selection.
                if (activity.OrderNo == null || activity.OrderNo.length() <= 0)
                    return;
                activity.typesPresenter.selectType(activity.OrderNo, activity.PayType);
                break;
            case R.id.point:
                Intent intent = new Intent(activity.context, OrderDetailActivity.class);
                intent.putExtra("OrderId", activity.OrderNo);
                intent.putExtra("skipOrderTail", 12);
                activity.startActivity(intent);
                activity.popWindow.dismiss();
                activity.glabfls = false;
                break;
        }
    }
}
