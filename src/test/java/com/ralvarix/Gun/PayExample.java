/*
 * Runs the whole flow once and prints each step. It launches the app, calls the extension, lets
 * the pay result posted on the main looper run, and then opens WXPayEntryActivity with a cancelled
 * WeChat payment response.
 */
package com.ralvarix.Gun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvarix.Gun.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The example: the engine's runner uses the extension, then the WeChat app reports a payment. */
@RunWith(RobolectricTestRunner.class)
public class PayExample
{
	@Test
	public void run() throws Exception
	{
		System.out.println("started " + Runner.launch().getClass().getSimpleName());
		GMSIAppPay extension = new GMSIAppPay();
		System.out.println("init() = " + extension.init());
		System.out.println("test(41) = " + extension.test(41));
		GMSIAppPay.req(7);
		System.out.println("pay(\"player1\", 6.0) = " + extension.pay("player1", 6.0));
		// Without idling, the pay result posted to the main looper would not run before the WeChat
		// step.
		shadowOf(Looper.getMainLooper()).idle();

		PayResp resp = new PayResp();
		resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		System.out.println("WeChat reports errCode " + resp.errCode);
		// setup takes the activity through its start lifecycle with the response intent.
		Robolectric.buildActivity(WXPayEntryActivity.class, Runner.weChatResponse(resp)).setup();
	}
}
