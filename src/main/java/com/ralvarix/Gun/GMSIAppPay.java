/*
 * Connects the runner to the IAppPay payment SDK and reports payment outcomes back to it. init
 * sets up the SDK and a WX API handle using appid. pay saves the user id and price in static
 * fields, then posts a Runnable to the view handler. That Runnable builds signed order data
 * through getTransdata and starts the payment. Each outcome goes back as a DS map with type "pay"
 * and a numeric code, posted as async event 70; req posts the same shape with a code the caller
 * gives.
 */
package com.ralvarix.Gun;

import android.os.Bundle;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yoyogames.runner.RunnerJNILib;

public class GMSIAppPay extends RunnerActivity
{
	//iapppay appid
	public static final String appid = "YOUR_APP_ID";
	
	//爱贝公钥
	public static final String publicKey = "YOUR_PUBLIC_KEY";

	//团队自己开发者私钥
	public static final String privateKey = "YOUR_PRIVATE_KEY";

	public static IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);	    
	}

	public double init()
	{
		// 1 is the screen orientation passed to the SDK
		IAppPay.init(RunnerActivity.CurrentActivity, 1, appid);
		// Stored in a static field, so every instance shares the latest handle.
		api = WXAPIFactory.createWXAPI(RunnerActivity.CurrentActivity, appid);
		return 1;
	}
	
	public double test(double p1)
	{
		// Returns its argument plus one, e.g. 2 gives 3.
		return p1 + 1;
	}

    public static void req(double code)
    {
        int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
        RunnerJNILib.DsMapAddString( dsMapIndex, "type", "pay" );
        RunnerJNILib.DsMapAddDouble( dsMapIndex, "code", code );
        // 70: social async event
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, 70);

    }
	/**
	 * The posted Runnable reads these when it runs, not when pay is called.
	 */
	public static String _userid = "a";
	public static double _price = 0.01;
	public double pay(String userid,double price)
	{
		_userid = userid;
		_price = price;
		RunnerActivity.ViewHandler.post( new Runnable() {
			public void run() {
				// The order id is the current time in milliseconds as a decimal string.
				String cporderid = "" + System.currentTimeMillis();
		
				String transdata = getTransdata(_userid,
						"gun",
						1,
						_price,
						cporderid);

				IAppPay.startPay(RunnerActivity.CurrentActivity, transdata, iPayResultCallback=new IPayResultCallback() {
					@Override
					public void onPayResult(int resultCode, String signvalue, String resultInfo) {	

						int code = resultCode;
						// A reported success of 0 whose signature fails the public-key check
						// becomes -1; any other code passes through unchanged.
						switch (resultCode) {
						case 0:

							//验证交易的合法性
							if (!IAppPayOrderUtils.checkPayResult(signvalue, publicKey)) {
								code = -1;
							}
							break;
						default:
							break;
						}

						int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
						RunnerJNILib.DsMapAddString( dsMapIndex, "type", "pay" );
						RunnerJNILib.DsMapAddDouble( dsMapIndex, "code", code );
						RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, 70);
					}
				});
			}
		});
		// Returns the price at once; the payment result arrives later as the async event.
		return price;
	}
	
	/**
	* @function : 当前请求对接口的回调函数实现pay
	*/
	IPayResultCallback iPayResultCallback = new IPayResultCallback() {
		@Override
		public void onPayResult(int resultCode, String signvalue, String resultInfo) {	

			// Maps results the same way as the callback passed to startPay in pay.
			int code = resultCode;
			switch (resultCode) {
			case 0:

				//验证交易的合法性
				if (!IAppPayOrderUtils.checkPayResult(signvalue, publicKey)) {
					code = -1;
				}
				break;
			default:
				break;
			}

			int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
			RunnerJNILib.DsMapAddString( dsMapIndex, "type", "pay" );
			RunnerJNILib.DsMapAddDouble( dsMapIndex, "code", code );
			RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, 70);
		}
	};
	
	/**
	 * @function : 用于封装传递给IAppPay的json串payInfo
	 */ 
	public static String getTransdata(String appuserid, String cpprivateinfo, int waresid, double price, String cporderid) {
		// Fills the order fields and signs them with privateKey to produce the string passed to
		// startPay.
		IAppPayOrderUtils orderUtils = new IAppPayOrderUtils();
		orderUtils.setAppid(appid);
		orderUtils.setWaresid(waresid);
		orderUtils.setCporderid(cporderid);
		orderUtils.setAppuserid(appuserid);
		orderUtils.setPrice(price);
		orderUtils.setCpprivateinfo(cpprivateinfo);
		return orderUtils.getTransdata(privateKey);
	}
}
