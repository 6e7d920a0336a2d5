package com.valtemex.melody.api.restapi.model;

/**
 * The server's envelope: code 0 is success, msg may be null, data is the payload.
 */
public class BaseResp<T> {
    public int code;
    public String msg;
    public T data;
}
