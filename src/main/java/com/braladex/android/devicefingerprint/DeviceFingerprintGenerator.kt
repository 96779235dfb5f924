package com.braladex.android.devicefingerprint

import android.content.Context
import android.util.Base64
import com.braladex.android.devicefingerprint.impl.CryptoFunctions
import com.braladex.android.devicefingerprint.impl.DataProvider
import com.braladex.android.devicefingerprint.impl.DefaultDataProvider
import com.braladex.android.devicefingerprint.impl.GeneratorSource
import strings.NativeReporter

/**
 * Used to generate deterministic binary data from available information extracted from Android frame worker, which can be
 * used as a key for encryption.
 *
 * Instance of the generator can be created by calling one of the static factory methods (see [create].
 * Instances of the generator are thread-safe.
 *
 * The set of data sources for the generator can be customized when the generator is created. Following ("generator
 * moieties") are possible to include to the final set:
 *
 * | Code | Description                                    |
 * | ---- | -----------------------------------------------|
 * | A    | Android ID                                     |
 * | M    | Make and model of the device                   |
 * | V    | Version and the fingerprint of the device      |
 * | N    | Name of the device                             |
 * | L    | Time zone name and supported locales           |
 * | b    | Current battery percentage                     |
 * | O    | Current orientation of the device               |
 * | B    | Boot time in seconds                           |
 * | S    | Current battery charging state                 |
 * | T    | Current timestamp obfuscated back in history   |
 * | D    | Any fixed data                                 |
 * | n    | Network interfaces                             |
 *
 * By default, data from fields M, V, N is included. Additional moieties can be enabled by setting [includeAndroidId]
 * to `true`, custom salt can be added to a set by setting [fixedData] parameter to non-`null` and obfuscated current
 * time can be added by setting the [timeInterval] in seconds to any non-`null` value greater or equal to 1.
 */
