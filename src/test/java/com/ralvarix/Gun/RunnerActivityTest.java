/*
 * Checks that the launch intent brings up RunnerActivity, which exposes itself and a main-thread
 * handler, and that test adds one to its argument.
 */
package com.ralvarix.Gun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunnerActivityTest
{
	@Test
	public void launchIntentStartsRunnerActivityWhichHandsOnItselfAndTheMainThread() throws Exception
	{
		Activity started = Runner.launch();
		assertTrue(started instanceof RunnerActivity);
		assertSame(started, RunnerActivity.CurrentActivity);

		// A one-element array lets the lambda record its thread, since captured locals must be
		// effectively final.
		Thread[] ranOn = new Thread[1];
		RunnerActivity.ViewHandler.post(() -> ranOn[0] = Thread.currentThread());
		// Posted work runs only when the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
	}

	@Test
	public void testAddsOne()
	{
		assertEquals(42.5, new GMSIAppPay().test(41.5), 0);
	}
}
