package com.valtemex.melody.api.restapi;

public class RequestException extends HyphenateException {
    /**
     * This field hides the parent's errorCode. The (code, str) constructor sets both, along with
     * the parent's description.
     */
    public int errorCode = -1;

    public RequestException() {
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    public RequestException(int code, String str) {
        super(code, str);
        errorCode = code;
    }

    public RequestException(String str) {
        super(str);
    }
}
