/*
 * Builds a Safe2SpendViewModel from the app data store, event bus and API service held by
 * Singletons. Each invoke call creates a new view model.
 */
package sk.tb.ib.tatraandroid.safe2spend

import sk.tb.ib.tatraandroid.injection.Singletons

object Safe2SpendViewModelFactory : (Singletons) -> Safe2SpendViewModel {

    override fun invoke(singletons: Singletons): Safe2SpendViewModel {
        return Safe2SpendViewModel(
            singletons.appDataStore(),
            singletons.eventBus(),
            singletons.api.getSafe2SpendService()
        )
    }
}
