/*
 * Prints what each call returns instead of asserting anything. The registered callback echoes (1,
 * -1, intent). showDaoyoudaoAds gives true and then false, because the stub loads one ad. The
 * payment ends inside the call through the stub's unpaid answer.
 */
package com.dorvitor.jump;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: MainActivity launched as Android does, then called as the engine's scripts would.
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.registerOnActivityResultCBFunc((requestCode, resultCode, data) -> {
			System.out.println("cbEvent(" + requestCode + ", " + resultCode + ", " + data + ")");
			return true;
		});
		activity.onActivityResult(1, -1, new Intent("example"));
		System.out.println("showDaoyoudaoAds: " + activity.showDaoyoudaoAds());
		System.out.println("showDaoyoudaoAds: " + activity.showDaoyoudaoAds());
		activity.iAppPayUnityPay("user1", "example", IAppPaySDKConfig.WARES_ID_1, 1.0f, "order1");
		// The stub answers synchronously, so the engine message is logged before this line prints.
		System.out.println("iAppPayUnityPay: started");
	}
}
