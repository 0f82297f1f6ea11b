// Stand-in for the ad service (Google's ads SDK is not served here): it makes no network call and
// shows nothing; it only logs what the app asks of it, under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
        Log.i("Ads", "initialize " + applicationId);
    }
}
