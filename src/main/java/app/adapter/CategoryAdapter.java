/*
 * Shows product categories in a grid, one cell for each entry of the categories list, each with
 * its name and an image loaded through Glide. Cells are inflated from R.layout.grid_class once and
 * cache their two child views in a CategoryViewHolder tag. Each getView call rebinds the cell by
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.anew.bean.CategoryBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

import java.util.List;

import static app.shop.ViewHolders.findViewCached;

public class CategoryAdapter extends BaseAdapter {
    public Context context;
    public List<CategoryBean.DataBean> categories;

    public CategoryAdapter(Context context, List<CategoryBean.DataBean> categories) {
        super();
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    /**
     * Returns the position itself rather than the bean; callers that need the category must read
     * categories.get(position).
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder = null;
        if (convertView == null) {
            holder = new CategoryViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_class, parent, false);
            holder.classImage = findViewCached(convertView, R.id.class_image);
            holder.categoryName = findViewCached(convertView, R.id.class_name);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        CategoryBean.DataBean categoryBean = categories.get(position);
        holder.categoryName.setText(categoryBean.getCategoryName());

        // The category image path is relative; it is appended to ApiUrl.baseShopUrl() to form the
        // address Glide loads.
        com.bumptech.glide.Glide.with(context).load(ApiUrl.baseShopUrl() + categoryBean.getCategoryImage()).into(holder.classImage);
        return convertView;
    }

    public class CategoryViewHolder {
        public ImageView classImage;
        public TextView categoryName;

    }
}
