/*
 * Reads device data from Android system APIs through property getters, so every access queries the
 * system again and nothing is cached. Each array property puts the live reading first and follows
 * it with nearby or alternative values. As a result, index 0 is what the generator's key is built
 * from. The battery getters obtain BatteryManager from the context, and the non-null assertion
 * throws if that service is unavailable.
 */
package com.braladex.android.devicefingerprint.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.BatteryManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import strings.NativeReporter
import java.util.Calendar

internal class DefaultDataProvider(private val context: Context) : DataProvider {

    override val timeZoneLocales: String
        get() {
            val id = Calendar.getInstance().timeZone.id
            val locales = Resources.getSystem().configuration.locales.run { Array(size()) { get(it) } }.map { it.toString() }
            // The locales are sorted before joining, so the order in which the system lists them
            // does not change the resulting string.
            return id + "," + locales.sorted().joinToString(NativeReporter.decode(27173))
        }

    override val deviceModel: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The check is case-insensitive, so the manufacturer is not repeated. For example,
            // manufacturer "acme" with model "acme x1" gives "Acme x1", while model "x1" gives
            // "Acme x1" through the else branch.
            return if (model.lowercase().contains(manufacturer.lowercase())) {
                model.capitalize()
            } else {
                manufacturer.capitalize() + " " + model
            }
        }

    override val androidId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, NativeReporter.decode(27177))

    override val networkInterfaces: String
        @SuppressLint("HardwareIds")
        get() = networkInterfacesOf(context)

    override val systemVersion: String
        get() = Build.FINGERPRINT

    override val deviceNames: Array<String>
        get() = getDeviceNames(context)

    override val timestamp: Long
        get() = System.currentTimeMillis() / 1000

    override val batteryPercentages: Array<String>
        get() {
            val batteryManager = this.context.getSystemService(BatteryManager::class.java)!!
            val chargePercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            // Neighbouring values are clamped to the range 0..100 and added only when they differ
            // from the reading. For example, 50 gives ["50","49","51"], 0 gives ["0","1"] and 100
            // gives ["100","99"].
            val lowerPercent = maxOf(0, chargePercent - 1)
            val upperPercent = minOf(100, chargePercent + 1)
            val pmChargePercent = arrayListOf(chargePercent)
            if (lowerPercent != chargePercent) pmChargePercent.add(lowerPercent)
            if (upperPercent != chargePercent) pmChargePercent.add(upperPercent)
            return pmChargePercent.map { it.toString() }.toTypedArray()
        }
    
    override val deviceOrientations: Array<String>
        get() {
            // ORIENTATION_UNDEFINED is 0, so the fallback value is not listed twice by the loop
            // below.
            val current = context.resources?.configuration?.orientation ?: 0
            val orientations = mutableListOf(current).also { 
                listOf(Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_UNDEFINED).forEach { item -> 
                    if (current != item) it.add(item) 
                }
            }
            return orientations.map { it.toString() }.toTypedArray()
        }

    override val batteryStates: Array<String>
        get() {
            val batteryManager = this.context.getSystemService(BatteryManager::class.java)!!
            val currentState = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
            // The current status comes first, followed by the five known statuses that differ from
            // it. This yields five entries when the current status is one of them and six
            // otherwise.
            val allStates = mutableListOf(currentState).also { list -> 
                listOf(BatteryManager.BATTERY_STATUS_UNKNOWN,
                    BatteryManager.BATTERY_STATUS_CHARGING,
                    BatteryManager.BATTERY_STATUS_DISCHARGING,
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING,
                    BatteryManager.BATTERY_STATUS_FULL).forEach { item ->  
                        if (item != currentState) list.add(item) 
                }
            }
            return allStates.map { it.toString() }.toTypedArray()
        }

    override val bootTimes: Array<String>
        get() {
            // The wall-clock time of boot is now minus the time elapsed since boot. Because the
            // two clocks are read at slightly different moments, the result can drift by a second.
            val startDate = System.currentTimeMillis() - SystemClock.elapsedRealtime()
            val startTime = startDate / 1000
            // The ±1 second neighbours absorb that drift, and the exact value stays first.
            return arrayOf(startTime.toString(), (startTime + 1).toString(), (startTime - 1).toString())
        }
}
