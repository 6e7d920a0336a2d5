// Stand-in for the Aliyun OSS client (a cloud storage service, not rebuilt here): a request that
// runs on a worker thread.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

public class OSSAsyncTask<T> {
    private final Future<T> future;

    public OSSAsyncTask(Future<T> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
    }
}
