package sk.tb.ib.tatraandroid.utils

import sk.tb.mobapp.card.types.detail.CreditFinishedCycle
import sk.tb.mobapp.card.types.detail.CreditPeriod
import sk.tb.mobapp.card.types.detail.CreditPeriodId

/**
 * The billing periods of a credit card as its detail shows them.
 */
object CreditCardsHelper {

    /**
     * The current period: a cycle that holds only the ACTUAL_PERIOD id, shown until another
     * period is picked.
     */
    @JvmStatic
    fun initialFinishedCycle(): CreditFinishedCycle = CreditFinishedCycle().apply {
        period = CreditPeriod().apply { periodId = CreditPeriodId.ACTUAL_PERIOD }
    }

    /**
     * The period's title: the format filled with the period's id.
     */
    @JvmStatic
    fun periodTitle(cycle: CreditFinishedCycle, format: String): String =
        String.format(format, cycle.period?.periodId?.name.orEmpty())
}
