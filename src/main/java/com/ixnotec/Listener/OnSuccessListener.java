package com.ixnotec.Listener;

/** Called with the answer of a request that succeeded. */
public interface OnSuccessListener<T> {
    void onResponse(T response);
}
