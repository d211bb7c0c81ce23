package app.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import c.d.a.n;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jallalix.me.application.App;
import com.jallalix.me.util.ImageUtil;

/*
 * 图片加载器
 */
public class ImageLoader2 {
    public static ImageLoader2 instance;

    public ImageLoader2() {
    }

    /**
     * Created lazily. The class lock is taken only while the instance is still null.
     */
    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized(ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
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
            // Null or empty URLs are ignored, which leaves the view's current image in place.
            n.c(App.getInstance().getApplicationContext()).a(url).a(700).a(iv);
        }
    }

    public void pauseRequests() {
        // Uses the application context, so the call is not tied to any single screen.
        n.c(App.getInstance().getApplicationContext()).j();
    }

    public void resumeRequests() {
        n.c(App.getInstance().getApplicationContext()).l();
    }

    public void loadResource(ImageView iv, int resId) {
        if (resId != 0) {
            // A resource id of 0 is treated as no image and skipped.
            n.c(App.getInstance().getApplicationContext()).a(Integer.valueOf(resId)).a(700).a(iv);
        }
    }

    public void loadResized(ImageView imageView, String url, int width, int height) {
        if (!TextUtils.isEmpty(url)) {
            // Unlike loadUrl, this sets normal priority, caches all variants on disk and requests
            // the given width and height.
            n.c(App.getInstance().getApplicationContext()).a(url).a(Priority.NORMAL).a(700).a(DiskCacheStrategy.ALL).d(width, height).a(imageView);
        }
    }

    public void clearMemory() {
        n.a(App.getInstance().getApplicationContext()).b();
    }

    /**
     * Disk clearing is kept off the calling thread. Each call starts a new thread.
     */
    public void clearDiskCache() {
        (new Thread(new ImageCacheCleaner(this))).start();
    }

    public void loadImage(ImageView iv, String url) {
        if (!TextUtils.isEmpty(url)) {
            n.c(App.getInstance().getApplicationContext()).a(url).a(iv);
        }
    }

    public void loadBitmap(ImageView iv, String url) {
        if (!TextUtils.isEmpty(url)) {
            n.c(App.getInstance().getApplicationContext()).a(url).j().a(Priority.NORMAL).a(DiskCacheStrategy.ALL).a(iv);
        }
    }
}
