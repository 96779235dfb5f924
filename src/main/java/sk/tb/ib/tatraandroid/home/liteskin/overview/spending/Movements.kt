/*
 * Keeps income and expense movement details in two separate lists as a single value.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail

data class Movements(
    val incomeMovements: List<SpendingReportMovementDetail>,
    val expenseMovements: List<SpendingReportMovementDetail>,
)
