// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a rewarded ad that loads at once and, shown, is watched to the end, which earns its reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(new RewardedAd(), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        play(activity, () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
