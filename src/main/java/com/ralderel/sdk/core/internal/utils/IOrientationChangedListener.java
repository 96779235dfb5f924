package com.ralderel.sdk.core.internal.utils;

import com.ralderel.sdk.core.internal.model.EDeviceOrientation;

public interface IOrientationChangedListener {

    void onOrientationChanged(EDeviceOrientation orientation);
}
