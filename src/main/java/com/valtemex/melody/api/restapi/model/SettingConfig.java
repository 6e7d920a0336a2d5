/*
 * Per-user setting flags held as nullable Booleans, so a flag that is not set stays null.
 */
package com.valtemex.melody.api.restapi.model;

import java.io.Serializable;

public class SettingConfig implements Serializable {
    public Integer userId;
    public Boolean filterMale;
    public Boolean showVoice;
    public Boolean showSzone;
    public Boolean uploadlog;
}
