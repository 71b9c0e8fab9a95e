/*
 * Pairs the result string with its way to pay; SimplePayActivity receives one in a message with
 * what 110 and passes it to PayManager.callPayPlugin.
 */
package com.xxx.sdk.plugin.data;

import com.xxx.sdk.plugin.constants.PayPlatformType;

/**
 * The order server's answer for one way to pay.
 */
public class OrderResult {
	private String result;
	private PayPlatformType type;

	public OrderResult(String result, PayPlatformType type) {
		this.result = result;
		this.type = type;
	}

	public String getResult() {
		return result;
	}

	public PayPlatformType getType() {
		return type;
	}
}
