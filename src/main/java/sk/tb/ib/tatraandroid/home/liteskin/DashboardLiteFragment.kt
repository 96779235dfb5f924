/*
 * Renders the lite-skin home dashboard, or an account-detail variant of it, chosen by a serialized
 * Configuration argument. Account balances from the shared data store go to
 * renderAccountBalanceResult, which keeps the visible accounts and posts one of them into the view
 * model as the selected account. That selection is combined with user settings and daily balances,
 * and once all three are present renderSelectedAccount binds the header, the balance, the context
 * menu and the chart. Movements, process actions, card actions and the reward widget are separate
 * view model LiveData streams observed with the view lifecycle, and refresh invalidates and
 * reloads most of these sources. The top-level extensions at the end bind the top-process card and
 * open the account picker bottom sheet.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import sk.tb.ib.tatraandroid.injection.helloDataStore
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Date
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.account_detail.AccountDetailActivity
import sk.tb.ib.tatraandroid.account_detail.atmWithdrawalActionStatus
import sk.tb.ib.tatraandroid.account_detail.missingCardActionStatus
import sk.tb.ib.tatraandroid.account_detail.overdraftActionStatus
import sk.tb.ib.tatraandroid.account_detail.pendingPaymentsActionStatus
import sk.tb.ib.tatraandroid.account_detail.recentBalanceActionStatus
import sk.tb.ib.tatraandroid.account_detail.soListActionStatus
import sk.tb.ib.tatraandroid.account_detail.standingOrderActionStatus
import sk.tb.ib.tatraandroid.account_detail.statementsActionStatus
import sk.tb.ib.tatraandroid.account_detail.transactionTaxActionStatus
import sk.tb.ib.tatraandroid.account_detail.overdraft.OverdraftActivity
import sk.tb.ib.tatraandroid.activity.DirectDebitMandateListActivity
import sk.tb.ib.tatraandroid.activity.PendingPaymentListActivity
import sk.tb.ib.tatraandroid.activity.SoListActivity
import sk.tb.ib.tatraandroid.activity.account.AccountSettingsActivity
import sk.tb.ib.tatraandroid.atm.withdrawal.AtmWithdrawalCreateActivity
import sk.tb.ib.tatraandroid.cards.my_benefit.MyBenefitStartedFrom
import sk.tb.ib.tatraandroid.cards.my_benefit.initBluePlanetWidget
import sk.tb.ib.tatraandroid.common.ListItemVB
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.ifBothNotNull
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.common.logDebug
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showError
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.common.showMessageDialog
import sk.tb.ib.tatraandroid.common.showLoadingDialog
import sk.tb.ib.tatraandroid.common.dismissDialog
import sk.tb.ib.tatraandroid.offers.campaignRepository
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.databinding.FragmentDashboardLiteBinding
import sk.tb.ib.tatraandroid.databinding.ListItemDashboardMovementBinding
import sk.tb.ib.tatraandroid.fragment.Dashboard
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.home.liteskin.accountwidget.DashboardLiteViewModel
import sk.tb.ib.tatraandroid.home.liteskin.accountwidget.bindAccountBalances
import sk.tb.ib.tatraandroid.home.liteskin.accountwidget.bindRewardProgram
import sk.tb.ib.tatraandroid.home.liteskin.accountwidget.bind3dSecureRequests
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.SettingsBottomSheetFragment
import sk.tb.ib.tatraandroid.livedata.asNetworkData
import sk.tb.ib.tatraandroid.livedata.combineLatest
import sk.tb.ib.tatraandroid.livedata.observeMessages
import sk.tb.ib.tatraandroid.livedata.observeWith
import sk.tb.ib.tatraandroid.movements.account_movements.AccountMovementListActivity
import sk.tb.ib.tatraandroid.payment.PaymentRequestData
import sk.tb.ib.tatraandroid.payment.PaymentRequestFormActivity
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.settings.app.AppSettingsActivity
import sk.tb.ib.tatraandroid.transaction_tax.TransactionTaxActivity
import sk.tb.ib.tatraandroid.transaction_tax.TransactionTaxWelcomeActivity
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.ib.tatraandroid.view.dashboard.accounts.AmountCurrency
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.account.types.DailyAccountBalance
import sk.tb.mobapp.account.types.DashboardMovement
import sk.tb.mobapp.account.types.GetDashboardMovementsResponse
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.process.types.ProcessDashboardData
import sk.tb.mobapp.settings.types.AccountBalanceType
import sk.tb.mobapp.settings.types.UserSettings
import sk.tb.mobapp.types.TransactionType
import sk.tb.mobapp.types.cards.CardType
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.createItem
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.databinding.ItemAccountPickerWSelectorBinding
import sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.home.liteskin.accountwidget.AccountPickerBottomSheetFragment
import sk.tb.ib.tatraandroid.utils.applyInsets
import sk.tb.mobapp.common.extensions.invisibleIf
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore

/**
 * Home tab fragment; all observers are registered against the view lifecycle in onViewCreated, so
 * they are dropped and registered again whenever the view is recreated.
 */
