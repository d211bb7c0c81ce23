/*
 * Row click in WashShopFragment's shop list that opens CarTypeActivity for the tapped shop's id.
 */
package app.repair.listener2;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.model.pairmodel.WashShop;
import com.jallalix.me.module.repair.CarTypeActivity;
import com.jallalix.me.module.repair.fragment.WashShopFragment;

public class WashShopItemClickListener implements AdapterView.OnItemClickListener {
    private final WashShopFragment fragment;

    public WashShopItemClickListener(WashShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
        // The row comes from mdapter at location and is cast to WashShop.Data. Any other item type
        // throws ClassCastException.
        WashShop.Data data = (WashShop.Data) fragment.mdapter.getItem(location);
        // Only the shop's id is passed on; CarTypeActivity.start builds its screen from that id
        // and the fragment's context.
        CarTypeActivity.start(fragment.context, data.getId());
    }
}
