package com.dortevik.revelocksdklib.utils.di;

/**
 * A dependency that the injector cannot create.
 */
public class InjectionException extends RuntimeException {

    public InjectionException(String message) {
        super(message);
    }

    public InjectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
