package com.ixnotec.nina.mobile;

/**
 * Listener notified with a result.
 */
interface ResultListener<T> {
    void onResult(T input);
}
