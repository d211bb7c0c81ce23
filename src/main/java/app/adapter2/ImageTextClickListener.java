/*
 * Forwards a click on an ImageTextAdapter row to the adapter's ItemCallback with the row's info
 * and position.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.ImageTextInfo;

public class ImageTextClickListener implements View.OnClickListener {
    private final ImageTextAdapter adapter;
    private final ImageTextInfo info;
    private final int position;

    public ImageTextClickListener(ImageTextAdapter adapter, ImageTextInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when no callback has been set.
        if (adapter.getListener() != null) {
            adapter.getListener().onItemSelected(info, position);
        }
    }
}
