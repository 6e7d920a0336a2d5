// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a full-screen ad that loads at once and, shown, plays to its end: it reports being shown,
// its impression, then its dismissal.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback fullScreenContentCallback;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    protected static <T> void deliver(T ad, AdLoadCallback<T> callback) {
        MAIN.post(() -> callback.onAdLoaded(ad));
    }

    /** Shows the ad; onWatched runs once it has played to its end, before it is dismissed. */
    protected void play(Activity activity, Runnable onWatched) {
        MAIN.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (onWatched != null) onWatched.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
