// Stand-in for the ad service (Google's ads SDK is not served here): the stand-in never shows an
// ad, so it never calls these.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
