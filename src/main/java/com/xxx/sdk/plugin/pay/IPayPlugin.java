/*
 * Each way to pay starts its payment from pay; AliPayPlugin and UnionPayPlugin report outcomes to
 * PayManager.
 */
package com.xxx.sdk.plugin.pay;

import android.app.Activity;

public interface IPayPlugin {

	void pay(Activity context, String orderInfo);
}
