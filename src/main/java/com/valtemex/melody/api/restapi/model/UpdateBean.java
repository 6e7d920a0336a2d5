/*
 * Update information from the server. isForce treats an updateStatus of exactly 1 as the only
 * non-forced case.
 */
package com.valtemex.melody.api.restapi.model;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    // 默认值：正常
    public int code = 0;

    public Integer versionCode;
    public String versionName;
    // 是否需要本地更新
    public Integer updateStatus;
    public String apkMd5;
    public Integer apkSize;
    public String downloadUrl;
    public String modifyContent;

    /**
     * For example, updateStatus 1 gives false, while 0 or 2 gives true.
     */
    public boolean isForce() {
        return ! (updateStatus == 1);
    }
}
