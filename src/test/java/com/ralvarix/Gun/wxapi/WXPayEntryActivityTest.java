/*
 * Feeds WeChat-style response intents to WXPayEntryActivity and checks what reaches the game. A
 * pay response is expected to post one event, whether it arrives at creation or through
 * onNewIntent to a running activity. Other response types post nothing, and an activity started
 * with a response finishes.
 */
package com.ralvarix.Gun.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralvarix.Gun.GMSIAppPay;
import com.ralvarix.Gun.Runner;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yoyogames.runner.RunnerJNILib;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest
{
	/**
	 * The errCode -2 set in cancelledPay is expected back as the double -2.0 in the code field.
	 */
	private static final List<String> CANCELLED = Collections.singletonList("70 {type=pay, code=-2.0}");

	@Before
	public void startRunner() throws Exception
	{
		Runner.launch();
		// init runs before the clear, so any events it posts don't count against the tests.
		new GMSIAppPay().init();
		RunnerJNILib.events.clear();
	}

	private static Intent cancelledPay()
	{
		PayResp resp = new PayResp();
		resp.errCode = -2;
		return Runner.weChatResponse(resp);
	}

	@Test
	public void aPayResponseReachesTheGameAndTheScreenCloses()
	{
		WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, cancelledPay()).setup().get();
		assertEquals(CANCELLED, RunnerJNILib.events);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPayResponseToTheRunningScreenReachesTheGame()
	{
		// Built without an intent, the activity must stay open so the response can arrive later
		// through newIntent.
		ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
		assertFalse(controller.get().isFinishing());
		controller.newIntent(cancelledPay());
		assertEquals(CANCELLED, RunnerJNILib.events);
	}

	@Test
	public void anotherResponseTypeSendsNothingButTheScreenCloses()
	{
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = -2;
		WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, Runner.weChatResponse(resp)).setup().get();
		assertEquals(Collections.emptyList(), RunnerJNILib.events);
		assertTrue(activity.isFinishing());
	}
}
