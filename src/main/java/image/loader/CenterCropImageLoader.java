/*
 * Static Glide helpers: one loads a URL into an ImageView scaled with center-crop, and the other
 * clears Glide's in-memory cache for the given context.
 */
package image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class CenterCropImageLoader {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
