/*
 * Opens ShopListActivity on any item tap, using the fragment's context. Unlike the category
 * listener it adds no categoryid extra, so the tapped position and item play no part.
 */
package index.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.module.index.fragment.UserBuyFragment;
import com.jallalix.me.module.mallact.ShopListActivity;

public class UserBuyShopListClickListener implements AdapterView.OnItemClickListener
{
	public final UserBuyFragment fragment;

	public UserBuyShopListClickListener(UserBuyFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(((BaseFragment) fragment).context, ShopListActivity.class);
		fragment.startActivity(intent);
	}

}
