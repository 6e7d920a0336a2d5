// Stand-in for the Sensors Analytics auto-track hooks (an analytics service, not rebuilt here):
// each hook the app calls is written to logcat under "SensorsData" and goes no further.
package com.sensorsdata.analytics.android.sdk;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

public final class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsData";

    private SensorsDataAutoTrackHelper() {
    }

    /** Marks a page that a web view loads; the web view loads it itself. */
    public static void loadUrl2(View webView, String url) {
        Log.d(TAG, "h5 page " + url);
    }

    public static void trackViewOnClick(View view) {
        Log.d(TAG, "click " + view);
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
        Log.d(TAG, "fragment view created " + fragment.getClass().getName());
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        Log.d(TAG, "fragment hidden " + hidden + " " + fragment.getClass().getName());
    }

    public static void trackFragmentResume(Object fragment) {
        Log.d(TAG, "fragment resumed " + fragment.getClass().getName());
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        Log.d(TAG, "fragment visible " + isVisibleToUser + " " + fragment.getClass().getName());
    }
}
