/*
 * Runs a home screen fragment that shows banners, service tiles, notices, the sign-in state and
 * the selected city. Presenters and request callbacks deliver data into the implemented callback
 * methods, which fill lists and views and switch the pull-to-refresh spinner. findViewsId uses the
 * ButterKnife fields navigationBarIvRight, loc and editview, so onCreateView's binding must
 * already be in place. bindListener and initData use views found in findViewsId. City changes
 * arrive either as a SelectFixAddress result or as a "current" broadcast, and both end in
 * setLocation.
 */
package com.jallalix.anew.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import app.adapter.HotItemAdapter;
import app.fragment.listener.HomeEmptyCallback;
import app.fragment.listener.BulletinRunnable;
import app.fragment.listener.CancelDialogClickListener;
import app.fragment.listener.WebMallClickListener;
import app.fragment.listener.HomeRankIdCallback;
import app.fragment.listener.SearchClickListener;
import app.fragment.listener.HomeDataCallback;
import app.fragment.listener.HomeItemClickListener;
import app.fragment.listener.HomeRefreshListener;
import app.fragment.listener.HomeProductClickListener;
import app.fragment.listener.TopGridItemClickListener;
import app.fragment.listener.AdsCallback;
import app.fragment.listener.DismissClickListener;
import app.ui.dialog.CenteredDialog;
import app.mall.presenter.IndexPresenter;
import app.mall.presenter2.SignPresenter;
import app.core.module.shop.mall.listener.SignedListener;
import app.presenter.shop.NoticedDataPresenter;
import app.presenter.shop.DexBannerPresenter;
import app.presenter.shop.HomePresenter;
import app.presenter.shop.RepairTypePresenter;
import data.callback.DexBannerCallback;
import data.callback.NoticedDataCallback;
import data.callback.RepairTypeCallback;
import app.mall.view.IndexView;
import app.dialog.PromptDialog;
import app.net.AppUtils;
import app.net.RetrofitClient;