class DashboardLiteFragment : HomeFragment(), Dashboard {

    /**
     * DASHBOARD turns on the logo, campaigns, ecommerce and process loading and the account
     * picker; any other value hides navigation from onCreate onwards.
     */
    enum class Configuration(private val code: Int) {
        DASHBOARD(0),
        ACCOUNT_DETAIL(1);

        companion object
    }

    /**
     * Built lazily by the delegate from the shared singletons: API, app data store, event bus and
     * hello data store.
     */
    internal val viewModel: DashboardLiteViewModel by ViewModelDelegate(DashboardLiteViewModel::class) { singletons ->
        DashboardLiteViewModel(
            singletons.api(),
            singletons.appDataStore(),
            singletons.eventBus(),
            singletons.fetchHelloDataStore()
        )
    }

    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentDashboardLiteBinding
    /**
     * Set in onCreate to true for every configuration other than DASHBOARD and reported through
     * isNavigationHidden.
     */
    private var navigationHidden = false

    override val tab = Tab.LiteSkin.HOME

    /**
     * Lets the chart-highlight analytics event fire once per highlight session; onNothingSelected
     * clears it.
     */
    private var chartHighlighted = false

    /**
     * Read from the arguments on every access; requireArguments throws when no arguments are set,
     * and the cast throws when the stored value is absent or is not a Configuration.
     */
    private val configuration: Configuration
        get() = requireArguments().get(strings.E.a(42531)) as Configuration

    private val isDashboardConfiguration: Boolean
        get() = configuration == Configuration.DASHBOARD

    /**
     * Held in a field so that the same observer instance is registered each time the view is
     * created.
     */
    private val movementsObserver =
        Observer<NetworkData<GetDashboardMovementsResponse>> { networkData -> renderMovements(networkData) }
    /**
     * The Triple is destructured, and a null in any slot skips rendering, so nothing is drawn
     * until the account, settings and chart data are all present.
     */
    private val selectedAccountObserver =
        Observer<Triple<AccountBalance?, NetworkData<UserSettings>?, NetworkData<List<DailyAccountBalance>>?>> { (account, settings, chartData) ->
            if (account != null && settings != null && chartData != null) {
                renderSelectedAccount(account, settings, chartData)
            }
        }

    override fun isNavigationHidden(): Boolean = navigationHidden

    override fun setNavigationHidden(hidden: Boolean) {
        navigationHidden = hidden
    }

