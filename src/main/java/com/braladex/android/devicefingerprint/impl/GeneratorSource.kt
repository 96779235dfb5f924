/*
 * Lists the fingerprint sources, each with a one-letter code. The generator combines values in the
 * order of its sources array, not in this declaration order.
 */
package com.braladex.android.devicefingerprint.impl

/**
 * Enumeration for possible fingerprint "moieties". Values of the enumeration are self-documenting.
 */
internal enum class GeneratorSource {
    ANDROID_ID,
    DEVICE_MODEL,
    SYSTEM_VERSION,
    DEVICE_NAME,
    FIXED_DATA,
    LOCALE_INFO,
    BOOT_TIME,
    BATTERY_PERCENTAGE,
    NETWORK_INTERFACES,
    BATTERY_STATE,
    DEVICE_ORIENTATION,
    CURRENT_TIME;

    /**
     * The codes are case-sensitive: "b" is battery percentage and "B" is boot time, while "n" is
     * network interfaces and "N" is device name.
     */
    val code: String get() {
        return when(this) {
            ANDROID_ID -> "A"
            DEVICE_MODEL -> "M"
            SYSTEM_VERSION -> "V"
            DEVICE_NAME -> "N"
            LOCALE_INFO -> "L"
            BOOT_TIME -> "B"
            FIXED_DATA -> "D"
            BATTERY_PERCENTAGE -> "b"
            NETWORK_INTERFACES -> "n"
            BATTERY_STATE -> "S"
            DEVICE_ORIENTATION -> "O"
            CURRENT_TIME -> "T"
        }
    }

    companion object {
        fun getDefaultSources(): Array<GeneratorSource> {
            // A new array is returned on each call, so callers can copy it and append sources
            // without affecting other callers.
            return arrayOf(DEVICE_MODEL, SYSTEM_VERSION, DEVICE_NAME)
        }
    }
}
