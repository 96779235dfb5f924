/*
 * Derives the filter for the next page of movements and tests whether a filter sets any criteria.
 */
package sk.tb.ib.tatraandroid.movements

import sk.tb.mobapp.account.types.AccountMovementFilter

/**
 * Builds a new filter holding the pagination date and cursor plus the criteria of filter, so the
 * original filter stays unchanged.
 */
private fun copyWithPagination(filter: AccountMovementFilter, pagination: MovementsPagination): AccountMovementFilter {
    return AccountMovementFilter().also {
        it.lastMovementDate = pagination.date
        it.lastMovementId = pagination.cursor
        it.dateFrom = filter.dateFrom
        it.dateTo = filter.dateTo
        it.transactionType = filter.transactionType
        it.amountFrom = filter.amountFrom
        it.amountTo = filter.amountTo
        it.sorting = filter.sorting
        it.recipientAccountNumber = filter.recipientAccountNumber
        it.symbols = filter.symbols
    }
}

/**
 * Checks only the criteria fields, so a filter that carries just lastMovementDate or
 * lastMovementId still counts as empty.
 */
fun AccountMovementFilter.hasNoFilters() =
    amountFrom == null && amountTo == null && dateFrom == null && dateTo == null && recipientAccountNumber == null &&
            sorting == null && symbols == null && transactionType == null

fun AccountMovementFilter.applyPagination(pagination: MovementsPagination) =
    copyWithPagination(this, pagination)