    /**
     * Clearing drops every item added before this call, including those added by super, so only
     * the settings menu remains.
     */
    override fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.createOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.settings, menu)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater; attachToRoot is false because the
        // fragment attaches the returned root itself.
        binding = FragmentDashboardLiteBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun getScreenName(): String {
        return strings.E.a(42610)
    }

    /**
     * Swaps the content for the fullscreen error, whose retry runs block, and clears the cached
     * account balances, user settings and ecommerce transactions in the data store.
     */
    fun showLoadingError(error: Throwable, block: () -> Unit) {
        binding.contentLayout.gone()
        binding.fullscreenLoadingError!!.showError(error, block)
        dataStore().clearAccountBalances()
        dataStore().clearUserSettings()
        dataStore().clearEcommerceTransactions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on configuration, so newInstance must have set the arguments before onCreate
        // runs.
        navigationHidden = configuration != Configuration.DASHBOARD
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The settings action opens a bottom sheet whose rows pass indexes 0 to 4 to
        // handleSettingsClick; returning true consumes the selection.
        return if (item.itemId == R.id.action_settings) {
            showDialog(
                SettingsBottomSheetFragment { fragment, optionsBinding ->
                    with(optionsBinding) {
                        mobileBankingLayout.setOnClickListener { handleSettingsClick(fragment, 0) }
                        settingsLayout.setOnClickListener { handleSettingsClick(fragment, 1) }
                        permissionsLayout.setOnClickListener { handleSettingsClick(fragment, 2) }
                        invitationLayout.setOnClickListener { handleSettingsClick(fragment, 3) }
                        aboutLayout.setOnClickListener { handleSettingsClick(fragment, 4) }
                    }
                }
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The logo appears only in the dashboard configuration.
        binding.logoImage.visibleIf(configuration == Configuration.DASHBOARD)
        binding.emptyAccounts!!.actionButton.setOnClickListener { viewModel.onPlaceholderButtonClick() }
        binding.swipeRefresh.setOnRefreshListener { refreshFragment() }
        // The two retry buttons reload different things: the primary one reloads daily balances
        // for the chart, the secondary one reloads movements.
        binding.loadingError!!.buttonLayout.setOnClickListener { viewModel.loadDailyBalances() }
        binding.loadingErrorSecondary!!.buttonLayout.setOnClickListener { viewModel.loadMovements() }
        // Uses viewLifecycleOwner rather than the fragment, so observers stop when the view is
        // destroyed even if the fragment lives on.
        observeData(viewLifecycleOwner)
    }

    private fun refreshFragment() {
        // The spinner is turned off at once and does not wait for the loads that refresh starts.
        refresh()
        binding.swipeRefresh.isRefreshing = false
    }

    private fun observeData(lifecycleOwner: LifecycleOwner) {
        // The fullscreen progress shows only while balances load in the dashboard configuration; a
        // failure shows the fullscreen error with refresh as its retry, and a value renders the
        // account list.
        dataStore().observeAccountBalances(lifecycleOwner) { networkData ->
            binding.fullscreenLoadingError!!.progressLayout.visibleIf(networkData is NetworkData.Loading && isDashboardConfiguration)
            if (networkData is NetworkData.Failure) {
                showLoadingError(networkData.error, ::refresh)
            } else if (networkData is NetworkData.Value) {
                renderAccountBalanceResult(networkData.value)
            }
        }

        TatraApp.appComponent().campaignRepository().loadBanners(strings.E.a(42542)).observe(viewLifecycleOwner) {
            // The empty-state title is hidden only when banners have loaded and the list is empty;
            // while loading or after a failure it stays visible.
            binding.emptyAccounts!!.titleText.goneIf(it is NetworkData.Value && it.value.banners.isEmpty())
        }

        binding.bluePlanetWidget!!.initBluePlanetWidget(baseActivity())

        viewModel.getMovements().observe(
            lifecycleOwner,
            movementsObserver
        )
        // Feeds selectedAccountObserver; a new account posted to the view model, new settings or
        // new daily balances each lead to a re-render.
        combineLatest(viewModel.getAccountBalance(), dataStore().userSettings().asNetworkData(), viewModel.getDailyAccBalances()).observe(
            lifecycleOwner,
            selectedAccountObserver
        )

        // Campaign views are set up only in the dashboard configuration, for both the normal and
        // the empty-accounts layouts.
        if (isDashboardConfiguration) {
            binding.campaignsView.init(viewLifecycleOwner, location = strings.E.a(42547))
            binding.emptyAccounts!!.campaignsView.init(viewLifecycleOwner, location = strings.E.a(42549))
        }

        // A value runs the action, a failure shows an error dialog, and loading shows a blocking
        // loading dialog.
        viewModel.getProcessAction().observeWith(viewLifecycleOwner) {
            when (it) {
                is NetworkData.Value -> performAction(it.value)
                is NetworkData.Failure -> showErrorDialog(it.error)
                is NetworkData.Loading -> showLoadingDialog(R.string.loading)
                else -> Unit
            }
            // Once a terminal state arrives the dialog is dismissed and the stream is reset to
            // Null; LiveData replays its last value to new observers, so without the reset a
            // recreated view would run the same action or error again.
            if (it.isValue || it.isFailure) {
                requireActivity().dismissDialog()
                viewModel.getProcessAction().postValue(NetworkData.Null)
            }
        }

        // Same handling and reset as the process action stream, applied to card actions.
        viewModel.cardAction.observeWith(viewLifecycleOwner) {
            when (it) {
                is NetworkData.Failure -> showErrorDialog(it.error)
                is NetworkData.Value -> performAction(it.value)
                is NetworkData.Loading -> showLoadingDialog(R.string.loading)
                else -> Unit
            }
            if (it.isValue || it.isFailure) {
                requireActivity().dismissDialog()
                viewModel.cardAction.postValue(NetworkData.Null)
            }
        }

        viewModel.getRewardWidget().observeWith(viewLifecycleOwner) {
            // The !! throws if the reward widget stream emits null; the refresh callback reloads
            // the whole dashboard.
            binding.rewardProgram!!.bindRewardProgram(it!!, baseActivity()) {
                refresh()
            }
        }

        observeMessages(baseActivity(), viewModel.messages)

        // In the dashboard configuration balances and ecommerce transactions are loaded here, and
        // the three streams below drive the top-process card and the 3-D Secure request widgets.
        if (isDashboardConfiguration) {
            dataStore().loadAccountBalances()

            dataStore().loadEcommerceTransactions()

            combineLatest(
                dataStore().ecommerceTransactions(),
                dataStore().processDashboard(),
                dataStore().userSettings().asNetworkData()
            ).observeWith(viewLifecycleOwner) { (transactions, process, settings) ->
                val hasDashboardProcess =
                    transactions is NetworkData.Value && transactions.value.transactions.isNotEmpty() && process is NetworkData.Value && process.value.topProcess != null
                binding.separator.visibleIf(hasDashboardProcess)
                // A loaded process sets up both top-process cards; a failure hides them, and
                // loading leaves them as they are.
                if (process is NetworkData.Value) {
                    setupDashboardProcess(process.value)
                } else if (process is NetworkData.Failure) {
                    binding.topProcessBinding!!.root.gone()
                    binding.topProcessBinding!!.topProcessView.gone()
                    binding.emptyAccounts!!.topProcessBinding.root.gone()
                }
                // Requests are bound in both the normal and the empty-accounts layout only when
                // settings enable 3-D Secure and transactions have loaded; in every other case
                // both widgets are hidden.
                if (settings is NetworkData.Value && settings.value.isAuth3dSecureEnabled && transactions is NetworkData.Value) {
                    binding.secureRequestsBinding!!.bind3dSecureRequests(
                        baseActivity(),
                        transactions.value.transactions
                    )
                    binding.emptyAccounts!!.requestsBinding.bind3dSecureRequests(
                        baseActivity(),
                        transactions.value.transactions
                    )
                } else {
                    binding.secureRequestsBinding!!.root.gone()
                    binding.emptyAccounts!!.requestsBinding.root.gone()
                }
            }
        }
    }

    /**
     * A value with items shows the list, a value with no items shows the bottom layout instead,
     * and loading or failure shows neither; for example a value with zero items hides the list and
     * shows the bottom layout.
     */
    private fun renderMovements(data: NetworkData<GetDashboardMovementsResponse>) {
        binding.recyclerList.visibleIf(data is NetworkData.Value && data.value.items.isNotEmpty())
        binding.bottomLayout.visibleIf(data is NetworkData.Value && data.value.items.isEmpty())
        binding.loadingErrorSecondary!!.bindNetworkState(data)
        // Hidden after bindNetworkState, so it stays hidden whatever that call sets.
        binding.loadingErrorSecondary!!.messageText.gone()
        // Rows are rebuilt only when a value is present, so the last list stays in place during
        // loading or after a failure.
        data.valueOrNull()?.let {
            showMovements(it.items)
        }
    }

    private fun renderSelectedAccount(
        account: AccountBalance,
        settings: NetworkData<UserSettings>,
        chartData: NetworkData<List<DailyAccountBalance>>
    ) {
        // A settings failure replaces the screen with the fullscreen error, whose retry reloads
        // only user settings; while settings load or are Null nothing is rendered.
        if (settings is NetworkData.Failure) {
            showLoadingError(settings.error) {
                dataStore().loadUserSettings()
            }
        } else if (settings is NetworkData.Value) {
            // The account widget and the header are bound from the same account and settings, then
            // the chart follows.
            binding.accountDetail!!.bindAccountBalances(
                account,
                settings.value
            )
            renderAccountBalance(
                account,
                settings.value
            )
            renderChartState(chartData)
        }
    }

    private fun renderChartState(chartData: NetworkData<List<DailyAccountBalance>>) {
        // Null, loading and failure states are only logged; the chart itself is built only from a
        // value.
        if (chartData == NetworkData.Null || chartData == NetworkData.Loading || chartData is NetworkData.Failure) {
            logDebug(strings.E.a(42523) + chartData)
        } else if (chartData is NetworkData.Value) {
            setupChart(chartData.value)
        }
        // With zero or one daily balance the empty group shows instead of the chart: for example
        // one entry gives emptyGroup visible and lineChart gone, though setupChart has still
        // received that entry.
        binding.emptyGroup.visibleIf(chartData is NetworkData.Value && chartData.value.size <= 1)
        binding.lineChart.visibleIf(chartData is NetworkData.Value && chartData.value.size > 1)
        // The progress bar and the retry button show only for loading and failure respectively.
        binding.loadingError!!.progressBar.visibleIf(chartData is NetworkData.Loading)
        binding.loadingError!!.buttonLayout.visibleIf(chartData is NetworkData.Failure)
    }

    private fun showMovements(items: List<DashboardMovement>) {
        // The latest posting date among debit movements, or null when there are no debits;
        // toMovementItem shows a divider on every row with exactly that date, credits included.
        val biggestDebit = items.filter { it.transactionType == TransactionType.DEBIT }
            .map { it.postingDate }.maxOrNull()
        binding.recyclerList.setItems(items.map {
            it.toMovementItem(
                biggestDebit
            )
        })
    }

    private fun renderAccountBalance(
        base: AccountBalance,
        userSettings: UserSettings
    ) {
        // Shows the content and hides the fullscreen error, which showLoadingError may have left
        // visible.
        binding.contentLayout.visible()
        binding.fullscreenLoadingError!!.errorLayout.gone()
        binding.subtitleText.text = base.accountName
        binding.copyTextTertiary.text = FormattingUtils.formatIban(base.iban)
        val accountBalanceType =
            userSettings.preferredAccountBalanceType
        // The amount and its title come from the balance type the user prefers in settings.
        val amountCurrency = AmountCurrency.from(
            base,
            accountBalanceType
        )
        binding.amountText.setAmountCurrency(amountCurrency.amount, amountCurrency.currency)
        binding.titleText.text =
            string(amountCurrency.titleRes)
        binding.copyTextSecondary.setFormattedText(
            string(
                R.string.lite_dashboard_current_balance_valid, FormattingUtils.formatDate(base.validTS)
            )
        )
        // The listener is replaced on each render so that it always opens movements for the
        // account currently shown.
        binding.captionText.setOnClickListener {
            AccountMovementListActivity.start(
                requireActivity(),
                base
            )
        }
        binding.headerText.text = string(R.string.widget_latest_transactions_title)

        // The context menu is rebuilt for each rendered account, because each action's status
        // comes from that account.
        setupContextMenu(base)

        binding.bluePlanetWidget!!.root.visibleIf(base.isBluePlanetWidgetAvailable)
        // My-benefit status and carbon footprint are loaded only for accounts where the blue
        // planet widget is available.
        if (base.isBluePlanetWidgetAvailable) {
            dataStore().loadMyBenefitStatus(MyBenefitStartedFrom.ACCOUNT.cardType)
            dataStore().reloadCarbonFootprint()
        }
    }

    private fun openAccountSettings(base: AccountBalanceBase) {
        // For saving accounts the settings screen is blocked with a dialog when system info
        // reports that saving setup is not online; with no system info the screen opens anyway.
        if (base is AccountBalanceSaving) {
            val systemInfo = singletons.helloDataStore.systemInfo()
            if (systemInfo != null) {
                if (!systemInfo.isSavingSetupOnline) {
                    baseActivity().showMessageDialog(
                        451,
                        string(R.string.error_title),
                        string(R.string.request_not_supported),
                        string(R.string.ok)
                    )
                    return
                }
            }
        }
        AccountSettingsActivity.start(requireActivity(), base)
    }

    /**
     * Invalidates the dashboard and re-selects the current account id, which is null when nothing
     * is selected, then reloads balances, ecommerce transactions, cards as debit type, daily
     * balances, the reward widget and the process dashboard.
     */
    fun refresh() {
        dataStore().invalidateDashboard()
        dataStore().selectAccount(viewModel.getAccountBalance().value?.accountId)

        dataStore().loadAccountBalances()
        dataStore().loadEcommerceTransactions()
        dataStore().setCardType(CardType.DEBIT)
        dataStore().invalidateCards()

        viewModel.loadDailyBalances()
        viewModel.loadRewardWidget()
        dataStore().loadProcessDashboard()
    }

    /**
     * An account id from the intent wins and yields null if that account is not in the list; with
     * no selection yet the default account is picked, or else the first one; otherwise the current
     * selection is matched by id. For example, with A as default and B selected, B's fresh object
     * is posted; if B disappeared, null is posted.
     */
    private fun selectDefaultAccount(accounts: List<AccountBalance>) {
        viewModel.getAccountBalance()
            .postValue(
                if (accountIdFromIntent != null) {
                    accounts.firstOrNull { it.accountId == accountIdFromIntent }
                } else if (viewModel.getAccountBalance().value == null) {
                    accounts.firstOrNull { it.isIsDefault } ?: accounts.firstOrNull()
                } else {
                    accounts.firstOrNull { it.accountId == viewModel.getAccountBalance().value?.accountId }
                }
            )
    }

    /**
     * Read from the host activity's intent on each access; API 33 and later use the typed lookup,
     * while older versions cast with as?, so a value of another type gives null.
     */
    private val accountIdFromIntent: TBAccountId? get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) baseActivity().intent.getSerializableExtra(
            strings.E.a(42530),
            TBAccountId::class.java
        ) else baseActivity().intent.getSerializableExtra(strings.E.a(42530)) as? TBAccountId

    /**
     * Dispatches a context-menu id for the given account; an id matching no branch does nothing.
     */
    private fun handleAccountAction(id: String, base: AccountBalanceBase) {
        when (id) {
            strings.E.a(42565) -> openAccountSettings(base)
            strings.E.a(42564) -> DirectDebitMandateListActivity.start(
                requireActivity(),
                base.accountId
            )
            strings.E.a(42563) -> AtmWithdrawalCreateActivity.start(
                requireActivity(),
                base.accountId,
                true
            )
            strings.E.a(42562) -> shareIban(base)
            strings.E.a(42561) -> OverdraftActivity.start(requireActivity(), base)
            strings.E.a(42560) -> {
                // The welcome screen keeps opening until preferences record that it has been
                // shown.
                if (singletons.preferences().isTransactionTaxWelcomeShown()) {
                    TransactionTaxActivity.start(requireActivity(), base)
                } else {
                    TransactionTaxWelcomeActivity.start(requireActivity(), base)
                }
            }
            strings.E.a(42559) -> SoListActivity.start(baseActivity(), base.accountId)
            strings.E.a(42558) -> viewModel.issueMissingCard(base.accountId)
            strings.E.a(42557) -> PaymentRequestFormActivity.start(
                requireActivity(),
                dataStore(),
                PaymentRequestData(base.iban)
            )
            strings.E.a(42556) -> AccountDetailActivity.start(baseActivity(), base.accountId)
            strings.E.a(42555) -> PendingPaymentListActivity.start(baseActivity(), base.accountId)
        }
    }

    private fun shareIban(base: AccountBalanceBase) {
        // Tracks the share event, then shares the IBAN value together with the share title.
        analytics.trackEvent(strings.E.a(42589))
        baseActivity().share(
            base.iban.value,
            string(R.string.share_due_to_iban),
            base.iban.value
        )
    }

    private fun setupDashboardProcess(dashboardProcess: ProcessDashboardData) {
        // topProcess.id is read only when the lambda runs, and setupDashboardTopProcessView
        // attaches the click only when a top process exists.
        val onClick: () -> Unit = { viewModel.loadProcessAction(dashboardProcess.topProcess.id) }
        binding.topProcessBinding!!.setupDashboardTopProcessView(dashboardProcess, onClick)
        binding.emptyAccounts!!.topProcessBinding.setupDashboardTopProcessView(dashboardProcess, onClick)
        // Sets the same visibility the extension already applies, for the normal layout only.
        binding.topProcessBinding!!.root.visibleIf(dashboardProcess.topProcess != null)
    }

    private fun setupChart(chartData: List<DailyAccountBalance>) {
        // X is the day's index and Y its balance, with the record attached for the selection
        // callback: three days give points at x 0, 1 and 2.
        val chartEntries = chartData.mapIndexed { index, dailyBalance ->
            Entry(
                index.toFloat(),
                dailyBalance.acctBalance.toFloat(),
                dailyBalance
            )
        }
        binding.lineChart.setData(chartEntries)
        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // The first selection of a session tracks analytics; the chosen day's balance is shown
            // in the selected account's currency, and the caption switches to that day's date.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (!chartHighlighted) {
                    chartHighlighted = true
                    analytics.trackEvent(strings.E.a(70094))
                }
                // The !! and the cast rely on every entry carrying a DailyAccountBalance, as built
                // above.
                val accountBalance = e!!.data as DailyAccountBalance
                binding.amountText.setAmountCurrency(accountBalance.acctBalance, viewModel.getAccountBalance().value?.currency)
                binding.copyText.setFormattedText(
                    string(
                        R.string.lite_dashboard_current_balance_valid,
                        FormattingUtils.formatDate(accountBalance.date)
                    )
                )
                setChartVisible(false)
            }

            // Restores the current balance and the current-balance caption only when both the
            // selected account and the preferred balance type are known; otherwise the day's
            // amount stays on screen.
            override fun onNothingSelected() {
                chartHighlighted = false
                val settings = dataStore().userSettings().currentValue()
                ifBothNotNull(viewModel.getAccountBalance().value, settings?.preferredAccountBalanceType) { account, type ->
                    // Back to the current balance of the selected account
                    val amountCurrency = AmountCurrency.from(account, type)
                    binding.amountText.setAmountCurrency(amountCurrency.amount, amountCurrency.currency)
                    setChartVisible(true)
                }
            }
        })
        binding.lineChart.setOnTouchListener { v, event ->
            handleChartTouch(v, event)
        }
    }

    // Keeps the scroll view from taking over drags on the chart
    private fun handleChartTouch(view: View, event: MotionEvent): Boolean {
        // On down the scroll view may not intercept, so horizontal drags stay on the chart; on up
        // or cancel interception is allowed again and the highlight is cleared.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> binding.scrollView.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
                binding.lineChart.highlightValues(null)
            }
        }
        // Returning false leaves the touch to the chart's own handling.
        return false
    }

    private fun setupContextMenu(contextAction: AccountBalanceBase) {
        // Eleven actions; the share and payment-request entries pass no status, and the others
        // take theirs from the account.
        binding.contextMenu.setActions(
            listOf(
                ContextMenu.ContextAction(
                    strings.E.a(42574),
                    R.drawable.ic_movement,
                    string(R.string.balance_recent_title),
                    contextAction.recentBalanceActionStatus()
                ),
                ContextMenu.ContextAction(
                    strings.E.a(42575),
                    R.drawable.ic_unicon_refundance_theme,
                    string(R.string.set_standing_order),
                    contextAction.standingOrderActionStatus()
                ),
                ContextMenu.ContextAction(
                    strings.E.a(42576),
                    R.drawable.ic_unicon_atm_withdrawal,
                    string(R.string.withdrawal_create_title),
                    contextAction.atmWithdrawalActionStatus()
                ),
                ContextMenu.ContextAction(
                    strings.E.a(42577),
                    R.drawable.ic_unicon_share,
                    string(R.string.send_due_to_iban),
                ),
                ContextMenu.ContextAction(
                    strings.E.a(42578),
                    R.drawable.ic_unicon_insurance_theme,
                    string(R.string.overdraft_title),
                    contextAction.overdraftActionStatus(),
                ),
                ContextMenu.ContextAction(
                    strings.E.a(42579),
                    R.drawable.ic_unicon_bill_theme,
                    string(R.string.transaction_tax_title),
                    contextAction.transactionTaxActionStatus(),
                ),
                ContextMenu.ContextAction(
                    strings.E.a(42580),
                    R.drawable.ic_safe,
                    string(R.string.so_title),
                    contextAction.soListActionStatus(),
                ),
                ContextMenu.ContextAction(
                    strings.E.a(42581),
                    R.drawable.ic_unicon_new_card_theme,
                    string(R.string.issue_missing_card_action),
                    contextAction.missingCardActionStatus(),
                ),
                ContextMenu.ContextAction(
                    strings.E.a(42582),
                    R.drawable.ic_unicon_qr,
                    string(R.string.payment_request_authentication_field),
                ),
                ContextMenu.ContextAction(
                    strings.E.a(42583),
                    R.drawable.ic_unicon_magnifier,
                    string(R.string.statements_title),
                    contextAction.statementsActionStatus(),
                ),
                ContextMenu.ContextAction(
                    strings.E.a(42584),
                    R.drawable.ic_unicon_authorization_theme,
                    string(R.string.account_pending_payments_title),
                    contextAction.pendingPaymentsActionStatus(),
                ),
            )
        )
        // The listener hands the chosen id, together with the account the menu was built for, to
        // handleAccountAction.
        binding.contextMenu.setClickListener { id ->
            handleAccountAction(id, contextAction)
        }
    }

    private fun renderAccountBalanceResult(result: AccountBalanceResult) {
        // Only plain AccountBalance instances with visible movements count; any other account type
        // is ignored here.
        val accounts = result.accounts.filterIsInstance<AccountBalance>().filter { it.isAccountMovementsVisible }
        binding.contentLayout.visibleIf(accounts.isNotEmpty())
        binding.emptyAccounts!!.root.visibleIf(accounts.isEmpty())
        if (isDashboardConfiguration) {
            // The summary opens the account picker only in the dashboard configuration, and only
            // once the preferred balance type is known from settings.
            binding.summaryLayout.setOnClickListener {
                dataStore().userSettings().currentValue()?.preferredAccountBalanceType?.let {
                    showAccountPickerBottomSheet(
                        accounts,
                        it
                    )
                }
            }
        }
        // With no accounts the placeholder image, text and button come from the result when it
        // provides them; otherwise the default account is selected.
        if (accounts.isEmpty()) {
            result.liteDashboardPlaceholder?.let { liteDashboardPlaceholder ->
                binding.emptyAccounts!!.iconImage.loadImg(
                    liteDashboardPlaceholder.imageUrl
                )
                binding.emptyAccounts!!.messageText.setFormattedText(liteDashboardPlaceholder.description.value)
                binding.emptyAccounts!!.actionButton.text = liteDashboardPlaceholder.buttonTitle
            }
        } else {
            selectDefaultAccount(accounts)
        }
    }

    private fun showAccountPickerBottomSheet(
        accounts: List<AccountBalance>,
        type: AccountBalanceType
    ) {
        // Defaults come first, the current selection gets the marker, and the picked account is
        // posted to the view model, which re-renders through the combined observer.
        showAccountsPicker(
            accounts.sortedByDescending { it.isIsDefault },
            viewModel.getAccountBalance().value,
            type
        ) {
            viewModel.getAccountBalance()
                .postValue(it)
        }
        // The analytics event is sent as soon as the picker is opened, whether or not an account
        // is then picked.
        analytics.trackEventWithParams(
            strings.E.a(42593),
            TBAnalyticsService.paramsOf(
                strings.E.a(42591),
                strings.E.a(42592)
            )
        )
    }

    /**
     * Switches between the current-balance caption and the selected-day caption, so exactly one of
     * them is visible.
     */
    internal fun setChartVisible(visible: Boolean) {
        binding.copyTextSecondary.visibleIf(visible)
        binding.copyText.visibleIf(!visible)
    }

    /**
     * A null title shows as empty text, and the divider marks rows posted on the latest debit
     * date.
     */
    private fun DashboardMovement.toMovementItem(biggestDebit: Date?): ListItemVB {
        return listItem(ListItemDashboardMovementBinding::inflate) { binding, _ ->
            binding.leftGroupTitle.text = listTitle.orEmpty()
            binding.leftGroupSubtitle.text = FormattingUtils.formatDate(postingDate)
            binding.amount.setAmountCurrency(amount, currency)
            binding.divider.visibleIf(postingDate == biggestDebit)
        }
    }

    private fun handleSettingsClick(
        fragment: BottomSheetFragment<*>,
        action: Int
    ) {
        // The sheet is dismissed first, then indexes 1 to 4 open their screens; any other index
        // only dismisses it.
        fragment.dismiss()
        when (action) {
            1 -> AppSettingsActivity.start(baseActivity())
            2 -> PermissionsActivity.start(requireActivity())
            3 -> InvitationDialog().show(childFragmentManager, InvitationDialog.KEY)
            4 -> startActivity(Intent(requireActivity(), AboutActivity::class.java))
        }
    }

    fun currentTab(): Tab {
        return tab
    }

    companion object {

        /**
         * The configuration is stored as a Serializable in the arguments, which is where the
         * configuration property reads it from.
         */
        fun newInstance(
            configuration: Configuration
        ): DashboardLiteFragment =
            DashboardLiteFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(strings.E.a(24102), configuration)
                }
            }
    }
}

