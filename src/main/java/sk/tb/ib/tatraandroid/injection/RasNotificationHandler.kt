package sk.tb.ib.tatraandroid.injection

import sk.tb.ib.tatraandroid.datastore.AppDataStore

/**
 * Hears the push of a new message in the bank's chat while the app runs: the unread count that
 * the menu shows is loaded anew.
 */
class RasNotificationHandler(private val store: AppDataStore) {

    fun handleRasNotification() = store.reloadRasUnreadMessages()
}
