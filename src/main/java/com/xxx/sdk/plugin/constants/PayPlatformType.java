/*
 * Names the four ways to pay; SimplePayActivity looks up the UnionPay plugin by UNION.
 */
package com.xxx.sdk.plugin.constants;

public enum PayPlatformType {
	ALIPAY, UNION, WEIXIN, XCOIN
}