/**
 * Data and the click listener are set only when a top process exists; insets are always applied,
 * and both the root and the card take their visibility from the same check.
 */
fun ViewDashboardTopProcessBinding.setupDashboardTopProcessView(
    data: ProcessDashboardData,
    onClick: () -> Unit
) {
    val hasTopProcess = data.topProcess != null

    // Only show the card, if top process is present
    if (data.topProcess != null) {
        topProcessView.setData(data)
        topProcessView.setTopProcessClickListener { onClick() }
    }
    topProcessView.applyInsets()
    root.visibleIf(hasTopProcess)
    topProcessView.visibleIf(hasTopProcess)
}

/**
 * Rows are sorted so default accounts come first, the sort being stable otherwise; the divider is
 * hidden when there is a single account.
 */
fun BaseActivity.showAccountsPickerSheet(
    accounts: List<AccountBalance>,
    selected: AccountBalance?,
    type: AccountBalanceType,
    onAccountPicked: (AccountBalance) -> Unit,
) {
    showBottomSheet(AccountPickerBottomSheetFragment { fragment, binding ->
        binding.list.submitItems(
            // Default account first
            accounts.sortedByDescending { it.isIsDefault }.map { account ->
                createItem(ItemAccountPickerWSelectorBinding::inflate) {
                    if (accounts.size == 1) {
                        dividerView.gone()
                    }
                    // Invisible rather than gone, so rows keep their alignment; only the row equal
                    // to selected shows the marker.
                    selectorIcon.invisibleIf(account != selected)

                    subtitleView.text = account.accountName
                    titleView.text = FormattingUtils.formatIban(account.iban)

                    AmountCurrency.from(account, type).let { (amount, currencyCode) ->
                        balanceView.setAmountCurrency(amount, currencyCode)
                    }

                    container.setOnClickListener {
                        // The callback runs through dismissWith, so the pick is delivered along
                        // with closing the sheet.
                        fragment.dismissWith {
                            onAccountPicked(account)
                        }
                    }
                }
            }
        )
    })
}

fun ProjectBaseFragment.showAccountsPicker(
    accounts: List<AccountBalance>,
    selected: AccountBalance?,
    type: AccountBalanceType,
    onAccountPicked: (AccountBalance) -> Unit
) {
    // Delegates to the host base activity, which must be present when this is called.
    requireBaseActivity().showAccountsPickerSheet(
        accounts = accounts,
        selected = selected,
        type = type,
        onAccountPicked = onAccountPicked,
    )
}
