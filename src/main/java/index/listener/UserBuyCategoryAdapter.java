/*
 * Binds each category from the user-buy screen's ColumnDatas to a list row. A non-null name goes
 * into the text view. A non-null image is loaded by Glide into the circular image view with a
 * circle transform. A null field leaves that part of the row untouched.
 */
package index.listener;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.ColumnDatas;
import com.jallalix.me.module.index.fragment.UserBuyFragment;
import com.jallalix.me.util.mallutil.GlideCircleTransform;
import com.jallalix.me.widget.CircleImageView;

import java.util.List;

public class UserBuyCategoryAdapter extends LayoutListAdapter<ColumnDatas.category>
{
	public final UserBuyFragment fragment;

	public UserBuyCategoryAdapter(UserBuyFragment fragment, Context context, List<ColumnDatas.category> items, int layoutId)
	{
		super(context, items, layoutId);
		this.fragment = fragment;
	}

	@Override
	public void bindItem(ImageViewHolder holder, ColumnDatas.category item, int position)
	{
		String categoryName = item.getCategoryName();
		String categoryImage = item.getCategoryImage();
		if (categoryName != null)
		{
			holder.setText2(R.id.tv_item, categoryName);
		}
		if (categoryImage != null)
		{
			CircleImageView civ = (CircleImageView) holder.getView().findViewById(R.id.iv_item);
			// Glide uses the context field reached through the fragment's BaseFragment type. The
			// URL is baseShopUrlP() followed directly by the stored path, with no separator added,
			// so a path of cat/1.png is appended exactly as given.
			Glide.with(((BaseFragment) fragment).context)
					.load(ApiUrl.baseShopUrlP() + categoryImage)
					.bitmapTransform(new Transformation[]{new GlideCircleTransform(((BaseFragment) fragment).context)})
					.into(civ);
		}
	}
}
