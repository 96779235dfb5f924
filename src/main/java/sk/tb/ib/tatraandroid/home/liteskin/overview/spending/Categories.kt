/*
 * Holds the category list and the limit flag, and the private type still counts in equality.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory

data class Categories(
    private val type: SpendingType,
    val categories: List<SpendingReportCategory>,
    val spendingLimitEnabled: Boolean,
)
