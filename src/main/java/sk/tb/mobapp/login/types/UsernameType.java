/*
 * Distinguishes whether a username is given as a PID or as an email.
 */
package sk.tb.mobapp.login.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.16")
public enum UsernameType {
	PID, EMAIL;
}
