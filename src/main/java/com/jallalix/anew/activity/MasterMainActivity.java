/*
 * Hosts three tab fragments (home, message, my) in one container and switches between them when
 * the radio group changes. Switching hides the fragment in lastFragment and shows the chosen one,
 * so fragments are kept alive rather than replaced. initData adds the home fragment up front; the
 * others are added on first selection, and all are looked up by tag first so restored instances
 * are reused. Each switch also sets the navigation bar's title and visibility and whether its
 * right image shows.
 */
package com.jallalix.anew.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalix.anew.fragment.MasterHomeFragment;
import com.jallalix.anew.fragment.MasterMessageFragment;
import com.jallalix.anew.fragment.MasterMyFragment;
import com.jallalix.me.R;

public class MasterMainActivity extends BaseActivityNew implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.index_fl_content)
    public FrameLayout indexFlContent;
    @BindView(R.id.index_rb_home)
    public RadioButton indexRbHome;
    @BindView(R.id.index_rb_message)
    public RadioButton indexRbMessage;
    @BindView(R.id.index_rb_my)
    public RadioButton indexRbMy;
    @BindView(R.id.index_rg)
    public RadioGroup indexRg;


    public MasterHomeFragment homeFragment;

    public MasterMyFragment mastermyfragment;
    public MasterMessageFragment mastermessagefragment;
    /**
     * The fragment currently shown; changeFragment hides it before showing the next one and then
     * points it at the new choice.
     */
    public Fragment lastFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * The listener is set before check, so checking the home button reaches changeFragment and
     * sets the title and bar state for the first tab.
     */
    @Override
    public void bindListener() {
        navigationbar.setLeftImageViewShow(false);
        navigationbar.setRightImageViewShow(true);
        navigationbar.setRightImageView(R.mipmap.master_service);
        navigationbar.setBackgroundColor(getResources().getColor(R.color.new_main_color));
        indexRg.setOnCheckedChangeListener(this);
        indexRg.check(R.id.index_rb_home);
        navigationbar.setLeftImageViewClickListener(this);
        navigationbar.setRightImageViewClickListener(this);

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.master_main_activity);
        ButterKnife.bind(this);

    }

    /**
     * Looking up the tag first keeps a restored home fragment from being added a second time on
     * top of the old one.
     */
    @Override
    public void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // Added (or reused when restored) and shown here once; later tab changes only hide and
        // show it.
        homeFragment = (MasterHomeFragment) fragmentManager.findFragmentByTag("homeFragment");
        if (homeFragment == null) {
            homeFragment = new MasterHomeFragment();
            fragmentTransaction.add(R.id.index_fl_content, homeFragment, "homeFragment");
        }
        lastFragment = homeFragment;
        fragmentTransaction.show(homeFragment);
        fragmentTransaction.commit();
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * Message and my fragments are created and added only on first selection (or reused when
     * restored), then kept, so each tab keeps its state.
     */
    private void changeFragment(int checkedId) {
        // Hiding the previous fragment in the same transaction as showing the new one keeps
        // exactly one tab visible after commit.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (lastFragment != null) {
            fragmentTransaction.hide(lastFragment);
        }
        switch (checkedId) {
            case R.id.index_rb_home:
                navigationbar.setTitle("首页");
                lastFragment = homeFragment;

                break;
            case R.id.index_rb_message:

                // The field is null after a restore, so the tag lookup reuses the fragment the
                // manager brought back before a new one is created.
                if (mastermessagefragment == null) {
                    mastermessagefragment = (MasterMessageFragment) getSupportFragmentManager().findFragmentByTag("mastermessagefragment");
                }
                if (mastermessagefragment == null) {
                    mastermessagefragment = new MasterMessageFragment();
                    fragmentTransaction.add(R.id.index_fl_content, mastermessagefragment, "mastermessagefragment");
                }
                navigationbar.setTitle("消息");
                lastFragment = mastermessagefragment;
                break;
            case R.id.index_rb_my:
                if (mastermyfragment == null) {
                    mastermyfragment = (MasterMyFragment) getSupportFragmentManager().findFragmentByTag("mastermyfragment");
                }
                if (mastermyfragment == null) {
                    mastermyfragment = new MasterMyFragment();
                    fragmentTransaction.add(R.id.index_fl_content, mastermyfragment, "mastermyfragment");
                }
                navigationbar.setTitle(getString(R.string.index_me_label));
                lastFragment = mastermyfragment;
                break;
        }
        // The "my" tab hides the whole navigation bar; every other tab shows it again.
        if (checkedId == R.id.index_rb_my) {
            navigationbar.setVisibility(View.GONE);
        } else {
            navigationbar.setVisibility(View.VISIBLE);
        }
        // The right image is shown only on home and hidden on message; on "my" it is left as is
        // because the bar is gone anyway.
        if (checkedId != R.id.index_rb_my)
            if (checkedId == R.id.index_rb_home) {
                navigationbar.getRightImageView().setVisibility(View.VISIBLE);
            } else {
                navigationbar.getRightImageView().setVisibility(View.GONE);
            }
        // If checkedId matches no case, lastFragment is still the one just hidden, so it is shown
        // again and nothing changes on screen.
        fragmentTransaction.show(lastFragment);
        fragmentTransaction.commit();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        changeFragment(checkedId);
    }

}
