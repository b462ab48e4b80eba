/*
 * Receives WeChat SDK callbacks for this activity and turns a pay result into an async event for
 * the runner. onCreate and onNewIntent both pass the incoming intent to the shared GMSIAppPay.api,
 * which calls back onReq or onResp here.
 */
package com.ralvarix.Gun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ralvarix.Gun.GMSIAppPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yoyogames.runner.RunnerJNILib;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i("yoyo","WXEntryActivity onCreate");
		super.onCreate(savedInstanceState);
		GMSIAppPay.api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.i("yoyo","WXEntryActivity onNewIntent");
		super.onNewIntent(intent);
		// Storing the new intent keeps getIntent() returning the latest one, since this reused
		// instance would otherwise hold the intent it was created with.
		setIntent(intent);
		GMSIAppPay.api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i("yoyo","onPayFinish, errCode = " + resp.errCode); 
		 // Only pay responses raise an event; any other response type just closes the activity.
		 if( resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX ) {
			 // Builds a map with type "pay" and the numeric errCode, then posts it to the runner
			 // as an async event.
			 int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);		
			 RunnerJNILib.DsMapAddString(dsMapIndex,"type","pay");
			 RunnerJNILib.DsMapAddDouble(dsMapIndex,"code",resp.errCode);
			 RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex,70);
			 Log.i("yoyo","requestCode:" + resp.errCode);
		 }
		 // Runs for every response, so the activity closes after each callback.
		 finish();
	}
}
