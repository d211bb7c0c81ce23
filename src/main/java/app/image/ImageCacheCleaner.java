/*
 * Runnable that empties Glide's disk cache through the application context. Glide does not allow
 * this on the main thread, so ImageLoader.clearDiskCache runs it on a fresh thread.
 */
package app.image;

import com.bumptech.glide.Glide;

import com.jallalix.me.application.App;

/*
 * 图片缓存管理器
 */
public class ImageCacheCleaner implements Runnable {
    public final ImageLoader imageLoader;

    public ImageCacheCleaner(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void run() {
        Glide.get(App.getInstance().getApplicationContext()).clearDiskCache();
    }
}
