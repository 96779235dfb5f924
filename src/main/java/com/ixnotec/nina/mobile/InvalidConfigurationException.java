package com.ixnotec.nina.mobile;

/**
 * The server configuration handed to the controller lacks a value or holds one that is refused.
 */
public class InvalidConfigurationException extends RuntimeException {
    public InvalidConfigurationException(String message) {
        super(message);
    }
}
