/*
 * Two language tabs, chosen by their position.
 */
package sk.tb.ib.tatraandroid.cards.travel

import java.util.NoSuchElementException
import strings.E

enum class PriorityPassTab(private val value: String) {
    SLOVAK(""),
    ENGLISH("");


    companion object {
        /**
         * The ordinal selects the tab: 0 gives SLOVAK and 1 gives ENGLISH. Any other value throws
         * NoSuchElementException.
         */
        fun fromOrdinal(ordinal: Int): PriorityPassTab {
            return entries.firstOrNull { it.ordinal == ordinal }
                ?: throw NoSuchElementException(E.a(25553))
        }
    }
}
