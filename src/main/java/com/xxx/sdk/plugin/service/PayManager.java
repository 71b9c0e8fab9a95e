/*
 * Coordinates a purchase from start to finish. SDK config and order data are read from the
 * launching Intent. The order is then requested from the game's order server on a background
 * thread, using MD5-signed form fields. The raw reply reaches the caller's Handler as message 110,
 * and the caller passes it back to callPayPlugin, which routes it to the right platform plugin.
 * Every outcome is reported to the same Handler as message 111, with obj 0 for success or a
 * failure code. The config must be set before pay is called, and pay must run before any callback,
 * because the Handler is stored there.
 */
package com.xxx.sdk.plugin.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xxx.sdk.core.http.HttpClient;
import com.xxx.sdk.core.http.IHttpClientListener;
import com.xxx.sdk.core.utils.GUtils;
import com.xxx.sdk.plugin.constants.PayPlatformType;
import com.xxx.sdk.plugin.data.OrderResult;
import com.xxx.sdk.plugin.data.PayOrder;
import com.xxx.sdk.plugin.data.SdkConfig;
import com.xxx.sdk.plugin.pay.IPayPlugin;
import com.xxx.sdk.plugin.pay.alipay.AliPayPlugin;
import com.xxx.sdk.plugin.pay.upmp.UnionPayPlugin;
import com.xxx.sdk.plugin.pay.weixin.WXPayPlugin;
import com.xxx.sdk.plugin.widgets.SimpleProgressDialog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayManager {
	/**
	 * Created on the first call to getInstance and shared by the plugins, which read the config
	 * and report results through it.
	 */
	private static PayManager instance;
	private SdkConfig config;
	private SimpleProgressDialog progressDialog; 
	/**
	 * Replaced on every pay call, so results always go to the most recent caller's Handler. It is
	 * null until the first pay call.
	 */
	private Handler handler;
	/**
	 * Holds one plugin instance per platform, filled in lazily by getPayPlugin.
	 */
	private Map<PayPlatformType, IPayPlugin> payPlugins;
	public PayManager() {
		payPlugins = new HashMap<PayPlatformType, IPayPlugin>();
	}
	
	public static PayManager getInstance() {
		if(instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public void setSdkConfig(SdkConfig config) {
		this.config = config;
	}
	
	public SdkConfig getSdkConfig() {
		return this.config;
	}
	
	/**
	 * Expects the extras "sdkConfig" and "payData" to hold JSON strings. The config is stored as a
	 * side effect of this call.
	 */
	public PayOrder parseExtraData(Activity context) {
		Intent it = context.getIntent();
		String config = it.getStringExtra("sdkConfig");
		setSdkConfig(new SdkConfig().fromJSON(config));
		String value = it.getStringExtra("payData");
		return new PayOrder().fromJSON(value);
	}

	/**
	 * Handles the OrderResult from message 110. Only a reply whose JSON "code" is 0 goes ahead:
	 * XCOIN succeeds at once with no plugin, and every other platform receives the "orderInfo"
	 * string. A missing or nonzero code, or a JSON error, reports failure code 1.
	 */
	public void callPayPlugin(Activity context, OrderResult result) {
		try {
			IPayPlugin payPlugin = getPayPlugin(result.getType());
			String content = result.getResult();
			Log.d("XSDK", "get order returned:" + content);
			JSONObject json = new JSONObject(content);
			if(json.has("code") &&  json.getInt("code") == 0){
				if(result.getType() == PayPlatformType.XCOIN) {
					paySucCallback("pay success");
				}else {
					payPlugin.pay(context, json.getString("orderInfo"));
				}
			} else{
				Log.e("XSDK", "pay failed.<<get order failed.");
				payFailCallback(1);
			}
		} catch (Exception e) {
			Log.e("XSDK", e.getMessage());
			payFailCallback(1);
			e.printStackTrace();
		}
	}
	
	public void payWithAlipay(final Context context, PayOrder params, int orderType, final Handler handler) {
		pay(context, PayPlatformType.ALIPAY, orderType, params, handler);
	}

	public void payWithWeixin(final Context context, PayOrder params, int orderType, final Handler handler) {
		pay(context, PayPlatformType.WEIXIN, orderType, params, handler);
	}
	public void payWithUpmp(final Context context, PayOrder params, int orderType, final Handler handler) {
		pay(context, PayPlatformType.UNION, orderType, params, handler);
	}
	/**
	 * Coin payments always send orderType 1.
	 */
	public void payWithCoin(final Context context, PayOrder params, final Handler handler) {
		pay(context, PayPlatformType.XCOIN, 1, params, handler);
	}
	
	private void pay(final Context context, final PayPlatformType type,
			final int orderType, final PayOrder params, final Handler handler) {
		// The Handler is stored before the thread starts, so failures raised in the background can
		// reach it.
		this.handler = handler;
		GUtils.runInThread(new Runnable() {
			@Override
			public void run() {
				try {
					reqOrderInfo(type, orderType, params, handler);
				} catch (Exception e) {
					payFailCallback(1);
					e.printStackTrace();
				}
			}
		});
	}
	
	private void reqOrderInfo(final PayPlatformType payType, int orderType, PayOrder params,
			final Handler handler){
		String appID = config.getAppID();
		String appKey = config.getAppKey();
		// Maps the platform to the server's numeric payType: ALIPAY 1, UNION 2, WEIXIN 3, XCOIN 4.
		int type = 0;
		switch (payType) {
		case ALIPAY:
			type = 1;
			break;
		case UNION:
			type = 2;
			break;
		case WEIXIN:
			type = 3;
			break;
		case XCOIN:
			type = 4;
			break;
		default:
			break;
		}
		// LinkedHashMap keeps the fields in the order they are added.
		Map<String, String> data = new LinkedHashMap<String, String>();
		data.put("uid", params.getUid());
		data.put("payType", ""+type);
		data.put("orderType", "" + orderType);
		data.put("price", ""+params.getPrice());
		data.put("gameAppId", appID);
		data.put("productID", params.getProductID());
		data.put("productName", params.getProductName());
		data.put("productDesc", params.getProductDesc());
		data.put("roleID", params.getRoleID());
		data.put("roleName", params.getRoleName());
		data.put("roleLevel", params.getRoleLevel());
		data.put("serverID", params.getServerID());
		data.put("serverName", params.getServerName());
		data.put("vip", params.getVip());
		data.put("extra", params.getExtra());
		data.put("accessToken", params.getToken());
		data.put("time", "" + System.currentTimeMillis());
		data.put("notifyUrl", params.getPayNotifyUrl());
		data.put("subChannelID", "" + params.getSubChannelID());
		
		// The signature is computed over all the fields above with the app key, and it is added
		// last, so it is not part of its own input.
		data.put("sign", GUtils.md5Sign(data, appKey));
		String url = config.getOrderUrl();
		Log.d("XSDK", "order url:" + url);
		HttpClient.getInstance().post(url, data, new IHttpClientListener() {
			@Override
			public void onSuccess(String content) {
				Log.d("XSDK", "get order result:" + content);
				// The reply body and the platform type go to the caller's Handler as message 110.
				// The caller is expected to pass them on to callPayPlugin.
				Message msg = handler.obtainMessage();
				OrderResult result = new OrderResult(content, payType);
				msg.what = 110;
				msg.obj = result;
				handler.sendMessage(msg);
			}
			@Override
			public void onFail() {
				Log.e("XSDK", "get order failed.");
				// A network failure is reported as code 1 through the stored Handler.
				payFailCallback(1);
			}
		});
	}
	
	/**
	 * Creates each platform's plugin once and reuses it afterwards. XCOIN and any other unlisted
	 * type get null.
	 */
	public IPayPlugin getPayPlugin(PayPlatformType platformType) {
		if(payPlugins.get(platformType) == null) {
			switch (platformType) {
			case ALIPAY:
				payPlugins.put(PayPlatformType.ALIPAY, new AliPayPlugin());
				break;
			case UNION:
				payPlugins.put(PayPlatformType.UNION, new UnionPayPlugin());
				break;
			case WEIXIN:
				payPlugins.put(PayPlatformType.WEIXIN, new WXPayPlugin());
				break;
			default:
				break;
			}
		}
		return payPlugins.get(platformType);
	}
	
	/**
	 * Failure codes seen in this code are 1 for a general failure and 2 for a user cancel. A
	 * NullPointerException is thrown if no pay call has set the Handler.
	 */
	public void payFailCallback(int code){
		Message msg = new Message();
		msg.what = 111;
		msg.obj = code;
		handler.sendMessage(msg);
	}
	
	/**
	 * Success shares message 111 with failures, and only obj 0 tells the two apart.
	 */
	public void paySucCallback(String sucMsg) {
		Message msg = new Message();
		msg.what = 111;
		msg.obj = 0;
		handler.sendMessage(msg);
	}
}
