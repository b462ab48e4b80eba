// Stand-in for the iapppay payment SDK's result callback; the SDK is served by no registry.
package com.iapppay.interfaces.callback;

public interface IPayResultCallback
{
	void onPayResult(int resultCode, String signvalue, String resultInfo);
}
