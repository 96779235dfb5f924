package sk.tb.ib.tatraandroid

/**
 * A message of the bank's (title and text) that the entrance screen shows in a dialog while one
 * is held; nothing in the app hands one in yet, so it holds none.
 */
class ServerAnnouncement {

    private val current: Pair<String?, String?>? = null

    fun current(): Pair<String?, String?>? = current
}
