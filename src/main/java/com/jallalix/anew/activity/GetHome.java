/*
 * Hosts three tab fragments in one container and switches among them from a radio group, while
 * also asking for location permission, starting location updates and refreshing user data on each
 * resume. setupFragment adds all three fragments hidden, or reuses ones the fragment manager
 * restored by tag. Every radio change then goes through changeFragment, which hides the last shown
 * fragment, shows the chosen one, and rewrites the title, the location text and the arrow icon.
 * lastFragment is shared state: changeFragment writes it, and onClick reads it to decide what the
 * header controls do. The permission check leads to initLocation either directly or through
 * onRequestPermissionsResult.
 */
package com.jallalix.anew.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import app.listener.HomeLocationListener;
import app.listener.RecruitDataCallback;
import app.net.RetrofitClient;
import app.dialog.ShareDialog;
import app.net.client.TaskRegistry;
import app.net.client.RequestCallManager;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jallalix.anew.fragment.getHomErecruitFragment;
import com.jallalix.anew.fragment.getHomeFragment;
import com.jallalix.anew.fragment.getHomeOrderFragment;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.module.user.FeedBackActivity;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetHome extends BaseActivityNew implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.locals)
    public TextView locals;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press is always more than 2000 ms after it.
     */
    public long exitTime;
    @BindView(R.id.location)
    public TextView location;
    /**
     * Text put into the location view when the first tab is chosen. It is read as it stands at
     * that moment, and no line shown here assigns it.
     */
    public String city;
    public getHomeFragment gethomefragment;
    public getHomeOrderFragment orderFragment;
    /**
     * Fragment currently shown, or null before the first tab change. changeFragment hides it
     * before showing the next one, and onClick compares it by identity to choose an action.
     */
    public Fragment lastFragment;
    @BindView(R.id.space)
    public RelativeLayout space;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public getHomErecruitFragment gethomerecruitfragment;
    @BindView(R.id.index_fl_content)
    public FrameLayout indexFlContent;
    @BindView(R.id.index_rb_index)
    public RadioButton indexRbIndex;
    @BindView(R.id.index_rb_share)
    public RadioButton indexRbShare;
    @BindView(R.id.index_rb_shop_mall)
    public RadioButton indexRbShopMall;
    @BindView(R.id.index_rg)
    public RadioGroup indexRg;
    @BindView(R.id.down)
    public ImageView down;
    @BindView(R.id.right)
    public LinearLayout right;

    @Override
    public void initContentView() {
        setContentView(R.layout.gethome);
        ButterKnife.bind(this);
    }

    private void getInfo() {
        // Does nothing while no user is logged in. Otherwise it sends request type 14 with the
        // user id, and the reply goes to a callback built with this activity.
        if (App.getInstance().getLoginInfo() == null) {
            return;
        }
        HashMap<String, String> stringHashMap = new HashMap<>();
        // Appending an empty string turns the numeric id into the String the map holds.
        stringHashMap.put("userId", App.getInstance().getLoginInfo().getId() + "");
        RetrofitClient.getInstance().request(stringHashMap, 14, new RecruitDataCallback(GetHome.this));
    }


    @Override
    public void initData() {
        navigationbar.setVisibility(View.GONE);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
        setupFragment();
        CheckPermiss();
    }


    private void setupFragment() {
        // Fragments restored with the recreated activity are reused rather than added again.
        gethomefragment = (getHomeFragment) getSupportFragmentManager().findFragmentByTag("gethome0");
        orderFragment = (getHomeOrderFragment) getSupportFragmentManager().findFragmentByTag("gethome1");
        gethomerecruitfragment = (getHomErecruitFragment) getSupportFragmentManager().findFragmentByTag("gethome2");
        // Reuse happens only when all three are found. If any one is missing, three new fragments
        // are created and added under the same tags.
        if (gethomefragment != null && orderFragment != null && gethomerecruitfragment != null) {
            return;
        }
        gethomefragment = new getHomeFragment();
        orderFragment = new getHomeOrderFragment();
        gethomerecruitfragment = new getHomErecruitFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.add(R.id.index_fl_content, gethomefragment, "gethome0");
        ft.add(R.id.index_fl_content, orderFragment, "gethome1");

        ft.add(R.id.index_fl_content, gethomerecruitfragment, "gethome2");
        // All three start hidden, so nothing shows until a tab is checked; changeFragment then
        // shows exactly one.
        ft.hide(gethomefragment);
        ft.hide(orderFragment);
        ft.hide(gethomerecruitfragment);
        // commit() schedules the adds for later on the main thread, but the three fields are
        // already set, and that is all changeFragment reads.
        ft.commit();
    }

    @Override
    public void bindListener() {
        indexRg.setOnCheckedChangeListener(this);
        right.setOnClickListener(this);
        // The listener is set before check(), so the initial selection also runs changeFragment. A
        // non-empty jump extra opens the order tab; otherwise the first tab opens.
        String jump = getIntent().getStringExtra("jump");
        if (!TextUtils.isEmpty(jump)) {
            indexRg.check(R.id.index_rb_share);
        } else {
            indexRg.check(R.id.index_rb_index);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 with exitTime 0 gives 10000 > 2000, so only the toast shows
        // and exitTime becomes 10000. A second press at t=11500 gives 1500, which takes the exit
        // path.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShortToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // Exit path, in this order: report the process end to analytics, cancel every pending
            // request, clear registered tasks, close all activities, then let the default back
            // handling run.
            MobclickAgent.onKillProcess(context);
            RequestCallManager.getInstance().cancelAll();// 删除所有请求任务
            TaskRegistry.getInstance().clear();
            // 完全退出
            AppManager.getAppManager().AppExit(false);
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        changeFragment(checkedId);
    }


    private void changeFragment(int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // The hide and the show go into one transaction, so the switch is applied in a single
        // commit.
        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }
        // For any id not listed, the transaction is never committed, so the hide of the previous
        // fragment does not happen and lastFragment stays as it was.
        switch (checkedId) {
            case R.id.index_rb_index:
                lastFragment = gethomefragment;
                transaction.show(lastFragment);
                transaction.commit();
                // The arrow next to the location text shows only on the first tab. The other tabs
                // hide it and use the location view as a text label for their header action.
                if (down.getVisibility() == View.GONE) {
                    down.setVisibility(View.VISIBLE);
                }
                tvTitle.setText("邻帮服务");
                location.setText(city);
                break;
            case R.id.index_rb_share:
                lastFragment = orderFragment;
                transaction.show(orderFragment);
                transaction.commit();
                if (down.getVisibility() == View.VISIBLE) {
                    down.setVisibility(View.GONE);
                }
                tvTitle.setText("订单");
                location.setText("反馈");

                break;
            case R.id.index_rb_shop_mall:
                lastFragment = gethomerecruitfragment;
                if (down.getVisibility() == View.VISIBLE) {
                    down.setVisibility(View.GONE);
                }
                tvTitle.setText("我的");
                location.setText("分享");
                transaction.show(gethomerecruitfragment);
                transaction.commit();
                break;
        }
    }

    /**
     * Both location permissions; CheckPermiss requests only those not yet granted.
     */
    public String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Scratch list, cleared before each use. CheckPermiss fills it with ungranted permissions, and
     * onRequestPermissionsResult fills it with denied ones.
     */
    public List<String> mPermissionList = new ArrayList<>();

    /**
     * Request code for the location permission request, matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_CONTACTS = 888;//权限请求码
    /**
     * Request code whose results are not handled here but forwarded to every attached fragment.
     */
    public final int REQUEST_CALL = 760;

    /**
     * Only checks on API 23 and up, where runtime permissions exist. It requests what is missing,
     * or starts location when nothing is missing.
     */
    private void CheckPermiss() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Example: coarse granted and fine not, so the list holds only fine and one permission
            // is requested. With both granted, initLocation runs at once.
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
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permissions parameter shadows the field and holds only what was requested, so its
        // indexes line up with grantResults.
        if (requestCode == REQUEST_CONTACTS) {
            mPermissionList.clear();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                    // A denial that can still be asked again (rationale true) ends the method at
                    // once, with no toast and no location. Example: fine denied with rationale
                    // true returns silently; both denied with rationale false shows the toast;
                    // none denied starts location.
                    boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);//获取权限拒绝 ，是否是点击不再提醒
                    if (b) {
                        return;
                    }
                }
            }

            if (mPermissionList.size() > 0) {
                Toast.makeText(this, "你需要开通权限才能使用哦,亲", Toast.LENGTH_SHORT).show();

            } else {
                initLocation();
            }
        }


        if (requestCode == REQUEST_CALL) {
            // The result goes to each non-null fragment in the manager; a null list ends the
            // method.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments == null)
                return;
            for (Fragment fragment : fragments) {
                if (fragment != null)
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }


    }

    /**
     * Location starts once the permissions are held. Coordinates are asked for as
     * bd09ll with address and description, without a POI list. The registered listener receives
     * the fixes.
     */
    private LocationClient mLocationClient;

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
        HomeLocationListener locationListener = new HomeLocationListener(this);
        mLocationClient.setLocOption(option);
        // The listener is registered before start(), so the first fix is delivered to it.
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();

    }

    @Override
    public void onResume() {
        // getInfo runs before super.onResume on every resume, so the user data request repeats
        // each time the screen returns to the front.
        getInfo();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where initLocation never ran because permissions were
        // still missing; nulling the field makes a repeated stop impossible.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location:
                // The share dialog opens only while the third tab is shown; on the other tabs this
                // click does nothing.
                if (lastFragment == gethomerecruitfragment) {
                    ShareDialog shareDialog = new ShareDialog(context, "邻帮服务上线 ，全城招募合伙人 ", " 众创大舞台，有梦你就来，邻帮服务招募城市代理，维修师傅等，只要你有一技之长，那就快快加入吧！", R.drawable.mayun, ApiUrl.baseUrl() + "views/share/mydj.html");
                    shareDialog.show();
                }
                break;
            case R.id.right:
                // On the order tab the right area opens feedback, and on the third tab it opens
                // the same share dialog. On the first tab it does nothing.
                if (lastFragment == orderFragment) {
                    FeedBackActivity.start(context);
                } else if (lastFragment == gethomerecruitfragment) {
                    ShareDialog shareDialog = new ShareDialog(context, "邻帮服务上线 ，全城招募合伙人 ", " 众创大舞台，有梦你就来，邻帮服务招募城市代理，维修师傅等，只要你有一技之长，那就快快加入吧！", R.drawable.mayun, ApiUrl.baseUrl() + "views/share/mydj.html");
                    shareDialog.show();
                }

                break;
        }
    }
}
