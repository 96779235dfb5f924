// Stands in for com.braladex.android.activationspawn.ActivationSpawnManager (the vendor's SDK that
// hands a PowerAuth activation to another app, not served). It tells whether the other app is
// installed from the package manager; handing an activation on needs the vendor's server and
// crypto core, so activate() fails with a message that its caller shows.
package com.braladex.android.activationspawn

import android.content.Context
import android.content.pm.PackageManager
import com.braladex.android.devicefingerprint.DeviceFingerprintGenerator
import com.braladex.android.powerauth.networking.ssl.SSLValidationStrategy
import io.getlime.security.powerauth.sdk.PowerAuthSDK

class ActivationSpawnManager(
    private val powerAuthSDK: PowerAuthSDK,
    private val context: Context,
    private val sslValidationStrategy: SSLValidationStrategy,
    private val fingerprintGenerator: DeviceFingerprintGenerator,
) {
    fun isInstalled(app: SpawnableApplication): Boolean = try {
        context.packageManager.getPackageInfo(app.packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun activate(data: ActivationSpawnData, app: SpawnableApplication, secondaryKey: ByteArray) {
        throw UnsupportedOperationException("Handing an activation to ${app.name} needs the vendor's activation SDK")
    }

    /**
     * Nothing is kept on this side, so there is nothing to remove.
     */
    fun removeActivation(app: SpawnableApplication) {}
}
