// Stand-in for the ad service (Google's ads SDK is not served here): an empty banner view, usable
// from layout XML, that makes no network call and shows nothing; loadAd only logs the request
// under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner request loaded");
    }
}
