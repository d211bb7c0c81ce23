/*
 * Shows the same close-over-image badge as ActivityTeleView, but loads its content image through
 * ImageLoader from the picture of an ImageTextInfo. setImageTextInfo stores the info, which
 * getImageTextInfo returns, and loads the picture into the 50dp content image. The close tap hides
 * the view and writes false under AppConfig.spVisibleAuthRedBagKey(), the same key that
 * ActivityTeleView writes. A content tap goes to the ClickCallback if one is set, so the callback
 * can read the shown info through getImageTextInfo.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.image.ImageLoader;

import com.jallalix.me.R;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.ImageTextInfo;
import com.jallalix.me.util.DensityUtil;
import com.jallalix.me.util.SPUtil;

public class ActivityView extends LinearLayout implements View.OnClickListener {

    public ImageView closeIcon;

    public ImageView contentIcon;

    /**
     * Null until setImageTextInfo runs, so getImageTextInfo returns null before then.
     */
    public ImageTextInfo imageTextInfo;

    /**
     * While this is null, taps on the content image are ignored.
     */
    public ClickCallback clickCallback;

    public ActivityView(Context context) {
        super(context);
        initViews();
    }

    public ActivityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ActivityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.RIGHT);
        setOrientation(LinearLayout.VERTICAL);
        closeIcon = new ImageView(getContext());
        closeIcon.setId(R.id.activity_view_close_id);
        closeIcon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        closeIcon.setImageResource(R.mipmap.icon_window_close);
        int padding = DensityUtil.dp2px(getContext(), 5);
        closeIcon.setPadding(padding, padding, padding, padding);

        contentIcon = new ImageView(getContext());
        contentIcon.setId(R.id.activity_view_content_id);
        // adjustViewBounds with the fixed 50dp width scales the loaded picture's height by its
        // aspect ratio; a 200x100 picture shows at 50dp by 25dp.
        contentIcon.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dp2px(getContext(), 50), ViewGroup.LayoutParams.WRAP_CONTENT));
        contentIcon.setAdjustViewBounds(true);

        addView(closeIcon);
        addView(contentIcon);

        // Both children share this listener, and onClick separates them by the two ids set above.
        // These are the same ids that ActivityTeleView uses.
        closeIcon.setOnClickListener(this);
        contentIcon.setOnClickListener(this);

    }

    public ImageTextInfo getImageTextInfo() {
        return imageTextInfo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_view_close_id: {
                // The view stays GONE until a caller makes it visible again, and its layout space
                // is released.
                setVisibility(View.GONE);

                SPUtil.put(false, AppConfig.spVisibleAuthRedBagKey(), false);//关闭了下次不显示了
            }
            break;
            case R.id.activity_view_content_id: {
                if (clickCallback != null) {
                    clickCallback.onContentClick(v);
                }
            }
            break;
        }
    }

    /**
     * The argument must be non-null, because the field is assigned first and then getPicture is
     * read from it.
     */
    public void setImageTextInfo(ImageTextInfo imageTextInfo) {
        this.imageTextInfo = imageTextInfo;
        // The picture value goes to the ImageLoader singleton with contentIcon as the target view.
        ImageLoader.getInstance().loadUrl(contentIcon, imageTextInfo.getPicture());
    }

    /**
     * Replaces any earlier callback, and null turns content taps off.
     */
    public void setOnClickViewCallback(ClickCallback callback) {
        this.clickCallback = callback;
    }

    public interface ClickCallback {
        void onContentClick(View clickView);
    }

}
