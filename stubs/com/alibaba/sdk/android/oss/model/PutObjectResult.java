// Stand-in for the Aliyun OSS client (a cloud storage service, not rebuilt here): a finished upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
