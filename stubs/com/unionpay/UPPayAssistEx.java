/* Stand-in for UnionPay's SDK (a billing service that can't be had here): see uppay.PayActivity. */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

	public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		Intent intent = new Intent(activity, PayActivity.class);
		activity.startActivityForResult(intent.putExtra("tn", tn).putExtra("mode", mode), 10);
	}
}
