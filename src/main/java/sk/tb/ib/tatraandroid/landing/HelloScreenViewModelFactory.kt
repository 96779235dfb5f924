package sk.tb.ib.tatraandroid.landing

import sk.tb.ib.tatraandroid.hello.HelloScreenViewModel
import sk.tb.ib.tatraandroid.injection.Singletons

/**
 * Each call builds a new HelloScreenViewModel from the login and info services of the same
 * singletons.
 */
internal object HelloScreenViewModelFactory : Function1<Singletons, HelloScreenViewModel> {
    override fun invoke(singletons: Singletons): HelloScreenViewModel =
        HelloScreenViewModel(
            loginService = singletons.api().getLoginService(),
            infoService = singletons.api().getInfoService()
        )
}
