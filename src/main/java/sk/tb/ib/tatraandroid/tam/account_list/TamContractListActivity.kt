/*
 * Shows a secure screen that lists the user's investment contracts, loaded through
 * TamContractListViewModel, with pull-to-refresh and a retry action that both call
 * loadContractList. When the loaded list is empty, the screen shows campaigns and two cells
 * instead: one asks the view model to start a saving process and the other a lump-sum process. The
 * process start observed in initSubscribers then loads the lump-sum investment list, and that
 * result decides which screen opens next. A non-empty list shows one cell per account, and tapping
 * a cell opens the contract detail. afterCreate sets the composable content first and then
 * registers the subscribers.
 */
package sk.tb.ib.tatraandroid.tam.account_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isRunning
import sk.tb.ib.tatraandroid.common.openContract
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.activity.TamContractDetailActivity
import sk.tb.ib.tatraandroid.tam.TamIntroStarter
import sk.tb.ib.tatraandroid.tam.isSavingAccount
import sk.tb.ib.tatraandroid.tam.tamProcessStart
import sk.tb.ib.tatraandroid.tam.lump_sum_investment.TamLumpSumInvestmentAmountActivity
import sk.tb.ib.tatraandroid.tam.lump_sum_investment.TamLumpSumRequestsListActivity
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataContent
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.composables.Campaigns
import sk.tb.ib.tatraandroid.tbds.composables.TatraSwipeRefresh
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCell
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellContent
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellLeading
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellTrailing
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmallMuted
import sk.tb.mobapp.investment.types.InvestmentAccount
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra

class TamContractListActivity : BaseActivity() {
    /**
     * The lambda is the factory for the view model; it takes the tam and bff repositories from the
     * shared singletons object.
     */
    private val viewModelDelegate = ViewModelDelegate(TamContractListViewModel::class) { singletons ->
        TamContractListViewModel(
            singletons.repositories.tamRepository,
            singletons.repositories.bffRepository
        )
    }
    private val viewModel by viewModelDelegate

    override val isSecure get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A non-null savedInstanceState means the activity is being recreated, for example after
        // rotation, so the module-open event is logged only on a first creation.
        if (savedInstanceState == null) {
            analytics.moduleOpen(E.a(10039))
        }

        showContent {
            ListContent()
        }

