package com.ixnotec.translator.result;

/** An error that the server or the client reports: its code and its message. */
public class Error {

    private final long code;
    private final String message;

    public Error(long code, String message) {
        this.code = code;
        this.message = message;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
