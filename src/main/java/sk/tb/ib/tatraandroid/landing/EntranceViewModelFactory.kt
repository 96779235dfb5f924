package sk.tb.ib.tatraandroid.landing

import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.vm.EntranceViewModel

internal object EntranceViewModelFactory : Function1<Singletons, EntranceViewModel> {
    /**
     * The view model loads through the app's REST client.
     */
    override fun invoke(singletons: Singletons): EntranceViewModel =
        EntranceViewModel(singletons.api())
}
