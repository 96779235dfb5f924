package sk.tb.ib.tatraandroid.landing

import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.prelogin.loginflow.LandingViewModel

/**
 * Each call builds a new LandingViewModel.
 */
internal object LandingViewModelFactory : Function1<Singletons, LandingViewModel> {
    /**
     * The singletons argument goes unused, since the LandingViewModel constructor takes no
     * arguments.
     */
    override fun invoke(singletons: Singletons): LandingViewModel =
        LandingViewModel()
}
