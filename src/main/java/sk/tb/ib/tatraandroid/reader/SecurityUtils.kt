package sk.tb.ib.tatraandroid.reader

import android.content.pm.PackageManager

object SecurityUtils {

    /**
     * Whether the manifest of [packageName] declares the service [serviceName].
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun isServiceDeclared(packageManager: PackageManager, packageName: String, serviceName: String): Boolean =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES).services
            ?.any { it.name == serviceName } == true
}
