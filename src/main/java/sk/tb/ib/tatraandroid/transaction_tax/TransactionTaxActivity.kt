/*
 * Shows an account's transaction-tax movements as expandable cards, each with daily detail rows, a
 * summed total and an export button. The account comes from the launching intent and is handed to
 * the view model when the view model is first created. Composable content observes the view
 * model's movements, summary and filter flag. Whenever a new movements value arrives, it
 * recomputes the export flag and logs analytics. The toolbar filter action and the export button
 * both open the filter screen, and a filter returned with RESULT_OK is pushed back into the view
 * model.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ValueState
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.tbds.common.NetworkStateContent
import sk.tb.ib.tatraandroid.tbds.composables.AmountText
import sk.tb.ib.tatraandroid.tbds.composables.ExpandableLayout
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.composables.ToolbarAction
import sk.tb.ib.tatraandroid.tbds.composables.ToolbarIcon
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.accentColor
import sk.tb.ib.tatraandroid.tbds.theme.regularTextStyle
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.common.valueOrNull
import androidx.compose.runtime.mutableStateOf
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.DailyTxnTaxMovement
import sk.tb.mobapp.account.types.TxnTaxFilterWrapper
import sk.tb.mobapp.account.types.TxnTaxMovementFilter
import sk.tb.mobapp.account.types.TxnTaxMovements
import sk.tb.mobapp.account.types.TxnTaxMovementsResult
import sk.tb.mobapp.account.types.TxnTaxSystemMovementFilterResponse
import sk.tb.mobapp.common.extensions.string
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra

class TransactionTaxActivity : BaseActivity() {

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it is started, which the activity-result API requires.
     */
    internal val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // A cancelled result, missing data or an extra of another type leaves the current
                // filter unchanged.
                if (data != null) {
                    val key = strings.E.a(32280)
                    // The typed getSerializableExtra overload exists only from API 33
                    val filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra(key, TxnTaxMovementFilter::class.java)
                    } else {
                        data.getSerializableExtra(key) as? TxnTaxMovementFilter
                    }
                    // setFilter runs only when the cast or typed lookup produced a non-null
                    // filter.
                    filter?.let(viewModel::setFilter)
                }
            }
        }

    /**
     * The factory reads accountBalance, so the account extra must already be in the intent when
     * the view model is first requested; the repository comes from the shared singletons.
     */
    private val viewModelDelegate = ViewModelDelegate<TransactionTaxViewModel>(
        TransactionTaxViewModel::class
    ) { singletons ->
        TransactionTaxViewModel(accountBalance, singletons.repositories.accountRepository())
    }

    internal val viewModel by viewModelDelegate

    private val secure = true

    /**
     * Reads the intent on every access instead of caching. It throws a NullPointerException if the
     * extra is absent or not an AccountBalanceBase, so the activity must be launched with the
     * account under this key.
     */
    internal val accountBalance: AccountBalanceBase
        get() {
            val key = strings.E.a(32282)
            // The typed getSerializableExtra overload exists only from API 33
            val accountBalance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.intent.getSerializableExtra(key, AccountBalanceBase::class.java)
            } else {
                this.intent.getSerializableExtra(key) as? AccountBalanceBase
            }
            return accountBalance!!
        }

    /**
     * Built once, on first use, but the click lambda reads the view model at click time, so the
     * filter screen always receives the current filter and export formats.
     */
    private val filterAction by lazy {
        ToolbarAction(
            R.drawable.ic_filter,
            string(R.string.filter_button)
        ) {
            resultLauncher.launch(
                TransactionTaxFilterActivity.createIntent(
                    this,
                    TransactionTaxFilterActivity.IntentData(
                        accountBalance.accountId,
                        viewModel.filter,
                        viewModel.filteredMovements.value?.valueOrNull()?.availableExportFormats.orEmpty()
                            .map { mutableMapOf<String, Any?>(TransactionTaxFilterActivity.EXPORT_FORMAT_TYPE to it.type.name) }
                    )
                )
            )
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The screen view is logged only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            analytics.logScreenView(strings.E.a(32289))
        }
        showContent { TaxMovementsContent() }
    }

    /**
     * Nothing needs refreshing on resume; data loading is left to the view model.
     */
    override fun afterResume() = Unit

    /**
     * Always true, taken from the private constant.
     */
    override val isSecure: Boolean get() = secure

    @Composable
    private fun TaxMovementsContent() {
        val searchText = viewModel.searchText.observeAsValue()
        val movements = viewModel.filteredMovements.observeAsValue()
        val filter = viewModel.summary.observeAsValue()
        val isFilterActive by viewModel.filterActive.collectAsState()
        // Each observed value recomposes this content when it changes; the LaunchedEffect blocks
        // below are keyed on movements and restart for every new value.
        val summary = viewModel.summary.observeAsValue()
        // Starts false, so export stays enabled until loaded movements say otherwise.
        var isFilteredListEmpty by rememberMutableState(false)
        var isMoreThanOneTxnuMeeting8 by rememberMutableState(false)

        LaunchedEffect(movements) {
            isMoreThanOneTxnuMeeting8 =
                movements is ValueState && (movements as ValueState<TxnTaxMovementsResult>).value.accountStatementList.size > 1 &&
                    (movements as ValueState<TxnTaxMovementsResult>).value.accountStatementList.flatMap { it.dailyTxnTaxMovements }
                        .any {
                            it.txnu?.length == 8
                        }
        }

        // Export is disabled when the loaded movements have no movement with a positive tax amount.
        // For example, amounts 0 and 0 disable it, while 0 and 1.5 enable it. A null movements
        // list leaves the previous flag as it was.
        LaunchedEffect(movements) {
            if (movements is ValueState) {
                val value = (movements as ValueState<TxnTaxMovementsResult>).value
                val movements = value.accountStatementList
                if (movements != null) {
                    val filteredList = movements.flatMap { it.dailyTxnTaxMovements }.filter {
                        it.taxAmount.value.toDouble() > 0
                    }
                    isFilteredListEmpty = filteredList.isEmpty()
                }
            }
        }

        // Logs one event for every loaded movements value and a second one when that value has no
        // account statements.
        LaunchedEffect(movements) {
            if (movements is ValueState) {
                val value = (movements as ValueState<TxnTaxMovementsResult>).value
                analytics.logEvent("vJ3tA9LRnezxO7x1IKAUX")
                if (value.accountStatementList.isEmpty()) {
                    analytics.logEvent("OB-LK4-qAd81quWFtIzNo")
                }
            }
        }

        Column(
            defaultModifier()
                .fillMaxSize()
        ) {
            ToolBar(
                stringResource(R.string.csas_transactionTax),
                ::finish,
                actions = listOf(
                    ToolbarAction(
                        R.drawable.ic_help,
                        string(R.string.help)
                    ) {
                        analytics.logEvent(strings.E.a(6739))
                        WebActivity.startHelp(
                            this@TransactionTaxActivity,
                            WebActivity.HelpType.TRANSACTION_TAX
                        )
                    },
                    if (isFilterActive) {
                        filterAction.copy(
                            icon = ToolbarIcon.Resource(R.drawable.round_dot_active, Color.Unspecified)
                        )
                    } else {
                        filterAction
                    }
                )
            )
            // Loading and error states are handled by NetworkStateContent; retry asks the view
            // model to load the movements again, and the lambda only runs for loaded data.
            NetworkStateContent(
                data = movements,
                onRetry = { viewModel.loadMovements() }
            ) { value: TxnTaxMovementsResult ->
                value.accountStatementList.forEach { TaxMovementItem(it) }
                // Uses the observed summary when present and otherwise falls back to the wrapper
                // inside the loaded result; export opens the same filter screen as the toolbar
                // action.
                FilteredMovementsSummary(
                    filter = filter ?: value.taxFilteredWrapper,
                    isExportEnabled = !isFilteredListEmpty,
                    onClickExport = { filterAction.onClick() }
                )
            }
        }
    }

    /**
     * Draws the summed amount of the current filter on the left and the export button on the
     * right. The button label switches to the no-data text whenever export is disabled.
     */
    @Composable
    internal fun FilteredMovementsSummary(
        filter: TxnTaxFilterWrapper,
        isExportEnabled: Boolean,
        onClickExport: () -> Unit
    ) {
        Row(
            defaultModifier()
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(TatraTheme.colors.surface)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(
                    stringResource(R.string.summary),
                    style = regularTextStyle
                )
                AmountText(
                    amount = filter.sum,
                    color = accentColor.resolveColor(),
                    showSign = false
                )
            }
            Button(
                onClick = onClickExport,
                enabled = isExportEnabled
            ) {
                Text(
                    stringResource(
                        if (isExportEnabled) {
                            R.string.filtered_movements_summary_label
                        } else {
                            R.string.filtered_movements_summary_label_no_data
                        }
                    )
                )
            }
        }
    }

    /**
     * Renders one account statement as a card whose header is its tax sum and whose body lists its
     * daily movements. The expanded state is remembered per item and starts collapsed.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    internal fun TaxMovementItem(item: TxnTaxMovements) {
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val scope = rememberCoroutineScope()
        Column(
            defaultModifier()
                .bringIntoViewRequester(bringIntoViewRequester)
                .fillMaxWidth()
                .background(TatraTheme.colors.surface, RoundedCornerShape(8.dp))
        ) {

            ExpandableLayout(
                defaultModifier()
                    .fillMaxWidth()
                    .background(TatraTheme.colors.surface, RoundedCornerShape(8.dp))
                    .padding(16.dp),
                header = {
                    AmountText(amount = item.taxSum)
                },
                content = {
                    item.dailyTxnTaxMovements.forEach { TaxMovementDetailItem(it) }
                },
                state = remember { mutableStateOf(false) },
                onToggle = { expanded ->
                    if (expanded) {
                        scope.launch { bringIntoViewRequester.bringIntoView() }
                    }
                },
            )
        }
    }

    /**
     * Draws an indented divider, then a row with the expenditure text taking the remaining width
     * on the left. The right column stacks the tax amount, a sale label, the original amount and a
     * purchase label. expenditure and taxAmount must be non-null, otherwise the !! throws.
     */
    @Composable
    internal fun TaxMovementDetailItem(item: DailyTxnTaxMovement) {
        Divider(startIndent = 16.dp)
        Row(
            defaultModifier()
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(item.expenditure!!, style = regularTextStyle, modifier = defaultModifier().weight(1f))

            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.End
            ) {
                AmountText(amount = item.taxAmount!!, color = accentColor.resolveColor(), showSign = false)
                Text(
                    stringResource(R.string.sale),
                    style = regularTextStyle,
                    modifier = defaultModifier().padding(
                        bottom = 6.dp
                    )
                )
                AmountText(amount = item.originalAmount, showSign = false)
                Text(
                    stringResource(R.string.purchase),
                    style = regularTextStyle
                )
            }
        }
    }

    companion object {
        /**
         * Starts the screen for the given account, storing it as a serializable extra together
         * with the default transition animation extra.
         */
        fun start(activity: Activity, item: AccountBalanceBase) {
            val transition = defaultAnimation
            activity.startActivity(
                Intent(
                    activity,
                    TransactionTaxActivity::class.java
                ).apply {
                    putExtra(strings.E.a(61487), item)
                    putAnimationExtra(transition)
                }
            )
        }
    }
}
