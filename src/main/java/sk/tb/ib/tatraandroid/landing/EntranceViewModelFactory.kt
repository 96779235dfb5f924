package sk.tb.ib.tatraandroid.landing

import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.vm.EntranceViewModel

internal object EntranceViewModelFactory : Function1<Singletons, EntranceViewModel> {
    /**
     * Arguments are positional, in the order clid network, entrance network, user repository.
     */
    override fun invoke(singletons: Singletons): EntranceViewModel =
        EntranceViewModel(
            singletons.networks().clidNetwork(),
            singletons.networks().entranceNetwork(),
            singletons.userRepository(),
        )
}
