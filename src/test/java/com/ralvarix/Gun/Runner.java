package com.ralvarix.Gun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.ralvarix.Gun.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the parts around this extension: the engine's Android runner, and the WeChat app. */
public final class Runner
{
	/** Starts the app from its launch intent and answers the activity that comes up. */
	public static Activity launch() throws ClassNotFoundException
	{
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, launch).setup().get();
	}

	/** The intent with which the WeChat app hands a response to this app's WXPayEntryActivity. */
	public static Intent weChatResponse(BaseResp resp)
	{
		Context app = RuntimeEnvironment.getApplication();
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = WXPayEntryActivity.class.getName();
		args.launchMode = 0;
		args.bundle = bundle;
		Context weChat = new ContextWrapper(app) {
			@Override
			public String getPackageName() { return "com.tencent.mm"; }
		};
		MMessageActV2.send(weChat, args);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
