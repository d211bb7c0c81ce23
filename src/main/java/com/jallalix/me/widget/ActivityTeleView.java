/*
 * Builds a small right-aligned vertical badge with a padded close icon stacked above a 50dp-wide
 * content image, all created in code by initViews from every constructor. Tapping the close icon
 * hides the whole view and writes false under the key from AppConfig.spVisibleAuthRedBagKey().
 * Tapping the content image is passed to the TeleClickCallback, if one is set. The content image
 * stays empty until showTeleImage loads its fixed drawable.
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

import com.jallalix.me.R;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.util.DensityUtil;
import com.jallalix.me.util.SPUtil;

public class ActivityTeleView extends LinearLayout implements View.OnClickListener {

    public ImageView closeIcon;

    public ImageView contentIcon;

    /**
     * Null until setOnClickViewCallback is called, and content taps do nothing while it is null.
     */
    public TeleClickCallback clickCallback;

    public ActivityTeleView(Context context) {
        super(context);
        initViews();
    }

    public ActivityTeleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ActivityTeleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Right gravity lines both children up on the right edge, so the close icon sits over the
        // image's right corner.
        setGravity(Gravity.RIGHT);
        setOrientation(LinearLayout.VERTICAL);
        closeIcon = new ImageView(getContext());
        closeIcon.setId(R.id.activity_view_close_id);
        closeIcon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        closeIcon.setImageResource(R.mipmap.icon_window_close);
        // DensityUtil turns 5dp into pixels, and the padding widens the close icon's tap area
        // without scaling its drawable.
        int padding = DensityUtil.dp2px(getContext(), 5);
        closeIcon.setPadding(padding, padding, padding, padding);

        contentIcon = new ImageView(getContext());
        contentIcon.setId(R.id.activity_view_content_id);
        // With a fixed 50dp width and adjustViewBounds, the height follows the image's aspect
        // ratio, so a 100x150 image shows at 50dp by 75dp.
        contentIcon.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dp2px(getContext(), 50), ViewGroup.LayoutParams.WRAP_CONTENT));
        contentIcon.setAdjustViewBounds(true);

        addView(closeIcon);
        addView(contentIcon);

        // One listener serves both children, and onClick tells them apart by the ids set above, so
        // those ids must stay different.
        closeIcon.setOnClickListener(this);
        contentIcon.setOnClickListener(this);

    }


    public void showTeleImage() {
        contentIcon.setImageResource(R.mipmap.view_telesid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_view_close_id: {
                // GONE also frees the space the badge took in its parent.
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
     * Replaces any earlier callback, and passing null turns content taps off again.
     */
    public void setOnClickViewCallback(TeleClickCallback callback) {
        this.clickCallback = callback;
    }

    public interface TeleClickCallback {
        void onContentClick(View clickView);
    }

}
