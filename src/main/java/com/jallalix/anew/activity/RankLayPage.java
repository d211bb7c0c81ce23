/*
 * Shows one of two ranking lists in one container, switched by a radio group. Fragments the
 * fragment manager already holds are looked up by tag in onCreate, so after recreation they are
 * reused rather than added again. showTab then, in one transaction, adds or shows the chosen
 * fragment and hides the other. The checked button picks the tab both at start and on each change.
 */
package com.jallalix.anew.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jallalix.anew.fragment.RankFragment;
import com.jallalix.me.R;

import app.listener.RankPageCloseListener;

/**
 * 推广排行: the direct-referral ranking, one RankFragment per ranking type ("1" by referred
 * users, "2" by real-name authenticated users), switched by the tab group. Each fragment loads
 * its own pages (ApiClient type 18).
 */
public class RankLayPage extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * These type strings are also the fragment tags, which is how findFragmentByTag in onCreate
     * finds the fragments showTab added under them.
     */
    public static final String TYPE_TOTAL = "1";
    public static final String TYPE_AUTH = "2";

    public RadioGroup rankRg;
    public RadioButton rbTotal;
    public RadioButton rbAuth;
    public RankFragment totalFragment;
    public RankFragment authFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank_lay_page);
        rankRg = (RadioGroup) findViewById(R.id.rank_rg);
        rbTotal = (RadioButton) findViewById(R.id.rank_rb_total);
        rbAuth = (RadioButton) findViewById(R.id.rank_rb_auth);
        findViewById(R.id.rank_close).setOnClickListener(new RankPageCloseListener(this));
        rankRg.setOnCheckedChangeListener(this);
        // A restored fragment is found here so showTab shows it instead of adding a second copy
        // into rank_fl_content; null means it is made on first show.
        totalFragment = (RankFragment) getSupportFragmentManager().findFragmentByTag(TYPE_TOTAL);
        authFragment = (RankFragment) getSupportFragmentManager().findFragmentByTag(TYPE_AUTH);
        // Any checked id other than rank_rb_auth, including -1 when nothing is checked, shows the
        // total list.
        showTab(rankRg.getCheckedRadioButtonId() == R.id.rank_rb_auth);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showTab(checkedId == R.id.rank_rb_auth);
    }

    /**
     * Each tab's fragment is made on first show and then only hidden and shown, so it keeps its
     * loaded pages.
     */
    public void showTab(boolean auth) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (auth) {
            if (authFragment == null) {
                authFragment = RankFragment.newInstance(TYPE_AUTH);
                transaction.add(R.id.rank_fl_content, authFragment, TYPE_AUTH);
            } else {
                transaction.show(authFragment);
            }
            if (totalFragment != null) {
                transaction.hide(totalFragment);
            }
        } else {
            if (totalFragment == null) {
                totalFragment = RankFragment.newInstance(TYPE_TOTAL);
                transaction.add(R.id.rank_fl_content, totalFragment, TYPE_TOTAL);
            } else {
                transaction.show(totalFragment);
            }
            if (authFragment != null) {
                transaction.hide(authFragment);
            }
        }
        transaction.commit();
        // The shown tab's text gets main_color and the other text_color; for example auth true
        // colours rbAuth main_color and rbTotal text_color.
        rbTotal.setTextColor(getResources().getColor(auth ? R.color.text_color : R.color.main_color));
        rbAuth.setTextColor(getResources().getColor(auth ? R.color.main_color : R.color.text_color));
    }
}
