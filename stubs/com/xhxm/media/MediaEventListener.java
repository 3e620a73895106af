// Stand-in for the rewarded-video SDK (not rebuilt): the ad's event listener.
package com.xhxm.media;

public interface MediaEventListener {
	void onAdUnavailable(String reason);
	void onAdStart();
	void onAdsReady(boolean isReady);
	void onAdEnd(boolean isSuccessView, boolean isCallToActionClicked);
}
