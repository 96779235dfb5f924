/*
 * Base for screens that a flag in the launching intent can mark as opened from the linked app. On
 * finish such a screen first redirects back there through EdiManager, using the subclass's
 * deeplinkType, and then closes.
 */
package sk.tb.ib.tatraandroid.edi

import sk.tb.ib.tatraandroid.activity.base.BaseActivity

abstract class EdiReturningActivity : BaseActivity() {

    private val isFromEdiLazy = lazy {
        intent.getBooleanExtra(strings.E.a(58511), false)
    }

    protected fun isFromEdi() = isFromEdiLazy.value

    override fun finish() {
        // The redirect is started before super.finish().
        if (isFromEdi()) EdiManager.tryToRedirect(this, deeplinkType)
        super.finish()
    }

    abstract val deeplinkType: EdiManager.DeeplinkSourceParamType?

    companion object
}
