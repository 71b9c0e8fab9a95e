/*
 * Builds a WeChat Pay unified-order request from fixed item values and the caller's app ID,
 * merchant ID and API key, signs it, and posts it as XML. The caller's listener receives the HTTP
 * outcome. The signature is taken over every field except itself, so the sign entry must be added
 * only after the signed string has been built.
 */
package com.xxx.sdk.plugin.pay.weixin;

import android.util.Log;

import com.xxx.sdk.core.http.HttpClient;
import com.xxx.sdk.core.http.IHttpClientListener;
import com.xxx.sdk.core.http.entity.ByteArrayEntity;
import com.xxx.sdk.core.utils.EncryptUtils;
import com.xxx.sdk.core.utils.GUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class WXPayOrderUtils {
	public static void getPreOrder(String appID, String parterID, String apiKey, IHttpClientListener listener) {
		try {
			// The nonce is the MD5 of the absolute value of a random long, with the generator
			// seeded by the current time in milliseconds.
			String nonce_str =EncryptUtils.md5( "" + Math.abs(new Random(System.currentTimeMillis()).nextLong()));
			String body = "test-yuanbao";
			JSONObject json = new JSONObject();
			JSONArray array = new JSONArray();
			JSONObject jsonSub = new JSONObject();
			jsonSub.put("goods_id", "1");
			jsonSub.put("goods_name", "yuanbao");
			jsonSub.put("quantity", "1");
			jsonSub.put("price", "100");
			array.put(jsonSub);
			json.put("goods_detail", array);
			String detail = json.toString();
			// The trade number is the current millisecond time, so two calls in the same
			// millisecond produce the same number.
			String out_trade_no =  "" + System.currentTimeMillis();
			String total_fee = "100";
			String spbill_create_ip = "192.168.18.16";
			String time_start = GUtils.format(new Date(), "yyyyMMddHHmmss");
			String time_expire = GUtils.format(new Date(), "yyyyMMddHHmmss");
			String notify_url = "http://www.baidu.com";
			String trade_type = "APP";
			Map<String, String> params = new HashMap<String, String>();
			params.put("appid", appID);
			params.put("mch_id", parterID);
			params.put("nonce_str", nonce_str);
			params.put("body", body);
			params.put("out_trade_no", out_trade_no);
			params.put("total_fee", total_fee);
			params.put("spbill_create_ip", spbill_create_ip);

			params.put("notify_url", notify_url);
			params.put("trade_type", trade_type);
			
			// The sorted string is built before "sign" is put into the map; adding it earlier
			// would make the signature cover itself.
			String signStr = GUtils.generateUrlSortedParamString(params, "&", true);
			Log.d("XSDK", "weixin get order sign str:" + signStr);
			// The key is appended after the sorted fields as "&key=...", and the MD5 hex is
			// upper-cased before it is sent.
			String sign  = EncryptUtils.md5(signStr + "&key=" + apiKey).toUpperCase();
			Log.d("XSDK", "weixin get order sign:" + sign);
			params.put("sign", sign );
			String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";

			String pStr = GUtils.map2Xml(params);
			Log.d("XSDK", pStr);
			ByteArrayEntity entity = new ByteArrayEntity(pStr.getBytes(), "text/xml; charset=UTF-8");
			HttpClient.getInstance().post(url, entity, listener);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
