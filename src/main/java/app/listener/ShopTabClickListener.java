/*
 * Handles a tap in the tab popup list: it closes mPopupwinow and smooth-scrolls the viewpager to
 * the page at the tapped position, so the list order must match the page order.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.ShopActivity;

public class ShopTabClickListener implements AdapterView.OnItemClickListener {
    private final ShopActivity activity;

    public ShopTabClickListener(ShopActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.mPopupwinow.dismiss();
        //取消后出发,跳转界面
        activity.viewpager.setCurrentItem(position, true);
    }
}
