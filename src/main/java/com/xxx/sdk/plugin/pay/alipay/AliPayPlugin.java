/*
 * Runs Alipay's payV2 with the order string and turns its resultStatus into a PayManager success
 * or failure callback, made on the worker thread.
 */
package com.xxx.sdk.plugin.pay.alipay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.xxx.sdk.core.utils.GUtils;
import com.xxx.sdk.plugin.pay.IPayPlugin;
import com.xxx.sdk.plugin.service.PayManager;

import java.util.Map;

public class AliPayPlugin implements IPayPlugin {

	/** Alipay's PayTask blocks until the user is done, so it runs on a worker thread. */
	@Override
	public void pay(final Activity context, final String orderInfo) {
		GUtils.runInThread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> result = new PayTask(context).payV2(orderInfo, true);
				String status = result.get("resultStatus");
				Log.d("XSDK", "alipay pay resultStatus:" + status);
				// 9000 reports success, 6001 failure code 2, shown as cancelled, and any other
				// status, or none, failure code 1.
				if ("9000".equals(status)) {
					PayManager.getInstance().paySucCallback("pay success");
				} else if ("6001".equals(status)) {
					PayManager.getInstance().payFailCallback(2);
				} else {
					PayManager.getInstance().payFailCallback(1);
				}
			}
		});
	}
}
