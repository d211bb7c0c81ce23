/*
 * Binds advert entries into RecyclerView rows by loading each logo into the row image. Row clicks
 * go through BusinessClickListener to the adapter's ItemCallback.
 */
package app.adapter2;

import app.adapter.callback.ItemCallback;
import app.adapter3.RecyclerListAdapter;
import app.adapter3.RecyclerViewHolder;
import app.image.ImageLoader;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.AdvertInfo;

public class BusinessAdapter extends RecyclerListAdapter<AdvertInfo> {

    public ItemCallback<AdvertInfo> listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_business;
    }

    @Override
    public void convert(RecyclerViewHolder holder, AdvertInfo data, int position) {
        ImageLoader.getInstance().loadImage(holder.getImageView(R.id.business_iv), data.getLogo());

        // A new listener is made on every bind, so a reused view always reports the item and
        // position from its latest bind.
        holder.getView().setOnClickListener(new BusinessClickListener(this, data, position));
    }

    public ItemCallback<AdvertInfo> getListener() {
        return listener;
    }

    public void setListener(ItemCallback<AdvertInfo> listener) {
        this.listener = listener;
    }
}
