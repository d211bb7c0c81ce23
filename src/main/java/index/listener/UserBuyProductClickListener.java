/*
 * Opens the ShopDetail activity for the tapped product in one column, passing that product's id as
 * the proId extra.
 */
package index.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.mall.ColumnDatas;
import com.jallalix.me.module.index.fragment.UserBuyFragment;

import java.util.List;

public class UserBuyProductClickListener implements AdapterView.OnItemClickListener
{

	public final UserBuyFragment.ColumnListAdapter columnListAdapter;
	public final List<ColumnDatas.ColumnInfo.ProductInfo> products;

	public UserBuyProductClickListener(UserBuyFragment.ColumnListAdapter columnListAdapter,
			List<ColumnDatas.ColumnInfo.ProductInfo> products)
	{
		this.columnListAdapter = columnListAdapter;
		this.products = products;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Both the context and startActivity come from the fragment held by the ColumnListAdapter.
		// The click position must line up with the product list captured at construction, so
		// position 0 opens the first product.
		Intent it = new Intent(((BaseFragment) columnListAdapter.fragment).context, ShopDetail.class);
		it.putExtra("proId", products.get(position).getProductId());
		columnListAdapter.fragment.startActivity(it);
	}
}
