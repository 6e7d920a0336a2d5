// Stand-in for the Aliyun OSS client (a cloud storage service, not rebuilt here): a failure that
// the storage service reports.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
