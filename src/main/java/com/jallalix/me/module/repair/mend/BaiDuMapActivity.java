/*
 * Lets the user pick an address on a Baidu map. initData checks location permissions, and once
 * they are held init() sets up the map, the reverse geocoder, the POI search and a location
 * client. The first usable fix moves the map to the user, reverse-geocodes that point and stops
 * the client. Every reverse-geocode result, whether from that fix or from the map settling after a
 * pan or zoom, refills the nearby-address list, while POI search results fill the search list. The
 * back key returns from the search panel to the map, or closes the activity with result 1.
 */
package com.jallalix.me.module.repair.mend;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import app.repair.mend.listener.MapSearchShowClickListener;
import app.repair.mend.listener.MapToggleClickListener;
import app.repair.mend.listener.PoiAdapter;
import app.repair.mend.listener.PoiItemClickListener;
import app.repair.mend.listener.PoiSearchTextWatcher;
import app.repair.mend.listener.PoiSelectItemClickListener;
import app.repair.mend.listener.ZeroArrayUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the map-status, geocoder, location and POI-search listener in
 * init(), so all SDK results arrive in the callback methods below on this one object.
 */
public class BaiDuMapActivity extends BaseActivity implements
        BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener,
        BDLocationListener, OnGetPoiSearchResultListener {
    // 定位图层模式
    public MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Log tag for the POI names printed in the reverse-geocode and search callbacks.
     */
    public static final String TAG = "MainActivity";
    // 百度地图控件
    public MapView map;// 显示地图的视图
    public BaiduMap mBaiduMap; // 它用于控制地图状态，比如地图类型、缩放比例等
    public ListView lv_near_address;// 附近地址列表
    public ListView lv_search;// 搜索地址列表
    //地理编码
    public GeoCoder geoCoder;
    // 定位相关
    public LocationClient mLocClient;
    /**
     * Overwritten with the coordinates of the fix accepted in onReceiveLocation, and null until
     * then.
     */
    public LatLng locationLatLng;// 用来存我们自己的位置
    public PoiSearch mPoiSearch;
    public EditText keyWorldsView;
    public ImageView iv_left;// 竖线切换图标
    public LinearLayout ll_map, ll_search;
    /**
     * True while the map panel is on screen. onKeyDown reads it to choose between leaving the
     * search panel and closing the activity, and sets it back to true when it leaves the search
     * panel.
     */
    public boolean acStateIsMap = true;
    /**
     * City of the accepted fix, read from the address data that init() asks the location client to
     * include.
     */
    public String city;
    /**
     * Polygon vertices handed to SpatialRelationUtil.isPolygonContainsPoint for each accepted fix
     * and each settled map centre.
     */
    public List<LatLng> mPoints = new ArrayList<>();// 用来存储虚拟围栏的点
    public int RESULTCODE=0;
    //权限请求码
    public int REQUEST_CONTACTS=0;
    public View view_offset, iv_back;

    /**
     * Must run before init(), which dereferences mBaiduMap and the search and toggle views looked
     * up here. findViewsId calls it.
     */
    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        view_offset = findViewById(R.id.view_offset);
        map = (MapView) findViewById(R.id.map);
        lv_near_address = (ListView) findViewById(R.id.lv_near_address);
        ll_map = (LinearLayout) findViewById(R.id.ll_map);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        lv_search = (ListView) findViewById(R.id.lv_search);
        keyWorldsView = (EditText) findViewById(R.id.et_search);
        iv_left = (ImageView) findViewById(R.id.iv_left);

        mBaiduMap = map.getMap();
    }

    /**
     * From Android 6.0 (API 23, M) location permissions are granted at run time, so they are
     * checked first. On older versions they come with installation, and init() runs at once.
     */
    private void CheckPermiss(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            showContacts(map);
        }else{
            init();
        }
    }
    /**
     *请求定位权限
     *
     */
    private void requestContactsPermissions(View view) {
        // 无论是否需要向用户解释，两个分支都直接请求定位权限
        if (
                !ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION
                )&&!ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                )
                ) {
            // The answer comes back asynchronously in onRequestPermissionsResult under
            // REQUEST_CONTACTS.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CONTACTS);

        } else {
            // 直接请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CONTACTS);
        }
    }

    /**
     *请求权限结果，对比结果
     * @param requestCode       请求权限的请求码。
     * @param permissions       请求的权限数组，不会为空。
     * @param grantResults      每一个请求权限对应的结果，PERMISSION_GRANTED or PERMISSION_DENIED, 不会为空
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        if (requestCode == REQUEST_CONTACTS) {
            // 所有权限都已授予时初始化地图
            boolean isAllZero = ZeroArrayUtil.isAllZero(grantResults);
             if(isAllZero){
                init();
             }else {
                 Toast.makeText(context,context.getResources().getString(R.string.localmind),Toast.LENGTH_SHORT).show();
                 setResult(1);
                 finish();
             }
        } else {
            // Results for any other request code are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 检查定位等权限，已全部授予则初始化地图，否则请求权限
     */
    public void showContacts(View view) {
        // Four permissions are checked here: the two location ones plus storage and phone state.
        // init() runs only when all four are held; otherwise the location request flow starts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
              init();
        } else {
            requestContactsPermissions(view);
        }
    }


    @Override
    public void findViewsId() {
        this.initView();
    }

    @Override
    public void bindListener() {}

    @Override
    public void initData() {
        navigationbar.setVisibility(View.GONE);
        initOffsetViewHeight(view_offset);
        // init() may run synchronously from here, and it uses mBaiduMap and the views set in
        // initView.
        CheckPermiss();
    }

    /**
     * Zoom 15 is only the starting view; the first accepted fix animates to zoom 18 in
     * onReceiveLocation. This must run only after the location permissions are held, since the
     * client starts locating at its end.
     */
    public void init() {
        // 控制地图大小的
        float zoom = 15;
        MapStatusUpdate u = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().zoom(zoom).build());
        mBaiduMap.setMapStatus(u);
        mBaiduMap.setOnMapStatusChangeListener(this);// 绑定地图的移动监听
        // 地理编码相关
        geoCoder = GeoCoder.newInstance();// 初始化地理编码
        geoCoder.setOnGetGeoCodeResultListener(this);// 设置监听
        // 搜索周边地址相关
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        iv_left.setOnClickListener(new MapToggleClickListener(this));
        keyWorldsView.setOnClickListener(new MapSearchShowClickListener(this));
        keyWorldsView.addTextChangedListener(new PoiSearchTextWatcher(this));
        // 定位相关
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL keeps the map from following the marker on its own, true enables the direction
        // arrow, and null keeps the SDK's default marker icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mLocClient = new LocationClient(this); // 实例化LocationClient类
        mLocClient.registerLocationListener(this); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");// 设定返回的定位结果坐标系，如果配合百度地图使用，建议设为bd09ll
        // Address, description and POI list are requested so each BDLocation carries them.
        // getCity() in onReceiveLocation relies on the address option.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        // 设置定位模式为高精度状态
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        // A fix is requested every second until onReceiveLocation gets a good one.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);//重新设置定位基本信息
        // The result arrives in onReceiveLocation, which stops the client after the first good fix.
        mLocClient.start();//开始定位
    }
    @Override
    public void initContentView() {
        // The SDK must be initialised before setContentView inflates the layout, because that
        // layout holds the MapView.
        SDKInitializer.initialize(getApplicationContext());// 初始化百度地图SDK
        setContentView(R.layout.baidu_mapend);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // geoCoder, mPoiSearch and mLocClient stay null when init() never ran (permission denied),
        // hence the null checks below.
        map.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy(); // 当你退出应用程序时记得销毁地理编码检索接口
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();// 当你退出应用程序时销毁搜索
        }
        if (mLocClient != null) {
            // Stops location updates if no good fix arrived to stop them in onReceiveLocation.
            mLocClient.stop();
        }
    }
