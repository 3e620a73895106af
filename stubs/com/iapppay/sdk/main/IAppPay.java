// Stand-in for the payment SDK (not rebuilt): every payment answers unpaid.
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.IPayResultCallback;

public class IAppPay {
	private static final int PAY_FAIL = 3;

	public static void init(Activity activity, int screenType, String appId) {
	}

	public static void startPay(Activity activity, String transdata, IPayResultCallback callback) {
		// Calls back at once with code 3 and a null sign, without any payment screen, unlike the
		// real SDK, which opens its payment flow.
		callback.onPayResult(PAY_FAIL, null, "payment not made: no payment service here");
	}
}
