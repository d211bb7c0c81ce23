/*
 * Shows a photo slot framed by a gray rounded stroke, with a flag badge drawn over its top-left
 * corner. The photo fills the frame inside 5dp margins and can come from the XML photo attribute,
 * a resource id or a file. setFlag picks the badge drawable for the example, success and failure
 * states. It also resizes the badge: 30dp flush in the corner for the example, and 16dp inset by
 * 4dp for the other states. init creates flagImage before calling setFlag, and adds it after
 * photoView so the badge is drawn on top.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.IntRange;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;

import java.io.File;

public class AuthPhotoView extends RelativeLayout {

    public static final int FLAG_EXAMPLE = 1; // 预览示例
    public static final int FLAG_SUCCESS = 2; // 审核通过
    public static final int FLAG_FAILURE = 3; // 审核失败

    /**
     * Holds the value from the last setFlag call, including values outside 1 to 3.
     */
    public int flag = FLAG_EXAMPLE;

    /**
     * Stays 0 when the view is built from code, because init then gets null attrs.
     */
    public int photoResId;
    public ImageView photoView;
    public ImageView flagImage;

    public AuthPhotoView(Context context) {
        super(context);
        // No AttributeSet here, so init skips reading styled attributes and no initial photo is
        // set.
        init(null);
    }

    public AuthPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AuthPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AuthPhotoView);
            // The default 0 means no photo was given, which is why the later check is photoResId > 0.
            photoResId = typedArray.getResourceId(R.styleable.AuthPhotoView_photo, 0);
            typedArray.recycle();
        }
        setBackgroundResource(R.drawable.shape_gray_round_stroke);
        // flagImage must exist before setFlag runs, since setFlag writes its drawable and layout
        // params.
        flagImage = new ImageView(getContext());
        setFlag(FLAG_EXAMPLE);
        photoView = new ImageView(getContext());
        // These are RelativeLayout params. MATCH_PARENT with 5dp margins on every side keeps the
        // photo inside the stroke border.
        LayoutParams pvParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pvParams.topMargin = DensityUtil.dp2px(getContext(), 5);
        pvParams.leftMargin = DensityUtil.dp2px(getContext(), 5);
        pvParams.rightMargin = DensityUtil.dp2px(getContext(), 5);
        pvParams.bottomMargin = DensityUtil.dp2px(getContext(), 5);
        photoView.setLayoutParams(pvParams);
        if (photoResId > 0) {
            photoView.setImageResource(photoResId);
        }
        // Adding photoView before flagImage puts the badge above the photo in drawing order.
        addView(photoView);
        addView(flagImage);
    }

    public ImageView getPhotoImage() {
        return photoView;
    }

    public void setFlag(@IntRange(from = 1, to = 3) int flag) {
        this.flag = flag;
        switch (flag) {
            case FLAG_EXAMPLE:
                flagImage.setImageResource(R.mipmap.icon_example_flag);
                break;
            case FLAG_SUCCESS:
                flagImage.setImageResource(R.mipmap.icon_green_success_flag);
                break;
            case FLAG_FAILURE:
                flagImage.setImageResource(R.mipmap.icon_red_fail_flag);
                break;
        }
        if (1 == flag) { // 预览图片不一样
            // With no layout rules set, RelativeLayout places the badge at the top-left, here 30dp
            // square with zero margins.
            LayoutParams fvParams = new LayoutParams(DensityUtil.dp2px(getContext(), 30), DensityUtil.dp2px(getContext(), 30));
            fvParams.leftMargin = DensityUtil.dp2px(getContext(), 0);
            fvParams.topMargin = DensityUtil.dp2px(getContext(), 0);
            flagImage.setLayoutParams(fvParams);

        } else {
            // Success and failure badges are smaller, 16dp square, and sit 4dp in from the
            // top-left corner.
            LayoutParams fvParams = new LayoutParams(DensityUtil.dp2px(getContext(), 16), DensityUtil.dp2px(getContext(), 16));
            fvParams.leftMargin = DensityUtil.dp2px(getContext(), 4);
            fvParams.topMargin = DensityUtil.dp2px(getContext(), 4);
            flagImage.setLayoutParams(fvParams);
        }
    }

    /**
     * Builds a file Uri from the path, and the image replaces any photo set before.
     */
    public void setPhotoImageFile(File photoFile) {
        photoView.setImageURI(Uri.fromFile(photoFile));
    }

    /**
     * Replaces the current photo, including one from the XML attribute or a file.
     */
    public void setPhotoImageRes(int resId) {
        photoView.setImageResource(resId);
    }
}
