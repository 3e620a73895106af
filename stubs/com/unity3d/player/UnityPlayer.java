// Stand-in for the engine host (not rebuilt): each message to the engine's scripts goes to the log.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Only logs the message, with spaces between the parts; no GameObject method runs, unlike
		// Unity.
		Log.i("UnitySendMessage", gameObject + " " + method + " " + message);
	}
}
