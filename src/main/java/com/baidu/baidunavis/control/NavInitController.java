/*
 * Runs the navigation engine's startup, shutdown and the queueing of callers who ask while startup
 * is already running. initBaseEngine sets up the baseline synchronously and registers worker, HTTP
 * and performance implementations. It then hands initBaseEngineStepOne to a background task. Step
 * one checks and sets the three BaiduNaviManager state flags under mInitObj, configures helpers
 * and calls initBaseEngineStepTwoForEngine. Step two passes an EngineCommonConfig and mHandler to
 * the engine. The success and failure handlers update the flags, notify the stored outer listener
 * and every queued listener once, and on success schedule later module setup.
 */
package com.baidu.baidunavis.control;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.baidunavis.NavMapAdapter;
import com.baidu.baidunavis.baseline.BNOuterInitManager;
import com.baidu.baidunavis.baseline.BNOuterMapViewManager;
import com.baidu.baidunavis.wrapper.NaviEngineInitListener;
import com.baidu.navisdk.adapter.impl.BaiduNaviManager;
import com.baidu.navisdk.adapter.impl.j_2;
import com.baidu.navisdk.c_2;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.model.datastruct.EngineCommonConfig;
import com.baidu.navisdk.ui.download.b_2;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.e_2;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.common.w;
import com.baidu.navisdk.util.logic.g_2;
import com.baidu.navisdk.util.statistic.n;
import com.baidu.navisdk.util.statistic.o;
import com.baidu.navisdk.util.statistic.q;
import com.baidu.navisdk.util.worker.d_2;
import com.baidu.navisdk.util.worker.f_2;
import com.baidu.navisdk.util.worker.h_2;
import com.baidu.navisdk.vi.VDeviceAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class NavInitController {
	
	public static final String TAG = "NavInitController";
	public static NavInitController sInstance;
	
	/**
	 * Creates the instance lazily on first call; the step-one and success paths go back through
	 * this same instance for init and initAfterEngineInited.
	 */
	public static NavInitController getInstance() {
		if (sInstance == null) {
			sInstance = new NavInitController();
		}
		return sInstance;
	}
	
	/**
	 * 初始化BaseLine的引擎化
	 */
	public void initBaseEngine(final Activity activity, final String sdcardRootPath, final String appFolderName, final String cpuType, final NaviEngineInitListener naviEngineInitListener) {
		// 初始化基础配置
		if (!BNOuterInitManager.init(activity.getApplication(), appFolderName)) {
			// On this early failure none of the state flags change and no background task is
			// submitted, so a later call can simply retry.
			LogUtil.out(TAG, "initBaseEngine() failed to init baseline.");
			if (naviEngineInitListener != null) {
				naviEngineInitListener.engineInitFail();
			}
			return;
		}
		
		//注入框架实现类
		com.baidu.navisdk.util.worker.loop.c_2.a(new NavPerformanceFramework());
        d_2.a(new NavWorkerCenter());
        com.baidu.navisdk.util.http.center.b_2.a(new NavHttpCenter());
		
		if (n.a) {
			o.a(3, "ad_init_start",
					System.currentTimeMillis());
		}
		// The heavy work runs off the caller's thread; initBaseEngine returns before the engine is
		// ready, so results arrive only through the listener.
		d_2.a().submitNormalTask(
				new h_2<String,String>(
						"CarNavi-Init", null) {

					@Override
					public String execute() {
						// The worker thread may have no Looper, and code in step one may need one.
						// The check matters because Looper.prepare throws if the thread already
						// has a Looper.
						if (Looper.myLooper() == null) {
							Looper.prepare();
						}
						initBaseEngineStepOne(activity, sdcardRootPath, appFolderName, cpuType, naviEngineInitListener);
						return null;
					}

				}, new f_2(2, 1));
		// Registers the callback declared below for message ids 50, 51, 55 and 150.
		if (mChildThreadCallback != null) {
			e_2.a().a(mChildThreadCallback);
		}
	}
	
	/**
	 * 反初始化BaseLine的引擎化
	 */
	public void uninitEngine() {
		LogUtil.out("uninitEngine", null);
		
		// Clearing all three flags afterwards, including the failed flag, puts the state back to
		// "never tried", so a later initBaseEngine passes step one's checks and runs in full.
		BNRoutePlaner.e();
		c_2.v();
		com.baidu.navisdk.comapi.geolocate.a_2.a();
		g_2.h();
		
		BaiduNaviManager.sIsBaseEngineInitial = false;
		BaiduNaviManager.sIsBaseEngineInitialized = false;
		BaiduNaviManager.sIsEngineInitialFailed = false; 
	}
	
	public static final int MSG_UPDATE_SWITCH_TTS_RESULT = 0;
	public static final int MSG_INIT_CLOUD_CONFIG = 2;
	// 异步初始化Engine
	public static final int MSG_INIT_BASE_ENGINE_INNER = 100;
	
	/**
	 * The handler runs on the looper returned by e_2.a().c() and is passed into the engine in step
	 * two, so messages posted with these ids are handled there.
	 */
	public Handler mHandler = new Handler(e_2.a().c()) {
		public void handleMessage(Message msg) {
			if (msg.what == MSG_INIT_BASE_ENGINE_INNER) {
				initBaseEngineStepTwoForEngine(mOutNaviEngineInitListener);
			}
			else if (msg.what == MSG_UPDATE_SWITCH_TTS_RESULT) {
				com.baidu.navisdk.ui.voice.a_2 mainTTSPlayerModel = com.baidu.navisdk.ui.voice.a_2.a();
				// Only arg1 == 1 counts as success; any other value passes false.
				boolean sucess = (msg.arg1 == 1);
				mainTTSPlayerModel.a(sucess);
			}else if (msg.what == MSG_INIT_CLOUD_CONFIG) {
				com.baidu.navisdk.module.cloudconfig.a_2 mCloudConfigProxy = new com.baidu.navisdk.module.cloudconfig.a_2();
				mCloudConfigProxy.a();
			}
		};
	};
	
	/**
	 * 该listener的生命周期为：
	 * 传入时机：调用initBaseEngine接口
	 * 回调时机：引擎初始化完成
	 * 结束时机：执行完回调之后，被置为null
	 */
	public NaviEngineInitListener mOutNaviEngineInitListener = null;
	/**
	 * 该listener的生命周期：
	 * 添加时机：调用initBaseEngine接口、且引擎正在初始化中
	 * 回调时机：引擎初始化完成
	 * 销毁时机：回调列表mNaviEngineInitListeners中的listener，在执行完回调之后，被清空
	 */
	public List<NaviEngineInitListener> mNaviEngineInitListeners =  new ArrayList<NaviEngineInitListener>();
	/**
	 * Guards the check-and-set of the three BaiduNaviManager flags, so two concurrent step-one
	 * runs cannot both start the engine.
	 */
	public Object mInitObj = new Object();
	/**
	 * Separate lock for mNaviEngineInitListeners, taken when adding listeners and when dispatching
	 * to them.
	 */
	public Object mNaviEngineInitListenerObj = new Object();
	private void initBaseEngineStepOne(final Activity activity, 
			final String sdcardRootPath, 
			final String appFolderName, 
			final String cpuType, 
			final NaviEngineInitListener naviEngineInitListener) {
		LogUtil.out(TAG, "initBaseEngineStepOne() ");
		
		// 加载so库
		loadNaviSO();
		// Fails before taking mInitObj, so the in-progress flag is not left set and the listener
		// is told at once.
		if (!BaiduNaviManager.isNaviSoLoadSuccess() || activity == null) {
			BaiduNaviManager.sIsBaseEngineInitial = false;
			BaiduNaviManager.sIsBaseEngineInitialized = false;
			BaiduNaviManager.sIsEngineInitialFailed = true;
			
			if (naviEngineInitListener != null) {
				naviEngineInitListener.engineInitFail();
			}
			LogUtil.out(TAG,
					"initBaseEngine() return 1 so not loaded or activity is null");
			return;
		}
		
		// Three cases. If the engine is already up, the caller gets success at once. If startup is
		// in progress, its listener is queued. Otherwise this call marks startup in progress and
		// owns the outer listener. Example: call A sets sIsBaseEngineInitial; call B then sees it
		// and is appended; when A finishes, both are notified.
		synchronized (mInitObj) {
			if (BaiduNaviManager.sIsBaseEngineInitialized) {
				if (naviEngineInitListener != null) {
					naviEngineInitListener.engineInitSuccess();
				}
				a_2.a(TAG, "initBaseEngine() return 2 inited");
				return;
			}
			if (BaiduNaviManager.sIsBaseEngineInitial) {
				// A null listener is not queued, so such a caller gets no result.
				if (naviEngineInitListener != null) {
					a_2.a(TAG, "initBaseEngine() return 3 , listen is added to list.");
					synchronized(mNaviEngineInitListenerObj) {
						mNaviEngineInitListeners.add(naviEngineInitListener);
					}
				}
				a_2.a(TAG, "initBaseEngine() return 3 is initing.");
				return;
			}
			BaiduNaviManager.sIsBaseEngineInitial = true;
			BaiduNaviManager.sIsBaseEngineInitialized = false;
			BaiduNaviManager.sIsEngineInitialFailed = false;
			// Kept so the success or failure handler can call it exactly once and then set it to
			// null.
			mOutNaviEngineInitListener = naviEngineInitListener;
		}

		// 只要sdcard不可用，就不使用该sdk,需要事情提示
		if (activity != null && !NavMapAdapter.getInstance().isExternalStorageEnabled()) {
			// Goes through handleEngineInitFailed so the in-progress flag is cleared and queued
			// listeners are also told of the failure.
			handleEngineInitFailed();
			a_2.a(TAG, "initBaseEngine() return 4 sdcard error.");
			return;
		}
		q.a().c();
		q.a().f(); 

		// init returns false when the activity is null or the model setup rejects the paths.
		if (!getInstance().init(activity, sdcardRootPath, appFolderName)) {
			handleEngineInitFailed();
			a_2.a(TAG, "initBaseEngine() return 5");
			return;
		}

        /**
         * 所有需要提前初始化的管理类，需要在引擎初始化前处理
         */
        // 初始化用户参数管理类
        w.a().a(activity);
        w.a().b(appFolderName);
        w.a().a(sdcardRootPath);

        //初始化CUID
        m_2.a(NavMapAdapter.getInstance().getCuid());

        //初始化CPU信息
        m_2.b(cpuType);

        c_2.b(activity);
        c_2.a((Context) activity);

        // 初始化http client，需在引擎初始化前完成
        com.baidu.navisdk.util.http.e_2.b().a();
        
        try {
            // Any Throwable here is swallowed so startup carries on without it.
            j_2.a().b();
        } catch (Throwable throwable) {
        }

		com.baidu.navisdk.ui.util.a_2.a(true);
			// Runs step two directly on this background thread.
			initBaseEngineStepTwoForEngine(naviEngineInitListener);

	}
	
	private void initBaseEngineStepTwoForEngine(NaviEngineInitListener naviEngineInitListener) {
		com.baidu.navisdk.debug.a_2.a().j();
		// 初始化引擎通知
		handleEngineInitStart();
		// Catching Throwable means an error while building the config, or inside the engine call,
		// is reported as failure rather than escaping and leaving sIsBaseEngineInitial stuck at
		// true.
		try {
			EngineCommonConfig commonConfig = getEngineCommonConfig();
			if (com.baidu.navisdk.b_2.a().a(commonConfig, mHandler)) {
				handleEngineInitSuccess();
			} else {
				handleEngineInitFailed();
			}
		} catch (Throwable tx) {
			handleEngineInitFailed();
		}
	}
	
	private boolean testNaviResourceLoad() {
		// Returning true lets handleEngineInitSuccess take its success branch.
		return true;
	}
	
	public void loadNaviSO() {
		// 当前为空实现
	}
	
	// 子线程回调
	public e_2.a_2 mChildThreadCallback = new e_2.a_2() {

		@Override
		public String getName() {
			return "Navi-SDK-Init";
		}

		@Override
		public void careAbouts() {
			careAbout(50);
			careAbout(51);
			careAbout(55);
			careAbout(150);
		}

		@Override
		public void execute(Message msg) {
		}
	};
	
	/**
	 * 1、获取用户设置的网络配置
	 * 2、获取rootPath等信息
	 * 3、获取MapPath等信息
	 * 4、获取MenuMengDaPath等信息
	 */
	private EngineCommonConfig getEngineCommonConfig() {
		// Reads the paths that init stored in the model singleton and pushes them into w.a() again
		// before building the config.
		String mStrRootPathOfSDCardRootPath = com.baidu.baidunavis.model.a_2.a().e();
		w.a().b(com.baidu.baidunavis.model.a_2.a().h());
		w.a().a(mStrRootPathOfSDCardRootPath);
		
		EngineCommonConfig config = new EngineCommonConfig();
		config.mSearchNetMode = BNSettingManager.getPrefSearchMode();
		// Every net mode except search is fixed at 0; search comes from the saved preference.
		config.mGuidanceNetMode = 0;
		config.mMapEngineNetMode = 0;
		config.mOtherEngineNetMode = 0;
		config.mStrProductName = "baiduNavi_SDK_FOR_Map";
		config.mRootPath = mStrRootPathOfSDCardRootPath;
		config.mStrMapPath = com.baidu.baidunavis.model.a_2.a().f();
		config.mStrAppFolderName = com.baidu.baidunavis.model.a_2.a().h();
		try {
			// If the TTS path lookup throws, the field keeps its default and startup continues.
			config.mMengMengDaTTSPath = NavMapAdapter.getInstance().getMengMengDaTTSPath();
		} catch (Throwable tx) {

		}
		return config;
	}
	
	/**
	 * 通知引擎初始化开始-api接口
	 */
	private void handleEngineInitStart() {
		LogUtil.out(TAG, "handleEngineInitStart()");
		if (mOutNaviEngineInitListener != null) {
			mOutNaviEngineInitListener.engineInitStart();
		}
		if (mNaviEngineInitListeners.size() > 0) {
			synchronized(mNaviEngineInitListenerObj) {
				// Listeners are only told of the start here, not removed, because they still need
				// the final result.
				for (int i=mNaviEngineInitListeners.size()-1; i>=0; i--) {
					mNaviEngineInitListeners.get(i).engineInitStart();
				}
			}
		}
	}
	
	/**
	 * 引擎初始化失败
	 */
	private void handleEngineInitFailed() {
		LogUtil.out(TAG, "handleEngineInitFailed()");

		com.baidu.navisdk.util.statistic.userop.a_2.a().a("7.2", "1", null, null);
		
		// Flags are written under mInitObj so a concurrent step one sees a consistent "failed, not
		// in progress" state and may start again.
		synchronized (mInitObj) {
			BaiduNaviManager.sIsBaseEngineInitial = false;
			BaiduNaviManager.sIsBaseEngineInitialized = false;
			BaiduNaviManager.sIsEngineInitialFailed = true;
		}

		if (n.a) {
			o.a(3,
					"ad_init_failed", System.currentTimeMillis());
		}
		com.baidu.navisdk.debug.a_2.a().b(false);
		if (mOutNaviEngineInitListener != null) {
			mOutNaviEngineInitListener.engineInitFail();
			// Nulled after the call so a later failure or success cannot notify the same caller
			// twice.
			mOutNaviEngineInitListener = null;
		}
		synchronized(mNaviEngineInitListenerObj) {
			// Walking from the end lets remove(i) drop each entry without shifting the ones still
			// to visit. With three listeners, i runs 2, 1, 0 and the list ends empty.
			for (int i=mNaviEngineInitListeners.size()-1; i>=0; i--) {
				mNaviEngineInitListeners.get(i).engineInitFail();
				mNaviEngineInitListeners.remove(i);
			}
		}
	}
	
	/**
	 * 引擎初始化成功
	 */
	private void handleEngineInitSuccess() {
		LogUtil.out(TAG, "handleEngineInitSuccess()");
		if (testNaviResourceLoad()) {
			// Flags are set before any listener runs, so a callback that calls initBaseEngine
			// again gets immediate success.
			synchronized (mInitObj) {
				BaiduNaviManager.sIsBaseEngineInitial = false;
				BaiduNaviManager.sIsBaseEngineInitialized = true;
				BaiduNaviManager.sIsEngineInitialFailed = false;
			}

			try {
				c_2.b(true);
			} catch (Throwable tx) {
			}

			// Route planning and the map view are set up before listeners are notified.
			getInstance().initAfterEngineInited();
			if (n.a) {
				o.a(3,
						"ad_init_ok", System.currentTimeMillis());
			}
			com.baidu.navisdk.debug.a_2.a().b(true);
			if (mOutNaviEngineInitListener != null) {
				mOutNaviEngineInitListener.engineInitSuccess();
				mOutNaviEngineInitListener = null;
			}
			if (mNaviEngineInitListeners.size() > 0) {
				synchronized(mNaviEngineInitListenerObj) {
					for (int i=mNaviEngineInitListeners.size()-1; i>=0; i--) {
						a_2.a(TAG, "handleEngineInitSuccess() dispatch to listen"+i);
						mNaviEngineInitListeners.get(i).engineInitSuccess();
						mNaviEngineInitListeners.remove(i);
					}
				}
			}
			
			// Module setup that is not needed for the success callback is pushed to a later
			// background task.
			d_2.a().submitNormalTask(
					new h_2<String,String>(
							"CarNavi-Init-Delay", null) {

						@Override
						public String execute() {
							delayInitModule();
							return null;
						}

					}, new f_2(2, 1));
			
		} else {
			LogUtil.out(TAG, "failed to load jar resource.");
			handleEngineInitFailed();
		}
	}

	private void delayInitModule() {
		try {
			com.baidu.navisdk.comapi.statistics.a_2.a().b();
		} catch (Throwable tx) {
		}
		// Loads the cloud config 1000 ms later on a worker; the MSG_INIT_CLOUD_CONFIG handler does
		// the same work on mHandler's looper.
		d_2.a().submitNormalTaskDelay(
				new h_2<String, String>("CarNavi-CloudConfig", null) {
                    @Override
					public String execute() {
						com.baidu.navisdk.module.cloudconfig.a_2 mCloudConfigProxy = new com.baidu.navisdk.module.cloudconfig.a_2();
						mCloudConfigProxy.a();
						return null;
					}

				}, new f_2(100, 0), 1000);
	}
	
	private boolean init(Activity mainActivity, String mRTStrRootPathOfSDCardRootPath, String appFolderName) {
		if (mainActivity == null) {
			return false;
		}

		if (!com.baidu.baidunavis.model.a_2.a().a(mainActivity,
				mRTStrRootPathOfSDCardRootPath, appFolderName)) {
			return false;
		}

		return true;
	}
	
	private void initAfterEngineInited() {
		// init route plan
		BNRoutePlaner.d().a(com.baidu.navisdk.c_2.u());
		// init get url
		setRoutePlanStatistcsUrl();
		
		// 提前创建BaselineMapView
		d_2.a().submitMainThreadTask(
				new h_2<String,String>(
						"Init_BaseLine_Map", null) {

					@Override
					public String execute() {
						BNOuterMapViewManager.getInstance().getMapView();
						g_2.a().b(c_2.u());
						return null;
					}

				}, new f_2(2, 0));
		q.a().g();

	}
	
	private void setRoutePlanStatistcsUrl() {
		// Builds a query fragment that starts with '&', for example
		// "&mb=…&sv=…&pcn=…&kv=…&os=android&net=…&channel=…". If encoding throws, the parts
		// already added are kept, the later encoded ones are skipped, and os, net and channel are
		// still appended.
		String mRPStatisticUrl = "";
		try {
			mRPStatisticUrl = mRPStatisticUrl
					+ "&mb="
					+ URLEncoder.encode(
							VDeviceAPI.getPhoneType(),
							"UTF-8");
			mRPStatisticUrl = mRPStatisticUrl
					+ "&sv="
					+ URLEncoder.encode(VDeviceAPI.getAppPackageVersion(), "UTF-8");
			mRPStatisticUrl = mRPStatisticUrl
					+ "&pcn="
					+ URLEncoder.encode(VDeviceAPI.getAppPackageName(), "UTF-8");
			mRPStatisticUrl = mRPStatisticUrl
					+ "&kv="
					+ URLEncoder.encode(VDeviceAPI.getSDKVersion(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		mRPStatisticUrl = mRPStatisticUrl + "&os=" + "android";
		mRPStatisticUrl = mRPStatisticUrl + "&net=" + NavMapAdapter.getInstance().getCurrentNetworkType();
		mRPStatisticUrl = mRPStatisticUrl + "&channel="
				+ NavMapAdapter.getInstance().getChannel(); // 渠道号

		NavMapAdapter.getInstance().setRoutePlanStatistcsUrl(mRPStatisticUrl);
		a_2.a(TAG, "setRoutePlanStatistcsUrl() url="
				+ mRPStatisticUrl);
	}
	
	/**
	 * Static, so it works without the singleton; it does not touch the engine state flags that
	 * uninitEngine resets.
	 */
	public static void destroy(){
		b_2.a();
		com.baidu.navisdk.ui.download.a_2.a().b();
	}
	
}
