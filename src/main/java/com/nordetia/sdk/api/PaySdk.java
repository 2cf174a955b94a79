/*
 * Sets up the SDK and starts payments. init checks the network and the app properties, puts
 * package and device identifiers into a JSON map, and sends it through ApiRequests.requestInit.
 * The reply is saved to the "fanwei_pay" preferences, where "initialized" records success.
 * startPay reads that flag. When it is false, startPay runs init with a PayPreparer as the
 * callback. When it is true, it calls the preparer at once. PayState holds the current activity
 * and HandlerCallback for later steps.
 */
package com.nordetia.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.nordetia.sdk.activity.HandlerCallback;
import com.nordetia.sdk.bean.PayParam;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequests;
import unnamed.BaseCallback;
import unnamed.InitResponse;
import unnamed.JsonBeanUtil;
import unnamed.OrderIdGenerator;
import unnamed.PayLauncher;
import unnamed.PayPreparer;
import unnamed.PayState;
import unnamed.ResourceHelper;
import unnamed.SdkUtils;

public class PaySdk {
	/**
	 * Values for the isHorizontal argument of init. The value is stored as the "horizontal"
	 * preference and reused when startPay has to run init itself.
	 */
	public static final boolean LANDSCAPE = true;
	public static final boolean PORTRAIT = false;
	//默认pay_channel_id
	private static final String NO_CHANNEL = "no_channel";

	public static boolean init(Activity activity, boolean isHorizontal){
		return init(activity, isHorizontal, null);
	}
	/**
	 * Returns false when there is no network, APP_ID or PARTNER_ID is missing, or the device or
	 * package could not be read. Otherwise it returns true: the server result arrives only through
	 * the callback.
	 */
	public static boolean init(Activity activity,boolean isHorizontal,PayLauncher callback){
		// 初始化资源帮助类
		ResourceHelper.init(activity.getApplication());
		try {
			if (!SdkUtils.checkNetwork(activity)) return false;
			SharedPreferences prefs = activity.getSharedPreferences("fanwei_pay", Activity.MODE_PRIVATE);
			final SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("horizontal", isHorizontal);
			// These staged edits, including this reset of initialized, are written only by the
			// commit in the callback's finally block.
			edit.putBoolean("initialized", false);
			Map<String, Object> queryMap = new HashMap<String, Object>();
			TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			PackageManager pm = activity.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			String appid =SdkUtils.readProperty("APP_ID");
			String partnerid = SdkUtils.readProperty("PARTNER_ID");
			final String packagename = appInfo.packageName;
			if (appid == null) {
				SdkUtils.showToast(activity, "APPId不正确");
				return false;
			}
			if (partnerid == null) {
				SdkUtils.showToast(activity, "partnerid不正确");
				return false;
			}
			final String channelid = NO_CHANNEL;
			String imei = tm.getDeviceId();
			final String imsi = tm.getSubscriberId();
			queryMap.put("partnerid", partnerid);
			queryMap.put("channelid", channelid);
			queryMap.put("packagename", packagename);
			queryMap.put("appid", appid);
			// When the device gives no usable ID, the saved one is reused, and failing that a
			// value from OrderIdGenerator. Either way it is staged under "imei", so later runs
			// send the same value once it is committed.
			if (imei==null||imei.trim().length()==0) {
				imei = prefs.getString("imei", "");
				if(imei==null||imei.trim().length()==0){
					imei = OrderIdGenerator.generateOrderId();
				}
				queryMap.put("imei", imei);
				edit.putString("imei", imei);
			}else{
				queryMap.put("imei", imei);
				edit.putString("imei", imei);
			}
			queryMap.put("imsi", imsi);
			String params = JsonBeanUtil.toJson(queryMap);
			ApiRequests.requestInit(activity, new BaseCallback<InitResponse>(){
				@Override
				public void onCompletedUIBiz(InitResponse response) {
					super.onCompletedUIBiz(response);
					try {
						String payinfos = response.getConfigsJson();
						String firmname = response.getFirmName(); 
						// Comparing through String.valueOf accepts a result code of 0. Any other
						// code commits only the values staged before the request, so initialized
						// stays false.
						if("0".equals(String.valueOf(response.getCode()))){
							edit.putString("payinfos", payinfos);
							edit.putString("partnerid", partnerid);
							edit.putString("firmname", firmname);
						    edit.putString("appid", appid);
						    edit.putString("channelid", channelid);
						    edit.putBoolean("initialized", true);
						    edit.putString("imsi", imsi);
							edit.putBoolean("openshare", response.isOpenShare());
						}
					} catch (Throwable e) {
						// ignored, whatever was set is still committed below
					}finally{
						edit.commit();
					}
					// onSuccess runs after every onCompletedUIBiz call, whatever the result code
					// was.
					if(callback!=null){
						callback.onSuccess();
					}
				}
				@Override
				public void onCompleted(InitResponse response) {
					super.onCompleted(response);
					if(callback!=null){
						callback.onFailure();
					}
				}
			}, params);
		} catch (Throwable t) {
			t.printStackTrace();
			SdkUtils.showToast(activity, "初始化失败");
			return false;
		}
		return true;
	}
	public static void startPay(final Activity activity, PayParam payParam){
		startPay(activity, payParam, true);
	}
	public static void startPay(final Activity activity, PayParam payParam, HandlerCallback callback){
		// The two-argument form leaves PayState.callback as it was and passes true; this form sets
		// the callback and passes false.
		PayState.callback = callback;
		startPay(activity, payParam, false);
	}
	/**
	 * Does nothing without a network, or when already initialized and payParam is null.
	 * needRequestInit is handed unchanged to PayPreparer.
	 */
	private static void startPay(final Activity activity, final PayParam payParam, boolean needRequestInit){
		PayState.activity = activity;
		SharedPreferences sp = activity.getSharedPreferences("fanwei_pay", Activity.MODE_PRIVATE);
		if(SdkUtils.checkNetwork(activity)){
			if(!sp.getBoolean("initialized",false)){
				init(activity,sp.getBoolean("horizontal",false),new PayPreparer(activity, payParam, needRequestInit));
			}else if(payParam!=null){
				PayPreparer payPreparer = new PayPreparer(activity, payParam, needRequestInit);
				payPreparer.onSuccess();
			}
		}
	}
}
