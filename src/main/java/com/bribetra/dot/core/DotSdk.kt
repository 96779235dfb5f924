/*
 * Holds all process-wide SDK state in one DataCollector, and every read and write of it is guarded
 * by a lock on that object. initialize must succeed first. It rejects a second call, checks a path
 * under the app's data directory through a native loader, runs the license checks, and initializes
 * each library. Only then does it store the license client and the library list. deinitialize
 * requires that prior initialization, cancels the client's coroutine scope and clears the state.
 * getDotSdkContext and isLibraryActive read that state and throw or return false when the SDK is
 * not initialized.
 */
package com.bribetra.dot.core

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bribetra.dot.config.DataCollector
import com.bribetra.dot.config.LibraryId
import com.bribetra.dot.config.LicenseClient
import com.bribetra.dot.core.license.License
import com.bribetra.dot.core.license.LicenseFile
import java.io.File
import kotlinx.coroutines.cancel
import strings.NativeReporter

object DotSdk {
    @JvmStatic
    val versionName: String = NativeReporter.string(0x57FD)

    /**
     * Also the monitor for every synchronized block here. initialize sets dotSdkContext and
     * libraries together, and deinitialize clears them together.
     */
    private val instance: DataCollector = DataCollector()

    /**
     * Returns the client stored by initialize, and throws IllegalStateException before initialize
     * or after deinitialize.
     */
    fun getDotSdkContext(): LicenseClient {
        val dotSdkContext: LicenseClient?
        synchronized(instance) {
            dotSdkContext = instance.dotSdkContext
            if (dotSdkContext == null) {
                val base = NativeReporter.string(22527).toInt()
                val message = byteArrayOf(
                    (base + 2).toByte(), (base + 13).toByte(), (base + 18).toByte(), (base - 34).toByte(),
                    (base + 17).toByte(), (base + 2).toByte(), (base + 9).toByte(), (base - 34).toByte(),
                    (base + 39).toByte(), (base + 49).toByte(), (base - 34).toByte(), (base + 44).toByte(),
                    (base + 45).toByte(), (base + 50).toByte(), (base - 34).toByte(), (base + 39).toByte(),
                    (base + 44).toByte(), (base + 39).toByte(), (base + 50).toByte(), (base + 39).toByte(),
                    (base + 31).toByte(), (base + 42).toByte(), (base + 39).toByte(), (base + 56).toByte(),
                    (base + 35).toByte(), (base + 34).toByte(), (base - 20).toByte()
                ).decodeToString()
                throw IllegalStateException(message.toString())
            }
        }
        // The value was captured under the lock, so a deinitialize that runs after the block does
        // not change what this call returns.
        return dotSdkContext!!
    }

    fun getApplicationId(context: Context): String = context.packageName

