/*
 * Runs when a FixOrderFragment popup closes. It sets activityTv and product_tv back to black,
 * undoing the money_color highlight that ActivityTypeAdapter can put on activityTv.
 */
package app.repair.listener2;

import android.widget.PopupWindow;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.fragment.FixOrderFragment;

public class PopDismissListener implements PopupWindow.OnDismissListener {
    private final FixOrderFragment fragment;

    public PopDismissListener(FixOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.activityTv.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
        fragment.product_tv.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
    }
}
