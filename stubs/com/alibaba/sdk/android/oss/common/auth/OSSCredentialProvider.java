// Stand-in for the Aliyun OSS client (a cloud storage service, not rebuilt here): where the
// client's credentials come from.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
