/*
 * Shows promotion records in three tabs, each backed by its own ShareFragment in a shared
 * container, with only one visible at a time. initData adds the tabs and fragments in one
 * transaction, shows the first, attaches ShareTabListener and then widens the tab strip. The
 * search button passes the edit text to whichever fragment showIndex last made current, so
 * showIndex must have run before a search.
 */
package com.jallalix.anew.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.ShareTabListener;
import app.net.AppUtils;

import com.jallalix.anew.fragment.ShareFragment;
import com.jallalix.me.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 共享收益明细
 */

public class ShareBenefit extends BaseActivityNew {


    @BindView(R.id.edit_view)
    public EditText editView;
    @BindView(R.id.search)
    public TextView search;
    @BindView(R.id.tablayout_holder)
    public TabLayout tab;
    /**
     * Fragment管理
     */
    public FragmentManager fragmentManager;
    @BindView(R.id.fragment_content)
    public FrameLayout fragmentContent;
    /**
     * The tab count, the fragments list and the three cases in showIndex all assume exactly three
     * entries.
     */
    public String[] tabTxt = {"一品推广", "二品推广", "三品推广"};
    public List<ShareFragment> fragments = new ArrayList<>();
    public ShareFragment curreentFragment;
    @Override
    public void bindListener() {
        search.setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.sharebenefit);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitleString("推广记录");
        //初始化Fragment一些操作
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabTxt.length; i++) {
            tab.addTab(tab.newTab().setText(tabTxt[i]));
            // A fragment restored with the recreated activity is reused rather than added again.
            ShareFragment shareBenefitFragment = (ShareFragment) fragmentManager.findFragmentByTag("sharebenefit" + i);
            if (shareBenefitFragment == null) {
                // getInstance receives i + 1, which runs from 1 to 3 across the tabs, along with a
                // second argument of 1.
                shareBenefitFragment = ShareFragment.getInstance(i + 1,1);
                fragmentTransaction.add(R.id.fragment_content, shareBenefitFragment, "sharebenefit" + i);//向容器内加入Fragment
            }
            // Reused and new fragments both go into the list in tab order, so list index equals
            // tab index.
            fragments.add(shareBenefitFragment    );//存入集合，用于界面切换操作
        }
        // Commits are asynchronous but run in order, so the show and hide in showIndex take effect
        // after these adds.
        fragmentTransaction.commit();//提交事务
        showIndex(0);//默认显示第一个主界面Fragment
        tab.addOnTabSelectedListener(new ShareTabListener(this));
        // Runs after the tabs exist, since it walks their child views.
        setwidth();
    }

    /**
     * Reads TabLayout's private mTabStrip field by reflection. Each tab view gets zero padding,
     * width 0 with weight 1 so all share the width equally, and 20 dp start and end margins. If
     * the field is missing or is not a LinearLayout, the exception is caught and printed, and the
     * tabs keep their default layout.
     */
    private void setwidth() {
        //利用反射获取到TabLayout的mTabStrip属性
        Class c = tab.getClass();
        try {
            Field tabStrip = c.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tab);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(AppUtils.dpToPx(this,20.0F));
                params.setMarginEnd(AppUtils.dpToPx(this,20.0F));
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.search){
            String s = editView.getText().toString();
            String text = TextUtils.isEmpty(s)?"":s;
            Log.i("tetete", text);
            // The raw field text is passed on; curreentFragment stays null until showIndex has
            // run.
            curreentFragment.searchText(s);
        }
    }

    /**
     * 对照tabTxt数组的index，显示对应的Fragment在主界面
     *
     * @param index
     */
    public final void showIndex(int index) {
        // Hides the two other fragments and shows the chosen one in a new transaction; an index
        // outside 0 to 2 hides nothing and shows the previous current fragment again.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (index) {

            case 0:
                curreentFragment = fragments.get(0);
                fragmentTransaction.hide(fragments.get(1));
                fragmentTransaction.hide(fragments.get(2));
                break;
            case 1:
                curreentFragment = fragments.get(1);
                fragmentTransaction.hide(fragments.get(0));
                fragmentTransaction.hide(fragments.get(2));
                break;
            case 2:
                curreentFragment = fragments.get(2);
                fragmentTransaction.hide(fragments.get(0));
                fragmentTransaction.hide(fragments.get(1));
                break;
        }
        fragmentTransaction.show(curreentFragment);

        fragmentTransaction.commit();
    }
}
