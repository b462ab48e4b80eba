/*
 * Drives the extension's static and instance methods under Robolectric and checks what reaches the
 * game through RunnerJNILib.events, the shared list of posted async events. Each test launches the
 * app first and clears that list, and pay results are expected only after the main looper is
 * idled.
 */
package com.ralvarix.Gun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iapppay.sdk.main.IAppPay;
import com.yoyogames.runner.RunnerJNILib;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GMSIAppPayTest
{
	private GMSIAppPay extension;

	@Before
	public void startRunner() throws Exception
	{
		Runner.launch();
		extension = new GMSIAppPay();
		// The events list is static, so without this clear, events from the launch or from earlier
		// tests would break the exact-list checks.
		RunnerJNILib.events.clear();
	}

	@After
	public void unpaid()
	{
		// payResult is static too, and restoring NOT_PAID keeps a paid result from leaking into
		// the next test.
		IAppPay.payResult = IAppPay.NOT_PAID;
	}

	@Test
	public void reqSendsEachCodeToTheGameInTurn()
	{
		GMSIAppPay.req(3);
		GMSIAppPay.req(-1);
		assertEquals(Arrays.asList("70 {type=pay, code=3.0}", "70 {type=pay, code=-1.0}"), RunnerJNILib.events);
	}

	@Test
	public void initStartsTheSdks()
	{
		assertEquals(1, extension.init(), 0);
	}

	@Test
	public void payPostsTheOrderAndTheGameHearsItWasNotPaid()
	{
		assertEquals(6.0, extension.pay("u1", 6.0), 0);
		assertEquals(Collections.emptyList(), RunnerJNILib.events);
		// The list is empty before idling and filled after it, so the test expects the result to
		// be posted to the main thread rather than sent inside pay.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList("70 {type=pay, code=" + (double) IAppPay.NOT_PAID + "}"), RunnerJNILib.events);
	}

	@Test
	public void aPaidResultWhoseSignatureFailsReachesTheGameAsMinusOne()
	{
		IAppPay.payResult = 0;
		extension.pay("u1", 6.0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList("70 {type=pay, code=-1.0}"), RunnerJNILib.events);
	}

	@Test
	public void getTransdataPutsTheOrderTogether() throws Exception
	{
		JSONObject order = new JSONObject(GMSIAppPay.getTransdata("u1", "gun", 3, 6.5, "order-9"));
		assertEquals(GMSIAppPay.appid, order.getString("appid"));
		assertEquals("u1", order.getString("appuserid"));
		assertEquals("gun", order.getString("cpprivateinfo"));
		assertEquals(3, order.getInt("waresid"));
		assertEquals(6.5, order.getDouble("price"), 0);
		assertEquals("order-9", order.getString("cporderid"));
	}
}
