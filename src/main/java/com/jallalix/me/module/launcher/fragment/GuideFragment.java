/*
 * Builds a page holding one full-screen image. The image is loaded with Glide from the "advurl"
 * argument when that is non-empty, and otherwise set from a drawable resource id argument.
 */
package com.jallalix.me.module.launcher.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.jallalix.me.base.BaseFragment;

public class GuideFragment extends BaseFragment {

    public static final String IMAGE_RES_ID_KEY = "IMAGE_RES_ID_KEY";

    @Override
    public void initContentView() {

        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        // getArguments must not be null. A missing or empty "advurl" falls back to
        // IMAGE_RES_ID_KEY, and getInt returns 0 when that key is absent too.
        String adv_url = getArguments().getString("advurl");
        if (!TextUtils.isEmpty(adv_url)) {
            Glide.with(getActivity())
                    .load(adv_url)
                    .into(iv);
        } else {
            int imageResId = getArguments().getInt(IMAGE_RES_ID_KEY);
            iv.setImageResource(imageResId);

        }
        setContentView(iv);
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViewsId(View view) {
    }

    @Override
    public void bindListener() {
    }

}
