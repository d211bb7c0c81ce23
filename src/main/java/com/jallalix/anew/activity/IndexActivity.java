/*
 * Main screen that switches among five tab fragments from a radio group, checks for app and data
 * updates, and starts location once permissions allow. Each fragment is created and added the
 * first time its tab is chosen, then only hidden and shown, with lastFragment as the one pointer
 * to the visible page. initData builds the update presenters and data repositories, fires both
 * version checks, then runs the permission check. Results come back through the two listener
 * methods at the end. Activity results are passed on to every fragment created so far.
 */
package com.jallalix.anew.activity;

import android.support.annotation.IdRes;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import app.listener.LocationReceiver;
import app.net.StatusBarUtil;
import app.account.AppVersionUpdatePresenter;
import app.account.AppVersionPresenter;
import app.cache.AreaRepository;
import app.cache.IndustryRepository;
import app.callback.ApiVersionUpdateListener;
import app.callback.AppVersionListener;
import app.net.client.RequestCallManager;
import app.net.client.TaskRegistry;
import app.update.UpdateDialogManager;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jallalix.anew.fragment.ShopFragment;
import com.jallalix.anew.fragment.UserCenterFragment;
import com.jallalix.anew.fragment.getHomeFragment;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.ApiVersionUpdate;
import com.jallalix.me.model.entity.AppVersionInfo;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.index.fragment.DiscFragment;
import com.jallalix.me.module.index.fragment.ShareFragment;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * APP主页
 */
public class IndexActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, AppVersionListener, ApiVersionUpdateListener {

    public ImageView image_right;
    public RadioGroup index_rg;

    /**
     * Visible fragment, null until the first tab change. changeFragment hides it and then replaces
     * it.
     */
    public Fragment lastFragment;
    /**
     * Each fragment field stays null until its tab is first chosen; onActivityResult skips the
     * null ones.
     */
    public getHomeFragment gethomefragment;
    public ShopFragment shopMallFragemt;
    public ShareFragment shareFragment;
    public DiscFragment userBuyFragment;
    public UserCenterFragment userCenterFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    public long exitTime;

    /**
     * Starts this screen from any context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IndexActivity.class);
        context.startActivity(intent);
    }

    /**
     * Without the super call no fragment state goes into the bundle. A recreated activity
     * therefore starts with an empty container and null fragment fields, which changeFragment
     * fills again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不调用父类，不保存状态
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_index);
    }

    @Override
    public void findViewsId() {
        index_rg = (RadioGroup) findViewById(R.id.index_rg);
        image_right = (ImageView) findViewById(R.id.navigation_bar_iv_right);
    }

    @Override
    public void bindListener() {
        image_right.setOnClickListener(this);
        index_rg.setOnCheckedChangeListener(this);
        // The listener is set first, so checking the first tab builds and shows it through
        // changeFragment.
        index_rg.check(R.id.index_rb_index);
    }

    @Override
    public void initData() {
        navigationbar.setLeftImageViewShow(false);
        // 初始化更新服务以及各项服务
        checkAppVersionPresenter = new AppVersionPresenter(this, null, this);
        apiVersionUpdatePresenter = new AppVersionUpdatePresenter(this, this, this);

        // The repositories are created before the checks are fired, because
        // onGetApiVersionUpdateSuccess reads their counts.
        areaService = new AreaRepository();
        industryCategoryService = new IndustryRepository();
        // 检测更新
        checkAppVersionPresenter.checkAppVersion();
        apiVersionUpdatePresenter.checkAppVersion();
        // 定位
        CheckPermiss();
    }


    /**
     * Two location permissions plus external storage write; any of them not yet granted are
     * requested together.
     */
    public String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public List<String> mPermissionList = new ArrayList<>();

    public static final int REQUEST_CONTACTS = 888;//权限请求码

    private LocationClient mLocationClient;

