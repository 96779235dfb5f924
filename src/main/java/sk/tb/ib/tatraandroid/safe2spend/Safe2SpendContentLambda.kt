/*
 * Chooses what the Safe2Spend screen shows from several network states: an error with a retry
 * action, a loading indicator, an empty state, the not-activated view, or a refreshable list with
 * the header and transactions. The object captures these states at construction, and
 * composeContent reads them each time it composes. invoke does not use them and delegates straight
 * to the fragment's own Safe2SpendContent. Retry, refresh and account selection all go through the
 * fragment's view model.
 */
package sk.tb.ib.tatraandroid.safe2spend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.tbds.common.EmptyState
import sk.tb.ib.tatraandroid.tbds.common.ErrorState
import sk.tb.ib.tatraandroid.tbds.common.LoadingIndicator
import sk.tb.ib.tatraandroid.tbds.composables.TatraSwipeRefresh
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.safe2spend.types.Safe2SpendStatusResponse
import sk.tb.mobapp.settings.types.UserSettings

class Safe2SpendContentLambda(
    private val transactionsData: NetworkData<*>?,
    private val statusData: NetworkData<*>?,
    private val fragment: Safe2SpendFragment,
    private val balance: AccountBalance?,
    private val safe2SpendData: NetworkData<*>?,
) {
    /**
     * With only the fragment, every state is null, so composeContent can show nothing but the
     * loading indicator.
     */
    constructor(fragment: Safe2SpendFragment) : this(null, null, fragment, null, null)

    @Composable
    operator fun invoke() {
        fragment.Safe2SpendContent()
    }

    @Composable
    fun composeContent(settings: UserSettings) {
        // Failures are checked before values, and transactions before status. Content needs both
        // to be values; anything else, including null, falls through to the loading indicator.
        when {
            // This list holds account balances, as the casts below show, so retrying reloads the
            // accounts.
            transactionsData is NetworkData.Failure -> {
                ErrorState(
                    error = transactionsData.throwable,
                    onRetry = {
                        fragment.viewModel.loadAccounts()
                    }
                )
            }

            statusData is NetworkData.Failure -> {
                ErrorState(
                    error = statusData.throwable,
                    onRetry = {
                        fragment.viewModel.loadStatus()
                    }
                )
            }

            transactionsData is NetworkData.Value && statusData is NetworkData.Value -> {
                val safeToSpendActivated = (statusData.value as Safe2SpendStatusResponse).isConsent()
                // Keyed on the consent flag, so the default account is chosen once consent is seen
                // and again only if the flag changes. Without consent nothing is selected.
                LaunchedEffect(safeToSpendActivated) {
                    if (safeToSpendActivated) {
                        fragment.viewModel
                            .selectDefaultAccount(transactionsData.value as List<AccountBalance>)
                    }
                }

                val transactions = transactionsData.value as List<*>
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    when {
                        // Checked before consent, so an empty list shows the empty message even
                        // when Safe2Spend is not activated.
                        transactions.isEmpty() -> {
                            EmptyState(
                                Modifier.fillMaxSize(),
                                message = stringResource(
                                    R.string.safeToSpenTxnMonthEmpty
                                )
                            )
                        }

                        !safeToSpendActivated -> {
                            fragment.NotActivated()
                        }

                        else -> {
                            // The refreshing flag passed here is always false. A pull only calls
                            // refresh on the view model.
                            TatraSwipeRefresh(
                                false,
                                onRefresh = {
                                    fragment.viewModel.refresh()
                                },
                            ) {
                                LazyColumn(Modifier.fillMaxSize()) {
                                    item {
                                        // When safe2SpendData is null the safe call yields null,
                                        // and the header is still shown.
                                        val safe2SpendDataValue = safe2SpendData?.valueOrNull as Safe2SpendData?
                                        val balType = settings.preferredAccountBalanceType
                                        fragment.Header(
                                            accounts = transactions as List<AccountBalance>,
                                            account = balance,
                                            data = safe2SpendDataValue,
                                            accountType = balType
                                        )
                                    }

                                    // The header renders regardless, but transactions are listed
                                    // only once a selected balance with an account id exists.
                                    val accountId = balance?.accountId

                                    if (accountId != null) {
                                        // Called in the LazyColumn builder, outside any item, so
                                        // the fragment's TransactionList adds its own entries to
                                        // the list.
                                        with(fragment) {
                                            TransactionList(
                                                data = safe2SpendData as NetworkData<Safe2SpendData>?,
                                                accountId = accountId
                                            )
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }

            else -> {
                // Also reached while either state is null or not yet a value.
                LoadingIndicator(Modifier.fillMaxSize())
            }
        }
    }

}
