/*
 * Click listener that UserCouponAdapter sets on each row's button; any click finishes the page
 * that owns that adapter.
 */
package app.listener;

import android.view.View;

public class CouponCloseClickListener implements View.OnClickListener{
    public final UserCouponAdapter adapter;

    public CouponCloseClickListener(UserCouponAdapter userCouponAdapter) {
        this.adapter=userCouponAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.page.finish();
    }
}
