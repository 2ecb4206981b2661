// Stand-in for the ad service's full-screen ad (the real ad SDK is not served here). It never
// loads an ad: isLoaded() is always false, so the app takes its no-ad branches.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void setAdListener(AdListener listener) {
	}

	public void show() {
	}
}
