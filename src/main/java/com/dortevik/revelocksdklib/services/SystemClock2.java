package com.dortevik.revelocksdklib.services;

/**
 * Defines the standard system clock.
 */
public class SystemClock2 implements NetworkTime.Clock {
	/**
	 * Gets the current time.
	 * @return A time stamp
	 */
	@Override
	public long now() {
		// Wall-clock milliseconds since the epoch. This value jumps whenever the device time is
		// changed.
		long currentTimeMillis = System.currentTimeMillis();
		return currentTimeMillis;
	}
}
