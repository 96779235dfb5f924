package com.dortevik.revelocksdklib.utils;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Counts a touch as tampered with when the platform marks the window as obscured by another
 * window (an overlay over the app) while the touch went through.
 */
public class GestureInjector implements InputInjector {

    private final Context context;
    private boolean obscuredSeen;

    public GestureInjector(Context context) {
        this.context = context;
    }

    @Override
    public synchronized boolean accept(MotionEvent event) {
        boolean obscured = (event.getFlags()
                & (MotionEvent.FLAG_WINDOW_IS_OBSCURED | MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED)) != 0;
        obscuredSeen |= obscured;
        return !obscured;
    }

    @Override
    public synchronized boolean perform() {
        boolean clean = !obscuredSeen;
        obscuredSeen = false;
        return clean;
    }
}
