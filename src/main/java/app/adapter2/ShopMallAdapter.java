/*
 * Binds image-and-text entries into shop mall rows, with the picture loaded from its URL and the
 * title and description shown as text. It uses the same view ids as the share rows, in its own
 * layout, and sends clicks through ShopMallItemClickListener.
 */
package app.adapter2;

import app.adapter.callback.ItemCallback;
import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.image.ImageLoader;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.ImageTextInfo;

public class ShopMallAdapter extends BaseListAdapter<ImageTextInfo> {

    /**
     * Read at click time, so it can be set after binding; while it is null, row clicks do nothing.
     */
    public ItemCallback<ImageTextInfo> listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_mall;
    }

    @Override
    public void bindView(ListViewHolder holder, ImageTextInfo data, int position) {

        ImageLoader.getInstance().loadUrl(holder.getImageView(R.id.iv_share_icon), data.getPicture());
        holder.setText3(R.id.tv_share_title, data.getTitle());
        holder.setText3(R.id.tv_share_desc, data.getDescription());
        holder.getView().setOnClickListener(new ShopMallItemClickListener(this, data, position));
    }

    public ItemCallback<ImageTextInfo> getListener() {
        return listener;
    }

    public void setListener(ItemCallback<ImageTextInfo> listener) {
        this.listener = listener;
    }
}
