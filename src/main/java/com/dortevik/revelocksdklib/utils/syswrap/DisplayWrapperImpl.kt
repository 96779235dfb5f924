/*
 * Adapts one Display to DisplayWrapper, passing the id and flags straight through; the name is
 * read only when sdkInfo reports JELLY_BEAN_MR1 or higher.
 */
package com.dortevik.revelocksdklib.utils.syswrap

import android.annotation.SuppressLint
import android.os.Build
import android.view.Display
import strings.E

internal class DisplayWrapperImpl(
    private val display: Display,
    private val sdkInfo: SystemInfo2,
    ) : DisplayWrapper {

    override fun getDisplayId(): Int = display.displayId

    override fun getFlags(): Int = display.flags

    @SuppressLint("NewApi")
    override fun getName(): String = if (sdkInfo.sdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1) display.name else E.a(66010)
}
