/*
 * Stand-in for UnionPay's pay activity (a billing service that can't be had here): returns
 * "pay_result" "cancel" (unpaid) unless a test sets another with setPayResult.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
	private static String payResult = "cancel";

	public static void setPayResult(String result) {
		payResult = result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Answers at once without showing anything, unlike UnionPay's pay activity, which has the
		// user make the payment first.
		setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult));
		finish();
	}
}
