/*
 * Each time this activity is created, it overwrites two static fields with itself and a Handler
 * bound to the main looper, for other code to use.
 */
package com.ralvarix.Gun;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class RunnerActivity extends Activity
{
	public static Activity CurrentActivity;
	public static Handler ViewHandler;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CurrentActivity = this;
		ViewHandler = new Handler(Looper.getMainLooper());
	}
}
