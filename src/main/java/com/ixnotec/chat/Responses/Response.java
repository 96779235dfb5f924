package com.ixnotec.chat.Responses;

/** The answer of a messaging request: its HTTP status and its body as received. */
public class Response {
    private int statusCode;
    private String rawData;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }
}
