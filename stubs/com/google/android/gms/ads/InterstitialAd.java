// Stand-in for the ad service (Google's ads SDK is not served here): it makes no network call and
// shows nothing; loadAd only logs the request under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial request loaded for " + adUnitId);
    }

    // The stand-in shows no ad, so nothing is ever closed and the listener is never called.
    public void setAdListener(AdListener adListener) {
    }
}
