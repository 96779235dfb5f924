/*
 * Gives LogoutViewModel a Singletons-to-view-model factory. The argument is unused because the
 * view model is built without dependencies.
 */
package sk.tb.ib.tatraandroid.landing

import sk.tb.ib.tatraandroid.home.LogoutViewModel
import sk.tb.ib.tatraandroid.injection.Singletons

internal object LogoutViewModelFactory : Function1<Singletons, LogoutViewModel> {
    override fun invoke(singletons: Singletons): LogoutViewModel = LogoutViewModel()
}
