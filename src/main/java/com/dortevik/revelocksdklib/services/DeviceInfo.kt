package com.dortevik.revelocksdklib.services

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.dortevik.revelocksdklib.utils.RuntimeMarker
import com.dortevik.revelocksdklib.utils.di.Inject
import com.dortevik.revelocksdklib.utils.di.Injectable
import com.dortevik.revelocksdklib.utils.syswrap.LocaleWrapper
import com.dortevik.revelocksdklib.utils.syswrap.SettingsWrapper
import com.dortevik.revelocksdklib.utils.syswrap.SystemInfo2
import strings.NativeReporter
import java.io.File
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * `DeviceInfo` is a class that retrieves and provides various pieces of device-related information,
 * such as build details, memory information, storage details, and more.
 *
 * @property context The `Context` of the application, used to access system services and settings.
 * @property settingsReader A wrapper for reading system settings.
 * @property buildInfo A system information wrapper that provides access to device build details.
 * @property timeSource Provides the current network time.
 * @property localeProvider Provides locale-related information about the device.
 */
@Injectable
@RuntimeMarker
class DeviceInfo @Inject constructor(
    private val context: Context,
    private val settingsReader: SettingsWrapper,
    private val buildInfo: SystemInfo2,
    private val timeSource: NetworkTime,
    private val localeProvider: LocaleWrapper
) {
    /**
     * Returns the build tag of the device.
     */
    val buildTag: String
        get() = buildInfo.buildTag()

    /**
     * Returns the Android version and the corresponding Android version name.
     */
    val androidVersion: String
        get() {
            // The reflected VERSION_CODES field whose value equals SDK_INT supplies the
            // name appended after the release string.
            val versionFields = Build.VERSION_CODES::class.java.fields
            val releaseVersion = Build.VERSION.RELEASE
            val apiLevel = versionFields.firstOrNull { it.getInt(null) == Build.VERSION.SDK_INT }?.name ?: ""
            return releaseVersion + NativeReporter.resolve(55634) + apiLevel
        }

    /**
     * Returns the resolution of the device's screen (height, then width).
     */
    val screenResolution: String
        get() {
            // getRealMetrics reports the full physical display, including system bar areas, unlike
            // resources.displayMetrics.
            val windowManager = context.getSystemService(NativeReporter.resolve(55635)) as WindowManager
            val display = windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getRealMetrics(metrics)
            // Height comes first here. screenSizePixels returns width first, so the two are not
            // interchangeable.
            return metrics.heightPixels.toString() + NativeReporter.resolve(55637) + metrics.widthPixels
        }

    /**
     * Returns an array containing the width and height of the device's screen in pixels.
     */
    val screenSizePixels: Array<Int>
        get() {
            val windowManager = context.getSystemService(NativeReporter.resolve(55638)) as WindowManager
            val display = windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getRealMetrics(metrics)
            return arrayOf(metrics.widthPixels,metrics.heightPixels)
        }

    /**
     * Returns the density of the screen in DPI (dots per inch).
     */
    val densityDpi: Int
        get() = (context.resources.displayMetrics.density * 160f).toInt()

    /**
     * Returns the diagonal size of the screen in inches.
     */
    val screenDiagonalInches: Double
        get() {
            val windowManager = context.getSystemService(NativeReporter.resolve(55640)) as WindowManager
            val display = windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getRealMetrics(metrics)

            val widthPixels = metrics.widthPixels
            val heightPixels = metrics.heightPixels

            // xdpi and ydpi are physical dots per inch for each axis. For example, 1080/400 = 2.7
            // and 2400/400 = 6.0.
            val widthInches = (widthPixels / metrics.xdpi).toDouble()
            val heightInches = (heightPixels / metrics.ydpi).toDouble()

            // Continuing the example, sqrt(2.7² + 6.0²) = 6.5795… Multiplying by 100, ceiling and
            // dividing rounds up to two decimals, giving 6.58.
            return Math.ceil(sqrt(widthInches.pow(2) + heightInches.pow(2)) * 100.0) / 100.0
        }

    /**
     * Returns the primary CPU ABI of the device.
     */
    val primaryAbi: String
        get() = Build.SUPPORTED_ABIS[0]

    /**
     * Returns the available storage space in bytes for the root partition.
     */
    val rootAvailableBytes: Long
        get() = getAvailableStorageBytes(Environment.getRootDirectory())

    @Deprecated("This is a duplicate of getRootAvailableBytes.", ReplaceWith("rootAvailableBytes"))
    val rootAvailableBytesLegacy: Long
        get() = rootAvailableBytes

    /**
     * Returns the total storage space in bytes for the root partition.
     */
    val rootTotalBytes: Long
        get() = getTotalStorageBytes(Environment.getRootDirectory())

    /**
     * Returns the used storage space in bytes for the root partition.
     */
    val rootUsedBytes: Long
        get() = rootTotalBytes - rootAvailableBytes

    /**
     * Returns the available storage space in bytes for the user data partition.
     */
    val dataAvailableBytes: Long
        get() = getAvailableStorageBytes(Environment.getDataDirectory())

    /**
     * Returns the total storage space in bytes for the user data partition.
     */
    val dataTotalBytes: Long
        get() = getTotalStorageBytes(Environment.getDataDirectory())

    /**
     * Returns the used storage space in bytes for the user data partition.
     */
    val dataUsedBytes: Long
        get() = dataTotalBytes - dataAvailableBytes

    /**
     * Returns the elapsed real-time since boot, in milliseconds, including time spent in sleep.
     */
    val elapsedRealtime: Long
        get() = SystemClock.elapsedRealtime()

    /**
     * Returns whether the device is currently locked with a keyguard.
     */
    val isKeyguardLocked2: Boolean
        get() = (context.getSystemService(NativeReporter.resolve(55644)) as KeyguardManager).isKeyguardLocked

    /**
     * Returns the language from the device's locale.
     */
    val localeLanguage: String
        get() {
            // The first regex match in the language tag is preferred. If there is no match or an
            // empty one, the part before the first separator is used instead.
            val regexPattern = Regex(NativeReporter.resolve(55627))
            var result: String? = regexPattern.find(localeProvider.toLanguageTag())?.value
            if (result == null || result.isEmpty()) {
                val localeParts = localeProvider.toLanguageTag().split(NativeReporter.resolve(55628))
                // split always returns at least one element, so index 0 exists even when the tag
                // has no separator.
                result = localeParts[0]
            }

            return result
        }


    /**
     * Returns the package name of the application that installed the current app,
     * or null if it cannot be determined.
     */
    val installerPackageName2: String?
        get() {
            return try {
                val packageName = context.applicationInfo.packageName
                val packageManager = context.packageManager
                // A null result can come from the package manager when no installer is recorded,
                // as well as from the catch below.
                packageManager.getInstallerPackageName(packageName)
            } catch (e: Exception) {
                null
            }
        }


    /**
     * Returns whether a secure setting flag is set on API levels up to 26,
     * or null on newer versions or when the setting can't be read.
     */
    val isLegacySettingEnabled: Boolean? get() {
        return try {
            // This returns three states: true or false on API 26 and below, and null above 26 or
            // on any read failure. Null means unknown, not disabled.
            if (buildInfo.sdkInt() <= 26) {
                settingsReader.getSecureInt(
                    context.contentResolver, NativeReporter.resolve(55624)
                ) == 1
            } else {
                null // unspecified: API level above 26
            }
        } catch (e: Exception) {
            null // unspecified: error getting information
        }
    }

    /**
     * Checks whether a secure setting flag, read through the given [context], is set.
     */
    @SuppressLint("InlinedApi")
    fun isSettingEnabled(context: Context): Boolean {
        val settingName = NativeReporter.resolve(55617)
        return try {
            // The SDK level is queried, but the same setting is read on every version
            buildInfo.sdkInt()
            settingsReader.getSecureInt(
                context.contentResolver, settingName
            ) == 1
        } catch (e: Settings.SettingNotFoundException) {
            // Only SettingNotFoundException maps to false. Any other exception propagates, unlike
            // isLegacySettingEnabled, which turns every failure into null.
            false // default: not enabled
        }
    }

    /**
     * Returns the used memory in bytes of the device.
     */
    val usedMemory: Long?
        get() {
            // Total and available each query ActivityManager separately, so the difference comes
            // from two snapshots taken moments apart.
            val totalMemory = this.totalMemory
            val availableMemory = this.availableMemory

            return if (totalMemory != null && availableMemory != null) {
                this.totalMemory!! - this.availableMemory!!
            } else {
                null
            }
        }

    /**
     * Returns the available memory in bytes of the device.
     */
    val availableMemory: Long?
        get() {
            val activityManager = context.getSystemService(NativeReporter.resolve(55629)) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            return memoryInfo.availMem
        }

    /**
     * Returns the total memory in bytes of the device.
     */
    val totalMemory: Long?
        get() {
            val activityManager = context.getSystemService(NativeReporter.resolve(55631)) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            return memoryInfo.totalMem
        }

    /**
     * Returns the build information string provided by [buildInfo].
     */
    val buildInfoString: String
        get() = buildInfo.buildInfoString()

    /**
     * Returns the concatenated manufacturer and model of the device.
     * If the model already includes the manufacturer, only the model is returned.
     */
    val deviceModel: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val locale = Locale.getDefault()

            // Both strings are lowercased with the default locale before the containment test. For
            // example, manufacturer "Acme" and model "Acme X1" give "ACME X1". Model "X1" gives
            // "ACME" + separator + "X1", uppercased.
            val fullModel = if (model.lowercase(locale).contains(manufacturer.lowercase(locale))) {
                model.uppercase(locale)
            } else {
                (manufacturer + NativeReporter.resolve(55623) + model).uppercase(locale)
            }

            return fullModel
        }

    /**
     * Checks if USB accessories are connected to the device.
     */
    val hasUsbAccessory: Boolean
        get() {
            var accessoriesConnected = false
            return try {
                val usbManager = context.getSystemService(NativeReporter.resolve(55646)) as UsbManager
                // getAccessoryList returns null when nothing is attached, so null and empty both
                // give false. A failure to obtain or query the service also yields false.
                val accessoryList = usbManager.getAccessoryList()

                if (accessoryList != null && accessoryList.isNotEmpty()) {
                    accessoriesConnected = true
                }

                accessoriesConnected
            } catch (e: Exception) {
                false
            }
        }

    /**
     * Obtains the difference between the current network time and the elapsed real-time since boot.
     */
    val clockOffset : Long
        get() = timeSource.getCurrentTime() - SystemClock.elapsedRealtime()

    /**
     * Returns the amount of available storage space in bytes.
     * This method calculates the free space available on the storage device by multiplying the
     * number of available blocks by the block size. On Android versions 4.3 (API level 18) and above,
     * the methods `getAvailableBlocksLong()` and `getBlockSizeLong()` are used to obtain the values
     * as long integers. For older versions, the methods `getAvailableBlocks()` and `getBlockSize()`
     * are used, returning values as integers which are then cast to long.
     *
     * @param directory The directory for which the available storage space is to be calculated.
     * @return The amount of available storage space in bytes.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("NewApi")
    private fun getAvailableStorageBytes(directory: File): Long {
        val statFs = createStatFs(directory.path)
        // The Long accessors keep large volumes from overflowing Int. The legacy branch widens
        // each Int to Long before multiplying for the same reason.
        return if (buildInfo.sdkInt() >= 18) {
            statFs.availableBlocksLong * statFs.blockSizeLong
        } else {
            (statFs.availableBlocks.toLong()) * statFs.blockSize.toLong()
        }
    }

    /**
     * Returns the total storage space in bytes of the given directory.
     * This method calculates the total storage space by multiplying the
     * number of blocks by the block size. On Android versions 4.3 (API level 18) and above,
     * the methods `getBlockSizeLong()` and `getBlockCountLong()` are used to obtain the values
     * as long integers. For older versions, the methods `getBlockSize()` and `getBlockCount()`
     * are used, returning values as integers which are then cast to long.
     *
     * @param directory The directory for which the total storage space is to be calculated.
     * @return The total storage space in bytes.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("NewApi")
    private fun getTotalStorageBytes(directory: File): Long {
        // A fresh StatFs is built here and another for the available figure. Used space is
        // therefore computed from two separate filesystem reads.
        val statFs = createStatFs(directory.path)
        return if (buildInfo.sdkInt() >= 18) {
            statFs.blockSizeLong * statFs.blockCountLong
        } else {
            statFs.blockSize.toLong() * statFs.blockCount.toLong()
        }
    }

    /**
     * StatFs reads filesystem figures when constructed, so each call reflects current usage rather
     * than a cached value.
     */
    fun createStatFs(path: String?): StatFs {
        return StatFs(path)
    }
}
