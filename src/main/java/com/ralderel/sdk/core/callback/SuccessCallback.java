package com.ralderel.sdk.core.callback;

public interface SuccessCallback<T> {

    void onSuccess(T result);
}
