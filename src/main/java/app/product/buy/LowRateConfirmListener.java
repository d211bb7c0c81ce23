/*
 * Confirms the low-rate dialog. It dismisses the dialog, then asks the activity's low-rate
 * presenter to query with the logged-in user's id, the activity's channel id and its pay trade
 * way.
 */
package app.product.buy;

import android.content.DialogInterface;

import com.jallalix.me.application.App;
import com.jallalix.me.module.product.activity.ProductDetailActivity;

public class LowRateConfirmListener implements DialogInterface.OnClickListener {

    public final ProductDetailActivity activity;

    public LowRateConfirmListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.lowRatePresenter.queryLowRate(
                App.getInstance().getLoginInfo().getId(),
                activity.channelId,
                activity.payTradeWay
        );
    }
}
