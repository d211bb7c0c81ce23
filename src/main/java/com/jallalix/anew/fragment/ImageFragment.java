/*
 * Shows one full-screen image on a black backdrop and animates it from the on-screen rectangle it
 * was opened from. getInstance packs position, origin, size, image URL and a flag into the
 * arguments Bundle. onCreateView inflates the layout once and then calls init, which reads those
 * arguments to start the PhotoView transform and load the URL with Glide.
 */
package com.jallalix.anew.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import com.jallalix.anew.view.photoview.PhotoView;
import com.jallalix.me.R;

public class ImageFragment extends Fragment {

    public boolean isfirst = false;
    /**
     * Cached root view. It is inflated only on the first onCreateView and reused afterwards, so
     * init runs again against the same view.
     */
    public View view;

    public final int mBgColor = Color.BLACK;

    public ImageFragment() {

    }

    /**
     * Create instances through this factory. init reads the arguments Bundle without a null check,
     * so a fragment built only with the empty constructor fails there.
     */
    public static ImageFragment getInstance(int position, int locationX, int locationY,int width,int height,String datas,int flag) {
        ImageFragment f = new ImageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("locationX", locationX);
        args.putInt("locationY", locationY);
        args.putInt("width", width);
        args.putInt("flag", flag);
        args.putInt("height", height);
        args.putString("mDatas", datas);
        f.setArguments(args);
        return f;
    }



    private void init() {
        // Any key absent from the Bundle reads as 0 through getInt.
        Bundle bundle = getArguments();
        PhotoView view_photo_item = (PhotoView) view.findViewById(R.id.image);
        int width = bundle.getInt("width");
        int height = bundle.getInt("height");
        int locationX = bundle.getInt("locationX");
        int locationY = bundle.getInt("locationY");
        // The original width, height and screen position tell the PhotoView which rectangle to
        // animate from, so they are set before startTransform.
        view_photo_item.setOriginalInfo(width, height, locationX, locationY);
        view_photo_item.startTransform();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view_photo_item.setLayoutParams(layoutParams);
        view_photo_item.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout back = (LinearLayout) view.findViewById(R.id.back_black);
        back.setBackgroundColor(mBgColor);

        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // These LinearLayout params replace the ViewGroup params set above, because the last
        // setLayoutParams call wins.
        view_photo_item.setLayoutParams(ps);
        String url = getArguments().getString("mDatas");
        Glide.with(getContext()).load(url).into(view_photo_item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflate, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflate.inflate(R.layout.project_image_fragment, viewGroup, false);
        }
        // init runs on every view creation, so the transform restarts and the image reloads even
        // when the cached view is reused.
        init();
        return view;
    }
}
