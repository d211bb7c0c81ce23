/*
 * Item handler for the shop fragment's popup list: choosing a row closes the popup and scrolls the
 * view pager, animated, to the page at the same position, so list order must match page order.
 */
package app.fragment.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.fragment.ShopFragment;

public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final ShopFragment fragment;

    public PopupItemClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.mPopupwinow.dismiss();
        fragment.viewpager.setCurrentItem(position, true);
    }
}