import com.jallalix.anew.activity.SelectFixAddress;
import com.jallalix.anew.bean.AdsBean;
import com.jallalix.anew.bean.GetHomeBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.HomeMessageData;
import com.jallalix.me.model.entity.HomeNewsData;
import com.jallalix.me.model.entity.HomeSceneryData;
import com.jallalix.me.model.entity.HomeSigninData;
import com.jallalix.me.model.entity.IndexData;
import com.jallalix.me.model.pairmodel.DexBannerDatas;
import com.jallalix.me.model.pairmodel.NoticedDatas;
import com.jallalix.me.model.pairmodel.PairHomeDatas;
import com.jallalix.me.model.pairmodel.RepairTypeDatas;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.repair.PlaceMainActivity;
import com.jallalix.me.module.repair.mend.FixedMainActivity;
import com.jallalix.me.util.DeviceUtil;
import com.jallalix.me.util.HandlerRun;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class getHomeFragment extends BaseFragmentNew implements View.OnClickListener, data.callback.HomeDataCallback, DexBannerCallback, NoticedDataCallback, RepairTypeCallback, SignedListener, IndexView {
    @BindView(R.id.mygridview)
    public MyGridView mygridview;
    @BindView(R.id.gridview)
    public MyGridView gridview;
    @BindView(R.id.content)
    public LinearLayout content;
    @BindView(R.id.loction)
    public TextView loction;
    @BindView(R.id.arrow)
    public ImageView arrow;
    @BindView(R.id.editview)
    public EditText editview;
    @BindView(R.id.navigation_bar_iv_right)
    public ImageView navigationBarIvRight;
    @BindView(R.id.loc)
    public LinearLayout loc;
    /**
     * Banner picture paths, created in initData and refilled by dexBannerData before being handed
     * to initbanner.
     */
    public List<String> slideimgs;
    /**
     * Home service entries that serviceInfo indexes into; empty until homeData delivers a
     * non-empty list.
     */
    public List<PairHomeDatas> mList;
    public Banner banner;
    public DexBannerPresenter pairBannerPresenter;
    public HomePresenter homePresenter;
    public RelativeLayout second_image, onekey, third_image;
    public LinearLayout foot_image, index_Image;
    public NoticedDataPresenter noticePresenter;
    public TextView tv_marquee_message;
    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    public RepairTypePresenter typePresenter;
    /**
     * Repair types; typeData appends to it without clearing first.
     */
    public List<RepairTypeDatas> mTypeDatas = new ArrayList<>();
    public MyGridView hotgv;
    public boolean isfirst = false;
    public HotItemAdapter homeAdapter;
    public boolean isfrist = false;
    public Unbinder unbinder;
    public App app;
    /**
     * City shown in the location label and passed to SelectFixAddress; it starts with a fixed
     * default name.
     */
    public String city = "十堰市";
    public SignPresenter signedPresenter;
    /**
     * First value setLocation received while this was null or empty; restored when "current" is
     * chosen or broadcast.
     */
    public String currentCity;
    public List<GetHomeBean.DataBean.ItemListBean> itemList;
    public List<GetHomeBean.DataBean.ProductListBean> productList;
    public View view_offset;
    /**
     * Permission request code that onRequestPermissionsResult matches before placing the call.
     */
    public final int REQUEST_CALL = 760;
    public IndexPresenter indexDataPresenter;
    public AdsBean.DataBean data;
    public int uroleId;
    public CityReceiver receiveBroadCast;

    @Override
    public void initContentView() {
        setContentView(R.layout.gethomefragment);
    }


    /**
     * Replaces mList with the delivered entries. A null list leaves the spinner running, while a
     * non-empty list stops it. An empty list also stops it, because setRefreshing(false) is
     * passed, but it leaves mList empty, so serviceInfo does nothing.
     */
    @Override
    public void homeData(List<PairHomeDatas> datas) {
        ptr_index_scroll.setRefreshing(datas == null);
        mList.clear();
        if (datas != null && datas.size() > 0) {
            ptr_index_scroll.setRefreshing(false);
            mList.addAll(datas);
        }
    }

    /**
     * Always stops the spinner; a false flag opens the sign-in dialog.
     */
    @Override
    public void userSigned(boolean signed) {
        ptr_index_scroll.setRefreshing(false);
        if (!signed) {
            showDailog();
        }
    }

    /**
     * Chooses the title-bar icon from the flag: true shows R.mipmap.signno and false shows
     * R.mipmap.sign.
     */
    @Override
    public void SignedData(boolean signed) {
        if (signed) {
            Log.i("JFJFF", "失败");
            navigationBarIvRight.setImageResource(R.mipmap.signno);
        } else {
            Log.i("JFJFF", "成功");
            navigationBarIvRight.setImageResource(R.mipmap.sign);
        }
    }

    /**
     * This and the next three IndexView callbacks have empty bodies, so this screen takes no
     * action on that data.
     */
    @Override
    public void setSigninData(HomeSigninData.DataBean dataBean) {

    }

    @Override
    public void setNewsData(List<HomeNewsData.DataBean> dataBeen) {

    }

    @Override
    public void setMessageData(List<HomeMessageData.DataBean> dataBeen) {

    }

    @Override
    public void setSceneryData(List<HomeSceneryData.DataBean> dataBeen) {

    }

    /**
     * Turns banner records into their picture paths and restarts the banner. Null keeps the
     * spinner running. An empty list clears slideimgs but skips initbanner, so the banner keeps
     * its earlier setup.
     */
    @Override
    public void dexBannerData(List<DexBannerDatas> banners) {
        ptr_index_scroll.setRefreshing(banners == null);
        slideimgs.clear();
        if (null != banners && banners.size() > 0) {
            ptr_index_scroll.setRefreshing(false);
            for (DexBannerDatas datas : banners) {
                slideimgs.add(datas.getPicUrl());
            }
            initbanner(slideimgs);
        }
    }

    /**
     * Only drives the spinner: it runs when notices is null and stops otherwise.
     */
    @Override
    public void noticedData(List<NoticedDatas> notices) {
        ptr_index_scroll.setRefreshing(notices == null);
    }

    @Override
    public void typeData(List<RepairTypeDatas> data) {
        if (data != null && data.size() > 0) {
            mTypeDatas.addAll(data);
        }
    }

    /**
     * hotgv and the tiles are set in findViewsId, so that method must run first; each helper
     * listener gets this fragment so it can call back into it.
     */
    @Override
    public void bindListener() {
        hotgv.setOnItemClickListener(new HomeItemClickListener(this));
        ptr_index_scroll.setOnRefreshListener(new HomeRefreshListener(this));
        gridview.setOnItemClickListener(new HomeProductClickListener(this));
        index_Image.setOnClickListener(this);
        onekey.setOnClickListener(this);
        second_image.setOnClickListener(this);
        third_image.setOnClickListener(this);
        foot_image.setOnClickListener(this);
        mygridview.setOnItemClickListener(new TopGridItemClickListener(this));
    }


    @Override
    public void findViewsId(View view) {
        view_offset = (View) view.findViewById(R.id.view_offset);
        ptr_index_scroll = (PtrScrollViewLayout) view.findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) view.findViewById(R.id.sv_index_content);
        banner = (Banner) view.findViewById(R.id.banner);
        tv_marquee_message = (TextView) view.findViewById(R.id.tv_marquee_message);
        index_Image = (LinearLayout) view.findViewById(R.id.index_Image);
        second_image = (RelativeLayout) view.findViewById(R.id.second_image);
        onekey = (RelativeLayout) view.findViewById(R.id.onekey);
        third_image = (RelativeLayout) view.findViewById(R.id.third_image);
        foot_image = (LinearLayout) view.findViewById(R.id.foot_image);
        // Cast to App because fields on the application object are needed here.
        app = (App) getActivity().getApplication();
        signedPresenter = new SignPresenter(this, this, this);
        // navigationBarIvRight and loc are ButterKnife fields and are null until binding has run.
        navigationBarIvRight.setOnClickListener(this);
        loc.setOnClickListener(this);
        // These four calls make the search box non-editable and non-focusable, so a tap only
        // reaches SearchClickListener and no keyboard opens.
        editview.setCursorVisible(false);
        editview.setInputType(InputType.TYPE_NULL);
        editview.setFocusable(false);
        editview.setFocusableInTouchMode(false);
        editview.setOnClickListener(new SearchClickListener(this));
        hotgv = (MyGridView) view.findViewById(R.id.hotgv);
    }

    @Override
    public void initData() {
        initOffsetViewHeight(view_offset);
        GetRankId(); //获取buttonid
        // The lists are created before the presenters start, so the callbacks that clear and fill
        // them never see null.
        slideimgs = new ArrayList<>();
        mList = new ArrayList<>();
        pairBannerPresenter = new DexBannerPresenter(this, this, this);
        homePresenter = new HomePresenter(this, this, this);
        noticePresenter = new NoticedDataPresenter(this, this, this);
        // Pull-to-refresh tracks the scroll view's position to decide when a pull may begin.
        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        ptr_index_scroll.onRefreshDelayed();
        typePresenter = new RepairTypePresenter(this, this, this);
        typePresenter.loadRepairTypes(1);
        indexDataPresenter = new IndexPresenter(this, this, this);
        // Needs a logged-in user, because the login info's id is read directly; the reply arrives
        // in resultIndexData.
        indexDataPresenter.loadIndexData(App.getInstance().getLoginInfo().getId());
        // The outcome arrives in userSigned.
        signedPresenter.userSign();
    }

    /**
     * 获取buttonid
     */
    private void GetRankId() {
        // Sends the logged-in user id as "userId" under request code 35; HomeRankIdCallback
        // handles the reply.
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        RetrofitClient.getInstance().request(map, 35, new HomeRankIdCallback(this));
    }

    //轮播
    public void initbanner(List<String> imgslide) {
        banner.setImages(imgslide);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each entry is appended to ApiUrl.baseShopUrl(), so the banner paths must be
                // relative to the shop base URL.
                Glide.with(context).load(ApiUrl.baseShopUrl() + path).into(imageView);
            }
        });
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Each start() applies the images, loader and listener set just above.
        banner.setOnBannerClickListener(new HomeEmptyCallback(this));
        banner.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_Image:
                // Until a fixed cutoff time parsed here, this tile shows a "coming soon" prompt;
                // after it, the tile opens the service at index 0 of mList.
                long chushi = AppUtils.parseDateTimeToLong("2018-09-10 00:00:00");
                long nowtime = System.currentTimeMillis();
                if (nowtime < chushi) {
                    showWindow();
                } else {
                    serviceInfo(context, 0);
                }
                break;
            case R.id.onekey:
                // Before Android M, CALL_PHONE is granted at install, so the call starts at once.
                // From M on, a missing permission is requested with REQUEST_CALL and the call is
                // finished in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent intent2 = new Intent(Intent.ACTION_CALL);
                    intent2.setData(Uri.parse("tel:" + "400-000-0000"));
                    startActivity(intent2);
                } else {
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{
                                Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    } else {
                        Intent intent1 = new Intent(Intent.ACTION_CALL);
                        intent1.setData(Uri.parse("tel:" + "400-000-0000"));
                        startActivity(intent1);
                    }
                }
                break;
            // Both of these tiles only show a hint toast.
            case R.id.second_image:
                Toast.makeText(context, context.getResources().getString(R.string.clickhint), Toast.LENGTH_SHORT).show();
                break;
            case R.id.third_image:
                Toast.makeText(context, context.getResources().getString(R.string.clickhint), Toast.LENGTH_SHORT).show();
                break;
            case R.id.foot_image:
                PlaceMainActivity.start(context);
                break;
            case R.id.navigation_bar_iv_right:
                // Opens the mall sign-in page with the user id appended as the "userid" value.
                WebActivity.start(context, WebUrl.webmall() + WebUrl.qdsigned() + "userid=" + App.getInstance().getLoginInfo().getId(), false, false, null);
                break;
            // Opens the city picker with request code 300 and passes the shown city when it is
            // non-empty; onActivityResult handles the reply.
            case R.id.loc:
                Intent intent = new Intent(getActivity(), SelectFixAddress.class);
                if (!TextUtils.isEmpty(city)) {
                    intent.putExtra("city", city);
                }
                startActivityForResult(intent, 300);
                break;
        }
    }

    /**
     * CityReceiver is registered on the application context for the "current" action; a
     * registration failure is only printed. onDestroyView unregisters it through the same
     * application context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        receiveBroadCast = new CityReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("current");
        try {
            context.getApplicationContext().registerReceiver(receiveBroadCast, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class built, and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the eight bound fields, so any later callback that touches loction or
        // navigationBarIvRight would meet null.
        unbinder.unbind();
        try {
            getActivity().getApplicationContext().unregisterReceiver(receiveBroadCast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 签到弹框
     */
    private void showDailog() {
        // The picture is three fifths of the screen height tall and 60 px narrower than the
        // screen; for example, a 1080x1920 screen gives 1152 tall and 1020 wide.
        int screenWidth = DeviceUtil.getScreenWidth(context);
        int screenHeight = DeviceUtil.getScreenHeight(context);
        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(R.layout.signed_dailog, null);
        CenteredDialog dialog = new CenteredDialog(context, 0, 0, view, R.style.dialog);
        ImageView pic = (ImageView) view.findViewById(R.id.pic);
        TextView gosign = (TextView) view.findViewById(R.id.gosign);
        ViewGroup.LayoutParams lp = pic.getLayoutParams();
        lp.height = (screenHeight * 3) / 5;
        lp.width = screenWidth - 60;
        ImageView popshut = (ImageView) view.findViewById(R.id.popshut);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window attributes are changed after show(); the width becomes 80% of the window
        // width, for example 864 on a 1080-wide window.
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (AppUtils.getWindowWidth(context) * 0.8);
        dialog.getWindow().setAttributes(p);
        // Both listeners receive the dialog, so they can close it.
        popshut.setOnClickListener(new CancelDialogClickListener(this, dialog));
        gosign.setOnClickListener(new WebMallClickListener(this, dialog));
    }

    /**
     * 进入对应的维修服务
     */
    public void serviceInfo(Context context, int pagetype) {
        // Does nothing until homeData has filled mList. pagetype is a list index and must be below
        // mList.size(); onClick passes 0. The entry's id and serviceInfo are stored in App's
        // pageIndex and deviceToken before FixedMainActivity starts.
        if (mList.size() > 0) {
            int id = mList.get(pagetype).getId();
            String servicelInfo = mList.get(pagetype).getServiceInfo();
            App app = App.getInstance();
            app.pageIndex = id;
            app.deviceToken = servicelInfo;
            FixedMainActivity.start(context);
        }
    }

    @Override
    public void onResume() {
        // Checks the sign-in state on every resume, so the title-bar icon shows it each time the
        // user returns.
        signedPresenter.checkSigned();
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the city picker's code 300; resultCode is not checked, and a non-null
        // Intent is all that is needed.
        if (requestCode == 300) {
            if (null != data) {
                String nearCity = data.getStringExtra("city");
                // "current" restores the remembered first city; any other value becomes the shown
                // city.
                if ("current".equals(nearCity)) {
                    city = currentCity;
                    setLocation(city);
                } else {
                    setLocation(nearCity);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setLocation(String city) {
        // currentCity is set only while it is null or empty; for example, setLocation("A")
        // followed by setLocation("B") leaves currentCity as "A" and shows "B".
        if (TextUtils.isEmpty(currentCity)) {
            currentCity = city;
        }
        this.city = city;
        loction.setText(city);
    }

    @Override
    public void resultIndexData(IndexData indexData) {
        // indexData must be non-null; when it has a bulletin, BulletinRunnable is posted through
        // HandlerRun with a 3000 ms delay.
        if (indexData.getBulletinMessage() != null) {
            HandlerRun.postDelayedOnce(3000L, new BulletinRunnable(this, indexData));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CALL) {
            // Only the first result is checked, matching the single CALL_PHONE request; a denial
            // or empty results shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent1 = new Intent(Intent.ACTION_CALL);
                intent1.setData(Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent1);
            } else {
                Toast.makeText(context, "你需要开通拨号权限才能使用哦,亲", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and may update the
     * location label.
     */
    class CityReceiver extends BroadcastReceiver {

        public CityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("jieshou", "来了1");
            if ("current".equals(intent.getAction())) {
                Log.d("jieshou", "来了");
                city = currentCity;
                setLocation(city);
            }
        }
    }

    /**
     * Sends request code 30 with no parameters; AdsCallback handles the reply.
     */
    public final void getAds() {
        Map<String, String> map = new HashMap<>();
        RetrofitClient.getInstance().request(map, 30, new AdsCallback(this));

    }

    /**
     * HomeDataCallback here resolves to the imported app.fragment.listener class, not the
     * data.callback interface this fragment implements; request code 19 carries no parameters.
     */
    public final void getData() {
        Map<String, String> map = new HashMap<>();
        RetrofitClient.getInstance().request(map, 19, new HomeDataCallback(this));
    }

    /**
     * A single right button whose DismissClickListener receives this fragment.
     */
    public final void showWindow() {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("稍后即将开放,客官请稍安勿躁")
                .setRightButton("确定", new DismissClickListener(this)).create().show();
    }

    /**
     * Joins the notices into one numbered marquee line, with HTML stripped by Html.fromHtml; for
     * example, two notices give "1 . first  2 . second  ". setSelected(true) lets a marquee
     * TextView scroll. Null or empty input leaves the text unchanged.
     */
    public final void showADS(List<AdsBean.DataBean.NoticeListBean> Notices) {
        if (Notices != null && Notices.size() > 0) {
            if (Notices != null && Notices.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < Notices.size(); i++) {
                    sb.append((i + 1) + " . ");
                    sb.append(Html.fromHtml(Notices.get(i).getNoticeInfo()).toString());
                    sb.append("  ");
                }
                tv_marquee_message.setText(sb.toString());
            } else {
                tv_marquee_message.setText("目前暂无公告");
            }
            tv_marquee_message.setSelected(true);
        }
    }
}
