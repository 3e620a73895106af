/*
 * Asks at runtime for the phone-state and external-storage permissions that are not yet granted,
 * and reports a refusal as a long toast naming each refused permission. The owning activity calls
 * requestPermissions and must forward its onRequestPermissionsResult here; answers to any other
 * request code are ignored.
 */
package com.dorvitor.jump;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

	private static final int REQUEST_CODE = 1001;

	//支付和广告SDK需要的运行时权限
	private static final String[] PERMISSIONS = {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	private final Activity mActivity;

	public PermissionHelper(Activity activity) {
		mActivity = activity;
	}

	//申请尚未授予的权限
	public void requestPermissions() {
		List<String> missing = new ArrayList<String>();
		for (String permission : PERMISSIONS) {
			// Every permission is checked each time, so calling this again asks only for those
			// still missing.
			if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				missing.add(permission);
		}
		// When everything is already granted, no request is made and no result arrives.
		if (!missing.isEmpty())
			mActivity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode != REQUEST_CODE)
			return;

		StringBuilder refused = new StringBuilder();
		// Indexes grantResults by position, so results must line up with permissions.
		for (int i = 0; i < permissions.length; i++) {
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
				refused.append(' ').append(permissions[i]);
		}
		if (refused.length() > 0)
			Toast.makeText(mActivity, "权限被拒绝:" + refused, Toast.LENGTH_LONG).show();
	}
}
