package com.valtemex.melody.api.restapi;

public class RequestException extends HyphenateException {
    /**
     * This field hides the parent's errorCode. The (code, str) constructor sets only this one, so
     * getDescription stays empty for it.
     */
    public int errorCode = -1;

    public RequestException() {
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    public RequestException(int code, String str) {
        super(str);
        errorCode = code;
    }

    public RequestException(String str) {
        super(str);
    }
}
