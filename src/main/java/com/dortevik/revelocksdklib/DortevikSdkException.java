package com.dortevik.revelocksdklib;

/**
 * A misuse of the SDK that its public methods pass on to the caller instead of logging.
 */
public class DortevikSdkException extends RuntimeException {

    public DortevikSdkException(String message) {
        super(message);
    }
}
