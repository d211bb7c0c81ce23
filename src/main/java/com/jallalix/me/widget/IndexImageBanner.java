/*
 * A banner whose pages are full-size images, one per ImageTextInfo entry, supplied to
 * BaseIndicatorBanner through createItemView. Each image is fetched by its picture URL through the
 * shared ImageLoader.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.ImageLoader;

import com.jallalix.me.model.entity.ImageTextInfo;
import com.jallalix.me.widget.banner.BaseIndicatorBanner;

/**
 * banner
 */

public class IndexImageBanner extends BaseIndicatorBanner<ImageTextInfo, IndexImageBanner> {

    /**
     * Both shorter constructors chain into the three-argument one, so null attributes and a zero
     * style attribute are passed up.
     */
    public IndexImageBanner(Context context) {
        this(context, null);
    }

    public IndexImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public IndexImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createItemView(ImageTextInfo data, int pos) {
        ImageView imageView = new ImageView(getContext());
        // FIT_XY stretches the picture to the page size without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().loadUrl(imageView, data.getPicture());
        return imageView;
    }

}
