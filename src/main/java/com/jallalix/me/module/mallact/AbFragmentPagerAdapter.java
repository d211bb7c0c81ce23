/*
 * Pager adapter over a fragment list and optional tab titles supplied by the caller. The list is
 * kept by reference, so getCount reflects later changes to it.
 */
package com.jallalix.me.module.mallact;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AbFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * 存放Fragment的数据
     */
    public ArrayList<Fragment> mFragmentList = null;


    /**
     * 当前页索引
     */
    public int currentPageIndex = 0;

    // 标题
    public String[] titles = null;

    /**
     * 构造
     *
     * @param fm
     */
    public AbFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragmentList, String[] titles) {
        super(fm);
        this.mFragmentList = mFragmentList;
        this.titles = titles;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment's view is removed, and super detaches the fragment so it can be
        // re-attached later.
        container.removeView(mFragmentList.get(position).getView()); //销毁item
        super.destroyItem(container, position, object);

    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position falls back to the first fragment: position 5 with three
        // fragments returns fragment 0. An empty list still throws.
        return position < mFragmentList.size() ? mFragmentList.get(position) : mFragmentList.get(0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is used only when it is non-null and non-empty, and is then indexed by position,
        // so it needs an entry for every page. Otherwise the superclass title is returned.
        if (titles != null && titles.length > 0)
            return titles[position];
        return super.getPageTitle(position);
    }

}
