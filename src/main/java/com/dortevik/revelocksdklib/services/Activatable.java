package com.dortevik.revelocksdklib.services;

/**
 * Defines an interface for things that can be started and stopped.
 */
public interface Activatable {
	/**
	 * Tests whether the component is currently active.
	 * @return <code>true</code>if the component is active; otherwise <code>false</code>.
	 */
	boolean isActive();
	
	/**
	 * Starts the component.
	 */
	void start();
	
	/**
	 * Stops the component.
	 */
	void stop();
}
