// Stand-in for the ad service's request type (the real ad SDK is not served here). It carries
// nothing: no ad is ever requested.
package com.google.android.gms.ads;

public class AdRequest {
}
