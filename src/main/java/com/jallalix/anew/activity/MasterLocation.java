/*
 * Shows a destination taken from the launching intent on a Baidu map, follows the device's own
 * position, and starts route planning from that position to the destination. Startup runs
 * CheckPermiss, then init, which draws the map and marker and starts LocationClient, whose
 * LocationListener keeps mLastLocationData current. Navigation runs gpsDest, then initDirs, then
 * initNavi, which hands a NaviInitListener to the navigation manager; initTTS and routeplanToNavi
 * then convert both points to GCJ02 and submit them. The destination (latitude/longitude), the
 * last fix and hasInitSuccess are fields shared across these steps.
 */
package com.jallalix.anew.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.navi.ui.NaviSettingLauncher;
import app.listener.GpsDestClickListener;
import app.listener.RoutePlanHandler;
import app.listener.NaviInitListener;
import app.listener.TtsPlayListener;
import app.listener.TtsHandler;
import app.repair.mend.listener.ZeroArrayUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.jallalix.me.R;
import com.jallalix.me.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MasterLocation extends BaseActivityNew {

    @BindView(R.id.map)
    public MapView map;
    @BindView(R.id.address)
    public TextView tvaddress;
    // 百度地图类变量
    public BaiduMap mBaiduMap;
    // 定位的客户端
    public LocationClient mLocationClient;
    // 监听器相关
    public BDAbstractLocationListener myListener;
    // 定位纬度
    public double mLatitude;
    // 定位经度
    public double mLongtitude;
    // 定位到的 LatLng 位置对象
    public LatLng mLastLocationData;
    // 最终操作的坐标
    public double latitude;
    /**
     * latitude and longitude hold the destination read from the intent in init, 0 when the extra
     * is missing; initTTS checks them and routeplanToNavi uses them as the route's end point.
     */
    public double longitude;
    /**
     * Request code for the location permission dialog; onRequestPermissionsResult handles only
     * this code itself.
     */
    public int REQUEST_CONTACTS = 0;

    public MyLocationConfiguration.LocationMode mCurrentMode;

    @BindView(R.id.but_Navi)
    public LinearLayout butNavi;

    /**
     * Permissions the navigation engine needs, checked one by one in hasBasePhoneAuth and
     * requested with authBaseRequestCode from initNavi.
     */
    public static final String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    public static final int authBaseRequestCode = 1;

    /**
     * Folder under external storage that initDirs creates and that is passed to both the
     * navigation init and the TTS init.
     */
    public static final String APP_FOLDER_NAME = "MyBNDTSDK-Api";
    public String mSDCardPath = null;
    public BNRoutePlanNode mStartNode = null;
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public boolean hasInitSuccess = false;


    /**
     * Before Android M, permissions are granted at install time, so init can run at once; from M
     * on, showContacts checks them first.
     */
    private void CheckPermiss() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //需要运行时权限
            showContacts(map);
        } else {
            init();//无需检查运行时权限
        }

    }

    /**
     * Registered in initMyLocation and fed about once every 1000 ms until onDestroy stops the
     * client.
     */
    private class LocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Coordinates are stored only when the type check finds no error, so an error callback
            // keeps the last known position.
            if (location.getLocType() == BDLocation.TypeServerError) {
                Toast.makeText(context, "定位:服务器错误", Toast.LENGTH_SHORT).show();
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                Toast.makeText(context, "定位:网络错误", Toast.LENGTH_SHORT).show();
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                Toast.makeText(context, "定位:手机模式错误，请检查是否飞行", Toast.LENGTH_SHORT).show();
            } else {
                mLatitude = location.getLatitude();
                mLongtitude = location.getLongitude();
                mLastLocationData = new LatLng(mLatitude, mLongtitude);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Stopping the client ends the periodic location callbacks, so the listener no longer runs
     * after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Runs only after permissions are settled: from CheckPermiss, showContacts or a granted
     * onRequestPermissionsResult.
     */
    public void init() {
        // getDoubleExtra falls back to 0, so an intent without coordinates leaves the destination
        // at 0,0, which initTTS later rejects.
        double mlatitude = getIntent().getDoubleExtra("latitude", 0);
        double mlongitude = getIntent().getDoubleExtra("longitude", 0);
        latitude = mlatitude;
        longitude = mlongitude;
        String address = getIntent().getStringExtra("address");
        // An empty or missing address leaves the layout's own text in place.
        if (!TextUtils.isEmpty(address)) {
            tvaddress.setText(address);//修改展示用户地址
        }
        //设置地图缩放级别
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build());
        // 初始化百度地图,并设置级别
        mBaiduMap = map.getMap();
        map.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapStatus(update);
        // The same point serves for centring the camera and for placing the destination marker.
        LatLng point = new LatLng(latitude, longitude);
        //设置地图视野在该经纬度上
        MapStatusUpdate mStatus = MapStatusUpdateFactory.newLatLng(point);
        // The zoom of 18 is set first, then the camera pans to the destination over 500 ms.
        mBaiduMap.animateMapStatus(mStatus, 500);


        //叠加展示图标
        BitmapDescriptor bd = BitmapDescriptorFactory
                .fromResource(R.mipmap.gpsed);
        MarkerOptions option = new MarkerOptions()
                .icon(bd)
                .position(point);
        //设置图标展示动画
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(option);


        //初始化百度地图SDK
        SDKInitializer.initialize(getApplicationContext());
        // BD09LL matches the bd09ll type requested from the location client, so the device fix and
        // the destination share one coordinate system.
        SDKInitializer.setCoordType(CoordType.BD09LL);

        // Set before location starts, because LocationListener shows its error toasts with this
        // context.
        context = this;
        initMyLocation();
        butNavi.setOnClickListener(new GpsDestClickListener(this));
    }


    private void showLineMarker() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Requests sent with authBaseRequestCode (1) from initNavi do not match REQUEST_CONTACTS (0)
     * and go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CONTACTS) {
            if (ZeroArrayUtil.isAllZero(grantResults)) {
                // 所有的权限都授予了
                init();
            } else {
                // 没有授予权限
                Toast.makeText(context,
                        context.getResources().getString(R.string.localmind),
                        Toast.LENGTH_SHORT).show();
                // A denial ends the screen with result code 1, so the calling activity can tell it
                // was closed without location.
                setResult(1);
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * init runs only if all four permissions are already granted; if any one is missing, the
     * location request dialog is shown instead.
     */
    public void showContacts(View view) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE) ==
                        PackageManager.PERMISSION_GRANTED) {
            init();
        } else {
            requestContactsPermissions(view);
        }
    }

    /**
     * The answer arrives in onRequestPermissionsResult under REQUEST_CONTACTS.
     */
    private void requestContactsPermissions(View view) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,}, REQUEST_CONTACTS);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION, }, REQUEST_CONTACTS);
        }
    }


    /**
     * The first fix stored by LocationListener is what routeplanToNavi needs as its start point;
     * until then it refuses to plan.
     */
    private void initMyLocation() {
        // 定位初始化
        mLocationClient = new LocationClient(this);
        // 通过 LocationClientOption() 设置定位的一些属性
        LocationClientOption option = new LocationClientOption();
        // 打开 GPS 模块
        option.setOpenGps(true);
        //设置返回经纬度坐标类型 bd09ll
        option.setCoorType("bd09ll");
        //需要地址信息
        option.setIsNeedAddress(true);
        //设置定位请求的间隔 1000ms
        option.setScanSpan(1000);
        // 设置 locationClientOption
        mLocationClient.setLocOption(option);
        // 注册 LocationListener 监听器
        myListener = new LocationListener();
        mLocationClient.registerLocationListener(myListener);
        // 开始定位
        mLocationClient.start();
    }

    /**
     * If a base permission is missing on M or later, it asks for them and returns without starting
     * the engine.
     */
    private void initNavi() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //需要运行时权限
            if (!hasBasePhoneAuth()) {
                requestPermissions(authBaseArr, authBaseRequestCode);
                return;
            }
        }

        BaiduNaviManagerFactory.getBaiduNaviManager().init(this,
                mSDCardPath, APP_FOLDER_NAME, new NaviInitListener(this));
    }


    /**
     * Returns false on the first permission in authBaseArr that is not granted, true only when
     * every one is.
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when external storage is not mounted; initDirs treats that as failure.
     */
    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }


    /**
     * Entry point for navigation: the engine is started only once the storage folder is available.
     */
    public void gpsDest() {
        if (initDirs()) {
            initNavi();
        }
    }

    /**
     * Returns false when there is no mounted storage or mkdir throws; an existing folder is
     * accepted as is.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * 初始化内置TTS，目的地经纬度有效时发起路线规划
     */
    public final void initTTS() {
        // 使用内置TTS
        BaiduNaviManagerFactory.getTTSManager().initTTS(getApplicationContext(),
                getSdcardDir(), APP_FOLDER_NAME, NaviSettingLauncher.getServiceNumber());

        // 注册内置TTS状态回调
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(new TtsPlayListener(this));

        // 注册内置TTS handler，用于获取状态
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(
                new TtsHandler(this, Looper.getMainLooper()));


        // Both values below 1, as with the 0,0 default from a missing extra, count as an invalid
        // destination; for example 39.9, 116.4 passes and plans a route.
        if (latitude < 1 && longitude < 1) {
            ToastUtils.showShortToast("目的地的经纬度有错误");
        } else {
            routeplanToNavi();

        }
    }

    /**
     * 将 BD09 经纬度坐标转换为 GCJ02 坐标
     */
    public static BDLocation bd2gcj(BDLocation location) {
        return LocationClient.getBDLocationInCoorType(location, "bd09ll2gcj");
    }

    /**
     * Both points are kept in bd09ll until here and converted to GCJ02 just before the nodes are
     * built.
     */
    private void routeplanToNavi() {
        if (!hasInitSuccess) {
            Toast.makeText(context, "还未初始化!", Toast.LENGTH_SHORT).show();
        }

        // No fix has arrived from LocationListener yet, so there is no start point.
        if (mLastLocationData == null) {
            Toast.makeText(context, "正在定位，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        //起点偏移
        BDLocation startLocation = new BDLocation();
        startLocation.setLatitude(mLastLocationData.latitude);
        startLocation.setLongitude(mLastLocationData.longitude);
        BDLocation startNodelocation = bd2gcj(startLocation);

        //终点偏移
        BDLocation endLocation = new BDLocation();
        endLocation.setLatitude(latitude);
        endLocation.setLongitude(longitude);

        BDLocation endNodelocation = bd2gcj(endLocation);
        // BNRoutePlanNode takes longitude before latitude, hence the swapped order of the getters.
        BNRoutePlanNode sNode = new BNRoutePlanNode(startNodelocation.getLongitude(), startNodelocation.getLatitude(), "我的地点", null, 0);
        BNRoutePlanNode eNode = new BNRoutePlanNode(endNodelocation.getLongitude(), endNodelocation.getLatitude(), "目标地点", null, 0);

        // The start node is kept in mStartNode after planning is requested.
        mStartNode = sNode;
        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        list.add(sNode);
        list.add(eNode);
        // The list order matters: the first node is the start, the last the destination; results
        // return through RoutePlanHandler on the main looper.
        BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(
                list,
                1,
                null,
                new RoutePlanHandler(this, Looper.getMainLooper()));
    }


    @Override
    public void initContentView() {
        setContentView(R.layout.masterlocation);
        // initData may run init() at once (permissions already granted), which uses the views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // With permissions missing on M or later, init is deferred until the dialog result, while
        // the title is set straight away.
        CheckPermiss();
        setTitleString("服务地址");
    }

    @Override
    public void bindListener() {

    }


}
