/*
 * Shows three order lists, one MasterOrderFragment per position 0 to 2, stacked in one container
 * and switched by showing one and hiding the rest. With no "index" intent extra the tabs choose
 * the list; with an index only that list is shown, the tabs are hidden and the title matches the
 * index. The fragments list and lastfragment, the fragment now visible, are shared by initData and
 * onTabSelected. onResume refreshes every list once whenever the application's notify flag is set.
 */
package com.jallalix.anew.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalix.anew.fragment.MasterOrderFragment;
import com.jallalix.me.R;
import com.jallalix.me.application.App;

import java.util.ArrayList;
import java.util.List;

public class MasterOrder  extends BaseActivityNew implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tablayout_holder)
    public TabLayout tabLayout;

    @BindView(R.id.fragment_content)
    public FrameLayout fragmentContent;



    /**
     * Tab selected when initData adds the tabs; 0 selects the first tab.
     */
    public int position = 0;
    /**
     * Fragment now on screen; onTabSelected hides it before showing the chosen one, so initData
     * must set it first.
     */
    public Fragment lastfragment;
    public FragmentManager fragmentManager;          //Activity的特有方法，操作Fragment
    public FragmentTransaction fragmentTransaction;

    /**
     * Indexed by tab position; initData adds entries in order 0, 1, 2.
     */
    public List<MasterOrderFragment> fragments = new ArrayList<>();
    public String[] titles = {"可接单", "已接单", "已完成"};
    /**
     * The "position" argument tells each new fragment which of the three lists it holds.
     */
    private MasterOrderFragment getItem(int position){
        MasterOrderFragment fragment = new MasterOrderFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("position",position);

        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    public void bindListener() {

        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void initContentView() {

        setContentView(R.layout.masterorder);
        ButterKnife.bind(this);


    }

    @Override
    public void initData() {

        fragmentManager = getSupportFragmentManager();
        // One transaction gathers every add, show and hide below and is committed once in either
        // branch.
        fragmentTransaction = fragmentManager.beginTransaction();

        for (int i = 0; i < 3; i++){
            TabLayout.Tab tab=tabLayout.newTab();
            tab.setText(titles[i]);
            tabLayout.addTab(tab,i, i == position);

            // After the activity is recreated, the FragmentManager already holds fragments under
            // these tags; reusing them keeps a second copy from being stacked in the container.
            Fragment restored = fragmentManager.findFragmentByTag("masterorder" + i);
            if (restored instanceof MasterOrderFragment){
                fragments.add((MasterOrderFragment) restored);
            }else{
                fragments.add(getItem(i));

                fragmentTransaction.add(R.id.fragment_content,fragments.get(i),"masterorder" + i);
            }
        }
        // -1 means no extra was given, which gives the tabbed view; any other value must be 0 to
        // 2, since fragments.get throws for anything else.
        int index = getIntent().getIntExtra("index",-1);

        if (index !=-1){
            lastfragment  = fragments.get(index);
            fragmentTransaction.show(lastfragment);
            tabLayout.setVisibility(View.GONE);

            for (int i = 0; i < fragments.size(); i++){
                if (i != index){
                    fragmentTransaction.hide(fragments.get(i));
                }
            }

            fragmentTransaction.commit();

            // Only 0 to 2 reach here, because fragments.get(index) above would throw for other
            // values.
            switch (index){
                case 0:
                    this.setTitleString("待处理");
                    break;
                case 1:
                    this.setTitleString("待完成");
                    break;
                case 2:
                    this.setTitleString("已完成");
                    break;
            }

        }else{


            // Matches tab 0, which the loop selected because position is 0.
            this.setTitleString("订单");
            lastfragment  = fragments.get(0);
            fragmentTransaction.show(fragments.get(0));

            fragmentTransaction.hide(fragments.get(1));
            fragmentTransaction.hide(fragments.get(2));

            fragmentTransaction.commit();
        }







    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {

        App application = (App) this.getApplication();
        // Clears the flag so a later screen does not inherit a pending refresh.
        application.setNotifyEnabled(false);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        App application = (App) this.getApplication();
        // When the flag is set, each list reloads with getData(false), and the flag is then
        // cleared so the reload runs once per setting.
        if (application.isNotifyEnabled()) {
            for (int i = 0; i< fragments.size(); i++){
                fragments.get(i).getData(false);
            }
            application.setNotifyEnabled(false);
        }


    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // The tab position is the index into fragments, e.g. tapping the third tab shows
        // fragments.get(2).
        fragmentTransaction.hide(lastfragment);
        Fragment currentFragment = fragments.get(tab.getPosition());
        if (currentFragment != null) {
            fragmentTransaction.show(currentFragment);
            lastfragment  = currentFragment;
        }
        fragmentTransaction.commit();

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
