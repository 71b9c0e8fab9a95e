/*
 * Shows the order PayManager.parseExtraData reads for this activity and a list of four ways to
 * pay; a tap hands the order and this screen's handler to the matching PayManager call. The
 * handler then passes an OrderResult to the pay plugin or shows the outcome, while UnionPay
 * answers through onActivityResult. HttpClient is set up in onCreate and torn down in onDestroy,
 * so it lives as long as this screen.
 */
package com.xxx.sdk.plugin.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garneto.xialan.xsdk.R;
import com.xxx.sdk.core.http.HttpClient;
import com.xxx.sdk.plugin.constants.PayPlatformType;
import com.xxx.sdk.plugin.data.OrderResult;
import com.xxx.sdk.plugin.data.PayOrder;
import com.xxx.sdk.plugin.pay.upmp.UnionPayPlugin;
import com.xxx.sdk.plugin.service.PayManager;

/**
 * The pay screen: the order from MainActivity, the four ways to pay, and the outcome.
 */
public class SimplePayActivity extends Activity {
	private PayOrder order;
	private TextView resultView;

	/**
	 * Created on the main thread, so messages sent from worker threads are handled there: what 110
	 * carries an OrderResult, what 111 an Integer outcome code.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				PayManager.getInstance().callPayPlugin(SimplePayActivity.this, (OrderResult) msg.obj);
				break;
			case 111:
				// 0 shows the success text, 2 the cancelled text, any other code the failure text;
				// the pay plugins send cancel as 2 and failure as 1.
				int code = (Integer) msg.obj;
				resultView.setText(code == 0 ? R.string.x_result_content
						: code == 2 ? R.string.x_exit_cancel : R.string.x_result_content2);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HttpClient.getInstance().init();
		order = PayManager.getInstance().parseExtraData(this);
		// The layout must be set before findViewById; the price line then reads name, space,
		// price, e.g. "元宝 100".
		setContentView(R.layout.x_simple_pay);

		((TextView) findViewById(R.id.x_pay_price)).setText(order.getProductName() + " " + order.getPrice());
		resultView = findViewById(R.id.x_result_content);
		ListView payList = findViewById(R.id.x_paylist);
		// The list order must match the switch below: rows 0 to 3 are Alipay, WeChat, UnionPay and
		// X币.
		payList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[] {
				getString(R.string.x_pay_t_alipay), getString(R.string.x_pay_t_weixin),
				getString(R.string.x_pay_t_union), getString(R.string.x_pay_t_xcoin) }));
		payList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clearing first lets a new outcome replace the old, and SimplePayActivityTest
				// waits for the text to become non-empty again.
				resultView.setText("");
				PayManager pm = PayManager.getInstance();
				switch (position) {
				case 0:
					pm.payWithAlipay(SimplePayActivity.this, order, 1, handler);
					break;
				case 1:
					pm.payWithWeixin(SimplePayActivity.this, order, 1, handler);
					break;
				case 2:
					pm.payWithUpmp(SimplePayActivity.this, order, 1, handler);
					break;
				// Row 3, the last, falls to payWithCoin.
				default:
					pm.payWithCoin(SimplePayActivity.this, order, handler);
					break;
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result, whatever its request code, goes to the UnionPay plugin, which ignores a
		// null data intent.
		super.onActivityResult(requestCode, resultCode, data);
		((UnionPayPlugin) PayManager.getInstance().getPayPlugin(PayPlatformType.UNION)).onActivityResult(data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HttpClient.getInstance().destroy();
	}
}
