// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the steps of a banner ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
