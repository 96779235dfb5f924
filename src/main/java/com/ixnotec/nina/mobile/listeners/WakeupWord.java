package com.ixnotec.nina.mobile.listeners;

/**
 * The wake-up word that was heard.
 */
public final class WakeupWord {
    public final String wakeupPhrase;

    public WakeupWord(String wakeupPhrase) {
        this.wakeupPhrase = wakeupPhrase;
    }
}
