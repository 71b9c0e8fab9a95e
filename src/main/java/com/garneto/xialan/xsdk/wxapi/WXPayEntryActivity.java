/*
 * Receives WeChat pay callbacks: the Activity gets the WEIXIN pay plugin from PayManager and hands
 * it each Intent it is started or re-delivered with, passing itself as the IWXAPIEventHandler.
 * Responses of type 5 are forwarded to the plugin, and the Activity finishes after every response.
 */
package com.garneto.xialan.xsdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.xxx.sdk.plugin.constants.PayPlatformType;
import com.xxx.sdk.plugin.pay.weixin.WXPayPlugin;
import com.xxx.sdk.plugin.service.PayManager;

/**
 *
 * 微信支付结果回调
 * 
 *
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	/**
	 * Set in onCreate and reused by onNewIntent.
	 */
	protected WXPayPlugin mWXPayPlugin = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWXPayPlugin = (WXPayPlugin)PayManager.getInstance().getPayPlugin(PayPlatformType.WEIXIN);
        mWXPayPlugin.handleIntent(getIntent(), this);
    }

    @Override
    protected final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // An Intent delivered to this running Activity goes through the same plugin.
      mWXPayPlugin.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
		Log.d("XSDK", "weixin send req...");
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.d("XSDK", "weixin pay onResp:" + resp.errCode);
		// Only type-5 responses reach the plugin; an exception it throws is printed, so finish()
		// still runs.
		if(mWXPayPlugin != null && resp != null && resp.getType() == 5) {
			try {
				mWXPayPlugin.onResp(resp);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
        finish();
	}
}
