/*
 * Passes a selected image-and-text item to MyGeneralize, which starts the matching activity. The
 * position argument is not used.
 */
package app.listener;

import com.jallalix.anew.activity.MyGeneralize;
import com.jallalix.me.model.entity.ImageTextInfo;

import app.adapter.callback.ItemCallback;

public class ImageTextItemClickListener implements ItemCallback<ImageTextInfo> {

    public final MyGeneralize generalize;

    public ImageTextItemClickListener(MyGeneralize generalize) {
        this.generalize = generalize;
    }

    @Override
    public void onItemSelected(ImageTextInfo info, int position) {
        generalize.startActivityByImageTextInfo(info);
    }
}
