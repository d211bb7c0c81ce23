/*
 * Shows one full-size picture page per ImageTextInfo in a dot-indicator banner, with the URL from
 * getPicture handed to ImageLoader.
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
 * 商城轮播图: one picture per ImageTextInfo.
 */
public class ShopMallBanner extends BaseIndicatorBanner<ImageTextInfo, ShopMallBanner> {

    public ShopMallBanner(Context context) {
        this(context, null);
    }

    public ShopMallBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopMallBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called by the banner's pager adapter each time a page is instantiated, so a new ImageView is
     * built every time. FIT_XY stretches the picture to fill the page without keeping its aspect
     * ratio.
     */
    @Override
    public View createItemView(ImageTextInfo data, int pos) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().loadUrl(imageView, data.getPicture());
        return imageView;
    }
}
