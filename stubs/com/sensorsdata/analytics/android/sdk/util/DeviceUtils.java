// Stand-in for the Sensors Analytics device helper (an analytics service, not rebuilt here): the
// device's own model, maker and system.
package com.sensorsdata.analytics.android.sdk.util;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOS() {
        return "Android";
    }
}
