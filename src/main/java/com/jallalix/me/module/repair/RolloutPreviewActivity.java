package com.jallalix.me.module.repair;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallalix.me.model.pic.RolloutInfo;

import java.util.ArrayList;
import java.util.List;

import app.repair.listener.RolloutMoveBackRunnable;
import app.repair.listener.RolloutPreviewTapListener;
import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen preview of picked or uploaded photos, paged and zoomable. Extras: "data" (an
 * ArrayList of RolloutInfo), "index" (the photo to open at) and, optionally, "paths" (a prefix
 * put before each url, e.g. the image host for an order's photos). The opened photo comes in and
 * a tapped photo goes out through RolloutBaseActivity's animations, which then close the preview.
 */
public class RolloutPreviewActivity extends RolloutBaseActivity {

    public ViewPager viewpager;
    public List<RolloutInfo> ImgList;
    public int selectIndex = -1;
    public String paths = "";
    public boolean closing = false;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object data = getIntent().getSerializableExtra("data");
        ImgList = data instanceof List ? (List<RolloutInfo>) data : new ArrayList<RolloutInfo>();
        String prefix = getIntent().getStringExtra("paths");
        paths = prefix == null ? "" : prefix;
        int index = getIntent().getIntExtra("index", 0);
        selectIndex = ImgList.isEmpty() ? -1 : Math.max(0, Math.min(index, ImgList.size() - 1));

        MainView = new FrameLayout(this);
        MainView.setBackgroundColor(Color.BLACK);
        viewpager = new ViewPager(this);
        MainView.addView(viewpager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showimg = new ImageView(this);
        showimg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        showimg.setVisibility(View.GONE);
        MainView.addView(showimg, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (selectIndex != -1) {
            // The opened photo is shown in showimg for the way in (RolloutBaseActivity).
            fitShowimg(ImgList.get(selectIndex).width, ImgList.get(selectIndex).height);
            Glide.with(this).load(urlOf(selectIndex)).into(showimg);
            showimg.setVisibility(View.VISIBLE);
        }
        setContentView(MainView);

        viewpager.setAdapter(new SamplePagerAdapter(this));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndex = position;
            }
        });
        if (selectIndex > 0) {
            viewpager.setCurrentItem(selectIndex);
        }
    }

    public String urlOf(int position) {
        return paths + ImgList.get(position).url;
    }

    /**
     * Called on a tap once the tapped photo is in showimg: sizes showimg to it and, a moment
     * later, starts the way out (RolloutBaseActivity.MoveBackView), which closes the preview.
     */
    public void setShowimage() {
        if (closing) {
            return;
        }
        closing = true;
        if (selectIndex != -1) {
            fitShowimg(ImgList.get(selectIndex).width, ImgList.get(selectIndex).height);
        }
        showimg.postDelayed(new RolloutMoveBackRunnable(this), 100);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * One zoomable page per photo; a tap on a page goes to RolloutPreviewTapListener.
     */
    public static class SamplePagerAdapter extends PagerAdapter {

        public final RolloutPreviewActivity activity;

        public SamplePagerAdapter(RolloutPreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.ImgList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(activity).load(activity.urlOf(position)).into(photoView);
            photoView.setOnViewTapListener(new RolloutPreviewTapListener(this));
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
