/*
 * Callback contract through which wakeup-word events reach app code.
 */
package com.ixnotec.wakeup;

public interface WakeUpWordListener {
	void onWakeupWord(String phrase);
	void onWakeupWordError(Object error);
	void onWakeupWordStartedListening(Object value);
	void onWakeupWordStoppedListening(Object value);
}
