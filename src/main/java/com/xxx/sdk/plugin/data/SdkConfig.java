/*
 * Filled from JSON by fromJSON like PayOrder; its getters give the app and WeChat values and the
 * UnionPay test flag, while the order URL is fixed and never comes from the JSON.
 */
package com.xxx.sdk.plugin.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK config that travels as a JSON string under "sdkConfig"; its flags are the string "1".
 */
public class SdkConfig {
	/** The order server, on this machine (see the README's order server command). */
	private static final String ORDER_URL = "http://localhost:8086/pay/getOrderID";

	private String appID;
	private String appKey;
	private String wxAppID;
	private String wxParterID;
	private String wxApiKey;
	/**
	 * Only "1" turns UnionPay test mode on: UnionPayPlugin then passes mode "01", otherwise "00".
	 */
	private String isUnionTestMode;

	public SdkConfig fromJSON(String json) {
		// Malformed JSON is only logged and leaves every field null on a new config.
		try {
			JSONObject obj = new JSONObject(json);
			appID = obj.optString("appID");
			appKey = obj.optString("appKey");
			wxAppID = obj.optString("wxAppID");
			wxParterID = obj.optString("wxParterID");
			wxApiKey = obj.optString("wxApiKey");
			isUnionTestMode = obj.optString("isUnionTestMode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * SimplePayActivityTest reads this URL's port to start its OrderServer there.
	 */
	public String getOrderUrl() {
		return ORDER_URL;
	}

	public String getAppID() {
		return appID;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getWxAppID() {
		return wxAppID;
	}

	public String getWxParterID() {
		return wxParterID;
	}

	public String getWxApiKey() {
		return wxApiKey;
	}

	public String getIsUnionTestMode() {
		return isUnionTestMode;
	}
}
