/*
 * Gathers candidate device names from four Settings lookups in a fixed order, then appends one
 * decoded constant at the end. Each lookup is wrapped in runCatching, so a thrown exception
 * becomes null and is skipped rather than propagated. The order matters because the generator's
 * key uses only the first entry.
 */
@file:JvmName("DeviceNameProviderKt")

package com.braladex.android.devicefingerprint.impl

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import strings.NativeReporter

@SuppressLint("HardwareIds")
private fun MutableList<String>.addNonEmpty(value: String?) {
    // Null, empty and already-present values are dropped, so the list keeps the first occurrence
    // of each name in lookup order.
    if (value != null && value.isNotEmpty() && !this.contains(value)) {
        add(value)
    }
}

@SuppressLint("HardwareIds")
fun getDeviceNames(context: Context): Array<String> = mutableListOf<String>().apply {
    val contentResolver = context.contentResolver
    // Failures of 'Settings' lookups are suppressed silently
    // for device fingerprint generation.
    
    addNonEmpty(runCatching {
        Settings.System.getString(contentResolver, NativeReporter.decode(63877))
    }.getOrNull())
    
    addNonEmpty(runCatching {
        Settings.System.getString(contentResolver, NativeReporter.decode(63875))
    }.getOrNull())
    
    addNonEmpty(runCatching {
        Settings.Secure.getString(contentResolver, NativeReporter.decode(63875))
    }.getOrNull())
    
    addNonEmpty(runCatching {
        Settings.Secure.getString(contentResolver, NativeReporter.decode(63878))
    }.getOrNull())
    
    addNonEmpty(NativeReporter.decode(63879))
}.toTypedArray()
