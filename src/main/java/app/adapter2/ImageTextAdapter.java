/*
 * Shows each ImageTextInfo as an image in item_index_recomend, loading its picture address through
 * the shared ImageLoader instance. Row clicks go through ImageTextClickListener to the
 * ItemCallback set here.
 */
package app.adapter2;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.ImageTextInfo;

import app.image.ImageLoader;
import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.adapter.callback.ItemCallback;

public class ImageTextAdapter extends BaseListAdapter<ImageTextInfo> {

    private ItemCallback<ImageTextInfo> listener;

    public void setListener(ItemCallback<ImageTextInfo> listener) {
        this.listener = listener;
    }

    protected ItemCallback<ImageTextInfo> getListener() {
        return listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_index_recomend;
    }

    @Override
    public void bindView(ListViewHolder holder, final ImageTextInfo info, int position) {
        ImageLoader.getInstance().loadUrl(holder.getImageView(R.id.iv_item_index_recomend), info.getPicture());
        // A fresh listener per bind keeps the info and position in step with the current binding.
        holder.getView().setOnClickListener(new ImageTextClickListener(this, info, position));
    }
}
