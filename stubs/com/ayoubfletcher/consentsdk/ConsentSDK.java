// Stand-in for the ad consent library (not served here). It hands out an empty ad request for
// the ad stand-in, which never loads anything.
package com.ayoubfletcher.consentsdk;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {

	public static AdRequest getAdRequest(Context context) {
		return new AdRequest();
	}
}
