package sk.tb.ib.tatraandroid

import android.content.Context
import android.content.pm.ApplicationInfo
import sk.tb.ib.tatraandroid.common.Flavor

/**
 * What kind of build runs: debuggable (the manifest's flag) or a development flavor.
 */
object AppInfo {

    @JvmStatic
    fun isDebug(): Boolean = (TatraApp.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun isDebugBuild(): Boolean = isDebug()

    @JvmStatic
    fun isDevelopmentBuild(): Boolean = Flavor.isDevelop

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
