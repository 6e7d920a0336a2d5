/*
 * Exception carrying an integer error code and a description, serving as the base type that
 * RequestException extends.
 */
package com.valtemex.melody.api.restapi;

public class HyphenateException extends Exception {
    private static final long serialVersionUID = 1L;
    public int errorCode = -1;


    public String desc = "";

    public String getDescription() {
        return this.desc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int mErrorCode) {
        this.errorCode = mErrorCode;
    }

    public HyphenateException() {
    }

    public HyphenateException(String str) {
        super(str);
    }

    public HyphenateException(String str, Throwable cause) {
        super(str);
        super.initCause(cause);
    }

    /**
     * Only this constructor fills desc; the others leave it empty and keep errorCode at -1.
     */
    public HyphenateException(int code, String str) {
        super(str);
        errorCode = code;
        desc = str;
    }
}
