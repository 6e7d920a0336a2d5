// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the state of a finished start.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    @Override
    public String toString() {
        return "ready";
    }
}
