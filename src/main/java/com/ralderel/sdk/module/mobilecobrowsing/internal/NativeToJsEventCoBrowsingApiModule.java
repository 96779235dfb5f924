package com.ralderel.sdk.module.mobilecobrowsing.internal;

import com.ralderel.sdk.core.internal.model.DeviceTouchEventStub;

/**
 * Events that native code sends to the web UI during co-browsing.
 */
public interface NativeToJsEventCoBrowsingApiModule {

    void emitTouchEvent(DeviceTouchEventStub touchEventStub);
}
