/*
 * Shared helpers for the CO2 profile screens bind the footprint and period headers, set up the
 * toolbar, month selector and list controls, and turn network results into screen content. A
 * transaction list passes through processData, which shows the error or content views by load
 * state. When a value arrives, processData hands the list to setTransactions, which filters by
 * search text, sorts by the chosen tab and binds each row through bindTransactionItem. These
 * functions keep no state: callers pass the current search text and tab on each call. subscribe
 * separately observes footprint detail data and opens the detail screen for each value it
 * receives.
 */
package sk.tb.ib.tatraandroid.co2profile

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.containsText
import sk.tb.ib.tatraandroid.common.containsIgnoreDiacritics
import sk.tb.ib.tatraandroid.common.createItem
import sk.tb.ib.tatraandroid.common.error.bindState
import sk.tb.ib.tatraandroid.common.error.clearBackground
import sk.tb.ib.tatraandroid.utils.FormattingUtils.formatDay
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.normalizeForSearch
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.databinding.ItemCarbonFootprintMovementBinding
import sk.tb.ib.tatraandroid.databinding.ViewCo2ProfileHeaderBinding
import sk.tb.ib.tatraandroid.databinding.ViewCo2ProfileTransactionListBinding
import sk.tb.ib.tatraandroid.livedata.observe
import sk.tb.ib.tatraandroid.movements.carbon_footprint.CarbonFootprintData
import sk.tb.ib.tatraandroid.movements.carbon_footprint.MovementCarbonFootprintDetailActivity
import sk.tb.ib.tatraandroid.movements.carbon_footprint.formatFootprint
import sk.tb.ib.tatraandroid.utils.applyInsets
import sk.tb.ib.tatraandroid.view.MonthYearItem
import sk.tb.ib.tatraandroid.view.MonthYearItemState
import sk.tb.ib.tatraandroid.view.MonthYearItemStyle
import sk.tb.ib.tatraandroid.view.MonthYearSelectorColumnsView
import sk.tb.ib.tatraandroid.view.applyAmountStyle
import sk.tb.ib.tatraandroid.view.label_edit.onTabSelected
import sk.tb.mobapp.co2footprint.types.Co2Footprint
import sk.tb.mobapp.co2footprint.types.Co2ProfilePeriod
import sk.tb.mobapp.co2footprint.types.Co2ProfileTransaction
import sk.tb.mobapp.co2footprint.types.Co2Unit
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.onClick
import sk.tb.mobapp.common.extensions.px
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.TransactionType
import strings.E

/**
 * Factor used by co2ValueInKg to convert grams and tonnes to kilograms.
 */
private val THOUSAND = BigDecimal.valueOf(1000)

fun bindFootprintHeader(binding: ViewCo2ProfileHeaderBinding, footprint: Co2Footprint?) {
    // A null footprint still shows text: a fallback value is formatted into the currency-value
    // string.
    binding.amountText.setFormattedText(
        footprint?.formatFootprint(binding.root.context) ?: binding.root.context.getString(
            R.string.payment_card_usage_currency_value,
            E.a(66157)
        )
    )
}

fun bindPeriodHeader(binding: ViewCo2ProfileHeaderBinding, period: Co2ProfilePeriod) {
    // fullForm is left at false here, so the header uses the short month-year pattern.
    binding.periodText.setFormattedText(
        binding.root.context.getString(
            R.string.carbon_footprint_period_subtitle,
            formatMonthYear(period.month, period.year)
        )
    )
}

fun ViewCo2ProfileTransactionListBinding.setUpListeners(
    onSearch: (String) -> Unit,
    onSortChanged: (Co2SortByTab) -> Unit
) {
    // onSearch receives the normalized query, not the raw text typed.
    searchView.setListener { onSearch(it.normalizeForSearch()) }
    tabLayout.onTabSelected { tab ->
        val selected = if (tab.position == 0) Co2SortByTab.DATE else Co2SortByTab.CO2
        onSortChanged(selected)
    }
    errorBinding.apply {
        errorBinding.errorContainer.applyInsets(top = searchView.px(32))
        clearBackground()
    }
}

