/*
 * Button click handler that finishes the SueedCoup activity held by the given
 * SueedUserCouponAdapter, closing that screen.
 */
package app.listener;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final SueedUserCouponAdapter owner;

    public CloseClickListener(SueedUserCouponAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        owner.coup.finish();
    }
}
