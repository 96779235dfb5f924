package sk.tb.ib.tatraandroid.landing

import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.prelogin.loginflow.LandingViewModel

/**
 * Each call builds a new LandingViewModel from storage, the user repository and the login flow
 * network.
 */
internal object LandingViewModelFactory : Function1<Singletons, LandingViewModel> {
    override fun invoke(singletons: Singletons): LandingViewModel =
        LandingViewModel(
            storage = singletons.storage(),
            userRepository = singletons.userRepository(),
            networkModule = singletons.networks().loginFlowNetwork()
        )
}
