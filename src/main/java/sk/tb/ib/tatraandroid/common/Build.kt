package sk.tb.ib.tatraandroid.common

import sk.tb.ib.tatraandroid.AppInfo

fun isDebugBuild(): Boolean = AppInfo.isDebugBuild()

fun isDevBuild(): Boolean = AppInfo.isDevelopmentBuild()

/**
 * Any build but production.
 */
fun isTestBuild(): Boolean = !Flavor.isProduction

val isDebug: Boolean
    get() = AppInfo.isDebug()
