// Stand-in for the Aliyun OSS client's log switch (a cloud storage service, not rebuilt here).
package com.alibaba.sdk.android.oss.common;

public final class OSSLog {
    private static boolean enabled = true;

    private OSSLog() {
    }

    public static void disableLog() {
        enabled = false;
    }
}
