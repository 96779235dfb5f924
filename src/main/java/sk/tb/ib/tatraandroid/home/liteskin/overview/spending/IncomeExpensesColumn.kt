/*
 * Holds one month's amount, with income telling whether it is income or expense.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import java.math.BigDecimal
import sk.tb.ib.tatraandroid.datastore.TimeSpan

data class IncomeExpensesColumn(
    val income: Boolean,
    val amount: BigDecimal,
    val month: TimeSpan.Month,
)
