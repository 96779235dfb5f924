/*
 * Defines the two movement-list tabs, each tied to a string key, and converts between tabs and
 * their positions by ordinal.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.movements

import java.util.NoSuchElementException
import strings.E

enum class SpendingMovementsTab(val key: String) {
    DATE("SR_transactions_tab_date"),
    AMOUNT("SR_transactions_tab_amount"),
    ;

    val index: Int
        get() {
            return this.ordinal
        }

    companion object {
        /**
         * This is the inverse of index, where 0 gives DATE and 1 gives AMOUNT, and any other value
         * throws.
         */
        fun fromIndex(index: Int): SpendingMovementsTab {
            for (value in entries) {
                if (value.ordinal == index) {
                    return value
                }
            }

            throw NoSuchElementException(E.a(1276))
        }
    }
}
