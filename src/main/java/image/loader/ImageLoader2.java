package image.loader;

import android.content.Context;
import android.widget.ImageView;

import c.d.a.n;

public class ImageLoader2 {
    /**
     * Builds the request from context and url, then targets the view.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        n.c(context).a(url).b().a(imageView);
    }
    public static void clearMemory(Context context) {
        n.a(context).b();
    }
}
