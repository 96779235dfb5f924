package sk.tb.ib.tatraandroid.home.navigation

import androidx.lifecycle.LifecycleOwner
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.ib.tatraandroid.model.UnreadMessages
import sk.tb.mobapp.ras.types.RasUnreadMessages

/**
 * The observer hears the unread messages that the store loads, summed: the bank's chat (RAS) count;
 * the inbox's answer carries no count, so it adds none.
 */
fun AppDataStore.observeUnreadMessages(owner: LifecycleOwner, observer: SimpleObserver<UnreadMessages?>) =
    observeRasUnreadMessages(owner, object : SimpleObserver<RasUnreadMessages?>() {
        override fun onChanged(item: RasUnreadMessages?) {
            observer.onChanged(item?.let { UnreadMessages(listOf(it.unreadMessagesCount)) })
        }

        override fun onError(throwable: Throwable) {
            observer.onError(throwable)
        }
    })
