/*
 * Builds a type-1026 message that holds the given bytes as one field with tag 4.
 */
package com.ixnotec.session;

import strings.NativeReporter;

public final class ConfigMessage extends Message2 {

	public ConfigMessage(byte abyte0[]) {
		super((short)1026);
		setTyped(NativeReporter.a(23125), abyte0, (short)4);
	}
}
