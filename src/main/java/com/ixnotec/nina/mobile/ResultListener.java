package com.ixnotec.nina.mobile;

/**
 * Listener notified with a result.
 */
interface ResultListener<T> {
    /**
     * The argument is typed Object, not T, so a listener receives the result without compile-time
     * typing.
     */
    void onResult(Object input);
}
