/*
 * Closes the detail activity's popWindow, but only when the clicked view has the id popshut;
 * clicks routed here from any other view are ignored.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.ShopDetailActivity;

public class PopCloseClickListener implements View.OnClickListener {

    public final ShopDetailActivity activity;

    public PopCloseClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popshut:
                activity.popWindow.dismiss();
                break;
        }
    }
}
