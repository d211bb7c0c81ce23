/*
 * Shows the signed-in user's profile page and routes its entries to other screens. Views are bound
 * with ButterKnife in onCreateView and released in onDestroyView. initData starts two loads: the
 * user's details through UserSession and a request with code 29 that carries the login user id.
 * Each load is handled by a callback that is given this fragment. onClick then sends each tapped
 * view to its screen. The entries for "two" and "three" do nothing while myRegular or servicePhone
 * is null or empty.
 */
package com.jallalix.anew.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.cache.UserSession;
import app.fragment.listener.MasterInfoCallback;
import app.fragment.listener.MasterUserInfoCallback;
import app.net.RetrofitClient;

import com.jallalix.anew.activity.MasterMoney;
import com.jallalix.anew.activity.MasterOrder;
import com.jallalix.anew.activity.MasterShare;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.news.activity.NewsListActivity;
import com.jallalix.me.module.user.SettingActivity;
import com.jallalix.me.module.user.SettingHeadActivity;
import com.jallalix.me.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MasterMyFragment extends BaseFragmentNew implements View.OnClickListener {


    /**
     * ButterKnife assigns these fields directly from the generated binding class, so they cannot
     * be private, and they are null after unbind.
     */
    @BindView(R.id.offset_view)
    public View offsetView;
    @BindView(R.id.iv_user_center_setting)
    public ImageView ivUserCenterSetting;
    @BindView(R.id.my_order)
    public RelativeLayout myOrder;
    @BindView(R.id.rl_master_money)
    public RelativeLayout rlMasterMoney;
    @BindView(R.id.civ_user_center_head)
    public CircleImageView civUserCenterHead;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.phoneNum)
    public TextView phoneNum;
    @BindView(R.id.ll_user)
    public LinearLayout llUser;
    @BindView(R.id.sign)
    public LinearLayout sign;
    @BindView(R.id.share)
    public LinearLayout share;
    @BindView(R.id.rl_user_info_content)
    public LinearLayout rlUserInfoContent;
    @BindView(R.id.fuwu)
    public TextView fuwu;
    @BindView(R.id.start_1)
    public ImageView start1;
    @BindView(R.id.start_2)
    public ImageView start2;
    @BindView(R.id.start_3)
    public ImageView start3;
    @BindView(R.id.start_4)
    public ImageView start4;
    @BindView(R.id.start_5)
    public ImageView start5;
    @BindView(R.id.xinyon)
    public TextView xinyon;
    @BindView(R.id.llgrid)
    public LinearLayout llgrid;
    @BindView(R.id.shengqin)
    public TextView shengqin;
    @BindView(R.id.rl_renzhen)
    public RelativeLayout rlRenzhen;
    @BindView(R.id.one)
    public LinearLayout one;
    @BindView(R.id.two)
    public LinearLayout two;
    @BindView(R.id.three)
    public LinearLayout three;
    @BindView(R.id.flag)
    public ImageView flag;
    @BindView(R.id.flag_1)
    public ImageView flag1;
    @BindView(R.id.flag_2)
    public ImageView flag2;
    @BindView(R.id.flag_3)
    public ImageView flag3;

    @BindView(R.id.rl_setting)
    public RelativeLayout rlSetting;
    @BindView(R.id.master_money_count)
    public TextView masterMoneyCount;
    /**
     * Set in onCreateView and used once in onDestroyView to null every bound field.
     */
    public Unbinder unbinder;

    /**
     * Read only by onClick, where a null or empty value makes the matching entry ignore taps.
     */
    public String myRegular;
    public String mySchool;
    public String servicePhone;

    /**
     * Filled in findViewsId with start1 to start5 in that order, so index 0 is the first star that
     * setStar can show.
     */
    public List<ImageView> star_img = new ArrayList<>();

    /**
     * The user id is turned into a string by concatenation, so an id of 42 is sent as "42". The
     * reply goes to MasterInfoCallback, which holds this fragment.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + App.getInstance().getLoginInfo().getId());
        RetrofitClient.getInstance().request(params, 29, new MasterInfoCallback(this));
    }


    /**
     * Passes this fragment both as the owner of the fetch and, through MasterUserInfoCallback, as
     * the target of the result.
     */
    private void loadUserInfo() {
        UserSession.getInstance().fetchUserInfo(this, new MasterUserInfoCallback(this));
    }

    /**
     * Only ever makes icons visible and never hides any, so the hidden state must come from the
     * layout. For example, star = 3 with five icons shows indices 0, 1 and 2 and leaves 3 and 4 as
     * they were. A value of zero or less changes nothing, and a value above 5 stops at the list
     * size.
     */
    public final void setStar(int star) {
        for (int i = 0; i < star_img.size(); i++) {
            if (i < star) {
                star_img.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both the settings icon and the settings row go to the same handler case in onClick.
     */
    @Override
    public void bindListener() {
        ivUserCenterSetting.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        myOrder.setOnClickListener(this);
        sign.setOnClickListener(this);
        share.setOnClickListener(this);
        rlMasterMoney.setOnClickListener(this);
    }

    /**
     * Uses bound fields, so it must run after ButterKnife.bind. The list is cleared first so that
     * calling it again still leaves exactly five stars instead of ten.
     */
    @Override
    public void findViewsId(View view) {
        civUserCenterHead.setOnClickListener(this);
        two.setOnClickListener(this);
        one.setOnClickListener(this);
        three.setOnClickListener(this);
        star_img.clear();
        star_img.add(start1);
        star_img.add(start2);
        star_img.add(start3);
        star_img.add(start4);
        star_img.add(start5);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.master_my);
    }

    @Override
    public void initData() {
        // The offset view is sized before the two requests start, so it does not wait on any
        // network reply.
        initOffsetViewHeight(offsetView);
        loadUserInfo();
        getData();
    }


    /**
     * 入口
     */
    @Override
    public void onClick(View view) {
        // Only views given this listener in bindListener or findViewsId reach this switch, and any
        // other id falls through with no action.
        switch (view.getId()) {
            case R.id.one:
                Intent intent = new Intent(getContext(), NewsListActivity.class);
                startActivity(intent);
                break;
            case R.id.sign:
                // The URL is the mall base, then the sign-in path, then "userid=" plus the login
                // id, for example ending in "userid=42".
                WebActivity.start(context, WebUrl.webmall() + WebUrl.qdsigned() + "userid=" + App.getInstance().getLoginInfo().getId(), false, false, null);
                break;
            case R.id.two:
                if (!TextUtils.isEmpty(myRegular)) {
                    //奖励规则
                    WebActivity.start(context, myRegular, false, false, null);
                }
                break;
            case R.id.three:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed and no call permission is needed.
                if (!TextUtils.isEmpty(servicePhone)){
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    intent1.setData(Uri.parse("tel:" + servicePhone));
                    startActivity(intent1);
                }

                break;
            case R.id.iv_user_center_setting:
            // No break after the settings icon, so both it and the settings row open
            // SettingActivity.
            case R.id.rl_setting:
                SettingActivity.start(context);
                break;
            case R.id.civ_user_center_head:
                // Passes the host activity rather than this fragment to start the head-image
                // screen for a result.
                SettingHeadActivity.startForResult(getActivity());
                break;
            case R.id.my_order:
                startActivity(new Intent(getContext(), MasterOrder.class));
                break;
            case R.id.share:
                startActivity(new Intent(getContext(), MasterShare.class));
                break;
            case R.id.rl_master_money:
                startActivity(new Intent(getContext(), MasterMoney.class));
                break;

        }
    }


    /**
     * The base class builds the view first, and the bind must follow because it looks views up
     * inside that returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
