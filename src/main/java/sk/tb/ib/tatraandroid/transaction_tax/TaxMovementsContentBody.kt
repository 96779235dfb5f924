/*
 * Lays out the tax movements screen: a scrollable header with the search field, the account line
 * and an optional filter summary, then either an empty state or the lazy list of movements. The
 * header stays visible when a search matches nothing, so the user can still edit the query. Rows
 * render through AccountStatementItemsBuilder and ItemComposer. Search edits flow back to the
 * activity's view model, and filter activation flows into the caller's filtrationIsAppliedState.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.tbds.common.EmptyState
import sk.tb.ib.tatraandroid.tbds.common.stateBackground
import sk.tb.ib.tatraandroid.tbds.composables.SearchView
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.labelSmallBold
import sk.tb.mobapp.account.types.TxnTaxFilterWrapper
import sk.tb.mobapp.account.types.TxnTaxMovementsResult
import strings.E

internal class TaxMovementsContentBody(
    private val result: TxnTaxMovementsResult,
    private val searchText: String?,
    private val activity: TransactionTaxActivity,
    private val filters: TxnTaxFilterWrapper?,
    private val filtrationIsAppliedState: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        Column(modifier = defaultModifier().fillMaxSize()) {
            val accountStatementList = result.accountStatementList
            // The header shows when rows exist, or when the list is empty but searchText is
            // non-empty. With no rows and no search, only the error state below is drawn.
            @Suppress("SimplifyBooleanWithConstants")
            if (accountStatementList.isNotEmpty() || (accountStatementList.isEmpty() && searchText.isNotNullOrEmpty())) {
                Column(modifier = defaultModifier().verticalScroll(rememberScrollState())) {
                    // A null searchText is replaced by the E.a(15565) string. Each edit reaches
                    // the view model through SearchTextChangeHandler.
                    SearchView(
                        text = searchText ?: E.a(15565),
                        onValueChange = SearchTextChangeHandler(activity),
                    )
                    // The account line joins the localized prefix, the account name and the IBAN,
                    // with E.a strings placed between them.
                    Text(
                        text = stringResource(R.string.account_number_prefix) +
                            activity.accountBalance.accountName +
                            E.a(15566) + activity.accountBalance.iban.value +
                            E.a(15567),
                        modifier = defaultModifier()
                            .fillMaxWidth()
                            .background(TatraTheme.colors.background)
                            .padding(16.dp, 12.dp),
                        style = labelSmallBold,
                    )
                    if (filters != null) {
                        // This value is passed as isNetAmountPositive. It is true only when there
                        // is no search text and the view model's movements list is non-empty.
                        val isNetAmountPositive =
                            searchText.isNullOrEmpty() &&
                                activity.viewModel.movements.isNotEmpty()
                        // Keyed on the state object, so the same callback instance survives
                        // recomposition until a different MutableState is passed in.
                        val onFilterActive = remember(filtrationIsAppliedState) {
                            SetFilterActiveAction(filtrationIsAppliedState)
                        }
                        activity.FilteredMovementsSummary(
                            filters,
                            isNetAmountPositive,
                            onFilterActive
                        )
                    }
                }
            }

            when {
                // An empty list with search text gets a plain EmptyState, since the header above
                // still shows the search field.
                accountStatementList.isEmpty() && searchText.isNotNullOrEmpty() -> EmptyState(
                    modifier = defaultModifier()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                )
                // An empty list without a search gets the fetching-error message on a
                // resource-colored background.
                accountStatementList.isEmpty() -> EmptyState(
                    modifier = defaultModifier()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(colorResource(2131099899)),
                    message = stringResource(R.string.tax_movements_fetching_error),
                )

                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp, 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = AccountStatementItemsBuilder(result, activity),
                )
            }
        }
    }
}
