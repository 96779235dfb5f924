/*
 * Maps the integer codes returned by native calls to enum constants. SUCCESS is explicitly zero,
 * and each later constant takes the next integer, so the eighteen constants are numbered 0 through
 * 17 in declaration order.
 */
package com.ixnotec.dragon.toolkit.edr.internal.jni;

public enum EdrReturnCode {
	EDRRETURNCODE_SUCCESS(0x000000),
	EDRRETURNCODE_FAILED,
	EDRRETURNCODE_NOT_INITIALIZED,
	EDRRETURNCODE_INVALID_PARAMETER,
	EDRRETURNCODE_INVALID_IN_CURRENT_STATE,
	EDRRETURNCODE_AUDIO_DATA_DISCARDED,
	EDRRETURNCODE_NOT_IN_VALID_RANGE,
	EDRRETURNCODE_UNSUPPORTED_LANGUAGE,
	EDRRETURNCODE_INVALID_LANGUAGE_SETTINGS,
	EDRRETURNCODE_INVALID_KEY,
	EDRRETURNCODE_INVALID_VALUE,
	EDRRETURNCODE_INVALID_SETTING,
	EDRRETURNCODE_WORDSET_ALREADY_REGISTERED,
	EDRRETURNCODE_WORDSET_NOT_REGISTERED,
	EDRRETURNCODE_WORSETS_ALREADY_BUILT,
	EDRRETURNCODE_COULD_NOT_OPEN_FILE,
	EDRRETURNCODE_COULD_NOT_OPEN_FILE_WRITE,
	EDRRETURNCODE_INVALID_FILE_FORMAT;

	/**
	* <p>Constructor for EdrReturnCode; takes the value after the previous constant's.
	*/
	EdrReturnCode() {
		// Enum constants are constructed in declaration order, so this post-increment gives FAILED
		// 1, NOT_INITIALIZED 2, and so on, up to INVALID_FILE_FORMAT 17.
		this.value = EdrReturnCode.OrdinalCounter.nextValue++;
	}

	/**
	* <p>Constructor for EdrReturnCode.
	* @param distinctValue a int.
	*/
	EdrReturnCode(final int distinctValue) {
		this.value = distinctValue;
		// Resets the counter so that implicitly numbered constants after this one continue from
		// distinctValue + 1.
		EdrReturnCode.OrdinalCounter.nextValue = (distinctValue + 1);
	}

	/**
	* <p>fromValue.
	* @param value a int.
	* @return a {@link com.ixnotec.dragon.toolkit.edr.internal.jni.EdrReturnCode} object.
	* @throws java.lang.IllegalArgumentException
	*/
	public static EdrReturnCode fromValue(final int value) {
		// This is a linear scan over all constants. An integer with no constant, such as 18 or -1,
		// throws IllegalArgumentException rather than returning null.
		for (EdrReturnCode e : EdrReturnCode.class.getEnumConstants()) {
			if (e.toInt() == value) return e;
		}
		throw new IllegalArgumentException("Undefined enumeration value in " + EdrReturnCode.class + " for integer '" + value + "'.");
	}

	/**
	* <p>getValue.
	* @return a int.
	*/
	public final int getValue() {
		return value;
	}

	private int toInt() {
		return value;
	}

	private final int value;

	private static final class OrdinalCounter {
		/**
		 * The counter sits in a nested class because an enum constructor may not refer to a
		 * non-constant static field of the enum itself, and the nested class is initialized on
		 * first use.
		 */
		private static int nextValue = 0;
	}
}
