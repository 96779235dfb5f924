/*
 * Bundles an optional processed loan request with two untyped lists; isEmpty is true only when all
 * three are empty.
 */
package sk.tb.ib.tatraandroid.loans

import sk.tb.mobapp.loan.types.LoanProcessedRequest

data class LoanData(
    val processedRequest: LoanProcessedRequest?, val firstList: List<*>,
    val secondList: List<*>
) {

    fun isEmpty(): Boolean {
        return processedRequest == null && firstList.isEmpty() && secondList.isEmpty()
    }
}
