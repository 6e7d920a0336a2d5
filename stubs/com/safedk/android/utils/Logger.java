// Stand-in for the SafeDK logger that the ad SDK's build step adds (an ad service, not rebuilt
// here): writes to logcat under "SafeDK".
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
