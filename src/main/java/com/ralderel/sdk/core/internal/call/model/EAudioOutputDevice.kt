package com.ralderel.sdk.core.internal.call.model

/**
 * Enum representing the different audio output devices available to the user.
 */
enum class EAudioOutputDevice {
    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal and compareTo results.
     */
    EARPIECE, SPEAKER, BLUETOOTH
}
