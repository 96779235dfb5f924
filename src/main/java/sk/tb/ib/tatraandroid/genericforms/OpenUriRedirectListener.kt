/*
 * When invoked, tracks an analytics event on baseActivity and then opens a fixed URI through
 * targetActivity.
 */
package sk.tb.ib.tatraandroid.genericforms

import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.mobapp.common.extensions.openUri
import strings.E

class OpenUriRedirectListener(private val baseActivity: BaseActivity, private val targetActivity: BaseActivity) :
    Function1<FragmentActivity, Unit> {

    override fun invoke(activity: FragmentActivity) {
        baseActivity.analytics.trackEvent(E.a(18455))
        targetActivity.openUri(E.a(18456))
    }
}
