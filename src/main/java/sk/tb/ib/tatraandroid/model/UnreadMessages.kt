package sk.tb.ib.tatraandroid.model

/**
 * The user's unread messages as the drawer's messages row counts them: one count per kind of
 * message that the app loads.
 */
class UnreadMessages(private val counts: List<Int>) {

    fun getAllUnreadMessages(): Int = counts.sum()
}
