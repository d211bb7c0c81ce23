/*
 * Closes the product detail screen's popup window when the clicked view is the popshut button.
 * Clicks on any other view are ignored.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.me.R;

public class PopupCloseListener implements View.OnClickListener {

    public final ShopDetail detail;

    public PopupCloseListener(ShopDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popshut:
                detail.popWindow.dismiss();
                break;
        }
    }
}
