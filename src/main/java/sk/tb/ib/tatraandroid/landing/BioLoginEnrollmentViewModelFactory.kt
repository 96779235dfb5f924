package sk.tb.ib.tatraandroid.landing

import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.vm.BioLoginEnrollmentViewModel

/**
 * Each call builds a new view model on the app's REST client.
 */
internal object BioLoginEnrollmentViewModelFactory : Function1<Singletons, BioLoginEnrollmentViewModel> {
    override fun invoke(singletons: Singletons): BioLoginEnrollmentViewModel =
        BioLoginEnrollmentViewModel(singletons.api())
}
