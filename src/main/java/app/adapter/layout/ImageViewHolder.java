/*
 * Wraps one inflated list row, caches its child views by id, and offers chained setters that fill
 * text, images, visibility and click handlers on those children. obtain either inflates a new row
 * and tags it with a new holder, or takes the holder back from a recycled row's tag and updates
 * its position. This keeps each holder paired with one row view for as long as that row lives. The
 * image setters pass the looked-up ImageView to Glide, loading it with a circle transform, with a
 * placeholder, or from a URL built from ApiUrl.baseShopUrl() plus the given path.
 */
package app.adapter.layout;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.util.mallutil.GlideCircleTransform;

/**
 * 适配器ViewHolder
 */
public class ImageViewHolder {
    /**
     * Maps a view id to its child view and is filled lazily by findView. An id whose lookup found
     * nothing is stored as null, and a stored null reads back as a miss, so that id is searched
     * for again on the next call.
     */
    public SparseArray<View> views;
    public View itemView;
    public Context context;

    public ImageViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<View>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        itemView.setTag(this); //this：你可以理解为一个ViewHolder对象，而你拿到这个holder时，你就可用来节省重复「查找」的功夫。
        this.position = position;
        this.context = context;
    }
    /**
     * obtain resets this on every reuse, so it holds the row currently being bound, not the row
     * the holder was first created for.
     */
    public int position;

    /**
     * A non-null convertView must have been inflated by this class, because its tag is cast to
     * ImageViewHolder. On reuse, layoutId and parent are not used.
     */
    public static ImageViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) { //初始化
        if (convertView == null) {
            return new ImageViewHolder(context, parent, layoutId, position);
        } else {
            ImageViewHolder viewHolder = (ImageViewHolder) convertView.getTag();
            viewHolder.position=position;
            return viewHolder;
        }
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     */
    public <T extends View> T findView(int viewId) {
        // This cast is unchecked. The caller's declared type picks T, so asking for the wrong
        // widget type fails with a ClassCastException in the caller.
        T view = (T) views.get(viewId);
        if (view == null) {
            view = (T) itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public View getView() {
        return itemView;
    }

    public ImageViewHolder setText2(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }
    public ImageViewHolder loadCircleImage(int viewId, String path) {
        ImageView iv = findView(viewId);
      Glide.with(context).load(path).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into((ImageView) findView(viewId));
        return this;
    }
    public ImageViewHolder loadRoundImage(int viewId, String path) {
        ImageView iv = findView(viewId);
        // crossFade(1000) fades the loaded image in over 1000 ms, and the placeholder-free request
        // shows nothing until then.
        Glide.with(context).load(path).bitmapTransform(new Transformation[]{new GlideCircleTransform(context)}).crossFade(1000).into(iv);

        return this;
    }
    public ImageViewHolder loadImage(int viewId, String path,int loadImage) {
        ImageView iv = findView(viewId);
       // loadImage is a drawable resource id that is shown until Glide delivers the image at path.
       Glide.with(context).load(path).placeholder(loadImage).into(iv);
        return this;
    }
    //拼接图片地址
    public ImageViewHolder loadImageWithBase(int viewId, String path) {
        ImageView iv = findView(viewId);
        // No separator is added. For example, a path of "img/a.png" loads baseShopUrl() followed
        // directly by "img/a.png", so path must start exactly where the base ends.
        Glide.with(context).load(ApiUrl.baseShopUrl() + path).into(iv);
        return this;
    }
    public ImageViewHolder setImageResource2(int viewId, int resId) {
        ImageView iv = findView(viewId);
        iv.setImageResource(resId);
        return this;
    }
    public ImageViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }
    /**
     * visibility takes one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public ImageViewHolder setVisibility2(int viewId,int visibility) {
        findView(viewId).setVisibility(visibility);
        return this;
    }


    public ImageViewHolder prepareImage(int viewId,String uri,final int position)
    {
        final ImageView iv = findView(viewId);
        return this;
    }

}
