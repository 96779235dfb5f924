package sk.tb.ib.tatraandroid.home.liteskin.overview.movements

import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail
import strings.E

/**
 * An empty search matches every movement. Otherwise the search is matched against the merchant,
 * the transaction type and the formatted posting date, or against the amount.
 */
fun matchesSearch(detail: SpendingReportMovementDetail, search: String): Boolean {
    if (search.isEmpty()) {
        return true
    }

    val merchant = detail.counterPartyName
    val message = detail.transactionType
    val date = FormattingUtils.formatDate(detail.postingDate)

    val separator = E.a(16028)
    // Both sides go through the same normalize so they are compared in one form. A null result
    // throws on !!.
    val searchSrc = FormattingUtils.normalize("$merchant$separator$message$separator$date")
    val searchValue = FormattingUtils.normalize(search)

    return searchSrc!!.contains(searchValue!!) || FormattingUtils.matchesAmount(detail.amount, detail.currency, searchValue)
}
