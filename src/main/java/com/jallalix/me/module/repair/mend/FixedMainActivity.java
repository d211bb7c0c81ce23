/*
 * Hosts two fragments in one container and switches between them with a RadioGroup of tabs.
 * setupFragment adds both fragments hidden, reusing any the FragmentManager restored under their
 * tags. Each tab change hides the fragment last shown, tracked in lastFragment, and shows the
 * chosen one. Activity results are passed on to both fragments.
 */
package com.jallalix.me.module.repair.mend;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.jallalix.anew.fragment.FixDexFragment;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.module.repair.fragment.FixMineFragment;

public class FixedMainActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

    public RadioGroup index_rg;
    public FixDexFragment fixFragment;
    public FixMineFragment fixmineFragemt;
    public Fragment lastFragment;
    public int serviceid;
    public String title;

    /**
     * Plain launcher that puts no extras on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FixedMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void findViewsId() {
        index_rg = (RadioGroup) findViewById(R.id.index_rg);
    }

    @Override
    public void bindListener() {
        index_rg.setOnCheckedChangeListener(this);
        // Checking the first tab calls onCheckedChanged, which shows that tab's fragment. This
        // needs fixFragment to have been set by setupFragment.
        index_rg.check(R.id.index_rb_index);
    }

    @Override
    public void initData() {
        navigationbar.setVisibility(View.GONE);
        setupFragment();
    }

    private void setupFragment() {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Looking the fragments up by tag first means that, after the activity is recreated, the
        // restored instances are reused rather than a second copy being added to the container.
        fixFragment = (FixDexFragment) supportFragmentManager.findFragmentByTag("fixFragment");
        fixmineFragemt = (FixMineFragment) supportFragmentManager.findFragmentByTag("fixmineFragemt");
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (fixFragment == null) {
            fixFragment = new FixDexFragment();
            fragmentTransaction.add(R.id.index_fl_content, fixFragment, "fixFragment");
        }
        if (fixmineFragemt == null) {
            fixmineFragemt = new FixMineFragment();
            fragmentTransaction.add(R.id.index_fl_content, fixmineFragemt, "fixmineFragemt");
        }
        // Both fragments start hidden; only a tab selection makes one visible.
        fragmentTransaction.hide(fixFragment);
        fragmentTransaction.hide(fixmineFragemt);
        fragmentTransaction.commit();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.fixed_main);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        changeFragment(checkedId);
    }

    /**
     * 切换Fragment方法
     */
    private void changeFragment(int checkedId) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Both fragments stay added to the same container, so hiding the previous one keeps a
        // single fragment visible.
        if (lastFragment != null) {
            fragmentTransaction.hide(lastFragment);
        }
        // An id other than the two tabs leaves lastFragment unchanged, so the current fragment is
        // shown again.
        switch (checkedId) {
            case R.id.index_rb_index:
                lastFragment = fixFragment;
                break;
            case R.id.index_rb_shop_mall:
                lastFragment = fixmineFragemt;
                break;
        }
        fragmentTransaction.show(lastFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each existing fragment receives every result, whatever the request code, and must ignore
        // codes it did not send.
        if (fixFragment!=null){
            fixFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (fixmineFragemt!=null){
            fixmineFragemt.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
