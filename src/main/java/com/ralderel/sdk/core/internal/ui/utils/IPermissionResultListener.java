package com.ralderel.sdk.core.internal.ui.utils;

/**
 * Receives the outcome of a runtime permission request.
 */
public interface IPermissionResultListener {

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