fun MonthYearSelectorColumnsView.setUpMonthYearStyles() {
    setItemStyle(
        mapOf(
            MonthYearItemState.DEFAULT to MonthYearItemStyle(R.drawable.bg_btn_card, R.color.dark_blue_gray),
            MonthYearItemState.SELECTED to MonthYearItemStyle(R.drawable.bg_btn_primary_netto, R.color.dark_blue_gray),
            MonthYearItemState.DISABLED to MonthYearItemStyle(R.drawable.bg_btn_card, R.color.dark_blue_gray_light)
        )
    )
    setItemSpacing(px(8))
    setItemOffsetLeft(px(16))
    setItemOffsetRight(px(16))
}

fun BaseActivity.setUpCo2ProfileToolbar(titleRes: Int, onBack: () -> Unit = { finish() }): Toolbar =
    setupToolbar(getString(titleRes), onBack).apply {
        // inflateMenu adds items, so the menu is cleared first to avoid duplicate items when this
        // runs again on the same toolbar.
        menu.clear()
        inflateMenu(R.menu.movement_detail)
        setOnMenuItemClickListener {
            if (it.itemId == R.id.help_action) WebActivity.startHelp(this@setUpCo2ProfileToolbar, WebActivity.HelpType.CARBON_FOOTPRINT)
            // Every item click counts as handled, but only the help item starts an action.
            return@setOnMenuItemClickListener true
        }
        setBackgroundColor(color(R.color.azureish_white))
    }

fun subscribe(
    data: LiveData<NetworkData<CarbonFootprintData>>,
    activity: BaseActivity
) {
    // Progress is updated for every emission. Each Value emission starts the detail activity
    // again, and loading states only affect progress.
    data.observe(activity) { networkData ->
        activity.showProgressFor(networkData)
        if (networkData is NetworkData.Value) {
            MovementCarbonFootprintDetailActivity.start(activity, networkData.value)
        } else if (networkData is NetworkData.Failure) {
            activity.showErrorFragment(networkData.error)
        }
    }
}

fun toMonthYearItems(
    list: List<Co2ProfilePeriod>,
    period: Co2ProfilePeriod
): List<MonthYearItem<Co2ProfilePeriod>> = list.map { item ->
    MonthYearItem(
        id = item,
        text = formatMonthYear(item.month, item.year, true).replaceFirstChar { it.uppercase() },
        state = if (item.dateFrom == period.dateFrom) MonthYearItemState.SELECTED else MonthYearItemState.DEFAULT
    )
}

fun filterTransactions(
    list: List<Co2ProfileTransaction>,
    query: String
): List<Co2ProfileTransaction> = if (query.isBlank()) {
    // A blank query, such as only spaces, keeps every transaction, returned as a new list.
    list.toList()
} else {
    // A transaction stays if any of five fields contains the query. Merchant, card number and
    // category ignore diacritics; the amount and CO2 value use containsText.
    list.filter { transaction ->
        transaction.merchant.containsIgnoreDiacritics(query)
                || transaction.cardNumber.containsIgnoreDiacritics(query)
                || transaction.category.containsIgnoreDiacritics(query)
                || transaction.amount.value.containsText(query)
                || transaction.transaction.co2FootPrint.co2Value.containsText(query)
    }
}

fun formatMonthYear(month: Int, year: Int, fullForm: Boolean = false): String {
    val dateFormat = SimpleDateFormat(if (fullForm) E.a(66104) else E.a(66105), Locale.getDefault())
    val calendar = Calendar.getInstance().apply {
        set(year, month - 1, 1)
    }
    // The first character is uppercased because month names can be lowercase in some locales.
    return dateFormat.format(calendar.time).replaceFirstChar { it.uppercase() }
}

// Debit transactions are shown as negative amounts.
fun Co2ProfileTransaction.signedAmount(): BigDecimal = when (transactionType) {
    // abs() before negate() makes debits negative whatever sign the amount has: 12.50 and -12.50
    // both become -12.50. Other types always end up positive.
    TransactionType.DEBIT -> amount.value.abs().negate()
    else -> amount.value.abs()
}

