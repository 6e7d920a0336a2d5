// Stand-in for the Aliyun OSS client (a cloud storage service, not rebuilt here): a failure on
// this side, such as a file that cannot be read.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
