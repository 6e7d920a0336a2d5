// Stand-in for the Aliyun OSS client (a cloud storage service, not rebuilt here): bytes sent so far.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
