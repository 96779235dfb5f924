/*
 * Builds an icon for a movement from its category, using the fragment's activity as context.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import android.graphics.drawable.Drawable
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.createCategoryIcon
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail

/**
 * requireActivity throws if the fragment has no activity, and the returned drawable may be null.
 */
internal suspend fun SpendingFragment.loadTransactionIcon(movement: SpendingReportMovementDetail): Drawable? =
    movement.category.createCategoryIcon(requireActivity())
