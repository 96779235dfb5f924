package com.ixnotec.nina.mobile.listeners;

/**
 * Told of the wake-up word listener.
 */
public interface WakeupWordListener {
    void onWakeupWord(WakeupWord event);

    void onWakeupWordError(WakeupWordError event);

    void onWakeupWordStartedListening(WakeupWordStartedListening event);

    void onWakeupWordStoppedListening(WakeupWordStoppedListening event);
}
