package com.jallalix.anew.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jallalix.anew.fragment.ImageFragment;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.util.DensityUtil;

import java.util.ArrayList;

/**
 * Full-screen gallery of a product's images, opened from the detail banner at the tapped image.
 * Extras: "images" (paths as the banner has them), "position", and the source bounds
 * "locationX", "locationY", "width", "height" that each ImageFragment animates from.
 */
public class ProjectImageDescActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TextView indicator;
    public ArrayList<String> images;
    public int position;
    public int locationX;
    public int locationY;
    public int width;
    public int height;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra("images");
        if (images == null) {
            images = new ArrayList<>();
        }
        // The banner's click listener (ProjectImagePreviewListener) counts its pages from 1.
        position = getIntent().getIntExtra("position", 1) - 1;
        locationX = getIntent().getIntExtra("locationX", 0);
        locationY = getIntent().getIntExtra("locationY", 0);
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        // A pager that holds fragments needs an id of its own.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = DensityUtil.dp2px(this, 24);
        root.addView(indicator, indicatorParams);
        setContentView(root);

        viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndicator(page);
            }
        });
        if (position >= 0 && position < images.size()) {
            viewPager.setCurrentItem(position);
        }
        showIndicator(viewPager.getCurrentItem());
    }

    public void showIndicator(int page) {
        indicator.setText(images.isEmpty() ? "" : (page + 1) + "/" + images.size());
    }

    /**
     * Banner paths are relative to the shop host; absolute addresses are kept.
     */
    public String imageUrl(int index) {
        String path = images.get(index);
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            return path;
        }
        return ApiUrl.baseShopUrl() + path;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    public class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {
            // The tapped image is flagged as the one opened from the banner.
            return ImageFragment.getInstance(index, locationX, locationY, width, height,
                    imageUrl(index), index == position ? 1 : 0);
        }

        @Override
        public int getCount() {
            return images.size();
        }
    }
}
