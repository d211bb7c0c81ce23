/*
 * Item click listener for ShopIndexActivity whose onItemClick body is empty, so a tap on the list
 * it is attached to opens nothing.
 */
package app.mall.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.module.mallact.ShopIndexActivity;

public class ShopIndexItemClickListener implements AdapterView.OnItemClickListener {
    public final ShopIndexActivity activity;

    public ShopIndexItemClickListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