    fun initialize(configuration: DotSdkConfiguration) {
        synchronized(instance) {
            // A non-null library list means initialize already succeeded, so a repeated call
            // throws without touching any state.
            if (instance.libraries != null) {
                val base = NativeReporter.string(22539).toInt()
                val message = byteArrayOf(
                    (base + 74).toByte(), (base + 85).toByte(), (base + 90).toByte(), (base + 38).toByte(),
                    (base + 89).toByte(), (base + 74).toByte(), (base + 81).toByte(), (base + 38).toByte(),
                    (base + 111).toByte(), (base + 121).toByte(), (base + 38).toByte(), (base + 103).toByte(),
                    (base + 114).toByte(), (base + 120).toByte(), (base + 107).toByte(), (base + 103).toByte(),
                    (base + 106).toByte(), (base + 127).toByte(), (base + 38).toByte(), (base + 111).toByte(),
                    (base + 116).toByte(), (base + 111).toByte(), (base + 122).toByte(), (base + 111).toByte(),
                    (base + 103).toByte(), (base + 114).toByte(), (base + 111).toByte(), (base + 128).toByte(),
                    (base + 107).toByte(), (base + 106).toByte(), (base + 52).toByte()
                ).decodeToString().toString()
                throw IllegalStateException(message)
            }

            // Verify the application's data directory before accepting the license
            val context = configuration.context
            val nativeBridge = instance.nativeBridge
            // For a files directory of /data/user/0/com.example/files, two parent steps give
            // /data/user/0. Appending the package name then gives /data/user/0/com.example.
            val parentFile = context.filesDir.parentFile.parentFile
            val packageName = context.packageName
            val file = File(parentFile, packageName)
            val absolutePath = File(file, byteArrayOf().decodeToString()).absolutePath
            // If the native loader rejects the path, initialization stops before the license is
            // even parsed.
            if (!nativeBridge.loader.verify(absolutePath)) {
                val base = NativeReporter.string(22538).toInt()
                val message = byteArrayOf(
                    (base - 51).toByte(), (base - 40).toByte(), (base - 35).toByte(), (base - 87).toByte(),
                    (base - 36).toByte(), (base - 51).toByte(), (base - 44).toByte(), (base - 87).toByte(),
                    (base - 14).toByte(), (base - 4).toByte(), (base - 87).toByte(), (base - 9).toByte(),
                    (base - 8).toByte(), (base - 3).toByte(), (base - 87).toByte(), (base - 14).toByte(),
                    (base - 9).toByte(), (base - 14).toByte(), (base - 3).toByte(), (base - 14).toByte(),
                    (base - 22).toByte(), (base - 11).toByte(), (base - 14).toByte(), (base + 3).toByte(),
                    (base - 18).toByte(), (base - 19).toByte(), (base - 73).toByte()
                ).decodeToString().toString()
                throw IllegalStateException(message)
            }

            // Every license check must accept the parsed license
            val element: JsonElement = JsonParser.parseString(configuration.licenseBytes.decodeToString())
            // Checks run in list order. The first check that rejects the license supplies its name
            // as the exception message, and later checks and library setup are skipped.
            val checkList = instance.checkList
            val checkContext = configuration.context
            // Gson throws here if the license text parses to something other than a JSON object.
            val json: JsonObject = element.asJsonObject
            for (check in checkList.checks) {
                if (!check.applies(checkContext, json)) {
                    throw IllegalArgumentException(check.name().toString())
                }
            }

            val licenseBytes = configuration.licenseBytes
            // The same parsed tree is mapped to License, and LicenseFile keeps the raw bytes
            // alongside it for the libraries.
            val license = instance.gson.fromJson(element, License::class.java)
            val licenseFile = LicenseFile(licenseBytes, license)
            // Libraries initialize in list order. If one throws, the state fields below stay
            // unset, so isInitialized keeps returning false.
            for (library in configuration.libraries) {
                library.initialize(configuration.context, licenseFile)
            }

            // Reached only after every check and library has succeeded, so both fields are set
            // together.
            instance.dotSdkContext = LicenseClient(licenseFile.license, configuration.context.packageName)
            instance.libraries = configuration.libraries
        }
    }

    fun isInitialized(): Boolean {
        // Only the library list is consulted, since it is non-null exactly while the SDK is
        // initialized.
        val libraries = synchronized(instance) { instance.libraries }
        return libraries != null
    }

    fun deinitialize() {
        synchronized(instance) {
            val libraries = instance.libraries
            // Calling deinitialize without a successful initialize throws.
            if (libraries == null) {
                val base = NativeReporter.string(22526).toInt()
                val message = byteArrayOf(
                    (base + 158).toByte(), (base + 169).toByte(), (base + 174).toByte(), (base + 122).toByte(),
                    (base + 173).toByte(), (base + 158).toByte(), (base + 165).toByte(), (base + 122).toByte(),
                    (base + 195).toByte(), (base + 205).toByte(), (base + 122).toByte(), (base + 200).toByte(),
                    (base + 201).toByte(), (base + 206).toByte(), (base + 122).toByte(), (base + 195).toByte(),
                    (base + 200).toByte(), (base + 195).toByte(), (base + 206).toByte(), (base + 195).toByte(),
                    (base + 187).toByte(), (base + 198).toByte(), (base + 195).toByte(), (base + 212).toByte(),
                    (base + 191).toByte(), (base + 190).toByte(), (base + 136).toByte()
                ).decodeToString()
                throw IllegalStateException(message)
            }
            // Libraries shut down in the same order they were initialized, before any state is
            // cleared.
            for (library in libraries) {
                library.deinitialize()
            }
            instance.libraries = null
            // Cancels coroutines launched in the client's scope. The non-null assertion relies on
            // dotSdkContext being set whenever libraries is non-null.
            instance.dotSdkContext!!.scope.cancel()
            instance.dotSdkContext = null
        }
    }

    /**
     * Internal functions get mangled JVM names, so this annotation gives Java callers the plain
     * name.
     */
    @JvmName("isLibraryActive")
    internal fun isLibraryActive(id: LibraryId): Boolean {
        synchronized(instance) {
            val libraries = instance.libraries ?: return false
            // Matches by identity, so only the same LibraryId instance counts as active.
            return libraries.any { it.id === id }
        }
    }
}
