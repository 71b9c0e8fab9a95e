/*
 * Carries out a WeChat payment for a prepay ID that the order server has already issued. On the
 * first pay call it creates and registers the IWXAPI client. It then signs a PayReq with
 * credentials from PayManager's config and hands the request to the WeChat app. The result comes
 * back through handleIntent, which forwards to the same client, and then onResp, which turns the
 * WeChat error code into a PayManager success or failure callback. pay must therefore run before
 * handleIntent, because mWXApi stays null until then.
 */
package com.xxx.sdk.plugin.pay.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xxx.sdk.core.utils.EncryptUtils;
import com.xxx.sdk.core.utils.GUtils;
import com.xxx.sdk.plugin.pay.IPayPlugin;
import com.xxx.sdk.plugin.service.PayManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class WXPayPlugin implements IPayPlugin {
	 /**
	  * This message code sends the prepay ID in msg.obj to payInternal, using the Activity saved
	  * by the last pay call.
	  */
	 private static final int SDK_PAY_FLAG = 2;
	 private IWXAPI mWXApi;
	 private Activity context;
	 /**
	  * Ensures that the client is created and registered only once per plugin instance.
	  */
	 private boolean inited = false;
	 
	 /**
	  * The no-argument Handler binds to the looper of the thread that constructs this plugin.
	  */
	 private Handler mHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	                switch (msg.what) {

	                case SDK_PAY_FLAG: {
	                	String preCode = (String) msg.obj;
	                	payInternal(context, preCode);
	                }
	                        break;

	                default:
	                        break;
	                }
	        };
	};
	 
	@Override
	public void pay(Activity context, String orderInfo) {
		this.context = context;
		try {
			String appID = PayManager.getInstance().getSdkConfig().getWxAppID();
			if(!inited) {
				inited = true;
				mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appID);
				mWXApi.registerApp(appID);
			}
			payInternal(context, orderInfo);
		} catch (Exception e) {
			PayManager.getInstance().payFailCallback(1);
			Log.e("XSDK", e.getMessage());
			e.printStackTrace();
		}
	}

	
	
	private void payInternal(Activity context, String orderInfo) {
		Log.d("XSDK", "the order info is " + orderInfo);
		final String appID = PayManager.getInstance().getSdkConfig().getWxAppID();
		final String partnerID = PayManager.getInstance().getSdkConfig().getWxParterID();
		final String apiKey = PayManager.getInstance().getSdkConfig().getWxApiKey();
		 PayReq request = new PayReq();
		 String packageValue = "Sign=WXPay";
		 
		 
		 // The nonce is the decimal form of a non-negative random long. The timestamp is in whole
		 // seconds, so 1700000000123 ms gives "1700000000".
		 String nonceStr = "" + Math.abs(new Random().nextLong());
		 String timeStamp = ""+System.currentTimeMillis() / 1000;
		 
		 

		 Map<String, String> signParams = new HashMap<String, String>();
		 signParams.put("appid", appID);
		 signParams.put("partnerid", partnerID);
		 signParams.put("prepayid", orderInfo);
		 
		 signParams.put("package", packageValue);
		 signParams.put("noncestr", nonceStr);
		 signParams.put("timestamp", timeStamp);
		 // Six fields are signed, sorted by key. They carry the same values that are copied into
		 // the PayReq below.
		 String fmtStr = GUtils.generateUrlSortedParamString(signParams, "&", true);
		 // logged before the API key is appended
		 Log.d("XSDK", "weixin pay sign str:" + fmtStr);
		 // The API key is appended only after the log call, so the logged string leaves it out.
		 fmtStr = fmtStr + "&key=" + apiKey;
	   
		  String sign = EncryptUtils.md5(fmtStr).toUpperCase();
		  Log.d("XSDK", "weixin pay sign : " + sign);

		  request.appId = appID;
		  request.partnerId = partnerID;
		  request.prepayId = orderInfo;
		  request.packageValue = packageValue;
		  request.nonceStr = nonceStr;
		  request.timeStamp = timeStamp;
		  request.sign = sign;

	 // sendReq does not wait for the result, which arrives later through handleIntent and onResp.
	 mWXApi.sendReq(request);
	}

	/**
	 * Throws a NullPointerException if pay has never run on this instance.
	 */
	public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
		mWXApi.handleIntent(intent, handler);
	}
	
	 public void onResp(BaseResp resp) {
		Log.d("XSDK", "weixin pay callback resp:" + resp.errCode + ";msg:" + resp.errStr);
		// WeChat's -1 is a general error and maps to 1. Its -2 is a user cancel and maps to 2. Any
		// other nonzero code also maps to 1.
		switch (resp.errCode) {
			case -1:
				PayManager.getInstance().payFailCallback(1);
				break;
			case -2:
				PayManager.getInstance().payFailCallback(2);
				break;
			case 0:
				PayManager.getInstance().paySucCallback("pay success");
				break;
			default:
				PayManager.getInstance().payFailCallback(1);
				break;
		}
	 }
}
