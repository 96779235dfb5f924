package sk.tb.ib.tatraandroid.datastore

import sk.tb.ib.tatraandroid.hello.HelloClidResponse

/**
 * The data that the logged-in screens share and reload. (Its loaders wait for the REST layer.)
 */
class AppDataStore {

    /**
     * The store's items; clear() resets each.
     */
    val clearables = mutableListOf<Clearable>()

    private var navigationContext: String? = null

    /**
     * The answer of the CLID process that the hello screens began, for the onboarding to resume.
     */
    private var clidResponse: HelloClidResponse? = null

    fun setClidResponse(response: HelloClidResponse?) {
        clidResponse = response
    }

    fun initiatedClid(): HelloClidResponse.Initiated? = clidResponse as? HelloClidResponse.Initiated

    fun setNavigationContext(navigationContext: String?) {
        this.navigationContext = navigationContext
    }

    /**
     * Forgets the generic-form navigation context if it is the one set.
     */
    fun releaseNavigationContext(navigationContext: String?) {
        if (this.navigationContext == navigationContext) this.navigationContext = null
    }

    fun clear() {
        clearables.forEach { it.clear() }
    }

    fun clearAll() = clear()
}
