/*
 * Shows each category of ShopIndexActivity in a grid cell with its name and image. A null name or
 * a null image path leaves that view as the cell already had it.
 */
package app.mall.listener;

import android.content.Context;
import android.widget.ImageView;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.ColumnDatas;
import com.jallalix.me.module.mallact.ShopIndexActivity;
import com.jallalix.me.util.mallutil.GlideCircleTransform;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class CategoryAdapter extends LayoutListAdapter<ColumnDatas.category> {
    public final ShopIndexActivity activity;

    public CategoryAdapter(ShopIndexActivity activity, Context context, List<ColumnDatas.category> datas, int resource) {
        super(context, datas, resource);
        this.activity = activity;
    }

    @Override
    public void bindItem(ImageViewHolder holder, ColumnDatas.category item, int position) {

        String name = item.getCategoryName();
        String img = item.getCategoryImage();
        if (name != null) {
            holder.setText2(R.id.tv_item, name);
        }
        if (img != null) {
            ImageView imageView = (ImageView) holder.getView().findViewById(R.id.iv_item);
            // The image path is relative: it is appended to ApiUrl.baseShopUrlP(). Glide then
            // loads it through GlideCircleTransform, using the activity's context.
            com.bumptech.glide.Glide.with(activity.context).load(ApiUrl.baseShopUrlP() + img)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new GlideCircleTransform(activity.context)}).into(imageView);
        }
    }
}
