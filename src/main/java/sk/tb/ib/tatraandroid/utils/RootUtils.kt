package sk.tb.ib.tatraandroid.utils

import sk.tb.ib.tatraandroid.TatraApp

/**
 * The device's root check, which the app settings keep with the time it was made.
 */
object RootUtils {

    /**
     * Whether the device is rooted (the session's check).
     */
    @JvmStatic
    fun fetchRootInfo(): Boolean = TatraApp.singletons().sessionManager.isRooted()
}