class DeviceFingerprintGenerator private constructor(
    private val sources: Array<GeneratorSource>,
    private val timeInterval: Long?,
    private val fixedData: ByteArray?,
    private val dataProvider: DataProvider,
) {

    companion object {

        /**
         * Generates an instance of the generator with default moieties.
         *
         * @param context [Context] used to access to hardware information, in most cases application context is enough.
         * @param includeAndroidId Set this to `true` if you want to enable "Android ID" moiety in the generator.
         * @param timeInterval If non-null is set, then interval in seconds for obfuscating current time.
         * @param fixedData If non-null is set, then custom bytes are used to join to the generated data.
         *
         * @throws [IllegalArgumentException] in case invalid configuration for inputs is provided
         */
        fun create(
            context: Context,
            includeAndroidId: Boolean,
            timeInterval: Long?,
            fixedData: ByteArray?,
        ): DeviceFingerprintGenerator =
            buildGenerator(
                context,
                GeneratorSource.getDefaultSources(),
                includeAndroidId,
                timeInterval,
                fixedData
            )

        /**
         * Appends optional sources after the given ones, always in this order: fixed data, Android
         * ID, current time. Values are joined in source order, so reordering these steps changes
         * every generated key.
         */
        private fun buildGenerator(
            context: Context,
            sources: Array<GeneratorSource>,
            withAndroidId: Boolean,
            timeInterval: Long?,
            fixedData: ByteArray?,
        ): DeviceFingerprintGenerator {
            // Works on a copy, so the array passed in is left unchanged.
            val sourcesList = sources.toMutableList()
            if (fixedData != null) {
                if (fixedData.isEmpty()) throw IllegalArgumentException(NativeReporter.decode(46424))
                sourcesList.add(GeneratorSource.FIXED_DATA)
            }
            if (withAndroidId) {
                sourcesList.add(GeneratorSource.ANDROID_ID)
            }
            if (timeInterval != null) {
                // An interval of 0 would make the modulo in formatCurrentTime throw, so values
                // below 1 are rejected here.
                if (timeInterval < 1L) throw IllegalArgumentException(NativeReporter.decode(46425))
                sourcesList.add(GeneratorSource.CURRENT_TIME)
            }
            return DeviceFingerprintGenerator(
                sourcesList.toTypedArray(),
                timeInterval,
                fixedData,
                DefaultDataProvider(context),
            )
        }
    }

    /**
     * Each combination string becomes UTF-8 bytes.
     */
    private fun getTrimmedValues(intervalOffset: Int, takesFirstOnly: Boolean): List<ByteArray> {
        val combinations = buildCombinations(intervalOffset, takesFirstOnly)
        return combinations.map { it.encodeToByteArray() }
    }

    /**
     * Sources with no values are dropped, so they add nothing to the string. With takesFirstOnly
     * only index 0 of each source is used; otherwise every combination is built, e.g. lengths [1,
     * 3, 3] give 9 strings. With no values at all, the full product throws, while takesFirstOnly
     * yields one empty string.
     */
    private fun buildCombinations(intervalOffset: Int, takesFirstOnly: Boolean): List<String> {
        val values = collectSourceValues(intervalOffset).filter { it.isNotEmpty() }
        val lengths = values.map { it.count() }.toTypedArray()
        val currentIndices = Array(lengths.count()) { 0 }
        val total = if (takesFirstOnly) 1 else {
            lengths
                .reduceOrNull { a, b -> a * b }
                ?: throw UnsupportedOperationException(NativeReporter.decode(26027))
        }
        val result = ArrayList<String>()
        result.ensureCapacity(total)
        // The do-while always emits the first combination (all indices 0) before nextCombination
        // advances.
        do {
            val item = currentIndices.mapIndexed { idx, index -> values[idx][index] }
            result.add(item.joinToString(NativeReporter.decode(26025)))
        } while (!takesFirstOnly && nextCombination(currentIndices, lengths))
        // The count must equal the product of lengths, or 1 when takesFirstOnly is set.
        if (result.count() != total) {
            throw IllegalStateException(NativeReporter.decode(26026))
        }
        return result
    }

    private fun encodeFixedData(): String {
        // fixedData is non-null whenever FIXED_DATA is among the sources, because buildGenerator
        // adds both together. NO_WRAP keeps line breaks out of the joined string.
        return Base64.encodeToString(fixedData ?: throw IllegalStateException(NativeReporter.decode(26029)), Base64.NO_WRAP)
    }

    /**
     * Yields one array per source, in the order of sources; index 0 is the reading used by
     * default.
     */
    private fun collectSourceValues(intervalOffset: Int): List<Array<String>> {
        return sources.map { source ->
            when (source) {
                GeneratorSource.ANDROID_ID -> arrayOf(dataProvider.androidId)
                GeneratorSource.DEVICE_MODEL -> arrayOf(dataProvider.deviceModel)
                GeneratorSource.SYSTEM_VERSION -> arrayOf(dataProvider.systemVersion)
                GeneratorSource.DEVICE_NAME -> dataProvider.deviceNames
                GeneratorSource.LOCALE_INFO -> arrayOf(dataProvider.timeZoneLocales)
                GeneratorSource.BOOT_TIME -> dataProvider.bootTimes
                GeneratorSource.FIXED_DATA -> arrayOf(encodeFixedData())
                GeneratorSource.BATTERY_PERCENTAGE -> dataProvider.batteryPercentages
                GeneratorSource.NETWORK_INTERFACES -> arrayOf(dataProvider.networkInterfaces)
                GeneratorSource.BATTERY_STATE -> dataProvider.batteryStates
                GeneratorSource.DEVICE_ORIENTATION -> dataProvider.deviceOrientations
                GeneratorSource.CURRENT_TIME -> arrayOf(
                    formatCurrentTime(dataProvider.timestamp, intervalOffset)
                )
            }
        }
    }

    /**
     * Rounds down to a multiple of timeInterval, then moves by offset intervals. E.g. timestamp
     * 1005 with interval 60 gives 960; offset -1 gives 900.
     */
    private fun formatCurrentTime(timestamp: Long, offset: Int): String {
        val timeInterval = this.timeInterval ?: throw IllegalStateException(NativeReporter.decode(26030))
        return (timestamp - (timestamp % timeInterval) + offset * timeInterval).toString()
    }

    /**
     * Advances indices like an odometer: the first index with more than one value counts up, and
     * on wrap it resets to 0 and carries to the next. Lengths [3, 2] step [0,0], [1,0], [2,0],
     * [0,1], and so on. Returns false once all indices wrap, meaning every combination was
     * visited.
     */
    private fun nextCombination(indices: Array<Int>, lengths: Array<Int>): Boolean {
        for (i in indices.indices) {
            val length = lengths[i]
            if (length <= 1) continue
            val j = indices[i] + 1
            if (j < length) {
                indices[i] = j
                return true
            } else {
                indices[i] = 0
            }
        }
        return false
    }

    /**
     * Generates a key for encryption of a given `keyLength`. The `intervalOffset` can be used for specify how
     * many custom backward intervals be used to get obfuscated current time.
     *
     * @param keyLength Length of key to generate (in bytes)
     * @param salt Optional salt used while deriving the key.
     * @param intervalOffset If [timeInterval] moiety is used in the generator, then `intervalOffset` can be used to go
     *                       back in time while generating the key. I.e. `0` generates key for current value of
     *                       obfuscated time, `-1` generates key value used in previous interval, etc.
     *
     * @return Byte array containing key for encryption.
     */
    fun generate(keyLength: Int, salt: ByteArray? = null, intervalOffset: Int = 0): ByteArray {
        // Only the first combination is used, built from each source's index-0 value. deriveKey
        // throws IllegalArgumentException when keyLength is 0 or less, or when the joined data is
        // empty.
        val result = getTrimmedValues(intervalOffset, true).first()
        return CryptoFunctions.deriveKey(result, salt, keyLength)
    }
}
