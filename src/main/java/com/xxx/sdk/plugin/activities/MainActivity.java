/*
 * Shows a demo screen with a login button and a pay button. Pressing pay builds order fields and
 * SDK settings as JSON strings in a Bundle, then starts SimplePayActivity with them as intent
 * extras. The back key is consumed, so it cannot close this screen.
 */
package com.xxx.sdk.plugin.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garneto.xialan.xsdk.R;
import com.xxx.sdk.plugin.data.PayOrder;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final Button btn_login = findViewById(R.id.button_login);
		btn_login.setText("登  录");
		btn_login.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				
			}
		});

		final Button button_pay = findViewById(R.id.button_pay);
		button_pay.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) {
				// JSONObject.put can throw JSONException, which pay() passes up. Here it is only
				// printed, so a failure leaves the screen as it is without starting the pay
				// activity.
				try {
					pay();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}
	
	@Override
	public void onBackPressed() 
	{
		// Returning without calling super stops the default back handling from finishing the
		// activity.
		return;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void pay() throws JSONException
	{
		PayOrder data = new PayOrder();
		data.setUid("1");
		data.setToken("tosdfsdf");
		data.setPrice(100);
		data.setPayNotifyUrl("http://www.baidu.com");
		data.setProductID("p1");
		data.setProductName("元宝");
		data.setProductDesc("购买100元宝赠送50元宝");
		data.setExtra("3245345345435345");

		// Two string extras are packed: payData holds the order and role fields, and sdkConfig
		// holds the app and payment settings, each serialized with toString.
		Bundle b = new Bundle();
		JSONObject json = new JSONObject();
		json.put("price", 100);
		json.put("productID", "1");
		json.put("productName", "元宝");
		json.put("productDesc", "购买60元宝");
		json.put("roleID", "1");
		json.put("roleName", "1");
		json.put("roleLevel", "1");
		json.put("serverID", "1");
		json.put("serverName", "1");
		json.put("vip", "1");
		json.put("extra", "1");
		json.put("payNotifyUrl", "1");
		b.putString("payData", json.toString());

		JSONObject cjson = new JSONObject();
		cjson.put("appID", "1");
		cjson.put("appKey", "1");
		cjson.put("isAliSandbox", "1");
		cjson.put("isUnionTestMode", "1");
		cjson.put("wxAppID", "1");
		cjson.put("wxParterID", "1");
		cjson.put("wxApiKey", "1");
		cjson.put("contractQQ", "1");
		b.putString("sdkConfig", cjson.toString());

		Intent intent = new Intent();
		intent.putExtras(b);
		// An explicit class target means no intent filter lookup is needed.
		intent.setClass(this, SimplePayActivity.class);
		startActivity(intent);
	}
}
