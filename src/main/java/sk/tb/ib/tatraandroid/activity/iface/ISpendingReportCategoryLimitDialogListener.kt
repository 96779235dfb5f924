package sk.tb.ib.tatraandroid.activity.iface

import java.math.BigDecimal

/**
 * Hears the spending limit (budget) set for a category; null removes it.
 */
interface ISpendingReportCategoryLimitDialogListener {
    fun onSpendingLimitChanged(categoryId: Long, amount: BigDecimal?)
}
