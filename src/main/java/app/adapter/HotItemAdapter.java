/*
 * Inflates top_gird cells, finds the name and image views through findViewCached and fills them
 * from each recommended classify. The image is loaded with Glide from the shop base URL plus the
 * bean's mini image path, and the default picture stands in while loading or when there is no
 * path.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallalix.anew.bean.GetHomeBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

import java.util.List;

import static app.shop.ViewHolders.findViewCached;

/**
 * Grid of the recommended repair classifies on the home page, an image and a name in each cell.
 * getItem returns the bean, which HomeItemClickListener opens.
 */
public class HotItemAdapter extends BaseAdapter {

    public Context context;
    public List<GetHomeBean.DataBean.RecommendListBean> items;

    public HotItemAdapter(Context context, List<GetHomeBean.DataBean.RecommendListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public GetHomeBean.DataBean.RecommendListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a missing view is inflated; a recycled one is reused as it is.
            convertView = LayoutInflater.from(context).inflate(R.layout.top_gird, parent, false);
        }
        TextView name = findViewCached(convertView, R.id.tv_item);
        ImageView image = findViewCached(convertView, R.id.iv_item);
        GetHomeBean.DataBean.RecommendListBean item = items.get(position);
        // The path is appended to baseShopUrl() with nothing added between them, so the path must
        // carry any separating slash.
        String path = item.getMiniImagePath();
        // Paths are relative to the shop host, like the top grid's.
        if (path != null) {
            Glide.with(context).load(ApiUrl.baseShopUrl() + path).placeholder(R.mipmap.defaultpic).into(image);
        } else {
            // Clearing cancels any load still pending on this recycled view, so an earlier row's
            // image cannot arrive after the default is set.
            Glide.clear(image);
            image.setImageResource(R.mipmap.defaultpic);
        }
        name.setText(item.getName());
        return convertView;
    }
}
