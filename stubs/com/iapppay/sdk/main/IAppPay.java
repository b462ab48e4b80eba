// Stand-in for the iapppay payment SDK, which no registry serves; billing is not rebuilt.
// startPay answers at once, on the calling thread, that the order was not paid: result code 2 (NOT_PAID).
// Only a test sets payResult to 0 (paid); then the order text comes back as signvalue.
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.IPayResultCallback;

public class IAppPay
{
	public static final int NOT_PAID = 2;

	/** The result code that startPay answers. */
	public static int payResult = NOT_PAID;

	public static void init(Activity activity, int screenOrientation, String appid)
	{
		System.out.println("IAppPay.init " + activity + " orientation " + screenOrientation + " appid " + appid);
	}

	public static void startPay(Activity activity, String transdata, IPayResultCallback callback)
	{
		System.out.println("IAppPay.startPay " + transdata);
		int code = payResult;
		callback.onPayResult(code, code == 0 ? transdata : null, code == 0 ? "paid" : "not paid");
	}
}
