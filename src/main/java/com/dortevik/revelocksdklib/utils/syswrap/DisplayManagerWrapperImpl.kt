/*
 * Wraps the system DisplayManager so callers receive DisplayWrapper objects that share the
 * injected SystemInfo2 instead of raw Display instances. It also records in one boolean whether a
 * display listener is registered; that flag is not a per-listener count.
 */
package com.dortevik.revelocksdklib.utils.syswrap

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.display.DisplayManager
import android.hardware.display.DisplayManager.DisplayListener
import android.os.Handler
import com.dortevik.revelocksdklib.utils.di.Inject
import com.dortevik.revelocksdklib.utils.di.Injectable
import strings.E

@Injectable
@SuppressLint("InlinedApi")
internal class DisplayManagerWrapperImpl @Inject constructor(context: Context, private val sdkInfo: SystemInfo2) : DisplayManagerWrapper {

    /**
     * The !! makes construction throw if the display service is unavailable.
     */
    private val displayManager = context.getSystemService(DisplayManager::class.java)!!

    private var registered: Boolean = false

    override fun getRegistered(): Boolean = registered

    @SuppressLint("NewApi")
    override fun getDisplay(displayId: Int): DisplayWrapper? {
        val display = displayManager.getDisplay(displayId) ?: return null
        return DisplayWrapperImpl(display, sdkInfo)
    }

    /**
     * A null displays array yields an empty array rather than null.
     */
    @SuppressLint("NewApi")
    override fun getDisplays(): Array<DisplayWrapper> = displayManager.displays?.map { DisplayWrapperImpl(it, sdkInfo) }?.toTypedArray()
        ?: emptyArray()

    @SuppressLint("NewApi")
    override fun registerDisplayListener(listener: DisplayListener?, handler: Handler?) {
        displayManager.registerDisplayListener(listener, handler)
        // The flag is set only after the system call returns, so it stays false if registration
        // throws. Any unregister call clears it.
        registered = true
    }

    @SuppressLint("NewApi")
    override fun unregisterDisplayListener(listener: DisplayListener?) {
        displayManager.unregisterDisplayListener(listener)
        registered = false
    }
}
