/*
 * Shows the home page's top grid of items; each cell has a name and a small image loaded from the
 * shop server, with a default picture as placeholder. Cells are inflated from R.layout.top_gird
 * only when no recycled view is given. Their two child views are looked up through findViewCached
 * on every bind rather than kept in a holder object.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.anew.bean.GetHomeBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

import java.util.List;

import static app.shop.ViewHolders.findViewCached;

public class TopGridAdapter extends BaseAdapter {
    public Context context;
    public List<GetHomeBean.DataBean.ItemListBean> items;

    public TopGridAdapter(Context context, List<GetHomeBean.DataBean.ItemListBean> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position, not the item.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.top_gird, parent, false);
        }
        TextView tv_shdes = findViewCached(convertView, R.id.tv_item);
        ImageView imageView = findViewCached(convertView, R.id.iv_item);
        String miniImagePath = items.get(position).getMiniImagePath();
        // When miniImagePath is null, a null model is loaded so the cell shows the placeholder.
        // The path is relative to ApiUrl.baseShopUrl().
        if (miniImagePath != null) {

            com.bumptech.glide.Glide.with(context).load(ApiUrl.baseShopUrl() + miniImagePath).placeholder(R.mipmap.defaultpic).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context).load((String) null).placeholder(R.mipmap.defaultpic).into(imageView);
        }
        // The name is rebound from the same entry as the image, so both describe the row's current
        // position.
        tv_shdes.setText(items.get(position).getName());
        return convertView;
    }

}
