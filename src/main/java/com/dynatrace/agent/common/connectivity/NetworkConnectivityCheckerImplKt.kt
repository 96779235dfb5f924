package com.dynatrace.agent.common.connectivity

internal fun String.findNetworkType(): NetworkType? {
    // The value must match the enum's toString() exactly
    NetworkType.entries.forEach {
        if (it.toString() == this) {
            return it
        }
    }
    // Reached when no entry's toString() matches exactly. A difference in case also gives null.
    return null
}
