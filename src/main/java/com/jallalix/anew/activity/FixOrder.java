/*
 * Lets the user pick a service address on a Baidu map and returns it to the calling screen. Once
 * location permissions are in place, init starts a location client whose first usable fix centres
 * the map and triggers a reverse geocode. That result, and every one after the user drags the map,
 * refills the nearby-address list. A keyword search switches to a second list fed by paged city
 * POI searches: pull-down restarts at page 0 and pull-up fetches the next page. The confirm button
 * returns the chosen name with city, province and district as result 800, while back on the map or
 * refused permissions return result code 1.
 */
package com.jallalix.anew.activity;

import android.support.annotation.NonNull;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import app.listener.MapToggleClickListener;
import app.listener.PoiItemClickListener;
import app.listener.PoiSearchItemClickListener;
import app.listener.PoiSearchActionListener;
import app.adapter.NearLocationAdapter;
import app.repair.mend.listener.PoiAdapter;
import app.repair.mend.listener.ZeroArrayUtil;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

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
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.jallalix.anew.bean.NearLoctionBean;
import com.jallalix.me.R;
import com.jallalix.me.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FixOrder extends BaseActivityNew implements BaiduMap.OnMapStatusChangeListener,
		OnGetGeoCoderResultListener, BDLocationListener, OnGetPoiSearchResultListener,
		View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
	public static final String TAG = "123";

	/**
	 * Read by onKeyDown: false means the search list is showing, so back restores the map instead
	 * of closing the screen.
	 */
	public boolean acStateIsMap = true;

	/**
	 * Starts empty and is used as the polygon in the point-in-polygon checks.
	 */
	public List<LatLng> mPoints = new ArrayList<LatLng>();
	public MapView map;
	public BaiduMap mBaiduMap;
	public GeoCoder geoCoder;
	public ListView lv_near_address, lv_search;
	public LatLng locationLatLng;
	public BGARefreshLayout lv;

	public LocationClient mLocClient;
	/**
	 * 当前定位模式
	 */
	public MyLocationConfiguration.LocationMode mCurrentMode;

	public boolean ShowMap;
	public Button btns_search;
	public View iv_back, view_offset, button;
	public LinearLayout ll_map, ll_search;
	public EditText keyWorldsView;
	public PoiSearch mPoiSearch = null;
	public NearLocationAdapter poiAdapter;
	/**
	 * Filled from the location fix. city is also overwritten by reverse-geocode POIs and scopes
	 * keyword searches, with an empty city used while it is null.
	 */
	public String city, area, province;

	/**
	 * True while pull-up may fetch another page. It is cleared when a page comes back empty and
	 * set again by pull-down refresh.
	 */
	public boolean isPullUp;
	public List<PoiInfo> mpoiInfos;
	/**
	 * Zero-based page index of the latest keyword search request.
	 */
	public int mPage;
	public int RESULTCODE = 0;
	/**
	 * Nearby addresses from the latest reverse geocode. The confirm button reads entry lastclick
	 * from it.
	 */
	public List<NearLoctionBean> loctionbean = new ArrayList<>();

	@Override
	public void initContentView() {
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		// 注意该方法要再setContentView方法之前实现
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_fix_order);
		ShowMap = true;
		mpoiInfos = new ArrayList<>();
		mpoiInfos.clear();
		isPullUp = true;
		// initView must come after setContentView, since it looks up views in this layout.
		initView();
	}

	@Override
	public void bindListener() {

	}

	@Override
	public void initData() {
		CheckPermiss();
		setTitleString("添加服务地址");
	}

	/**
	 * From Android 6.0 (API 23) location must be granted at run time. On older versions it is
	 * granted at install, so init runs at once.
	 */
	private void CheckPermiss() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			// map is passed only as the View argument. showContacts decides between asking for
			// permissions and calling init.
			showContacts(map);
		} else {
			init();
		}
	}

	private void initView() {
		iv_back = findViewById(R.id.iv_back);
		view_offset = findViewById(R.id.view_offset);
		map = (MapView) findViewById(R.id.map);
		lv_near_address = (ListView) findViewById(R.id.lv_near_address);
		ll_map = (LinearLayout) findViewById(R.id.ll_map);
		ll_search = (LinearLayout) findViewById(R.id.ll_search);
		lv_search = (ListView) findViewById(R.id.lv_search);
		button = findViewById(R.id.button);
		button.setOnClickListener(this);
		keyWorldsView = (EditText) findViewById(R.id.et_search);
		// mBaiduMap is taken here for init and onReceiveLocation to use, so init depends on
		// initView having run first.
		mBaiduMap = map.getMap();
		map.showZoomControls(false);
		mBaiduMap.setMyLocationEnabled(true);
		// 刷新加载更多
		lv = (BGARefreshLayout) findViewById(R.id.lv);
		lv_search = (ListView) findViewById(R.id.lv_search);
		// This activity receives the refresh and load-more callbacks, which drive the paged
		// keyword search.
		lv.setDelegate(this);
		lv.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
		btns_search = (Button) findViewById(R.id.btns_search);
		btns_search.setOnClickListener(this);
	}

	/**
	 * 请求定位权限
	 *
	 * @param v
	 */
	private void requestContactsPermissions(View v) {

		// Either branch requests coarse and fine location together under REQUEST_CONTACTS, and the
		// answer arrives in onRequestPermissionsResult.
		if(!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)&&
				!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.ACCESS_FINE_LOCATION)){
			ActivityCompat.requestPermissions(this, new String[]{
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CONTACTS);
		}else {
			ActivityCompat.requestPermissions(this, new String[]{
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CONTACTS);
		}


	}


	/**
	 * Permission request code.
	 */
	public int REQUEST_CONTACTS = 0;
	/**
	 * Index into loctionbean used by the confirm button. It starts at 0, the entry that
	 * onGetReverseGeoCodeResult marks selected.
	 */
	public int lastclick = 0;

	/**
	 * 查询搜索结果
	 */
	public void doSearch() {
		// 获取Edittext的内容
		String s=keyWorldsView.getText().toString().trim();
		// An empty or blank keyword stops here with a toast and no search.
		if(s.length()<=0) {
			ToastUtils.showShortToast("请输入搜索的内容");
			return;
		}
		// Requires init to have run, because mPoiSearch is created there. Results come back in
		// onGetPoiResult as page 0.
		if (city!=null){
			mPoiSearch.searchInCity(new PoiCitySearchOption()
					.city(city)
					.keyword(s.toString())
					.pageNum(0));
		}else {
			mPoiSearch.searchInCity(new PoiCitySearchOption()
					.city("")
					.keyword(s.toString())
					.pageNum(0));
		}
		// This sets rather than toggles, so every search shows the results list. onKeyDown reads
		// acStateIsMap, not ShowMap.
		ShowMap=false;
		if (ShowMap){
			button.setVisibility(View.VISIBLE);
			ll_map.setVisibility(View.VISIBLE);
			ll_search.setVisibility(View.GONE);
		}else {
			ll_map.setVisibility(View.GONE);
			button.setVisibility(View.GONE);
			ll_search.setVisibility(View.VISIBLE);
		}
		hintKeyBoard();
	}

	/**
	 * Repeats the search with the current keyword for page i, without the empty-keyword check. The
	 * refresh callbacks use it.
	 */
	public void getData(int i) {
		if (city!=null){
			mPoiSearch.searchInCity(new PoiCitySearchOption()
					.city(city)
					.keyword(keyWorldsView.getText().toString().trim())
					.pageNum(i));
		}else {
			mPoiSearch.searchInCity(new PoiCitySearchOption()
					.city("")
					.keyword(keyWorldsView.getText().toString().trim())
					.pageNum(i));
		}
	}



	/**
	 * 隐藏键盘
	 */
	public  void hintKeyBoard() {
		//拿到InputMethodManager
		InputMethodManager imm =
				(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		//如果window上view获取焦点 && view不为空
		if (imm.isActive() && getCurrentFocus()!=null){
			//拿到view的token 不为空
			if (getCurrentFocus().getWindowToken()!=null) {
				//表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {//上拉分页加载

		// Example: after the first search (page 0), each pull-up asks for pages 1, 2 and so on.
		// Once a page comes back empty, isPullUp is false, and returning false tells the layout
		// there is nothing more to load.
		if (isPullUp) {
			mPage++;
			getData(mPage);
			return true;
		}
		return false;
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {// 下拉刷新

		//重新刷新
		mPage = 0;
		// Pull-down restarts from page 0, drops the accumulated results and re-enables paging.
		mpoiInfos.clear();
		getData(mPage);
		isPullUp = true;
	}

	/**
	 * 初始化地图控制器
	 */
	public void init() {
		// 初始化反地理编码
		//设置地图缩放级数：3-21级
		MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15f).build());
		// Starts at zoom 15 until the first location fix zooms in to 18.
		mBaiduMap.setMapStatus(mapstatusupdate);
		// Each finished map move reverse-geocodes the new centre, which refreshes the nearby list.
		mBaiduMap.setOnMapStatusChangeListener(this);
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		// 初始化搜索
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);
		keyWorldsView.setOnClickListener(new MapToggleClickListener(this));
		keyWorldsView.setOnEditorActionListener(new PoiSearchActionListener(this));
		//开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		// Normal mode with direction enabled, so the heading passed in onReceiveLocation is shown.
		MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode,
				true, null);
		mBaiduMap.setMyLocationConfigeration(config);
		// 定位初始化
		mLocClient = new LocationClient(this);
		// This activity receives each fix in onReceiveLocation.
		mLocClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");// 设置坐标类型
		// Address, description and POI list are requested so the fix carries city, province and
		// district for the result intent.
		option.setIsNeedAddress(true);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setOpenGps(true);
		// A fix is requested every second until onReceiveLocation gets a good one.
		option.setScanSpan(1000);
		mLocClient.setLocOption(option);
		// onReceiveLocation stops the client after its first good fix, so each init() yields one fix.
		mLocClient.start();

	}

	@Override
	public void onMapStatusChange(MapStatus arg0) {

	}

	@Override
	public void onMapStatusChangeStart(MapStatus arg0) {

	}

	@Override
	public void onMapStatusChangeStart(MapStatus arg0, int arg1) {

	}

	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus) {
		// The map centre after the move is the point that gets reverse-geocoded.
		LatLng mCenterLatLng = mapStatus.target;
		boolean isPolygonContainsPoint =
				SpatialRelationUtil.isPolygonContainsPoint(mPoints, mCenterLatLng);
		//发起反地理编码查询
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mCenterLatLng));
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		Log.i(TAG, "jhghhg" + result.getAddress());
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		List<PoiInfo> poiList = result.getPoiList();
		// The list is rebuilt from scratch for each result, and only the first POI is marked
		// selected. Example: three POIs give three entries with selection flags true, false,
		// false.
		loctionbean.clear();
		for (int i = 0; poiList != null && i < poiList.size(); i++) {
			NearLoctionBean bean = new NearLoctionBean();
			bean.address = poiList.get(i).address;
			bean.name = poiList.get(i).name;
			if (i == 0) {
				bean.setIsselect(true);
			} else {
				bean.setIsselect(false);
			}
			loctionbean.add(bean);
			PoiInfo semple = poiList.get(i);
			Log
					.i(TAG, "这里的值:" + semple.name + "____" + semple.province + "____" + semple.city
							+ "___" + semple.area + "---" + semple.address);
			// city ends as the last non-null city among the POIs, replacing the one from the
			// location fix.
			if (semple.city != null) {
				city = semple.city;
			}
		}
		if (poiList == null || "".equals(poiList)) {
		} else {
			// The adapter and click listener are replaced only when POIs came back. With a null
			// list the old adapter stays attached while loctionbean is already empty.
			poiAdapter = new NearLocationAdapter(this, loctionbean);
			lv_near_address.setAdapter(poiAdapter);
			lv_near_address.setOnItemClickListener(new PoiItemClickListener(this, poiList));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		map.onDestroy();
		// geoCoder, mPoiSearch and mLocClient exist only after init, which never runs if
		// permission was refused, hence the null checks.
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		if (mPoiSearch != null) {
			mPoiSearch.destroy();
		}
		if (mLocClient != null) {
			mLocClient.stop();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		//在activity执行onPause时执行mapView. onPause ()，实现地图生命周期管理
		map.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// 在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
		map.onResume();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Guards against a callback arriving with no fix or before the map is set up.
		if (location == null || mBaiduMap == null) {
			return;
		}
		// A failed fix carries placeholder coordinates; the next fix is used instead.
		int locType = location.getLocType();
		if (locType == BDLocation.TypeServerError || locType == BDLocation.TypeNetWorkException
				|| locType == BDLocation.TypeCriteriaException) {
			return;
		}
		MyLocationData locationData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				// 此处设置开发者获取到的方向信息，顺时针0-360
				.direction(location.getDirection()).latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		// Shows the user's position dot, then moves the camera to it at zoom 18.
		mBaiduMap.setMyLocationData(locationData);
		LatLng cenpt = new LatLng(location.getLatitude(), location.getLongitude());
		boolean isPolygonContainsPoint =
				SpatialRelationUtil.isPolygonContainsPoint(mPoints, cenpt);
		//定义地图状态
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(cenpt, 18f);
		mBaiduMap.animateMapStatus(mMapStatusUpdate);
		locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		// These values are what the confirm button sends back, alongside the chosen address name.
		city = location.getCity();
		province = location.getProvince();
		area = location.getDistrict();
		ReverseGeoCodeOption option1 = new ReverseGeoCodeOption();
		option1.location(new LatLng(location.getLatitude(), location.getLongitude()));
		// The reverse-geocode result fills the nearby-address list via onGetReverseGeoCodeResult.
		geoCoder.reverseGeoCode(option1);
		mLocClient.stop();

	}

	@Override
	public void onGetPoiResult(PoiResult result) {

		// Both indicators are stopped first so the list never stays spinning, whatever the result.
		lv.endRefreshing();
		lv.endLoadingMore();
		if (result != null && result.getAllPoi() != null) {
			for (PoiInfo Poi : result.getAllPoi()) {
				Log.i("123", "当前的搜索信息:" + Poi.name + "____" + Poi.province + "____" + Poi.city + "___"
						+ Poi.area);
			}
			List<PoiInfo> poiInfos = result.getAllPoi();
			if (poiInfos.size() == 0) {
				Toast.makeText(context, "没有更多数据加载了", Toast.LENGTH_SHORT).show();
				// An empty page ends paging, and later pull-ups return false until a pull-down
				// refresh.
				isPullUp = false;
				mPage = 0;
				return;
			}
			// mpoiInfos keeps every page, while the adapter below is built from this page's
			// results only.
			mpoiInfos.addAll(poiInfos);
			PoiAdapter poiAdapter = new PoiAdapter(FixOrder.this, poiInfos);
			lv_search.setAdapter(poiAdapter);
			lv_search.setOnItemClickListener(new PoiSearchItemClickListener(this));
		} else {
			// A null result or null list only shows a toast, since the indicators were already
			// stopped above.
			Toast.makeText(getApplicationContext(), "暂时没有数据", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {

	}

	@Override
	public void onGetPoiDetailResult(PoiDetailSearchResult arg0) {

	}

	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult arg0) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back from the search list shows the map again instead of leaving.
			if (acStateIsMap == false) {
				ll_map.setVisibility(View.VISIBLE);
				button.setVisibility(View.VISIBLE);
				ll_search.setVisibility(View.GONE);
				acStateIsMap = true;
			} else {
				// Back from the map closes the screen with result code 1 and no address.
				setResult(1);
				finish();
			}

		}
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btns_search://查询
			doSearch();
			break;
			case R.id.button://地图选择确定按钮
				// If no reverse-geocode result has filled loctionbean, the button does nothing.
				if (lastclick >= loctionbean.size()) {
					break;
				}
				// Example: with lastclick 0, the first nearby entry, the pre-selected one, is
				// returned by name.
				String movename= loctionbean.get(lastclick).name.toString();
			Intent intent = new Intent();
			intent.putExtra("location",movename);
			intent.putExtra("city",city);
			intent.putExtra("province",province);
			intent.putExtra("area",area);
			Log.i(TAG,city+"__"+province+"__"+area);
			// Result code 800 carries the location, city, province and area extras. city may come
			// from the last reverse geocode rather than from the fix.
			setResult(800, intent);
			finish();

				break;

		}
	}

	public void showContacts(View v) {
		// init runs straight away only if coarse location, fine location, external storage write
		// and phone state are all granted. Otherwise the two location permissions are requested.
		if (ContextCompat.checkSelfPermission(FixOrder.this,
				Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED||
				ContextCompat.checkSelfPermission(FixOrder.this,
						Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED||
				ContextCompat.checkSelfPermission(FixOrder.this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
				PackageManager.PERMISSION_GRANTED ||
				ContextCompat.checkSelfPermission(FixOrder.this, Manifest.permission.READ_PHONE_STATE)
						!= PackageManager.PERMISSION_GRANTED) {
			requestContactsPermissions(v);
		} else {
			init();
		}
	}



	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {

		// Other request codes go to the superclass.
		if (requestCode == REQUEST_CONTACTS) {
			// If ZeroArrayUtil.isAllZero accepts grantResults, setup continues with init.
			// Otherwise a toast shows and the screen closes with result code 1, like a back press
			// from the map.
			if (ZeroArrayUtil.isAllZero(grantResults)) {
				init();
			} else {
				Toast.makeText(context, context.getResources().getString(R.string.localmind), Toast.LENGTH_SHORT).show();
				setResult(1);
				finish();
			}

		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
