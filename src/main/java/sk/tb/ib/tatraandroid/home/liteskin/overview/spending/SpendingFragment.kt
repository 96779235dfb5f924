package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.co2profile.formatMonthYear
import sk.tb.ib.tatraandroid.common.getMonth
import sk.tb.ib.tatraandroid.common.getYear
import sk.tb.ib.tatraandroid.common.launchAndCollect
import sk.tb.ib.tatraandroid.common.toBigDecimalOrZero
import sk.tb.ib.tatraandroid.databinding.ItemSpendingCategoriesItemBinding
import sk.tb.ib.tatraandroid.databinding.ItemSpendingDatePickerBinding
import sk.tb.ib.tatraandroid.databinding.ItemSpendingMovementBinding
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.hasSpendingLimit
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.createCategoryIcon
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.darkenColor
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.setProgressColor
import sk.tb.ib.tatraandroid.utils.ColorUtils
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.styleAmountCurrency
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail

/**
 * Binds one category row. The limit title, limit amount and progress bar appear only when
 * isShowTitle is set and the category has a spending limit.
 */
fun setCategory(
    categoriesBinding: ItemSpendingCategoriesItemBinding,
    remoteCategory: SpendingReportCategory,
    activity: Activity,
    lifecycleScope: CoroutineScope,
    isVisibleDivider: Boolean,
    isShowTitle: Boolean,
    navigateToCategoryDetail: () -> Unit,
) {
    val intColor = ColorUtils.longToColor(remoteCategory.color.toLong())
    categoriesBinding.dividerBinding.root.visibleIf(isVisibleDivider)
    categoriesBinding.percentView.text = remoteCategory.name
    // The icon is set later, when createCategoryIcon's result is collected in lifecycleScope. The
    // tint below is applied at once.
    launchAndCollect(
        scope = lifecycleScope,
        block = { createCategoryIcon(remoteCategory, activity) },
        action = {
            categoriesBinding.arrowView.setImageDrawable(it)
        },
    )

    categoriesBinding.arrowView.backgroundTintList = ColorStateList.valueOf(darkenColor(intColor))
    categoriesBinding.amountView.setAmountEUR(remoteCategory.sum)
    categoriesBinding.subtitleView.text =
        activity.string(R.string.categories_payments_count, remoteCategory.movementsCount)
    categoriesBinding.secondAmountView.setAmountEUR(remoteCategory.spendingLimit.toBigDecimalOrZero())
    if (hasSpendingLimit(remoteCategory)) {
        // Progress is spent over limit, e.g. 30 of a 120 limit gives 0.25. Spending over the limit
        // gives more than 1.
        val progress =
            remoteCategory.sum.toBigDecimalOrZero().toFloat() / remoteCategory.spendingLimit.toBigDecimalOrZero()
                .toFloat()
        categoriesBinding.progressView.setProgress(progress)
        categoriesBinding.progressView.setProgressColor(progress)
    }
    categoriesBinding.titleView.visibleIf(isShowTitle && hasSpendingLimit(remoteCategory))
    categoriesBinding.secondAmountView.visibleIf(isShowTitle && hasSpendingLimit(remoteCategory))
    categoriesBinding.progressView.visibleIf(isShowTitle && hasSpendingLimit(remoteCategory))
    categoriesBinding.root.setOnClickListener {
        navigateToCategoryDetail()
    }
}

/**
 * Text and click are bound first, so the row is filled before the icon arrives.
 */
fun setMovement(
    movementsBinding: ItemSpendingMovementBinding,
    lifecycleScope: CoroutineScope,
    movementDetail: SpendingReportMovementDetail,
    loadIcon: suspend () -> Drawable,
    navigateToDetail: () -> Unit,
) {
    bindMovement(movementsBinding, movementDetail, navigateToDetail)
    launchAndCollect(lifecycleScope, { loadIcon() }) { movementsBinding.iconView.setImageDrawable(it) }
}

fun bindMovement(
    movementsBinding: ItemSpendingMovementBinding,
    movementDetail: SpendingReportMovementDetail,
    navigateToDetail: () -> Unit,
) {
    val iconBackground = ColorUtils.longToColor(movementDetail.category.color.toLong())
    movementsBinding.iconView.backgroundTintList =
        ColorStateList.valueOf(darkenColor(iconBackground))
    movementsBinding.dateText.text = movementDetail.counterPartyName
    movementsBinding.subtitleText.text = movementDetail.transactionType
    movementsBinding.titleText.text = FormattingUtils.formatPostingDate(movementDetail.postingDate)
    // Styled as an outgoing amount whatever the movement's sign.
    movementsBinding.amountText.styleAmountCurrency(isIncommingAmount = false)
    movementsBinding.amountText.setAmountCurrency(movementDetail.amount, movementDetail.currency)
    // Arrow and chevron show only for split movements.
    movementsBinding.arrowView.visibleIf(movementDetail.isSplit)
    movementsBinding.chevronView.visibleIf(movementDetail.isSplit)
    movementsBinding.root.setOnClickListener { navigateToDetail() }
}

fun setDatePicker(
    datePickerBinding: ItemSpendingDatePickerBinding,
    item: TimeSpan,
    pattern: String,
) {
    if (item is TimeSpan.Month) {
        // The month from getMonth is raised by one before formatMonthYear.
        val dateReport = formatMonthYear(item.dateFrom.getMonth() + 1, item.dateFrom.getYear())
        datePickerBinding.dateView.text = dateReport
    } else {
        datePickerBinding.dateView.text = datePickerBinding.root.context.getString(R.string.own_period)
    }
    // A range line is needed for custom periods, or for months whose period starts after the first
    // day.
    datePickerBinding.titleView.visibleIf(item is TimeSpan.Period || (item is TimeSpan.Month && item.ownPeriodDay > 1))
    datePickerBinding.titleView.text =
        datePickerBinding.root.context.string(
            R.string.report_time_span_text,
            FormattingUtils.formatDateOnly(item.dateFrom),
            if (item is TimeSpan.Month && item.periodId == 1L) pattern else FormattingUtils.formatDateOnly(item.dateTo),
        )
}
