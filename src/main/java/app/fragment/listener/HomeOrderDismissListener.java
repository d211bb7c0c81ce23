/*
 * Resets the order screen's filter bar when its popup closes. The type label activityTv and the
 * status label product_tv both go back to black, and the fragment's backgroundAlpha is called with
 * 1.0f.
 */
package app.fragment.listener;

import android.widget.PopupWindow;

import com.jallalix.anew.fragment.getHomeOrderFragment;
import com.jallalix.me.R;

public class HomeOrderDismissListener implements PopupWindow.OnDismissListener {
    private final getHomeOrderFragment fragment;

    public HomeOrderDismissListener(getHomeOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.activityTv
                .setTextColor(fragment.getActivity().getResources()
                        .getColor(R.color.black));
        fragment.product_tv
                .setTextColor(fragment.getActivity().getResources()
                        .getColor(R.color.black));
        fragment.backgroundAlpha(1.0f);
    }
}
