/*
 * Item click listener for StoreDetail's product list that opens ShopDetail for the tapped product
 * and passes its product id as the proId extra.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.activity.StoreDetail;

public class StoreProductClickListener implements AdapterView.OnItemClickListener {
    public StoreProductClickListener(StoreDetail activity) {
        this.activity = activity;
    }

    public final StoreDetail activity;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent in = new Intent(activity, ShopDetail.class);
        // position indexes AllproductList directly, so that list must keep the same order as the
        // rows the view shows.
        in.putExtra("proId", activity.AllproductList.get(position).getProduct().getProductId());
        activity.startActivity(in);
    }
}
