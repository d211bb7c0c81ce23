/*
 * Confirm-dialog handler on the shop auth form that dismisses the dialog and submits shop auth for
 * the logged-in user through the activity's presenter.
 */
package app.auth.listener;

import android.content.DialogInterface;

import com.jallalix.me.application.App;
import com.jallalix.me.module.auth.ShopAuthActivity;

public class ShopAuthSubmitListener implements DialogInterface.OnClickListener {
    public final ShopAuthActivity activity;

    public ShopAuthSubmitListener(ShopAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface anInterface, int i) {
        anInterface.dismiss();
        // shopType and the area fields come from the pickers, while the name and detail address
        // are read and trimmed from the inputs at click time.
        activity.shopAuthPresenter.submitShopAuth(App.getInstance().getLoginInfo().getId(),
                activity.shopType, activity.shop_auth_et_name.getText().toString().trim(),
                activity.areaCodes, activity.areaNames, activity.shop_auth_et_detail_address.getText().toString().trim());
    }
}
