// Stand-in for AppLovin MAX (an ad service, not rebuilt here): what a watched rewarded ad earns.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
