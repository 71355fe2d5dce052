/*
 * Long-running service that tracks the device location and keeps push registration tied to the
 * signed-in user. onCreate registers on the EventBus, schedules an alarm that keeps restarting
 * this service, starts periodic location updates, and registers for push when a token is present.
 * Each fix is copied into static fields read elsewhere and posted to the server with the token. An
 * OnLogoutEvent unregisters push, and onDestroy releases the event bus and the location client.
 */
package com.belvevik.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.eventbus.OnLogoutEvent;
import com.belvevik.net.request.HttpRequestBuilder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.android.tpush.XGPushManager;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 主系统服务， 提供GPS定位功能
 */
public class HmService extends Service {
	// 定位客户端
	public LocationClient	locationClient;
	// 定位监听者
	public LocationListener	locationListener;
	// 地理围栏客户端
	public GeofenceClient	geofenceClient;

	// 定位模式
	private LocationMode	locationMode	= LocationMode.Hight_Accuracy;
	private String			coordType		= "bd09ll";
	// 定位间隔时间
	private int				scanSpanMs		= 10 * 60 * 1000;	// 10分钟定位一次
	private static final String	TAG			= "HmService";
	/**
	 * These are static so other classes can read the last fix. They hold 0.0, and city holds "",
	 * until the first fix arrives; the text fields below stay null until then.
	 */
	public static double	longitude		= 0.0;
	public static double	latitude		= 0.0;
	public static String	city			= "";
	public static String	longitudeText;
	public static String	latitudeText;
	public static String	timeText;
	public static String	addressText;

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	@Override
	public void onCreate() {
		// 注册事件总线
		EventBus.getDefault().register(this);
		/********************GPS定位********************/
		// 1. 应用空闲自启动机制
		AlarmManager manager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
		// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each onCreate,
		// so setRepeating replaces the earlier alarm instead of stacking another. Each firing
		// starts this service: a running instance only gets onStartCommand, while a killed one is
		// recreated through onCreate. ELAPSED_REALTIME does not wake the device, so firings wait
		// while it sleeps.
		PendingIntent pi = PendingIntent.getService(this, 0, new Intent(
						this, this.getClass()), PendingIntent.FLAG_UPDATE_CURRENT);
		// 每3秒重复启动本服务
		manager.setRepeating(AlarmManager.ELAPSED_REALTIME,
						SystemClock.elapsedRealtime(), 3 * 1000, pi);
		// 2. GPS定位
		initLocation();
		/********************信鸽推送********************/
		// 判断是否已经登录
		if (HumminbirdApp.token.length() > 3) {
			// 注册推送
			registerDefaultPush();
			// Registration is done twice: first with the account string "*" and no callback, then
			// with the token. Failures of the second are reported by PushOperateCallback.
			registerPushWithToken();
		}
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e(TAG, "onStartCommand called");
		// START_STICKY asks the system to recreate the service after killing it.
		return START_STICKY; // Service被系统杀死后自动重启
	}

	@Override
	public void onDestroy() {
		Log.e(TAG, "onDestroy callded");
		EventBus.getDefault().unregister(this);
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
		super.onDestroy();
	}

	/**
	 * 信鸽推送注册
	 */
	// 默认注册
	public void registerDefaultPush() {
		// 开启推送服务
		XGPushManager.registerPush(getApplicationContext(), "*");
	}

	// 以token注册
	public void registerPushWithToken() {
		// 开启推送服务
		XGPushManager.registerPush(getApplicationContext(), HumminbirdApp.token,
						new PushOperateCallback(this));
	}

	/**
	 * 解绑账号
	 */
	public void onEvent(OnLogoutEvent event) {
		// EventBus calls this onEvent method when an OnLogoutEvent is posted, because onCreate
		// registered this instance. The result of unregistering goes to PushUnregisterCallback.
		XGPushManager.unregisterPush(getApplicationContext(),
						new PushUnregisterCallback(this));
	}

	/**
	 * 初始化位置服务
	 */
	private void initLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationListener = new LocationListener();
		locationClient.registerLocationListener(locationListener);
		geofenceClient = new GeofenceClient(getApplicationContext());
		// 对选项进行配置
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode);
		option.setCoorType(coordType);
		// A ten-minute span means a fix about every 600,000 ms. Address lookup is enabled so that
		// getCity and getAddrStr can return values.
		option.setScanSpan(scanSpanMs);
		option.setIsNeedAddress(true);
		// 使配置生效
		locationClient.setLocOption(option);
		// 开启位置服务
		locationClient.start();
	}

	/**
	 * 处理实时GPS定位信息
	 */
	public class LocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			longitude = location.getLongitude(); // 经度-全局
			latitude = location.getLatitude(); // 纬度-全局
			longitudeText = String.valueOf(location.getLongitude());
			latitudeText = String.valueOf(location.getLatitude());
			city = location.getCity();
			timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
							.format(new Date());
			addressText = location.getAddrStr();

			if (latitudeText != null) {
				// 上传位置信息
				uploadLocation(longitudeText + "," + latitudeText);

			}

		}

	}

	/**
	 * 上传位置信息
	 */
	public void uploadLocation(String gis) {
		// 配置上传参数
		HttpUtils requestFactory = new HttpUtils();
		HttpRequestBuilder builder = new HttpRequestBuilder();
		RequestParams params = new RequestParams();
		builder.setUrl(com.belvevik.AppConfig.API_URL);
		builder.setMethod(HttpRequest.HttpMethod.POST);
		params.addBodyParameter("type", "courier");
		params.addBodyParameter("gis", gis);
		params.addBodyParameter("subtype", "online");
		params.addBodyParameter("token", HumminbirdApp.token);
		// 请求参数
		builder.setParams(params);
		// 确认上传
		requestFactory.send(builder.getMethod(), builder.getUrl(),
						builder.getParams(), new HttpCallback(this));
	}
}
