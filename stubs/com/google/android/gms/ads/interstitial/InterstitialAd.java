// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): an interstitial ad that loads at once and, shown, plays to its end.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        deliver(new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        play(activity, null);
    }
}