    private void CheckPermiss() {
        // On API 23 and up, only ungranted permissions are requested, and location starts at once
        // when none are missing. Below 23 it goes straight to initLocation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionList.clear();//清空没有通过的权限
            //逐个判断你要的权限是否已经通过
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);//添加还未授予的权限
                }
            }
            //申请权限
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), REQUEST_CONTACTS);

            } else {
                //说明权限都已经通过，可以做你想做的事情去
                initLocation();
            }
            // The return keeps the call below from starting location a second time on API 23 and
            // up.
            return;
        }
        initLocation();
    }

    private void initLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(false);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置是否使用gps
        option.setOpenGps(true);
        LocationReceiver locationListener = new LocationReceiver(this);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            // Location starts whatever the user answered; grantResults are not read here.
            initLocation();
        }
    }

    @Override
    public void onDestroy() {
        // Stops updates only if initLocation ran and created a client.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Example: with exitTime 0, a press at t=5000 shows the toast and stores 5000. A press at
        // t=6200 is 1200 ms later, so it cancels requests, clears tasks and exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShortToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            MobclickAgent.onKillProcess(context);
            RequestCallManager.getInstance().cancelAll();// 删除所有请求任务
            TaskRegistry.getInstance().clear();
            // 完全退出
            AppManager.getAppManager().AppExit(false);
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        changeFragment(checkedId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_iv_right:
                // The URL joins the mall base, the sign path and a userid parameter holding the
                // logged-in user's id as text.
                WebActivity.start(context, WebUrl.webmall() + WebUrl.qdsigned() + "userid=" + App.getInstance().getLoginInfo().getId(), false, false, null);
                break;
        }
    }

    /**
     * 切换fragment
     */
    private void changeFragment(int checkedId) {
        // Example: going from the first tab to user center hides the home fragment, adds
        // UserCenterFragment on first use, and sets the light status bar. It then hides the
        // navigation bar and its right views, and shows and commits in this one transaction.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }

        switch (checkedId) {
            case R.id.index_rb_index:
                navigationbar.setTitle("首页");
                // Each fragment is added only once; later selections of its tab only show it.
                if (gethomefragment == null) {
                    gethomefragment = new getHomeFragment();
                    transaction.add(R.id.index_fl_content, gethomefragment);
                }
                // The first tab clears light status-bar mode, while the life, mall and user-center
                // tabs set it. The share tab leaves whatever mode was set last.
                StatusBarUtil.clearStatusBarLightMode(this);
                lastFragment = gethomefragment;
                lastFragment = gethomefragment;
                break;
            case R.id.index_rb_user_buy:
                if (userBuyFragment == null) {
                    userBuyFragment = new DiscFragment();
                    transaction.add(R.id.index_fl_content, userBuyFragment);
                }
                StatusBarUtil.setStatusBarLightMode(this);
                navigationbar.setTitle("生活");
                lastFragment = userBuyFragment;
                break;
            case R.id.index_rb_share:
                if (shareFragment == null) {
                    shareFragment = new ShareFragment();
                    transaction.add(R.id.index_fl_content, shareFragment);
                }
                navigationbar.setTitle(getString(R.string.index_share_label));
                lastFragment = shareFragment;
                break;
            case R.id.index_rb_shop_mall:
                if (shopMallFragemt == null) {
                    shopMallFragemt = new ShopFragment();
                    transaction.add(R.id.index_fl_content, shopMallFragemt);
                }
                StatusBarUtil.setStatusBarLightMode(this);
                navigationbar.setTitle(getString(R.string.index_shop_mall_label));
                lastFragment = shopMallFragemt;
                break;
            case R.id.index_rb_user_center:
                if (userCenterFragment == null) {
                    userCenterFragment = new UserCenterFragment();
                    transaction.add(R.id.index_fl_content, userCenterFragment);
                }
                StatusBarUtil.setStatusBarLightMode(this);
                navigationbar.setTitle(getString(R.string.index_me_label));
                lastFragment = userCenterFragment;
                break;
        }

        // The first and user-center tabs hide the shared navigation bar; the other tabs show it.
        if (checkedId == R.id.index_rb_user_center || checkedId == R.id.index_rb_index) {
            navigationbar.setVisibility(View.GONE);
        } else {
            navigationbar.setVisibility(View.VISIBLE);
        }

        // The bar's right text and image are visible only on the first tab.
        navigationbar.getRightTextView().setVisibility(checkedId == R.id.index_rb_index ? View.VISIBLE : View.GONE);
        navigationbar.getRightImageView().setVisibility(checkedId == R.id.index_rb_index ? View.VISIBLE : View.GONE);

        // Every case ends here, so one show and one commit finish each switch.
        transaction.show(lastFragment);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to every fragment created so far, before the activity's own handling.
        if (gethomefragment != null)
            gethomefragment.onActivityResult(requestCode, resultCode, data);
        if (shareFragment != null)
            shareFragment.onActivityResult(requestCode, resultCode, data);
        if (shopMallFragemt != null) {
            shopMallFragemt.onActivityResult(requestCode, resultCode, data);
        }
        if (userCenterFragment != null)
            userCenterFragment.onActivityResult(requestCode, resultCode, data);
        if (userBuyFragment != null)
            userBuyFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*******************************************************************
     * 版本更新
     *********************************************************************/

    // 版本更新服务
    public AppVersionPresenter checkAppVersionPresenter;
    // 数据版本更新服务
    public AppVersionUpdatePresenter apiVersionUpdatePresenter;
    // 地址服务
    public AreaRepository areaService;
    // 行业服务
    public IndustryRepository industryCategoryService;

    /**
     * 获取新版本信息
     *
     * @param appVersionInfo {@link AppVersionInfo}
     */
    @Override
    public void resultCheckAppVersion(AppVersionInfo appVersionInfo) {
        // Passes the version info with this context on to the shared update dialog manager.
        UpdateDialogManager.getInstance().showUpdate(context, appVersionInfo);
    }

    @Override
    public void onGetApiVersionUpdateSuccess(ApiVersionUpdate result) {

        // 本地与远程不符合时更新
        if (SPUtil.getInt(true, AppConfig.spAreaVersionNoKey(), -1) < result.getAreaVersionNo()
                || areaService.getCount() == 0) {
            areaService.refreshAsync(result.getAreaVersionNo());
        }
        // 本地与远程不符合时更新
        if (SPUtil.getInt(true, AppConfig.spIndustryVersionNoKey(), -1) < result.getIndustryVserionNo()
                || industryCategoryService.getCount() == 0) {
            industryCategoryService.refreshAsync(result.getIndustryVserionNo());
        }
    }
}
