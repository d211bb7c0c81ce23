/*
 * Lists search results of two kinds, products (item type 2) and services, each with its own row
 * layout and holder. getView picks the layout by type and shows a section title only on the first
 * row of each kind. It loads the image with Glide and attaches a click listener carrying the type
 * and item id. The list given to the constructor is stored by reference, not copied.
 */
package com.jallalix.anew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import app.adapter.SearchClickListener;

import com.jallalix.anew.bean.SearchBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

import java.util.List;

public class SearchAdapter extends BaseAdapter {

    static class ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.price)
        public TextView price;
        @BindView(R.id.shopname)
        public TextView shopname;
        @BindView(R.id.header)
        public LinearLayout header;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for service rows. Here the title view itself is shown or hidden, since there is no
     * separate header layout.
     */
    static class TitleViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.name)
        public TextView name;

        public TitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public List<SearchBean.DataBean.SearchDataItemBean> items;

    public Context context;

    public SearchAdapter(Context context, List<SearchBean.DataBean.SearchDataItemBean> items) {
        this.context = context;
        this.items = items;
    }

    public static Context getContext(SearchAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only the first product row and the first service row in the list show their section title;
     * the flags record that a title of that kind has been shown.
     */
    public boolean headerShown = false;
    public boolean titleShown = false;

    /**
     * Returns true when no earlier position is of the same kind (product or not). For example,
     * types [1, 2, 3, 2] give true at positions 0 and 1 only. Each call scans from the start of
     * the list.
     */
    private boolean isFirstOfKind(int position) {
        boolean product = items.get(position).getItemType() == 2;
        for (int i = 0; i < position; i++) {
            if ((items.get(i).getItemType() == 2) == product) {
                return false;
            }
        }
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchBean.DataBean.SearchDataItemBean item = items.get(position);
//        type = 2 商品，其他为服务
        final int type = item.getItemType();
        final int itemId = item.getItemId();
        ViewHolder viewHolder = null;
        TitleViewHolder viewHolderTitle = null;
        // Each layout's holder is stored under a tag keyed by its layout id. A recycled view of
        // the other kind therefore has no tag under the wanted key, and a fresh row is inflated
        // instead of being cast wrongly.
        if (convertView == null || convertView.getTag(type == 2 ? R.layout.search_result_shop_item : R.layout.search_result_only_item) == null) {
            if (type == 2) {
                convertView = LayoutInflater.from(context).inflate(R.layout.search_result_shop_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(R.layout.search_result_shop_item, viewHolder);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.search_result_only_item, parent, false);
                viewHolderTitle = new TitleViewHolder(convertView);
                convertView.setTag(R.layout.search_result_only_item, viewHolderTitle);
            }
        } else {
            if (type == 2) {
                viewHolder = (ViewHolder) convertView.getTag(R.layout.search_result_shop_item);
            } else {
                viewHolderTitle = (TitleViewHolder) convertView.getTag(R.layout.search_result_only_item);
            }
        }
        if (type == 2) {
            // Visibility is set in both branches because a recycled row may still show the title
            // from an earlier position.
            if (isFirstOfKind(position)) {
                headerShown = true;
                viewHolder.header.setVisibility(View.VISIBLE);
                viewHolder.title.setText("商品");
            } else {
                viewHolder.header.setVisibility(View.GONE);
            }
            // The product image path is appended to the shop base URL, while service rows use a
            // fixed local icon instead.
            Glide.with(context).load(ApiUrl.baseShopUrl() + item.getImgUrl()).into(viewHolder.iv);
            viewHolder.name.setText(item.getItemName());
            viewHolder.price.setText("¥ " + item.getPrice());
        } else {
            if (isFirstOfKind(position)) {
                titleShown = true;
                viewHolderTitle.title.setVisibility(View.VISIBLE);
                viewHolderTitle.title.setText("服务");
            } else {
                viewHolderTitle.title.setVisibility(View.GONE);
            }
            Glide.with(context).load(Integer.valueOf(R.mipmap.search_my)).into(viewHolderTitle.iv);
            viewHolderTitle.name.setText(item.getItemName());
        }
        // A new listener is set on every bind, so a recycled row does not keep the previous item's
        // type and id.
        convertView.setOnClickListener(new SearchClickListener(this, type, itemId));
        return convertView;
    }
}
