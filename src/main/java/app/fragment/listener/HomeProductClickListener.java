/*
 * Opens ShopDetail for the tapped home product and passes its product id under the proId extra.
 */
package app.fragment.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.fragment.getHomeFragment;

public class HomeProductClickListener implements AdapterView.OnItemClickListener {
    public final getHomeFragment fragment;

    public HomeProductClickListener( getHomeFragment getHomeFragment ) {
        super();
        fragment = getHomeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(fragment.getActivity(), ShopDetail.class);
        // The position indexes fragment.productList, the list HomeDataCallback gave to the product
        // grid adapter, so the two must stay in step.
        intent.putExtra("proId", fragment.productList.get(position).getProduct().getProductId());
        fragment.startActivity(intent);


    }

}
