/*
 * Shows the Safe2Spend screen as Compose content. It has an account picker, a header with the
 * expenses amount and period, three progress rows, and a filterable, tabbed transaction list.
 * Composables read the view model's LiveData through observeAsValue, and user actions such as
 * picking an account, a day, a tab, filter text or deactivation call back into the view model.
 * onCreate sets the skin mode from the launch location and subscribes to deactivation and
 * day-update results, and each success triggers viewModel.refresh(). The settings menu item
 * appears only once both the account list and the status have arrived, with a nonempty list and
 * consent.
 */
package sk.tb.ib.tatraandroid.safe2spend

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import java.util.Date
import kotlin.math.abs
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.atm.withdrawal.KeyboardAware
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.formatDate
import sk.tb.ib.tatraandroid.common.isBelowZero
import sk.tb.ib.tatraandroid.common.isNegative
import sk.tb.ib.tatraandroid.common.isPositive
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.showConfirmDialog
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.home.liteskin.showAccountsPicker
import sk.tb.ib.tatraandroid.livedata.observeChanges
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.common.gradientBackground
import sk.tb.ib.tatraandroid.tbds.common.networkDataItems
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.composables.AmountText
import sk.tb.ib.tatraandroid.tbds.composables.TabLayout
import sk.tb.ib.tatraandroid.tbds.composables.SearchView
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.primaryPalette
import sk.tb.ib.tatraandroid.tbds.theme.secondaryText
import sk.tb.ib.tatraandroid.tbds.theme.regularTextStyle
import sk.tb.ib.tatraandroid.tbds.theme.bodyBoldStyle
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.ib.tatraandroid.tbds.theme.smallStyle
import sk.tb.ib.tatraandroid.tbds.theme.titleBold
import sk.tb.ib.tatraandroid.tbds.theme.toColor
import sk.tb.ib.tatraandroid.utils.HideEventConsumer
import sk.tb.ib.tatraandroid.utils.formatIban
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.safe2spend.types.Safe2SpendTransaction
import sk.tb.mobapp.settings.types.AccountBalanceType
import sk.tb.mobapp.types.Amount
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.E

/**
 * Implements IPositiveButtonDialogListener so that a positive click in the deactivation
 * confirmation dialog comes back through onPositiveButtonClicked with the dialog's request code.
 */
