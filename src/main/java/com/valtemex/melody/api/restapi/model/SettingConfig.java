package com.valtemex.melody.api.restapi.model;

/**
 * User settings from the server; null fields mean the value was not sent.
 */
public class SettingConfig {
    public Integer userId;
    public Boolean filterMale;
    public Boolean showVoice;
    public Boolean showSzone;
    public Boolean uploadlog;
}
