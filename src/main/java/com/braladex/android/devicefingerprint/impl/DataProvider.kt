/*
 * Supplies the raw device readings that DeviceFingerprintGenerator combines into a fingerprint.
 * For the array-valued members, the generator builds its key from element 0 only. The later
 * elements are alternative candidates that are used only when every combination is enumerated.
 */
package com.braladex.android.devicefingerprint.impl

internal interface DataProvider {
    
    /**
     * In DefaultDataProvider this is whole seconds since the epoch, which formatCurrentTime then
     * rounds down to an interval boundary.
     */
    val timestamp: Long
    
    val bootTimes: Array<String>
    
    val timeZoneLocales: String
    
    val deviceModel: String
    
    val batteryPercentages: Array<String>

    val batteryStates: Array<String>

    val deviceNames: Array<String>

    val androidId: String
    
    val systemVersion: String

    val deviceOrientations: Array<String>
    
    val networkInterfaces: String
}
