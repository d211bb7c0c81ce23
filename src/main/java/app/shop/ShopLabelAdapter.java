/*
 * Grid adapter that shows one label per cell, with an image loaded by Glide from a shop URL and
 * the label's name below it. It uses the shared top_gird layout, and children are found through
 * ViewHolders.findViewCached. The list is held by reference from the constructor.
 */
package app.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.BtnLantDatas;

import java.util.List;

public class ShopLabelAdapter extends BaseAdapter {
	public List<BtnLantDatas> items;
	public Context context;

	public ShopLabelAdapter(Context context, List<BtnLantDatas> items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return this.items.size();
	}

	/**
	 * This returns the boxed position, so code that needs the BtnLantDatas item must index items
	 * itself.
	 */
	public Object getItem(int i) {
		return Integer.valueOf(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.top_gird, viewGroup, false);
		}
		TextView tv = ViewHolders.findViewCached(convertView, R.id.tv_item);
		ImageView iv = ViewHolders.findViewCached(convertView, R.id.iv_item);
		// The path is read once per bind and is used only as the URL suffix below.
		String path = items.get(position).getImageUrl();
		// Only non-null paths are prefixed with baseShopUrlP() and loaded; a null path shows the
		// placeholder. This base differs from
		// the baseShopUrl() used elsewhere.
		if (path != null) {
			// For example, a path of "x.png" loads baseShopUrlP() directly followed by "x.png".
			// The placeholder shows until the load finishes.
			Glide.with(context).load(ApiUrl.baseShopUrlP() + path).placeholder(R.mipmap.defaultpic).into(iv);
		} else {
			Glide.with(context).load((String) null).placeholder(R.mipmap.defaultpic).into(iv);
		}

		// This is set on every bind, so a recycled cell always shows the current item's name.
		tv.setText(items.get(position).getImageName());

		return convertView;
	}
}
