/*
 * Grid adapter that shows one company per cell, with a logo loaded by Glide and the company name.
 * It uses a classic holder, CompanyViewHolder, that is created once per inflated cell and kept in
 * the cell's tag. The company list is held by reference from the constructor.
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

import com.jallalix.anew.bean.CompanyBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

import java.util.List;

public class CompanyAdapter extends BaseAdapter {
	public List<CompanyBean.DataBean> companies;
	public Context context;

	public CompanyAdapter(Context context, List<CompanyBean.DataBean> companies) {
		this.context = context;
		this.companies = companies;
	}

	public int getCount() {
		return this.companies.size();
	}

	/**
	 * Unlike the other grid adapters in this package, this returns the actual DataBean.
	 */
	public Object getItem(int i) {
		return companies.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View view, ViewGroup viewGroup) {
		CompanyViewHolder holder = null;
		// A new cell is inflated, its two children are found once, and the holder is tagged onto
		// it. A recycled cell gets its holder back from the tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.company_grid, viewGroup, false);
			holder = new CompanyViewHolder();
			holder.logo = (ImageView) view.findViewById(R.id.company_image);
			holder.name = (TextView) view.findViewById(R.id.company_name);
			view.setTag(holder);
		} else {
			holder = (CompanyViewHolder) view.getTag();
		}
		CompanyBean.DataBean data = companies.get(position);
		// The URL is baseShopUrl() directly followed by the logo path. Calling into() on the same
		// ImageView replaces any load still pending from the cell's previous company.
		Glide.with(context).load(ApiUrl.baseShopUrl() + data.getLogoImg()).into(holder.logo);
		holder.name.setText(data.getCompanyName());
		return view;
	}

	/**
	 * This holds the two children so that a recycled cell skips findViewById.
	 */
	class CompanyViewHolder {
		public ImageView logo;
		public TextView name;

		public CompanyViewHolder() {
		}
	}
}
