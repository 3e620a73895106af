/*
 * Robolectric tests that start MainActivity and check what it sends to the engine, toasts and
 * requests, using the stubbed SDKs. Engine messages are read back from the log that the
 * UnityPlayer stub writes under the tag UnitySendMessage.
 */
package com.dorvitor.jump;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dorvitor.jump.resources.R;
import com.xhxm.media.XMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own activity, already
	 * created, started and resumed.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	/**
	 * Matches the exact "ThridTarget method message" text that the UnityPlayer stub logs.
	 */
	private static boolean sent(String method, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnitySendMessage"))
			if (item.msg.equals("ThridTarget " + method + " " + message))
				return true;
		return false;
	}

	@Test
	public void startSetsInstanceLoadsAdAndLabelsAppUntilDestroyed() {
		assertSame(activity, MainActivity.inst);
		assertTrue(XMedia.getInstance().isAdPlayable());
		assertEquals("老王快上来", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
		assertEquals("老王快上来", activity.getString(R.string.app_name));
		controller.destroy();
		assertNull(MainActivity.inst);
	}

	@Test
	public void rewardedVideoPlaysOnceThenIsUnavailable() {
		// The first call plays the single ad that the stub loads at init, and the test expects
		// "1|0".
		assertTrue(activity.showDaoyoudaoAds());
		assertTrue(sent("PlayDaoyoudaoFinish", "1|0"));
		ShadowLog.clear();
		// The ad is now used up, so the call must return false without messaging the engine.
		assertFalse(activity.showDaoyoudaoAds());
		assertTrue(ShadowLog.getLogsForTag("UnitySendMessage").isEmpty());
		// Playing with no ad loaded makes the stub call onAdUnavailable, which the test expects to
		// become PlayLanmeiFinish "2".
		XMedia.getInstance().play();
		assertTrue(sent("PlayLanmeiFinish", "2"));
	}

	@Test
	public void paymentAnswersUnpaid() {
		// The IAppPay stub answers code 3 with its message at once, so the toast and the PayFinish
		// "-1" are already there.
		activity.iAppPayUnityPay("user1", "info", IAppPaySDKConfig.WARES_ID_1, 1.0f, "order1");
		assertEquals("payment not made: no payment service here", ShadowToast.getTextOfLatestToast());
		assertTrue(sent("PayFinish", "-1"));
	}

	@Test
	public void payResultOrderPlacedAndUnverifiedSign() {
		// Code 4 is expected to toast "成功下单" and send PayFinish "0".
		activity.iPayResultCallback.onPayResult(4, null, "");
		assertEquals("成功下单", ShadowToast.getTextOfLatestToast());
		assertTrue(sent("PayFinish", "0"));
		// Code 0 needs a sign that checkPayResult accepts, and the stub accepts none, so PayFinish
		// "1" must not appear.
		activity.iPayResultCallback.onPayResult(0, "forged", "");
		assertFalse(sent("PayFinish", "1"));
	}

	@Test
	public void activityResultReachesRegisteredCallback() {
		// The lambda can only capture effectively final locals, so it writes its arguments into
		// this array.
		final Object[] got = new Object[3];
		MainActivity.registerOnActivityResultCBFunc((requestCode, resultCode, data) -> {
			got[0] = requestCode;
			got[1] = resultCode;
			got[2] = data;
			return true;
		});
		Intent data = new Intent("result");
		activity.onActivityResult(7, -1, data);
		assertArrayEquals(new Object[] {7, -1, data}, got);
	}

	@Test
	public void permissionsAskedAtStartAndRefusalToasted() {
		// This is the request that MainActivity made during setup.
		PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
		assertArrayEquals(asked, request.requestedPermissions);
		int granted = PackageManager.PERMISSION_GRANTED;
		activity.onRequestPermissionsResult(request.requestCode, asked, new int[] {granted, granted});
		// Nothing has been toasted in this test yet, so null shows that a full grant toasts
		// nothing.
		assertNull(ShadowToast.getTextOfLatestToast());
		activity.onRequestPermissionsResult(request.requestCode, asked, new int[] {granted, PackageManager.PERMISSION_DENIED});
		assertTrue(ShadowToast.getTextOfLatestToast().contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
	}
}
