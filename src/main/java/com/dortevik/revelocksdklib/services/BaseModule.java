package com.dortevik.revelocksdklib.services;

/**
 * Holds no state, so subclasses need no constructor arguments.
 */
public abstract class BaseModule {
	/**
	 * Creates a new instance of the {@link BaseModule} class.
	 */
	public BaseModule() {
		
	}
}
