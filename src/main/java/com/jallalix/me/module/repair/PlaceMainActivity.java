/*
 * Hosts two fragments in one container and switches between them with a radio group. setupFragment
 * prepares both, bindListener checks the first button, and that check runs changeFragment, which
 * hides the fragment shown last and shows the one for the new button. Activity results are passed
 * to both fragments before the base class handles them.
 */
package com.jallalix.me.module.repair;

import android.support.annotation.IdRes;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.module.repair.fragment.FootListFragment;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class PlaceMainActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public RadioGroup index_rg;
    /**
     * The fragment currently shown, or null before the first switch.
     */
    public Fragment lastFragment;
    public FootOrderFragment fixFragment;
    public FootListFragment orderFragment;
    public static void start(Context context) {
        context.startActivity(new Intent(context, PlaceMainActivity.class));
    }
    @Override
    public void bindListener() {
        index_rg.setOnCheckedChangeListener(this);
        // Checking a button fires onCheckedChanged, so fixFragment must already exist. That means
        // setupFragment, called from initData, has to run before this line.
        index_rg.check(R.id.index_rb_index);//选中首页
    }
    @Override
    public void findViewsId() {
        index_rg = (RadioGroup) findViewById(R.id.index_rg);
    }
    @Override
    public void initContentView() {
        setContentView(R.layout.placed_main);
    }
    @Override
    public void initData() {
        navigationbar.setVisibility(View.GONE);
        setupFragment();//加载多个fragment,进行切换;
    }

    @Override
    public void onClick(View v) {
    }
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        changeFragment(checkedId);
    }
    /**
     * Both fragments are added (or reused when restored) hidden in one transaction, so only
     * changeFragment ever makes one visible.
     */
    private void setupFragment() {
        // Fragments that the FragmentManager restores after recreation are found by tag and
        // reused, so a second copy is not stacked in index_fl_content.
        fixFragment = (FootOrderFragment) getSupportFragmentManager().findFragmentByTag("fixFragment");
        orderFragment = (FootListFragment) getSupportFragmentManager().findFragmentByTag("orderFragment");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fixFragment == null) {
            fixFragment = new FootOrderFragment();
            fragmentTransaction.add(R.id.index_fl_content, fixFragment, "fixFragment");
        }
        if (orderFragment == null) {
            orderFragment = new FootListFragment();
            fragmentTransaction.add(R.id.index_fl_content, orderFragment, "orderFragment");
        }
        fragmentTransaction.hide(fixFragment);
        fragmentTransaction.hide(orderFragment);
        fragmentTransaction.commit();
    }
    /**
     * The first check of index_rb_index finds lastFragment null, skips the hide and shows
     * fixFragment. Checking index_rb_share next hides fixFragment and shows orderFragment. An id
     * that matches neither case leaves lastFragment unchanged, so it is hidden and shown again in
     * the same transaction.
     */
    private void changeFragment(int checkedId) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (lastFragment != null) {
            fragmentTransaction.hide(lastFragment);
        }
        switch (checkedId) {
            case R.id.index_rb_index:
                lastFragment = fixFragment;
                break;
            case R.id.index_rb_share:
                lastFragment = orderFragment;
                break;
        }
        fragmentTransaction.show(lastFragment);
        fragmentTransaction.commit();
    }
    /**
     * Every result goes to both fragments no matter which one started the request, so each one
     * also receives results meant for the other.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fixFragment != null) {
            fixFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (orderFragment != null) {
            orderFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
