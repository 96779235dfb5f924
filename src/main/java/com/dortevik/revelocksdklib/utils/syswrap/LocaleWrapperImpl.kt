/*
 * Reports the default locale's language code and language tag, reading the default again on each
 * call.
 */
package com.dortevik.revelocksdklib.utils.syswrap

import androidx.annotation.RequiresApi
import java.util.Locale

internal class LocaleWrapperImpl : LocaleWrapper {

    override fun language(): String = Locale.getDefault().language

    @RequiresApi
    override fun toLanguageTag(): String = Locale.getDefault().toLanguageTag()
}
