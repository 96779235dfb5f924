/*
 * Pairs the monthly income and expense columns with a display style.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget.Style

data class SpendingColumns(val columns: List<IncomeExpensesColumn>, val style: Style)
