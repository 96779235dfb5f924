package com.dortevik.revelocksdklib.utils;

import android.view.MotionEvent;

/**
 * Watches the touches that reach the app for signs of injected or overlaid input.
 */
public interface InputInjector {

    /** @return whether the touch reached the app unobstructed */
    boolean accept(MotionEvent event);

    /** @return true while no touch since the last check showed tampering */
    boolean perform();
}
