/*
 * Filled from JSON by fromJSON, which returns this so creation and parsing chain in one
 * expression, as in new PayOrder().fromJSON(json); SimplePayActivity shows its product name and
 * price. Some values can be changed by setters after parsing, the rest only come from the JSON.
 */
package com.xxx.sdk.plugin.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order that travels as a JSON string under "payData": price is a number, the rest are strings.
 */
public class PayOrder {
	/**
	 * 0 when "price" is missing or not a number; the test's order carries 100.
	 */
	private int price;
	/**
	 * Like roleID, roleName, roleLevel, serverID, serverName and vip, this has no setter, so only
	 * fromJSON sets it.
	 */
	private int subChannelID;
	private String uid;
	private String token;
	private String payNotifyUrl;
	private String productID;
	private String productName;
	private String productDesc;
	private String roleID;
	private String roleName;
	private String roleLevel;
	private String serverID;
	private String serverName;
	private String vip;
	private String extra;

	/** Fills the order from the JSON keys of its fields; an absent key reads as "". */
	public PayOrder fromJSON(String json) {
		// Malformed JSON is only logged: the fields keep their earlier values, null or 0 on a new
		// order, and this is still returned.
		try {
			JSONObject obj = new JSONObject(json);
			// optInt also parses a numeric string, so "price":"100" reads as 100.
			price = obj.optInt("price");
			subChannelID = obj.optInt("subChannelID");
			uid = obj.optString("uid");
			token = obj.optString("token");
			payNotifyUrl = obj.optString("payNotifyUrl");
			productID = obj.optString("productID");
			productName = obj.optString("productName");
			productDesc = obj.optString("productDesc");
			roleID = obj.optString("roleID");
			roleName = obj.optString("roleName");
			roleLevel = obj.optString("roleLevel");
			serverID = obj.optString("serverID");
			serverName = obj.optString("serverName");
			vip = obj.optString("vip");
			extra = obj.optString("extra");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	public int getPrice() {
		return price;
	}

	/**
	 * Setters overwrite parsed values; a later successful fromJSON reassigns every field again.
	 */
	public void setPrice(int price) {
		this.price = price;
	}

	public int getSubChannelID() {
		return subChannelID;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getRoleID() {
		return roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getServerID() {
		return serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public String getVip() {
		return vip;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
