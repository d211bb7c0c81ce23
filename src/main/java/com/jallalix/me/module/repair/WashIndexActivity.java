/*
 * Hosts a shop fragment and an order-list fragment in one container and switches between them with
 * a radio group. setupFragment reuses fragments the FragmentManager already holds under the tags
 * "fix" and "order", adds any that are missing, and hides both. bindListener then checks the first
 * button, which goes through onCheckedChanged to changeFragment and shows the shop fragment.
 * lastFragment records the visible fragment so that the next switch hides it. An intent with
 * action "jump" selects the order tab, and activity results are passed to both fragments.
 */
package com.jallalix.me.module.repair;

import android.support.annotation.IdRes;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.module.repair.fragment.WashListFragment;
import com.jallalix.me.module.repair.fragment.WashShopFragment;

/**
 * *商店首页
 */
public class WashIndexActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public RadioGroup index_rg;
    public WashShopFragment fixFragment;
    public WashListFragment orderFragment;
    /**
     * The fragment shown at the moment. It is null until the first check, so the first
     * changeFragment has nothing to hide.
     */
    public Fragment lastFragment;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.placed_main);
    }

    @Override
    public void findViewsId() {
        index_rg = (RadioGroup) findViewById(R.id.index_rg);
    }

    @Override
    public void initData() {
        //去除导航栏
        navigationbar.setVisibility(View.GONE);

        setupFragment();
    }

    private void setupFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Looking fragments up by tag first means that fragments the manager already holds are
        // reused, not added to the same container a second time.
        fixFragment = (WashShopFragment) fm.findFragmentByTag("fix");
        orderFragment = (WashListFragment) fm.findFragmentByTag("order");

        FragmentTransaction transaction = fm.beginTransaction();
        if (fixFragment == null) {
            fixFragment = new WashShopFragment();
            transaction.add(R.id.index_fl_content, fixFragment, "fix");
        }
        if (orderFragment == null) {
            orderFragment = new WashListFragment();
            transaction.add(R.id.index_fl_content, orderFragment, "order");
        }

        // Both fragments start hidden, so only changeFragment decides which one is visible.
        transaction.hide(fixFragment);
        transaction.hide(orderFragment);

        transaction.commit();
    }

    /*
     *简单配置Fragment
     * */
    private void changeFragment(int id) {
        //开始一个事物
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding and showing happen in one transaction, so the switch commits as a single step.
        if (lastFragment != null)
            transaction.hide(lastFragment);
        //判断点击的是那一个
        switch (id) {
            // An id that matches neither case leaves lastFragment unchanged, so the same fragment
            // is hidden and then shown again.
            case R.id.index_rb_index:
                lastFragment = fixFragment;
                break;
            case R.id.index_rb_share:
                lastFragment = orderFragment;
                break;

        }
        transaction.show(lastFragment);

        transaction.commit();
    }

    @Override
    public void bindListener() {
        index_rg.setOnCheckedChangeListener(this);
        // This check fires onCheckedChanged and shows the shop fragment. It depends on
        // setupFragment having created both fragments first; otherwise show would be given null.
        index_rg.check(R.id.index_rb_index);
    }

    /**
     * Launches this activity from any Context with an explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WashIndexActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        changeFragment(checkedId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("jump".equals(intent.getAction())) {
            // Checking the button fires onCheckedChanged, which switches to the order list.
            index_rg.check(R.id.index_rb_share);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to both fragments whether they are visible or not; the null checks cover the
        // time before setupFragment has run.
        if (fixFragment != null) {
            fixFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (orderFragment != null) {
            orderFragment.onActivityResult(requestCode, resultCode, data);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
