package com.ralderel.sdk.core.internal.utils;

import com.ralderel.sdk.core.internal.model.EDeviceApplicationState;

public interface IApplicationStateListener {

    void onApplicationStateChanged(EDeviceApplicationState state);
}
