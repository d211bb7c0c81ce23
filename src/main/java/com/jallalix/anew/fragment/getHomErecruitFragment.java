/*
 * Recruit screen that loads a page in a WebView and switches between an unregistered panel and a
 * registered panel. Tapping the register image sends a status request. RecruitStatusCallback gets
 * the reply and can call setData, which picks the panel. For status 2 it also fills in the name,
 * the phone and a five-star level. Other taps open the order screen. showDailog is a public prompt
 * whose button closes it through a listener that holds this fragment. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.jallalix.anew.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.dialog.PromptDialog;
import app.fragment.listener.RecruitDismissDialogListener;
import app.fragment.listener.RecruitStatusCallback;
import app.net.RetrofitClient;

import com.jallalix.anew.activity.MasterOrder;
import com.jallalix.anew.bean.MasterBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.config.ApiUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class getHomErecruitFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.rigster)
    public ImageView rigster;
    @BindView(R.id.rl_un_rigister)
    public RelativeLayout rlUnRigister;
    @BindView(R.id.header)
    public ImageView header;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.phone_num)
    public TextView phoneNum;
    @BindView(R.id.my_order)
    public RelativeLayout myOrder;
    @BindView(R.id.mymoney)
    public RelativeLayout mymoney;
    @BindView(R.id.rl_rigister)
    public LinearLayout rlRigister;
    @BindView(R.id.star_1)
    public ImageView star1;
    @BindView(R.id.star_2)
    public ImageView star2;
    @BindView(R.id.star_3)
    public ImageView star3;
    @BindView(R.id.star_4)
    public ImageView star4;
    @BindView(R.id.star_5)
    public ImageView star5;
    public Unbinder unbinder;
    /**
     * Scratch list that setlevel rebuilds on each call, so the stars can be reached by index 0 to
     * 4.
     */
    public List<ImageView> imageViews = new ArrayList<>();

    /**
     * The fields are already bound at this point, so clicks on these three views all go to
     * onClick.
     */
    @Override
    public void bindListener() {
        mymoney.setOnClickListener(this);
        myOrder.setOnClickListener(this);
        rigster.setOnClickListener(this);
    }

    @Override
    public void findViewsId(View view) {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.gethomerecruit);
    }

    @Override
    public void initData() {
        // JavaScript is on, the page is laid out to the screen width and zoom is allowed, so the
        // remote page renders like a mobile page.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.requestFocus();
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Mixed-content settings exist only from API 21, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A plain chrome client is attached; no WebViewClient is set here.
        WebChromeClient client = new WebChromeClient();
        webview.setWebChromeClient(client);
        // The path is added to the configured base address.
        webview.loadUrl(ApiUrl.baseUrl() + "views/share/mydj.html");
    }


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


    /**
     * Last status received through setData; it stays 0 until a reply with data arrives.
     */
    public int status = 0;

    @Override
    public void onClick(View v) {
        // Dispatches on view id; only the three views registered in bindListener can reach this
        // switch.
        switch (v.getId()) {
            case R.id.rigster:
                getInfo();
                break;

            case R.id.my_order:
                // Opens the order screen directly, with no check of the current status.
                startActivity(new Intent(getContext(), MasterOrder.class));
                break;
            case R.id.mymoney:

                break;
        }
    }


    /**
     * Sends request type 14 with the logged-in user's id. The reply goes to RecruitStatusCallback,
     * which holds this fragment.
     */
    private void getInfo() {//判断师傅的申请状态
        Map<String, String> pararms = new HashMap<>();
        pararms.put("userId", App.getInstance().getLoginInfo().getId() + "");
        RetrofitClient.getInstance().request(pararms, 14, new RecruitStatusCallback(getHomErecruitFragment.this));
    }

    /**
     * Chooses which panel is visible. A null data or any status other than 2 shows the
     * unregistered panel. Status 2 shows the registered panel, with the name, the phone and the
     * stars filled in.
     */
    public void setData(MasterBean.DataBean data) {
        if (data != null) {

            // The status is stored even when it is not 2, so later code can read the last reply.
            status = data.getStatus();
            // Each branch sets the visibility of both panels.
            if (status == 2) {
                rlUnRigister.setVisibility(View.GONE);
                rlRigister.setVisibility(View.VISIBLE);
                username.setText(data.getUserName());
                phoneNum.setText(data.getMobileNo());
                setlevel(data.getLevel());
            } else {
                rlUnRigister.setVisibility(View.VISIBLE);
                rlRigister.setVisibility(View.GONE);

            }
        } else {
            // With no data, the stored status keeps its earlier value; only the panels are reset.
            rlUnRigister.setVisibility(View.VISIBLE);
            rlRigister.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the first level stars and empties the rest. For level 3, stars 1 to 3 are filled and
     * stars 4 and 5 are empty. A level of 0 or less empties all five, and a level above 5 fills
     * all five.
     */
    private void setlevel(int level) {
        // Clearing first keeps the list at exactly these five views across repeated calls.
        imageViews.clear();
        imageViews.add(star1);
        imageViews.add(star2);
        imageViews.add(star3);
        imageViews.add(star4);
        imageViews.add(star5);
        // The loop runs a fixed five times, matching the five views just added.
        for (int i = 0; i < 5; i++) {
            if (i < level) {
                imageViews.get(i).setImageResource(R.mipmap.star_master);
            } else {
                imageViews.get(i).setImageResource(R.mipmap.un_star_master);
            }
        }
    }

    /**
     * A single centre button closes the prompt through RecruitDismissDialogListener, which is given this
     * fragment.
     */
    public final void showDailog() {
        PromptDialog.PromptDialogBuilder builder = new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("你的注册信息正在审核中,请耐心等待!")
                .setCenterButton("确定", new RecruitDismissDialogListener(getHomErecruitFragment.this));

        builder.create().show();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


    }
}
