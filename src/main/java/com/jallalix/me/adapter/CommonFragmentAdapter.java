package com.jallalix.me.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jallalix.anew.adapter.FragmentAdapter;

import java.util.List;

/**
 * Pages of a pager without tab titles (guide pages, adverts): one fragment per page.
 */
public class CommonFragmentAdapter extends FragmentAdapter {

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