// 地理编码接口回调
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }
// 反地理编码接口回调
    @Override
    public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {
        // The POI list can be null when no places are found near the point, which is why both
        // blocks below check it.
        List<PoiInfo> poiList = result.getPoiList();
        if (poiList != null) {
            for (int i = 0; i < poiList.size(); i++) {
                Log.i(TAG, "这里的值:" + poiList.get(i).name);
            }
        }
        // 用附近地址填充列表
        if (poiList != null && !"".equals(poiList)) {
            // A new adapter and click listener replace the previous ones on every result. Both get
            // the same list, so a clicked row position picks the matching PoiInfo.
            PoiAdapter addressAdapter = new PoiAdapter(this, poiList);
            lv_near_address.setAdapter(addressAdapter);
            lv_near_address.setOnItemClickListener(new PoiItemClickListener(this, poiList));
        }
    }

    /**
     * 地图状态的回调接口
     */
    @Override
    public void onMapStatusChangeStart(MapStatus arg0) {
    }
    /**
     * 地图状态的回调接口
     */
    @Override
    public void onMapStatusChangeStart(MapStatus arg0, int arg1) {
    }
    /**
     * 地图状态的回调接口
     */
    @Override
    public void onMapStatusChange(MapStatus arg0) {
    }
    /**
     * 地图状态的回调接口
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // 当地图状态发生改变的时候，判断该点是否在虚拟围栏中，并反查该点的地址
        LatLng target = mapStatus.target;
        SpatialRelationUtil.isPolygonContainsPoint(mPoints, target);
        // Runs whenever a pan or zoom settles. The address of the new centre arrives in
        // onGetReverseGeoCodeResult, which refills the nearby list. geoCoder is created in init(),
        // so this path expects init() to have run.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target));
    }
    /**
     * 手机返回按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from the search panel restores the map panel instead of leaving. Back from the map
        // sets result 1, the same code used when permissions are refused, and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!acStateIsMap) {
                ll_map.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
                acStateIsMap = true;
            } else {
                setResult(1);
                finish();
            }
        }
        return false;
    }
    /**
     * 接收位置变化的对象
     *
     * @param location 定位结果
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes can arrive after the activity has gone, and a null or failed fix carries nothing to show.
        if (location == null || mBaiduMap == null) {
            return;
        }
        // A failed fix carries placeholder coordinates. The client keeps running, so the next fix
        // (one a second, see init()) is used instead.
        int locType = location.getLocType();
        if (locType == BDLocation.TypeServerError || locType == BDLocation.TypeNetWorkException
                || locType == BDLocation.TypeCriteriaException) {
            return;
        }
        // Feeds the my-location layer enabled in init(), with the fix radius as its accuracy.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        LatLng ll = new LatLng(location.getLatitude(),
                location.getLongitude());
        // 根据虚拟围栏的范围，判断这个点是否在虚拟围栏中
        SpatialRelationUtil.isPolygonContainsPoint(mPoints,
                ll);
        //改变地图状态，移动到中间位置
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 18f);
        // Centres the map on the fix at zoom 18, closer than the starting zoom of 15.
        mBaiduMap.animateMapStatus(u);
        locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        city = location.getCity();// 获取城市
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
        // Nearby addresses for the user's own position come through the same
        // onGetReverseGeoCodeResult path as a map drag.
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        // 只定位一次，拿到结果后停止定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
    }

    /**
     * 搜索的回调结果
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        // With no result or no POIs, only a short message is shown, and the search list keeps
        // whatever it showed before.
        if (result == null || result.getAllPoi() == null) {
            Toast.makeText(getApplicationContext(), "暂时没有数据", Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < result.getAllPoi().size(); i++) {
            PoiInfo poiInfo = result.getAllPoi().get(i);
            Log.i(TAG, "当前的搜索信息:" + poiInfo.name + " " + poiInfo.address);
        }
        final List<PoiInfo> allPoi = result.getAllPoi();
        // The adapter and the selection listener share allPoi, so list positions map one-to-one
        // onto search results.
        PoiAdapter poiAdapter = new PoiAdapter(BaiDuMapActivity.this, allPoi);
        lv_search.setAdapter(poiAdapter);
        lv_search.setOnItemClickListener(new PoiSelectItemClickListener(BaiDuMapActivity.this, allPoi));

    }

    /**
     * 搜索的回调结果
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult arg0) {
    }

    /**
     * 搜索的回调结果
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult arg0) {
    }

    /**
     * 搜索的回调结果
     */
    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult arg0) {
    }
    /**
     * baidu map onpuase
     */
    @Override
    public void onPause() {
        super.onPause();
        // The MapView must follow the activity lifecycle, so pause and resume are forwarded to it.
        map.onPause();
    }
    /**
     * baidu map onresume
     */
    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }


}
