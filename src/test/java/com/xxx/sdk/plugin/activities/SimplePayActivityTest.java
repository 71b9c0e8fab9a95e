/*
 * Drives the pay flow under Robolectric: MainActivity's pay tap builds the intent,
 * SimplePayActivity is created from it, a way is tapped, and the result text is read once the
 * handler has run. X币 talks to an OrderServer on the order URL's port; the other ways go through
 * PayTask, WXAPIFactory and PayActivity, whose answers tests set and tearDown restores.
 */
package com.xxx.sdk.plugin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garneto.xialan.xsdk.R;
import com.garneto.xialan.xsdk.wxapi.WXPayEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.uppay.PayActivity;
import com.xxx.sdk.plugin.data.SdkConfig;
import com.xxx.sdk.stub.OrderServer;

import java.net.URL;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SimplePayActivityTest {
	/**
	 * Row positions in the pay list, in the order of SimplePayActivity's switch.
	 */
	private static final int ALIPAY = 0, WEIXIN = 1, UNION = 2, XCOIN = 3;
	private HttpServer server;

	@After
	public void tearDown() {
		if (server != null) {
			server.stop(0);
		}
		// Restores each default cancel answer, since these setters hold static state that would
		// carry into the next test.
		WXAPIFactory.setPayAnswer(-2);
		PayTask.setResultStatus("6001");
		PayActivity.setPayResult("cancel");
	}

	/** MainActivity's pay tap, and the started intent created as Android would. */
	private Intent tapPay() {
		// The next started intent is the one the click produced; it carries the order under
		// payData and the config under sdkConfig.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.button_pay).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	private SimplePayActivity openPayScreen(String appKey) throws Exception {
		// The config MainActivity hands over has appKey "1", so a server started with "1" lets X币
		// succeed and one with "2" makes it fail.
		server = OrderServer.start(new URL(new SdkConfig().getOrderUrl()).getPort(), "1", appKey);
		return Robolectric.buildActivity(SimplePayActivity.class, tapPay()).setup().get();
	}

	private static <T> T await(Callable<T> value) throws Exception {
		// Polls every 20 ms for up to 10 s, idling the main looper each time so messages posted
		// from worker threads get handled; on timeout the last null is returned and the caller's
		// assertion fails.
		long end = System.currentTimeMillis() + 10000;
		T result;
		while ((result = value.call()) == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result;
	}

	/**
	 * Fires the list's item listener for row way directly, with no view.
	 */
	private static void click(SimplePayActivity screen, int way) {
		((ListView) screen.findViewById(R.id.x_paylist)).performItemClick(null, way, way);
	}

	private static String tap(SimplePayActivity screen, int way) throws Exception {
		click(screen, way);
		return outcome(screen);
	}

	private static String outcome(final SimplePayActivity screen) throws Exception {
		return await(new Callable<String>() {
			public String call() {
				CharSequence text = ((TextView) screen.findViewById(R.id.x_result_content)).getText();
				// Empty text counts as no outcome yet; the click clears the text first, so an
				// earlier outcome is never read as the new one.
				return text.length() == 0 ? null : text.toString();
			}
		});
	}

	@Test
	public void payTapStartsPayScreenWithOrderAndConfig() throws Exception {
		Intent intent = tapPay();
		assertEquals(SimplePayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(100, new JSONObject(intent.getStringExtra("payData")).getInt("price"));
		assertEquals("1", new JSONObject(intent.getStringExtra("sdkConfig")).getString("appKey"));
	}

	@Test
	public void showsOrderAndWaysAndXcoinIsPaid() throws Exception {
		SimplePayActivity screen = openPayScreen("1");
		assertEquals("元宝 100", ((TextView) screen.findViewById(R.id.x_pay_price)).getText().toString());
		ListView ways = screen.findViewById(R.id.x_paylist);
		assertEquals(4, ways.getAdapter().getCount());
		assertEquals("支付宝", ways.getAdapter().getItem(ALIPAY));
		assertEquals("X币支付", ways.getAdapter().getItem(XCOIN));
		assertEquals("支付成功", tap(screen, XCOIN));
	}

	@Test
	public void xcoinFailsWhenTheServerHoldsAnotherKey() throws Exception {
		assertEquals("支付失败", tap(openPayScreen("2"), XCOIN));
	}

	@Test
	public void xcoinFailsWhenTheOrderServerCannotBeReached() throws Exception {
		// No OrderServer is started, so nothing listens on the order URL's port and X币 must end in
		// the failure text.
		SimplePayActivity screen = Robolectric.buildActivity(SimplePayActivity.class, tapPay()).setup().get();
		assertEquals("支付失败", tap(screen, XCOIN));
	}

	@Test
	public void weixinGoesThroughWXPayEntryActivity() throws Exception {
		SimplePayActivity screen = openPayScreen("1");
		// Cancel first, then success, on the same screen, which also checks that each tap replaces
		// the previous outcome.
		for (int answer : new int[] { -2, 0 }) {
			WXAPIFactory.setPayAnswer(answer);
			click(screen, WEIXIN);
			Intent toWeixin = await(new Callable<Intent>() {
				public Intent call() {
					return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				}
			});
			assertEquals(WXPayEntryActivity.class.getName(), toWeixin.getComponent().getClassName());
			// Creating WXPayEntryActivity from that intent delivers the answer; it must finish
			// itself and the pay screen then shows the outcome.
			Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, toWeixin).setup().get();
			assertTrue(entry.isFinishing());
			assertEquals(answer == 0 ? "支付成功" : "支付已取消", outcome(screen));
		}
	}

	@Test
	public void alipayEndsCancelled() throws Exception {
		// PayTask's default answer 6001 becomes failure code 2, the cancelled text.
		assertEquals("支付已取消", tap(openPayScreen("1"), ALIPAY));
	}

	@Test
	public void unionPayAnswersThroughOnActivityResult() throws Exception {
		SimplePayActivity screen = openPayScreen("1");
		for (final String answer : new String[] { "cancel", "success" }) {
			PayActivity.setPayResult(answer);
			click(screen, UNION);
			final ShadowActivity shadow = shadowOf(screen);
			ShadowActivity.IntentForResult request = await(new Callable<ShadowActivity.IntentForResult>() {
				public ShadowActivity.IntentForResult call() {
					ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
					// Activity.startActivity records request code -1, so only a real
					// startActivityForResult call is taken.
					return next != null && next.requestCode != -1 ? next : null;
				}
			});
			assertEquals(PayActivity.class.getName(), request.intent.getComponent().getClassName());
			// "01" follows from the config's isUnionTestMode "1", by UnionPayPlugin's rule.
			assertEquals("01", request.intent.getStringExtra("mode"));
			PayActivity union = Robolectric.buildActivity(PayActivity.class, request.intent).setup().get();
			// Hands PayActivity's result to the pay screen's onActivityResult, as Android would on
			// its return.
			shadow.receiveResult(request.intent, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
			assertEquals(answer.equals("success") ? "支付成功" : "支付已取消", outcome(screen));
		}
	}
}
