/*
 * Lazily created singleton wrapping Glide to load URLs or drawable resources into ImageViews,
 * pause and resume requests, and clear the memory or disk cache. Each call binds Glide to the
 * application context, so loads follow the application's lifecycle rather than an activity's. An
 * empty URL or resource id 0 makes no request, which leaves the view as it was.
 */
package app.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jallalix.me.application.App;
import com.jallalix.me.util.ImageUtil;

/*
 * 图片加载器
 */
public class ImageLoader {
    public static ImageLoader instance;

    public ImageLoader() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized(ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }

        return instance;
    }

    public void captureView(Context context, View v) {
        ImageUtil.shoot(context, v);
    }

    public void loadUrl(ImageView iv, String url) {
        if (!TextUtils.isEmpty(url)) {
            // crossFade(700) fades the new image in over 700 ms.
            Glide.with(App.getInstance().getApplicationContext()).load(url).crossFade(700).into(iv);
        }
    }

    public void pauseRequests() {
        Glide.with(App.getInstance().getApplicationContext()).pauseRequests();
    }

    public void resumeRequests() {
        Glide.with(App.getInstance().getApplicationContext()).resumeRequests();
    }

    public void loadResource(ImageView iv, int resId) {
        if (resId != 0) {
            Glide.with(App.getInstance().getApplicationContext()).load(Integer.valueOf(resId)).crossFade(700).into(iv);
        }
    }

    /**
     * override decodes the image at width by height, and DiskCacheStrategy.ALL keeps both the
     * original and the resized result on disk.
     */
    public void loadResized(ImageView imageView, String url, int width, int height) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(App.getInstance().getApplicationContext()).load(url).priority(Priority.NORMAL).crossFade(700).diskCacheStrategy(DiskCacheStrategy.ALL).override(width, height).into(imageView);
        }
    }

    public void clearMemory() {
        Glide.get(App.getInstance().getApplicationContext()).clearMemory();
    }

    /**
     * Each call starts a new thread and returns at once; nothing reports when the clearing ends.
     */
    public void clearDiskCache() {
        (new Thread(new ImageCacheCleaner(this))).start();
    }

    public void loadImage(ImageView iv, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(App.getInstance().getApplicationContext()).load(url).into(iv);
        }
    }

    /**
     * asBitmap shows an animated image as a single still frame.
     */
    public void loadBitmap(ImageView iv, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(App.getInstance().getApplicationContext()).load(url).asBitmap().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
        }
    }
}
