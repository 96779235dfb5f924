/*
 * Chooses between income and expenses and maps that choice to what the spending report service
 * takes: expenses to debit movements and categories, income to credit ones.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingMovementTypeFilter

enum class SpendingType {
    INCOME,
    EXPENSES,
    ;

    val movementTypeFilter: SpendingMovementTypeFilter get() = if (this == EXPENSES) SpendingMovementTypeFilter.DEBETS_ONLY else SpendingMovementTypeFilter.CREDITS_ONLY

    val categoryType: SpendingCategoryType get() = if (this == EXPENSES) SpendingCategoryType.DEBET else SpendingCategoryType.CREDIT
}
