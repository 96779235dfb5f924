/*
 * Supplies a Comparator for sorting spending-report merchants by their debit count.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import java.util.Comparator
import sk.tb.mobapp.spendingreport2.types.SpendingReportMerchant

// Orders merchants by debit count, highest first.
class DebetsCountComparator : Comparator<SpendingReportMerchant> {

    /**
     * The arguments are swapped so larger counts come first: if o1 has 7 and o2 has 3,
     * compareValues(3, 7) is negative and o1 sorts ahead.
     */
    override fun compare(o1: SpendingReportMerchant, o2: SpendingReportMerchant) =
        compareValues(o2.debetsCount, o1.debetsCount)
}
