/*
 * Binds one shop-mall row from an ImageTextInfo. The shared ImageLoader loads the picture URL into
 * R.id.img, and the title goes into R.id.title.
 */
package app.fragment.listener;

import android.content.Context;
import android.widget.ImageView;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;
import app.image.ImageLoader;

import com.jallalix.anew.fragment.ShopMallFragment;
import com.jallalix.me.R;
import com.jallalix.me.model.entity.ImageTextInfo;

import java.util.List;

public class ShopMallItemAdapter extends LayoutListAdapter<ImageTextInfo> {
    private final ShopMallFragment fragment;

    public ShopMallItemAdapter(ShopMallFragment fragment, Context context, List<ImageTextInfo> list, int layoutId) {
        super(context, list, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(ImageViewHolder viewHolder, ImageTextInfo item, int position) {
        // The row layout's img view must be an ImageView, or this cast throws.
        ImageLoader.getInstance().loadUrl((ImageView) viewHolder.findView(R.id.img), item.getPicture());
        viewHolder.setText2(R.id.title, item.getTitle());
    }
}
