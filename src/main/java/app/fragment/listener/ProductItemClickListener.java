/*
 * Opens ShopDetail for the tapped product grid item and passes its product id as the proId extra.
 */
package app.fragment.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.fragment.ProductFragment;

public class ProductItemClickListener implements AdapterView.OnItemClickListener {

    public final ProductFragment fragment;

    public ProductItemClickListener( ProductFragment productFragment ) {
        super();
        fragment = productFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), ShopDetail.class);
        // The position indexes Alldata, the same list backing ProductGridAdapter, which
        // ProductGridCallback appends to.
        intent.putExtra("proId", fragment.Alldata.get(position).getProduct().getProductId());
        fragment.startActivity(intent);
    }

}
