/*
 * Derives category flags from SpendingCategoryType and spendingLimit as extension properties; the
 * response-level properties only forward to the response's category, so both levels give the same
 * answers.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import java.math.BigDecimal
import sk.tb.ib.tatraandroid.common.orZero
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryDetialResponse
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingMovementTypeFilter
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory

val SpendingCategoryDetialResponse.isDebet
    get() = category.isDebetCategory

val SpendingCategoryDetialResponse.hasSpendingLimit
    get() = category.hasSpendingLimit

val SpendingReportCategory.isDebetCategory: Boolean
    get() = spendingCategoryType == SpendingCategoryType.DEBET

val SpendingReportCategory.isCreditCategory: Boolean
    get() = spendingCategoryType == SpendingCategoryType.CREDIT

/**
 * A null limit becomes zero via orZero, and compareTo ignores scale, so a limit of 0.00 also
 * counts as no limit where equals would not.
 */
val SpendingReportCategory.hasSpendingLimit: Boolean
    get() = spendingLimit.orZero().compareTo(BigDecimal.ZERO) != 0

val SpendingCategoryDetialResponse.movementTypeFilter: SpendingMovementTypeFilter
    get() = category.movementTypeFilter

/**
 * Every type other than CREDIT yields DEBETS_ONLY.
 */
val SpendingReportCategory.movementTypeFilter: SpendingMovementTypeFilter
    get() = if (isCreditCategory) SpendingMovementTypeFilter.CREDITS_ONLY else SpendingMovementTypeFilter.DEBETS_ONLY