private fun sortTransactions(
    list: List<Co2ProfileTransaction>,
    tab: Co2SortByTab
): List<Co2ProfileTransaction> = when (tab) {
    Co2SortByTab.DATE -> list.sortedByDescending { it.timestamp }
    // Both sorts put the largest first: newest by timestamp, or highest CO2. CO2 is compared in
    // kilograms, so 500 g (0.5 kg) ranks below 2 kg.
    Co2SortByTab.CO2 -> list.sortedByDescending { it.transaction.co2FootPrint.co2ValueInKg().abs() }
}

// Converts the footprint value from grams or tonnes to kilograms.
fun Co2Footprint.co2ValueInKg(): BigDecimal = when (co2Unit) {
    // Dividing by 1000 always terminates, so divide without a MathContext does not throw. For
    // example, 1500 g becomes 1.5 kg and 0.3 t becomes 300.0 kg. Units other than G and T are
    // returned as they are.
    Co2Unit.G -> co2Value.divide(THOUSAND)
    Co2Unit.T -> co2Value.multiply(THOUSAND)
    else -> co2Value
}

fun processData(
    binding: ViewCo2ProfileTransactionListBinding,
    data: NetworkData<List<Co2ProfileTransaction>>,
    searchText: String,
    tab: Co2SortByTab,
    refreshLayout: SwipeRefreshLayout?,
    onRetry: () -> Unit,
    onTransactionClick: (Co2ProfileTransaction) -> Unit
) {
    // The error view stays visible while loading as well as on failure; the content is shown only
    // when a value is present.
    binding.errorBinding.bindState(data, onRetry = onRetry)
    binding.errorBinding.root.visibleIf(data.isLoading || data.isFailure)
    binding.contentLayout.visibleIf(data.isValue)

    // The refresh spinner stops once loading ends, on success or failure. A null refreshLayout is
    // skipped.
    if (!data.isLoading) refreshLayout?.isRefreshing = false

    data.onValue { value: NetworkData.Value<List<Co2ProfileTransaction>> ->
        setTransactions(
            binding,
            value.value,
            searchText,
            tab,
            onTransactionClick
        )
    }
}

fun setTransactions(
    binding: ViewCo2ProfileTransactionListBinding,
    list: List<Co2ProfileTransaction>,
    searchText: String,
    tab: Co2SortByTab,
    onTransactionClick: (Co2ProfileTransaction) -> Unit
) {
    // Filtering runs before sorting, so only matching transactions are sorted.
    val filteredByText = filterTransactions(list, searchText)
    val sortedByTab = sortTransactions(filteredByText, tab)

    // The empty view appears when nothing remains, whether the source list was empty or the query
    // matched nothing.
    binding.emptyBinding.root.visibleIf(sortedByTab.isEmpty())
    binding.transactionList.visibleIf(sortedByTab.isNotEmpty())

    binding.transactionList.submitItems(
        sortedByTab.map { transaction ->
            createItem(ItemCarbonFootprintMovementBinding::inflate) {
                // Each row's click callback captures its own transaction.
                bindTransactionItem(transaction) { onTransactionClick(transaction) }
            }
        }
    )
}

fun ItemCarbonFootprintMovementBinding.bindTransactionItem(
    transaction: Co2ProfileTransaction,
    onClick: () -> Unit
) {
    statusView.text = transaction.merchant
    dateView.text = formatDay(transaction.timestamp)
    // The card number is shown in timeView, and the date goes in dateView.
    timeView.text = transaction.cardNumber
    iconView.loadImg(transaction.icon)
    // isDebet is always false here. The minus sign for debits comes from signedAmount on the next
    // line.
    amountView.applyAmountStyle(isDebet = false, applyMinus = true)
    amountView.setAmountCurrency(transaction.signedAmount(), transaction.amount.currency)
    nameView.setFormattedText(transaction.transaction.co2FootPrint.formatFootprint(root.context))
    root.onClick(onClick)
}
