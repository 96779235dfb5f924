package com.ralderel.sdk.module.mobilecobrowsing.internal.screenshot

import android.app.Activity
import android.view.View
import android.view.WindowManager

/**
 * Finds the window roots that belong to an activity (its own window, its dialogs and popups)
 * through the window manager's list of roots, bottom to top. When that list can't be read, the
 * activity's decor view is the only root.
 */
internal object FieldHelper {

    fun getRootViews(activity: Activity): List<RootViewInfo> {
        val decorView = activity.window.decorView
        val roots = try {
            val globalClass = Class.forName("android.view.WindowManagerGlobal")
            val global = globalClass.getMethod("getInstance").invoke(null)
            val views = globalClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
            val params = globalClass.getDeclaredField("mParams").apply { isAccessible = true }.get(global) as List<*>
            views.indices.mapNotNull { i ->
                val view = views[i] as? View ?: return@mapNotNull null
                val layoutParams = params.getOrNull(i) as? WindowManager.LayoutParams
                if (!view.isShown || (view != decorView && view.context !== activity && view.windowToken != decorView.windowToken &&
                        layoutParams?.token != decorView.windowToken)) {
                    return@mapNotNull null
                }
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                RootViewInfo(view, location[0], location[1], layoutParams)
            }
        } catch (e: ReflectiveOperationException) {
            emptyList()
        }
        if (roots.any { it.view == decorView }) return roots
        val location = IntArray(2)
        decorView.getLocationOnScreen(location)
        return listOf(RootViewInfo(decorView, location[0], location[1], activity.window.attributes)) + roots
    }
}
