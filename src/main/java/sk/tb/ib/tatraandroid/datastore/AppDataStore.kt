package sk.tb.ib.tatraandroid.datastore

import androidx.lifecycle.LifecycleOwner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.hello.HelloClidResponse
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.mobapp.inbox.types.InboxUnreadMessages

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

    private val inboxUnreadMessages = object : StoreItem<InboxUnreadMessages>(this) {
        override fun loadValue(): InboxUnreadMessages = TatraApp.singletons().api.getInboxMessageService().getUnreadMessages()
    }

    /**
     * The observer hears the unread messages once loaded (the first observer starts the load),
     * or the load's error.
     */
    fun observeInboxUnreadMessages(owner: LifecycleOwner, observer: SimpleObserver<InboxUnreadMessages?>) {
        inboxUnreadMessages.observe(owner) {
            when (it) {
                is NetworkData.Value -> observer.onChanged(it.value)
                is NetworkData.Failure -> observer.onError(it.throwable)
                else -> Unit
            }
        }
    }

    fun reloadInboxUnreadMessages() = inboxUnreadMessages.reload()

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
