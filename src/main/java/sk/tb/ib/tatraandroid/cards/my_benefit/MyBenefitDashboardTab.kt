/*
 * Maps dashboard tabs to positions using declaration order, so OFFERS is 0.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import strings.E
import java.util.NoSuchElementException

enum class MyBenefitDashboardTab {
    OFFERS, SAVINGS;

    val index get() = ordinal

    companion object {
        /**
         * Any other index, such as 2 or -1, throws.
         */
        fun fromIndex(i: Int) = entries.firstOrNull { it.index == i } ?: throw NoSuchElementException(E.a(43690))
    }
}
