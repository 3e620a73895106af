// Stand-in for the rewarded-video SDK (not rebuilt): init loads one blank ad, play shows it to the end.
package com.xhxm.media;

import android.content.Context;

public class XMedia {
	private static final XMedia instance = new XMedia();
	private boolean adLoaded;
	private MediaEventListener listener;

	public static XMedia getInstance() { return instance; }

	/**
	 * Ignores both arguments and marks one ad as loaded at once, with no network fetch.
	 */
	public void init(Context context, String appId) { adLoaded = true; }
	public void setOrientation(int orientation) { }
	public void setBackButtonImmediatelyEnabled(boolean enabled) { }
	public void setIncentivized(boolean incentivized) { }

	public void setEventListener(MediaEventListener listener) {
		this.listener = listener;
		// The stub reports readiness at once, with whatever state init left.
		if (listener != null)
			listener.onAdsReady(adLoaded);
	}

	public boolean isAdPlayable() { return adLoaded; }

	public void play() {
		if (!adLoaded) {
			listener.onAdUnavailable("no ad loaded");
			return;
		}
		listener.onAdStart();
		// The ad is used up before onAdEnd fires, so another play, even from inside onAdEnd,
		// reports it unavailable until init runs again.
		adLoaded = false;
		listener.onAdEnd(true, false);
	}
}
