/*
 * Ignores the passed activity and clears the app-wide landing state by setting it to null.
 */
package sk.tb.ib.tatraandroid.landing

import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.TatraApp

internal object LandingScreenUpdater : Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        TatraApp.singletons().landingState().set(null)
    }
}
