/*
 * Shows a fixed list of ready-made views as ViewPager pages. Each view is added to the container
 * when its page is created and removed when the page is destroyed, and the view object itself is
 * the key the pager compares.
 */
package com.jallalix.me.adapter.malladapt;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class hproViewPagerAdapter extends PagerAdapter {
    public List<View> mViewList;

    public hproViewPagerAdapter(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks for an item.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }
}
