package com.ralderel.livekitmodule.internal

import com.twilio.audioswitch.AudioDevice
import com.ralderel.sdk.core.internal.call.model.EAudioOutputDevice
import strings.NativeReporter

internal val AudioDevice.isBluetoothHeadset get() = this is AudioDevice.BluetoothHeadset

/**
 * Every value other than SPEAKER or BLUETOOTH gets the third label, EARPIECE included.
 */
internal fun EAudioOutputDevice.getOutputDeviceLabel() =
    when (this) {
        EAudioOutputDevice.SPEAKER -> NativeReporter.getString(40662)
        EAudioOutputDevice.BLUETOOTH -> NativeReporter.getString(40661)
        else -> NativeReporter.getString(40660)
    }

/**
 * There is no else branch, so a new AudioDevice subtype stops this from compiling.
 */
internal fun AudioDevice.toOutputDevice(): EAudioOutputDevice =
    when (this) {
        is AudioDevice.BluetoothHeadset -> EAudioOutputDevice.BLUETOOTH
        is AudioDevice.WiredHeadset -> EAudioOutputDevice.BLUETOOTH
        is AudioDevice.Earpiece -> EAudioOutputDevice.EARPIECE
        is AudioDevice.Speakerphone -> EAudioOutputDevice.SPEAKER
    }
