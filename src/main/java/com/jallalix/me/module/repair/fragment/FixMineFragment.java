/*
 * Provides an empty screen: it inflates the fix_mine layout and gives the view lookup, data,
 * listener and click hooks no behaviour.
 */
package com.jallalix.me.module.repair.fragment;

import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;

public class FixMineFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void initContentView() {
        setContentView(R.layout.fix_mine);
    }

    @Override
    public void findViewsId(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