class Safe2SpendFragment :
        HomeFragment(),
        IPositiveButtonDialogListener {

    companion object {

        /**
         * Stores the location in the arguments bundle as a Serializable, so it stays with the
         * fragment when the system re-creates it.
         */
        fun newInstance(location: Safe2SpendLocation) =
                Safe2SpendFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(E.a(5093), location)
                    }
                }
    }

    /**
     * The view model holds all screen data and receives every user action in this fragment; the
     * composables below read its LiveData, and the subscribers react to its network results.
     */
    internal val viewModel by ViewModelDelegate(Safe2SpendViewModel::class, Safe2SpendViewModelFactory)

    /**
     * Read once on first access. On API 33 and newer the typed getSerializable is used, and older
     * versions use the untyped call with an as? cast. Missing arguments, a missing entry or a
     * value of another type all fall back to FULL_MENU.
     */
    private val location by lazy {
        arguments
                ?.let { args ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        args.getSerializable(E.a(24880), Safe2SpendLocation::class.java)
                    } else {
                        args.getSerializable(E.a(24880)) as? Safe2SpendLocation
                    }
                }
                ?: Safe2SpendLocation.FULL_MENU
    }

    /**
     * True for every location except LITE. It drives setFullSkinMode in onCreate and decides
     * whether the transaction list header is sticky.
     */
    private val fullSkinFlag by lazy {
        location != Safe2SpendLocation.LITE
    }

    override fun getTitleText(): String? =
        getString(R.string.settings_main_category_acc_safe2spend)

    override val tab: Tab = Tab.FullSkin.CUSTOM

    /**
     * Starts false, so the settings item stays hidden until initSubscribers sees values for both
     * the list and the status; onPrepareOptionsMenu reads it.
     */
    private var settingsVisible = false

    /**
     * Runs the base onCreate first, then logs analytics, enables the options menu, sets the skin
     * mode and only after that registers the LiveData subscribers.
     */
    override fun onCreate(bundle: Bundle?) =
        super.onCreate(bundle).also {
            // A null bundle means first creation rather than restoration after a configuration
            // change, so the screen view is logged once per real visit and not on every rotation.
            if (bundle == null) {
                analyticsService.logScreen(
                    E.a(10649),
                    location.getAnalyticsParams(),
                )
            }

            // Without this flag the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
            // onOptionsItemSelected callbacks would not take part in the menu.
            setHasOptionsMenu(true)

            setFullSkinMode(fullSkinFlag).also {
                initSubscribers()
            }
        }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        // Both the help and the settings items are inflated here; the settings item's visibility
        // is set afterwards in onPrepareOptionsMenu.
        inflater.inflate(R.menu.help_and_settings, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The ?. skips the update when the inflated menu has no such item. settingsVisible is
        // changed in initSubscribers, which then calls refreshOptionsMenu.
        menu.findItem(R.id.safe_2_spend_settings)?.isVisible = settingsVisible
    }

    /**
     * Returns true for the two handled items, and any other item goes to the base implementation.
     */
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.safe_2_spend_settings -> {
                openSettingsDialog()
                true
            }

            // The help event is logged before the help web page is started for the SAFE2SPEND help
            // type.
            R.id.action_popup_help -> {
                analyticsService.logEvent(E.a(10655))

                WebActivity.startHelp(
                    activity = requireActivity(),
                    type = WebActivity.HelpType.SAFE2SPEND,
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // The whole screen is Compose content inside the theme. It redraws from view model
        // LiveData read through observeAsValue.
        setContent {
            TatraTheme {
                Safe2SpendContent()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Forwards keyboard visibility changes to the hosting activity when it implements
        // KeyboardAware; for any other activity the as? cast yields null and nothing is called.
        HideEventConsumer(
            view,
            HideEventConsumer.Behavior.BEHAVIOR_KEY_HIDES,
        ) { visible ->
            (activity as? KeyboardAware)?.onKeyboardVisibilityChanged(visible)
        }
    }

    /**
     * Any other request code is ignored. The deactivation result does not arrive here but through
     * the deactivateState subscriber, which refreshes on success.
     */
    override fun onPositiveButtonClicked(requestCode: Int) {
        // 777 is the request code of the deactivation confirmation dialog
        if (requestCode == 777) {
            analyticsService.logButtonClick(E.a(10647))
            viewModel.deactivate()
        }
    }

    /**
     * All three observers are bound to this fragment as lifecycle owner. Deactivation and
     * day-update results both go through handleNetworkData and refresh the data on success, while
     * the accounts status only controls the settings menu item.
     */
    private fun initSubscribers() {
        viewModel.deactivateState.observeChanges(this) { data ->
            handleNetworkData(data!!) { viewModel.refresh() }
        }
        viewModel.dayUpdates.observeChanges(this) { data ->
            handleNetworkData(data!!) { viewModel.refresh() }
        }
        // The pair is destructured into the account list result and the consent status result.
        // settingsVisible changes only when both are values, so loading or a failure keeps the
        // previous visibility. For example, a list of two accounts with isConsent false hides the
        // item, and the same list with consent shows it.
        viewModel.accountsStatus.observeChanges(this) { (listData, statusData) ->
            if (listData is NetworkData.Value && statusData is NetworkData.Value) {
                settingsVisible = listData.value.isNotEmpty() && statusData.value.isConsent
                refreshOptionsMenu()
            }
        }
    }

    /**
     * updateOwnPeriodDay is called before the dialog is built, and the dialog is built with
     * viewModel.ownPeriodDay. The chosen day goes to setDay, and its result comes back through the
     * dayUpdates subscriber.
     */
    private fun openCustomDayPicker() {
        viewModel.updateOwnPeriodDay()
        analyticsService.logEvent(E.a(10622))
        showDialog(
                Safe2SpendDayPickerFragment(viewModel.ownPeriodDay) { day ->
                    viewModel.setDay(day)
                },
        )
    }

    /**
     * The settings dialog gets two callbacks: the first opens the custom day picker, the second
     * opens the deactivation confirmation.
     */
    private fun openSettingsDialog() {
        showDialog(
                Safe2SpendSettingsFragment(
                        { openCustomDayPicker() },
                        { showDeactivationDialog() },
                ),
        )
    }

    /**
     * The progress indicator is updated for every state. A failure opens an error dialog, a value
     * runs onSuccess, and any other state only affects the progress.
     */
    private fun handleNetworkData(
        data: NetworkData<*>,
        onSuccess: () -> Unit,
    ) {
        requireBaseActivity().showProgressFor(data)
        if (data is NetworkData.Failure) {
            showErrorDialog(data.error)
        } else if (data is NetworkData.Value) {
            onSuccess()
        }
    }

    /**
     * Request code 777 ties this dialog to onPositiveButtonClicked. The texts are passed as string
     * resource ids and resolved through string().
     */
    private fun showDeactivationDialog() {
        showConfirmDialog(
                777,
                string(2131955464),
                string(2131955463),
                string(2131955462),
                string(2131953484),
                true,
        )
    }

    /**
     * Reads four LiveData streams; each read recomposes this function when its value changes.
     */
    @Composable
    fun Safe2SpendContent() {
        val safe2SpendData = viewModel.safe2SpendData.observeAsValue()

        val account = viewModel.selectedAccountData.observeAsValue()

        val accountsData = viewModel.accounts.observeAsValue()

        // Before accountsStatus has emitted, observeAsValue gives null, and the fallback pair of
        // nulls keeps the destructuring valid.
        val (listData, statusData) =
                viewModel.accountsStatus.observeAsValue()
                        ?: (null to null)

        // Nothing below runs until the accounts load through NetworkDataLoader, which offers
        // loadAccounts as the retry action.
        NetworkDataLoader(
                data = accountsData,
                onRetry = { viewModel.loadAccounts() },
        ) {
            // The consent prompt replaces everything only when the status is a loaded value
            // without consent. While the status is still loading or failed, the list is shown if
            // an account is selected. With consent and no selected account, nothing is drawn.
            if (statusData is NetworkData.Value && !statusData.value.isConsent) {
                NotActivated()
            } else if (account != null) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item {
                        // Before the list or the Safe2Spend data loads, the header gets an empty
                        // account list and null data, so only the account picker is drawn.
                        Header(
                                if (listData is NetworkData.Value) listData.value else emptyList(),
                                account,
                                if (safe2SpendData is NetworkData.Value) safe2SpendData.value else null,
                                viewModel.balanceType,
                        )
                    }
                    // TransactionList is an extension on LazyListScope, so its items go into this
                    // same LazyColumn below the header item.
                    TransactionList(safe2SpendData, account.accountId)
                }
            }
        }
    }

    @Composable
    fun Header(
        accounts: List<AccountBalance>,
        account: AccountBalance?,
        data: Safe2SpendData?,
        accountType: AccountBalanceType,
    ) {
        // The outer column holds the picker and the top overview over a shared background,
        // followed by the overview rows outside that background.
        Column(
                modifier =
                        Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
        ) {
            // With data, the picker and the top overview sit on a gradient that goes from white to
            // a color resource. Without data, the background is plain white.
            Column(
                    modifier =
                            Modifier
                                    .fillMaxWidth()
                                    .then(
                                            if (data != null) {
                                                Modifier.gradientBackground(Color.White, colorResource(2131099899))
                                            } else {
                                                Modifier.background(Color.White)
                                            },
                                    ),
            ) {
                account?.let {
                    // A click logs the event and opens the account picker with the full list, the
                    // current account and the balance type. The picked account is passed to
                    // selectAccount. this@Safe2SpendFragment names the fragment as receiver from
                    // inside the composable lambdas.
                    AccountPicker(account) {
                        analyticsService.logEvent(E.a(54199))
                        this@Safe2SpendFragment.showAccountsPicker(
                                accounts,
                                account,
                                accountType,
                        ) { selectedAccount ->
                            viewModel.selectAccount(selectedAccount)
                        }
                    }
                }

                data?.let {
                    OverviewTop(
                            data = data,
                    )
                }
            }
            data?.let {
                OverviewRows(
                        data = data,
                        accountType = accountType,
                )
            }
        }
    }

    @Composable
    fun AccountPicker(
        account: AccountBalance,
        onClick: () -> Unit,
    ) {
        // The account name and chevron form one clickable row, and the formatted IBAN sits
        // centered below it.
        Column(
                modifier =
                        Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // clickable comes before padding, so the 10dp padding is part of the touch area.
            Row(
                    modifier =
                            Modifier
                                    .clickable(
                                            onClick = onClick,
                                    ).padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                        text = account.accountName,
                        style = titleBold,
                )
                // The chevron drawable is rotated 90 degrees.
                Icon(
                        painter = painterResource(R.drawable.ic_chevron_down),
                        contentDescription = E.a(10663),
                        modifier =
                                Modifier
                                        .padding(start = 6.dp)
                                        .size(16.dp)
                                        .rotate(90f),
                        tint = secondaryText.toColor(),
                )
            }
            Text(
                    text = formatIban(account.iban),
                    color = secondaryText.toColor(),
                    style = regularTextStyle,
            )
        }
    }

    @Composable
    fun OverviewTop(data: Safe2SpendData) {
        Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The expenses amount is the large figure of the screen, at 32sp with an 18sp label,
            // followed by the formatted period.
            AmountText(
                    modifier =
                            Modifier
                                    .padding(top = 20.dp, bottom = 15.dp),
                    amount = data.expenses,
                    fontSize = 32.sp,
                    labelFontSize = 18.sp,
            )
            Text(
                    text = data.formatPeriod(),
                    modifier = Modifier.padding(bottom = 30.dp),
                    color = secondaryText.toColor(),
                    fontWeight = FontWeight.Bold,
                    style = regularTextStyle,
            )
        }
    }

    @Composable
    fun OverviewRows(
        data: Safe2SpendData,
        accountType: AccountBalanceType,
    ) {
        Column(
                modifier = Modifier.fillMaxWidth(),
        ) {
            // The first row shows the balance under the title that matches the account's balance
            // type. Its bar color is one color resource when the balance is positive and another
            // otherwise; the expenses row uses that same second resource when its amount is not
            // positive.
            OverviewRow(
                    title = stringResource(balanceTypeTitle(accountType)),
                    amount = data.balance,
                    progress = data.balanceRatio,
                    color =
                            if (isPositive(data.balance)) {
                                2131099716
                            } else {
                                2131100637
                            },
                    showSign = false,
            )

            // The income row shows the unpaid count as a subtitle. Its bar is inverted when
            // expenses are positive or the balance is negative; for example, positive expenses
            // with an incomeRatio of 0.25 draw 0.75 of the bar.
            OverviewRow(
                    title = stringResource(R.string.safe_2_spend_available),
                    amount = data.income,
                    subtitle = "${E.a(10631)}${data.unpaid}${E.a(10632)}",
                    progress = data.incomeRatio,
                    color = 2131100742,
                    negative = isPositive(data.expenses) || isNegative(data.balance),
                    showSign = false,
            )

            // The expenses row is the only one that always shows a sign, and as the last row it
            // has no divider. Its bar is inverted when expenses are negative.
            OverviewRow(
                    title = stringResource(R.string.safe_2_spend_safe_2_spend),
                    amount = data.expenses,
                    progress = data.expenseRatio,
                    color =
                            if (isPositive(data.expenses)) {
                                2131099894
                            } else {
                                2131100637
                            },
                    negative = isNegative(data.expenses),
                    showSign = true,
                    showDivider = false,
            )
        }
    }

    @Suppress("LongParameterList")
    @Composable
    fun OverviewRow(
        title: String,
        amount: Amount,
        subtitle: String? = null,
        progress: Float,
        @ColorRes color: Int,
        negative: Boolean = false,
        showSign: Boolean,
        showDivider: Boolean = true,
    ) {
        Column(
                modifier =
                        Modifier
                                .fillMaxWidth()
                                .primaryBackground(),
        ) {
            Row(
                    modifier =
                            Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = title, style = smallStyle)

                Column(
                        horizontalAlignment = Alignment.End,
                ) {
                    Row {
                        // The sign is shown when the caller asks for it or when the amount is
                        // below zero, so negative balances and incomes still show a minus even
                        // with showSign false.
                        AmountText(
                                modifier = Modifier.alignByBaseline(),
                                amount = amount,
                                showSign = showSign || amount.value.isBelowZero(),
                        )
                        // The subtitle shares the amount's baseline, so texts of different sizes
                        // line up on one line.
                        if (subtitle != null) {
                            Text(
                                    text = subtitle,
                                    modifier =
                                            Modifier
                                                    .alignByBaseline()
                                                    .padding(start = 8.dp),
                                    style = smallStyle,
                            )
                        }
                    }
                    val progressColor = colorResource(color)
                    // abs makes the bar length independent of the ratio's sign. For example, a
                    // progress of -0.3 draws 0.3 in the row color when negative is false, and 0.7
                    // in the secondary text color over the row color when negative is true.
                    val absProgress = abs(progress)
                    // a negative row shows the remaining part, with the colors swapped
                    LinearProgressIndicator(
                            progress = if (negative) 1f - absProgress else absProgress,
                            modifier =
                                    Modifier
                                            .padding(top = 5.dp)
                                            .width(120.dp)
                                            .clip(RoundedCornerShape(8.dp)),
                            color = if (negative) secondaryText.toColor() else progressColor,
                            backgroundColor = if (negative) progressColor else secondaryText.toColor(),
                    )
                }
            }
            if (showDivider) {
                Divider(modifier = Modifier.padding(start = 16.dp))
            }
        }
    }

    /**
     * Opts in to the experimental foundation API for stickyHeader. networkDataItems adds loading
     * and failure items with refresh as the retry action, and it runs the content lambda with the
     * loaded data.
     */
    @OptIn(ExperimentalFoundationApi::class)
    fun LazyListScope.TransactionList(
        data: NetworkData<Safe2SpendData>?,
        accountId: TBAccountId,
    ) {
        networkDataItems(
                modifier =
                        Modifier
                                .fillMaxWidth()
                                .padding(vertical = 60.dp),
                showLoading = true,
                data = data,
                onRetry = { viewModel.refresh() },
        ) { safe2SpendData ->
            safe2SpendData as Safe2SpendData
            // In full skin the header with search and tabs stays pinned while the transactions
            // scroll beneath it; in the lite skin it scrolls away as an ordinary item.
            if (fullSkinFlag) {
                stickyHeader {
                    TransactionListHeader(safe2SpendData)
                }
            } else {
                item {
                    TransactionListHeader(safe2SpendData)
                }
            }
            val transactions = safe2SpendData.transactions
            if (transactions.isNotEmpty()) {
                // Every item except the last gets a divider. For example, with three transactions
                // lastIndex is 2, so indices 0 and 1 draw one and index 2 does not.
                itemsIndexed(transactions) { index, transaction ->
                    TransactionItem(
                            transaction = transaction,
                            accountId = accountId,
                            showDivider = index < transactions.lastIndex,
                    )
                }
            } else {
                // An empty list, after filtering or otherwise, shows a single centered message
                // item instead.
                item(content = emptyTransactionsItem)
            }
        }
    }

    @Composable
    fun TransactionItem(
        transaction: Safe2SpendTransaction,
        accountId: TBAccountId,
        showDivider: Boolean,
    ) {
        // Each transaction is a tappable row that opens the transaction detail activity with the
        // transaction and the current account id.
        Column(
                modifier = Modifier.primaryBackground(),
        ) {
            Row(
                    modifier =
                            Modifier
                                    .fillMaxWidth()
                                    .clickable(
                                            onClick = {
                                                Safe2SpendTransactionActivity.start(
                                                        context = requireContext(),
                                                        transaction = transaction,
                                                        accountId = accountId,
                                                )
                                            },
                                    ).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the icon and text block the space the amount leaves, so a long
                // name is cut off with an ellipsis rather than pushing the amount away.
                Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon and its tint both come from the transaction's state through iconRes
                    // and iconColorRes.
                    Icon(
                            painter = painterResource(iconRes(transaction)),
                            contentDescription = E.a(10639),
                            modifier = Modifier.size(18.dp),
                            tint = colorResource(iconColorRes(transaction)),
                    )

                    Column(
                            modifier =
                                    Modifier
                                            .padding(start = 16.dp, end = 8.dp),
                    ) {
                        Text(
                                text = transaction.name,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = bodyBoldStyle,
                        )

                        Text(
                                text = transaction.transactionType!!,
                                modifier = Modifier.padding(top = 5.dp),
                                style = smallStyle,
                        )

                        Text(
                                text = formatDate(transaction.predictedDate)!!,
                                modifier = Modifier.padding(top = 5.dp),
                                color = secondaryText.toColor(),
                                style = smallStyle,
                        )
                    }
                }

                // The amount turns red for the same overdue unpaid transactions whose icon
                // iconColorRes tints red.
                AmountText(
                        amount = transaction.amount!!,
                        color =
                                if (isHighlighted(transaction)) {
                                    Color.Red
                                } else {
                                    primaryPalette.toColor()
                                },
                        showSign = false,
                )
            }

            if (showDivider) {
                Divider(modifier = Modifier.padding(start = 16.dp))
            }
        }
    }

    @Composable
    fun NotActivated() {
        // The column is vertically scrollable so that the image, texts and button stay reachable
        // on small screens, and it uses the same gradient as the header.
        Column(
                modifier =
                        Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .gradientBackground(Color.White, colorResource(2131099899)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                    painter = painterResource(2131231537),
                    contentDescription = E.a(10624),
                    modifier = Modifier.width(170.dp),
            )
            Text(
                    text = stringResource(2131955500),
                    modifier = Modifier.padding(20.dp),
                    textAlign = TextAlign.Center,
                    style = headlineMediumBold,
            )
            Text(
                    text = stringResource(2131955499),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    style = TatraTheme.typography.body,
            )
            // The button starts the consent activity with this screen's location.
            primaryButton(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(2131955498),
            ) {
                Safe2SpendConsentActivity.start(
                        context = requireContext(),
                        location = location,
                )
            }
        }
    }

    @Composable
    fun TransactionListHeader(data: Safe2SpendData) {
        // Search text and selected tab are read here, so typing or switching tabs recomposes only
        // this header; the view model applies both to the transaction list.
        val query = viewModel.filterText.observeAsValue()
        val tab = viewModel.tab.observeAsValue()

        Column(
                modifier =
                        Modifier
                                .fillMaxWidth()
                                .primaryBackground(),
        ) {
            Text(
                    text = stringResource(R.string.safe_2_spend_transactions),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 10.dp),
                    style = headlineMediumBold,
            )

            // A null query falls back to a fixed string, and each edit is posted to the filterText
            // LiveData.
            SearchView(
                    text = query ?: E.a(10646),
                    onValueChange = {
                        viewModel.filterText.postValue(it)
                    },
            )

            // The tab labels must stay in the same order as the Safe2SpendTab positions. The
            // selected index comes from tab?.ordinal and a click maps back through
            // fromOrdinal(index), so reordering this list alone would highlight and select the
            // wrong tab.
            TabLayout(
                    items =
                            listOf(
                                    stringResource(R.string.safe_2_spend_tab_committed, data.all),
                                    stringResource(R.string.safe_2_spend_tab_expected, data.unpaid),
                                    stringResource(R.string.safe_2_spend_tab_latest, data.paid),
                            ),
                    selectedTab = tab?.ordinal,
                    onTabSelected = { index ->
                        val tab = Safe2SpendTab.fromOrdinal(index)

                        analyticsService.logButtonClick(tab.getButtonKey())
                        viewModel.setTab(tab)
                    },
            )
        }
    }

    /**
     * Thin wrappers so the overview rows can test an Amount's sign directly.
     */
    private fun isPositive(amount: Amount) = amount.value.isPositive()

    private fun isNegative(amount: Amount) = amount.value.isNegative()

    /**
     * A when used as an expression must be exhaustive, so every AccountBalanceType has a title,
     * and a new enum constant fails to compile until it is mapped here.
     */
    private fun balanceTypeTitle(type: AccountBalanceType) =
        when (type) {
            AccountBalanceType.ACCOUNT_BALANCE -> R.string.balance_account
            AccountBalanceType.CLEARED_DISPOSABLE_BALANCE -> R.string.balance_cleared_available
            AccountBalanceType.CURRENT_BALANCE -> R.string.balance_actual
            AccountBalanceType.DISPOSABLE_BALANCE -> R.string.balance_available
        }

    /**
     * The checks run in order, so a transaction that counts as both paid and settled gets the paid
     * icon. Any transaction that is neither paid, settled nor unpaid gets the close icon.
     */
    private fun iconRes(transaction: Safe2SpendTransaction) =
        when {
            transaction.isPaid() -> R.drawable.ic_check_circle
            transaction.isSettled() -> R.drawable.ic_done_all
            transaction.isUnpaid() -> R.drawable.ic_hourglass
            else -> R.drawable.ic_close
        }

    /**
     * Overdue unpaid transactions are checked first and turn red. Paid or settled ones are green,
     * and everything else, including unpaid ones not yet due, is gray.
     */
    private fun iconColorRes(transaction: Safe2SpendTransaction) =
        when {
            isHighlighted(transaction) -> R.color.red
            transaction.isPaid() || transaction.isSettled() -> R.color.green
            else -> R.color.gray_3
        }

    /**
     * An unpaid transaction past its predicted date.
     */
    private fun isHighlighted(transaction: Safe2SpendTransaction) =
        transaction.isUnpaid() && transaction.predictedDate?.before(Date()) == true

    /**
     * Stored as a composable item lambda for item(content = ...). It uses the same 60dp vertical
     * padding as the loading and failure items.
     */
    private val emptyTransactionsItem: @Composable LazyItemScope.() -> Unit = {
        Text(
                text = stringResource(R.string.safe_2_spend_no_transactions),
                modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp),
                textAlign = TextAlign.Center,
                color = secondaryText.toColor(),
                style = regularTextStyle,
        )
    }
}
