/*
 * Opens ShopListActivity for the tapped category, passing its id as the categoryid extra.
 */
package index.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.mall.ColumnDatas;
import com.jallalix.me.module.index.fragment.UserBuyFragment;
import com.jallalix.me.module.mallact.ShopListActivity;

public class UserBuyCategoryClickListener implements AdapterView.OnItemClickListener
{
	public final UserBuyFragment fragment;
	public final ColumnDatas categoryDatas;

	public UserBuyCategoryClickListener(UserBuyFragment fragment, ColumnDatas categoryDatas)
	{
		this.fragment = fragment;
		this.categoryDatas = categoryDatas;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent it = new Intent(((BaseFragment) fragment).context, ShopListActivity.class);
		// The click position indexes straight into the categories captured at construction, so
		// they must be in the same order as the adapter rows; position 2 sends the third
		// category's id.
		it.putExtra("categoryid", categoryDatas.getCategory().get(position).getCategoryId());
		fragment.startActivity(it);
	}
}
