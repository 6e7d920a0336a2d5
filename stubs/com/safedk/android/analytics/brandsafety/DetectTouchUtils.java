// Stand-in for SafeDK's touch hook that the ad SDK's build step adds (an ad service, not rebuilt
// here): it watches no touch.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }
}
