// Stand-in for youth Banner 1.4.x (com.youth.banner, not served by any registry): the loader
// that Banner asks to create each page's ImageView and to show one image path in it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
