/*
 * Starts UnionPay's payment from the activity and turns the pay_result extra that comes back into
 * a PayManager callback.
 */
package com.xxx.sdk.plugin.pay.upmp;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.unionpay.UPPayAssistEx;
import com.xxx.sdk.plugin.pay.IPayPlugin;
import com.xxx.sdk.plugin.service.PayManager;

public class UnionPayPlugin implements IPayPlugin {

	/** UnionPay answers in the calling activity's onActivityResult, which hands it to onActivityResult here. */
	@Override
	public void pay(Activity context, String orderInfo) {
		// Flag "1" gives mode "01"; any other value, empty or null included, gives "00".
		String mode = "1".equals(PayManager.getInstance().getSdkConfig().getIsUnionTestMode()) ? "01" : "00";
		UPPayAssistEx.startPay(context, null, null, orderInfo, mode);
	}

	public void onActivityResult(Intent data) {
		if (data == null) {
			return;
		}
		String result = data.getStringExtra("pay_result");
		Log.d("XSDK", "union pay result:" + result);
		// Compared ignoring case: success, fail and cancel map to success, failure code 1 and
		// failure code 2; any other value sends no callback.
		if ("success".equalsIgnoreCase(result)) {
			PayManager.getInstance().paySucCallback("pay success");
		} else if ("fail".equalsIgnoreCase(result)) {
			PayManager.getInstance().payFailCallback(1);
		} else if ("cancel".equalsIgnoreCase(result)) {
			PayManager.getInstance().payFailCallback(2);
		}
	}
}