        // Subscribers are registered once per creation, so each observer is attached only a single
        // time for this activity instance.
        initSubscribers()
    }

    @Composable
    private fun ListContent() {
        // observeAsState starts as null until the LiveData emits, so NetworkDataLoader and the
        // isRunning check below must handle a null state.
        val state = viewModel.getContractList().observeAsState()
        val isRefreshing = rememberMutableState(false)

        // Keyed on the state value, this effect runs again on every new emission and copies its
        // running flag into isRefreshing, so the swipe indicator turns off once loading finishes.
        LaunchedEffect(state.value) {
            isRefreshing.value = state.value.isRunning
        }

        Column {
            ToolBar(stringResource(R.string.tam_contract_list_title), { finish() })
            TatraSwipeRefresh(
                refreshing = isRefreshing.value,
                onRefresh = {
                    viewModel.loadContractList()
                }
            ) {
                NetworkDataLoader(
                    data = state.value,
                    onRetry = {
                        viewModel.loadContractList()
                    }
                ) {
                    // investmentAccounts is copied into a List because ContractList reads accounts
                    // by index.
                    ContractList(it.investmentAccounts.toList())
                }
            }
        }
    }

    @Composable
    private fun ContractList(list: List<InvestmentAccount>) {
        // An empty contract list shows the onboarding layout in place of the account list.
        if (list.isEmpty()) {
            // Profile data is observed only in the empty-list branch, so it is not requested while
            // the user has contracts.
            val profileData = viewModel.getProfileData2().observeAsState()

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Campaigns(
                    modifier = Modifier.padding(top = 8.dp),
                    zone = E.a(10037),
                    location = E.a(10038),
                )
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        NetworkDataContent(
                            data = profileData.value,
                            failureContent = {},
                            valueContent = {}
                        )
                        Text(
                            modifier = Modifier.padding(bottom = 24.dp),
                            text = stringResource(R.string.tam_contract_list_empty_text),
                            style = headlineSmallMuted,
                            textAlign = TextAlign.Center
                        )
                        // This cell opens a saving contract; the view model's process-start result
                        // is handled in initSubscribers.
                        ListCell(
                            leading = ListCellLeading.LeftIconSize32(resId = R.drawable.ic_framed_plus),
                            content = ListCellContent.Subtitle2Caption(
                                title = stringResource(R.string.tam_contract_list_open_saving_title),
                                subtitle = stringResource(R.string.tam_contract_list_open_saving_subtitle),
                                maxLines = 2
                            ),
                            trailing = ListCellTrailing.RightIcon(),
                            onClick = {
                                viewModel.startTamProcessOpenSaving()
                            }
                        )
                        ListCell(
                            leading = ListCellLeading.LeftIconSize32(resId = R.drawable.ic_chart),
                            content = ListCellContent.Subtitle2Caption(
                                title = stringResource(R.string.tam_contract_list_open_lump_sum_title),
                                subtitle = stringResource(R.string.tam_contract_list_open_lump_sum_subtitle),
                                maxLines = 2
                            ),
                            trailing = ListCellTrailing.RightIcon(),
                            onClick = {
                                analytics.logEvent(E.a(18898))
                                viewModel.startTamProcessOpenLumpSumInvestment()
                            }
                        )
                    }
                }
            }
        } else {
            // Only resource ids are held here; stringResource resolves the chosen one per row
            // inside each item.
            val savingText = R.string.tam_contract_list_saving
            val lumpSumText = R.string.tam_contract_list_lump_sum

            LazyColumn(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // This spacer adds 4dp above the first cell, on top of the 12dp list padding and
                // the 8dp spacing between items.
                item {
                    Spacer(modifier = Modifier.height(4.dp))
                }
                // Items are built by index over the list passed in, so the list must not change
                // size while this composable is showing it.
                items(list.size) { index ->
                    val account = list[index]

                    ListCell(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        content = ListCellContent.Subtitle2CaptionAmountValue(
                            title = account.accountName ?: E.a(7760),
                            caption = stringResource(
                                if (account.isSavingAccount()) savingText else lumpSumText
                            ),
                            amount = account.totalAmount,
                            currency = account.totalAmountCurrency,
                        ),
                        trailing = ListCellTrailing.RightIcon(),
                        onClick = {
                            openContract(
                                account.clientId,
                                account.accountType
                            ) { realId, _ ->
                                TamContractDetailActivity.start(
                                    this@TamContractListActivity,
                                    realId,
                                    account.isSavingAccount()
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * The resume hook is overridden with an empty body, so nothing reloads when the screen returns
     * to the foreground; only a swipe or a retry reloads the list.
     */
    override fun afterResume() {}

    private fun initSubscribers() {
        // The process-start LiveData is handled with MENU_ACCOUNT_DETAIL as the intro starter, and
        // the lambda loads the lump-sum investment list. That list's result is routed by the
        // subscriber below.
        tamProcessStart(viewModel.getTamProcessStart(), TamIntroStarter.MENU_ACCOUNT_DETAIL) {
            viewModel.loadLumpSumInvestmentList()
        }

        // The subscriber routes by the request list. A null or empty items value opens the amount
        // entry screen. Any existing items, for example two open requests, open the requests list
        // with those items.
        subscribeShowingErrorDialog(viewModel.getLumpSumList()) {
            if (it.items.isNullOrEmpty()) {
                TamLumpSumInvestmentAmountActivity.start(this)
            } else {
                TamLumpSumRequestsListActivity.start(this, it.items)
            }
        }
    }

    companion object {
        /**
         * This is the entry point for other screens. It attaches the default transition animation
         * to the intent before starting the activity from the given caller.
         */
        fun start(activity: Activity) {
            val transition = defaultAnimation

            val intent = Intent(activity, TamContractListActivity::class.java)
            intent.putAnimationExtra(transition)

            activity.startActivity(intent)
        }
    }
}
