/*
 * Shows a bottom sheet for picking a payment's payer, either from accounts alone or from accounts
 * and credit cards spread over three tabs. showPayerPicker creates the fragment with a bind
 * callback that builds the tabs, observes the view model and fills the lists. Each row comes from
 * createPickerItem, which reads the fragment's selection, balanceType and onPayerSelected. Tapping
 * a row dismisses the sheet and hands that payer to onPayerSelected. Loads are started from the
 * observer whenever it sees a state that is still Null.
 */
package sk.tb.ib.tatraandroid.payment.payment_form.picker

import sk.tb.mobapp.card.types.detail.CardDetail
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ListItemVB
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.createListItem
import sk.tb.ib.tatraandroid.common.createSimpleListItem
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.mapValue
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.common.error.bindState
import sk.tb.ib.tatraandroid.common.error.setOverlayVisible
import sk.tb.ib.tatraandroid.databinding.BottomSheetPaymentPayerPickerBinding
import sk.tb.ib.tatraandroid.databinding.ItemAccountPickerWSelectorBinding
import sk.tb.ib.tatraandroid.databinding.ItemLoadingMoreBinding
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.payment.payment_form.PayerBaseV2
import sk.tb.ib.tatraandroid.payment.payment_form.PayerSelection
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.invisibleIf
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.settings.types.AccountBalanceType
import strings.E

/**
 * The constructor parameters are read later by the rows that createPickerItem builds. onBind goes
 * to the base class, which runs it with the fragment and its binding; showPayerPicker uses it for
 * all tab and list setup.
 */
class PayerPickerBottomSheetFragment(
    val selection: PayerSelection = PayerSelection.None,
    val onPayerSelected: (PayerBaseV2) -> Unit = {},
    val balanceType: AccountBalanceType? = null,
    private val onBind: (BottomSheetFragment<BottomSheetPaymentPayerPickerBinding>, BottomSheetPaymentPayerPickerBinding) -> Unit = { _, _ -> }
) : BottomSheetFragment<BottomSheetPaymentPayerPickerBinding>(onBind) {

    // attachToRoot is false, so the inflated root is not added to the group here.
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        BottomSheetPaymentPayerPickerBinding.inflate(inflater, group, false)

    companion object {

        // The last item hides its divider
        private fun createItems(list: List<PayerBaseV2>, fragment: BottomSheetFragment<*>): List<ListItemVB> {

            // Example: a list of 3 payers marks only index 2 as last. An empty list gives no rows.
            // The fragment must be a PayerPickerBottomSheetFragment because the rows are built by
            // its createPickerItem.
            return list.mapIndexed { index, payer ->
                (fragment as PayerPickerBottomSheetFragment).createPickerItem(payer, index == list.size - 1)
            }
        }

        // Must be called with a mode whose setup below matches the view model data it observes. It
        // tracks an analytics event on every call, after the sheet is handed to showBottomSheet.
        fun showPayerPicker(
            activity: BaseActivity,
            mode: PayerPickerMode,
            viewModel: PayerViewModelV2,
            balanceType: AccountBalanceType?,
            selection: PayerSelection,
            source: PayerPickerAnalyticsSource,
            onPayerSelected: (PayerBaseV2) -> Unit
        ) {

            showBottomSheet(
                activity,
                PayerPickerBottomSheetFragment(
                    selection,
                    onPayerSelected,
                    balanceType
                ) { fragment, binding ->

                    binding.tabLayout.visibleIf(mode == PayerPickerMode.ACCOUNTS_W_CREDIT_CARDS)

                    binding.tabLayout.run {

                        // Tabs are added in the order all, accounts, cards, which gives the
                        // indexes 0, 1 and 2 used by the selectTab call below.
                        val tabPrimary = newTab()
                        tabPrimary.setText(R.string.sk_tb_ib_tatraandroid_common_containerAll)
                        tabPrimary.tag = E.a(38735)
                        // TabLayout selects the first tab added to an empty layout. This happens
                        // before the listener exists, so no frame is updated at this point.
                        addTab(tabPrimary)

                        val tabSecondary = newTab()
                        tabSecondary.setText(R.string.sk_tb_ib_tatraandroid_common_containerAccounts)
                        tabSecondary.tag = E.a(38736)
                        addTab(tabSecondary)

                        val tabTertiary = newTab()
                        tabTertiary.setText(R.string.sk_tb_ib_tatraandroid_common_containerCards)
                        tabTertiary.tag = E.a(38737)
                        addTab(tabTertiary)

                        addOnTabSelectedListener(
                            object : TabLayout.OnTabSelectedListener {

                                override fun onTabSelected(tab: TabLayout.Tab) {
                                    updateTabVisibility(tab)
                                }

                                // Nothing to undo here, because the handler for the newly selected
                                // tab sets every frame and list.
                                override fun onTabUnselected(tab: TabLayout.Tab) {

                                }

                                // selectTab on the tab that is already selected only reports a
                                // reselect. In ACCOUNTS_W_CREDIT_CARDS mode, index 0 is already
                                // selected, so this call is what first sets up the frames.
                                override fun onTabReselected(tab: TabLayout.Tab) {
                                    updateTabVisibility(tab)
                                }

                                // Shows only the frame of the selected tab and lets only its list scroll
                                private fun updateTabVisibility(tab: TabLayout.Tab) {

                                    // Each frame is made visible only when the tab's tag equals
                                    // the value E.a returns for that frame's key. The other frames
                                    // stay invisible, so they still keep their layout space.
                                    val combinedTag = E.a(18094)
                                    binding.loadingFrame.invisibleIf(tab.tag != combinedTag)

                                    val accountsTag = E.a(18096)
                                    binding.contentFrame.invisibleIf(tab.tag != accountsTag)

                                    val cardsTag = E.a(18098)
                                    binding.tertiaryFrame.invisibleIf(tab.tag != cardsTag)

                                    // Nested scrolling is on for just one list, so the sheet's
                                    // drag handling follows only the list on screen: primaryList
                                    // for the accounts frame, tertiaryList for cards and
                                    // secondaryList for the combined frame.
                                    binding.primaryList.isNestedScrollingEnabled =
                                        tab.tag == accountsTag

                                    binding.tertiaryList.isNestedScrollingEnabled =
                                        tab.tag == cardsTag

                                    binding.secondaryList.isNestedScrollingEnabled =
                                        tab.tag == combinedTag

                                    // Asks for a new layout pass after the visibility and
                                    // scrolling flags change.
                                    binding.root.requestLayout()
                                }
                            }
                        )

                        selectTab(
                            getTabAt(
                                when (mode) {
                                    // Mode picks the starting tab: the combined tab (index 0) when
                                    // cards are included, and the accounts tab (index 1)
                                    // otherwise.
                                    PayerPickerMode.ACCOUNTS_W_CREDIT_CARDS -> 0
                                    PayerPickerMode.ACCOUNTS -> 1
                                }
                            )
                        )
                    }

                    when (mode) {

                        PayerPickerMode.ACCOUNTS_W_CREDIT_CARDS -> {

                            // Each emission carries the accounts state and the cards state
                            // together, so all three tabs are redrawn from one consistent pair.
                            observeData(
                                viewModel.accountsWithCards(),
                                fragment
                            ) { (accounts, cards) ->

                                binding.primaryLoadingError.bindState(accounts) { viewModel.loadAccounts() }
                                // Each single-source tab shows the state of its own load, and its
                                // retry reloads only that source.
                                binding.tertiaryLoadingError.bindState(cards) { viewModel.loadCreditCards() }

                                // The combined error shows a failure only when both loads fail, and
                                // its retry reloads both. While accounts load, only the overlay is
                                // shown.
                                binding.secondaryLoadingError.bindState(if (cards.isFailure()) accounts else cards) {
                                    viewModel.loadAccounts()
                                    viewModel.loadCreditCards()
                                }
                                // The overlay follows only the accounts load. A cards load still
                                // in progress shows up instead as the loading-more row below.
                                binding.secondaryLoadingError.setOverlayVisible(accounts.isLoading())

                                val concreteFragment = fragment as PayerPickerBottomSheetFragment

                                // The combined list shows whichever part is already available
                                val combinedList: List<PayerBaseV2> =
                                    if (accounts is NetworkData.Value && cards is NetworkData.Value) {
                                        // Example: 2 accounts and 1 card give 3 rows, with the
                                        // accounts first.
                                        accounts.value + cards.value
                                    } else if (accounts is NetworkData.Value && (cards.isLoading() || cards.isFailure())) {
                                        // Accounts are shown as soon as they exist, while cards
                                        // are still loading or have failed.
                                        accounts.value
                                    } else if (cards is NetworkData.Value && !accounts.isLoading()) {
                                        // Cards alone appear only when accounts are not loading,
                                        // for example after the accounts load has failed. If
                                        // accounts are loading, the combined list stays empty.
                                        cards.value
                                    } else {
                                        listOf()
                                    }

                                // mapValue yields null unless the state holds a value, so loading,
                                // failure or Null clears that tab's list.
                                binding.primaryList.setItems(accounts.mapValue {
                                    createItems(it, fragment)
                                } ?: listOf())
                                binding.tertiaryList.setItems(cards.mapValue {
                                    createItems(it, fragment)
                                } ?: listOf())
                                // While cards load, one loading-more row follows the combined
                                // rows, and it appears even when the combined list is empty.
                                binding.secondaryList.setItems(
                                    createItems(
                                        combinedList,
                                        fragment
                                    )
                                        .plus(
                                            listOfNotNull(
                                                if (cards.isLoading())
                                                    concreteFragment.createLoadingMoreItem()
                                                else
                                                    null
                                            )
                                        )
                                )

                                binding.primaryEmpty.root.visibleIf(
                                    accounts.valueOrNull()?.isEmpty() == true
                                )
                                binding.tertiaryEmpty.root.visibleIf(
                                    cards.valueOrNull()?.isEmpty() == true
                                )
                                // The combined empty view needs both loads finished with values.
                                // An empty list shown during a load or after a failure is left to
                                // the loading and error views.
                                binding.secondaryEmpty.root.visibleIf(
                                    combinedList.isEmpty() && accounts.isValue() && cards.isValue()
                                )

                                // A Null state means no load has started yet, so the first
                                // emission starts one. Each later emission that is no longer Null
                                // does nothing here.
                                if (accounts is NetworkData.Null) viewModel.loadAccounts()
                                if (cards is NetworkData.Null) viewModel.loadCreditCards()
                            }
                        }

                        PayerPickerMode.ACCOUNTS -> {

                            observeData(
                                viewModel.accounts(),
                                fragment
                            ) { data ->

                                binding.primaryLoadingError.bindState(data) { viewModel.loadAccounts() }

                                // In this mode the list and empty view change only when a value
                                // arrives, so during loading or failure the earlier rows stay in
                                // place.
                                if (data is NetworkData.Null) viewModel.loadAccounts()

                                if (data is NetworkData.Value) {

                                    binding.primaryList.setItems(createItems(data.value, fragment))
                                    binding.primaryEmpty.root.visibleIf(data.value.isEmpty())
                                }
                            }
                        }
                    }
                }
            )

            // The parameter's value is the source's key, which tells the intro screen apart from
            // the payment form.
            activity.analytics.trackEvent(
                E.a(43967),
                TBAnalyticsService.analyticsParams(
                    E.a(43966),
                    source.key
                )
            )
        }

        enum class PayerPickerAnalyticsSource(val key: String) {
            INTRO("BU_payment_intro"),
            PAYMENT("BU_payment")
        }
    }

    // Builds the single row that shows cards are still loading under the combined list.
    fun createLoadingMoreItem(): ListItemVB {

        return createSimpleListItem(ItemLoadingMoreBinding::inflate)
    }

    // Returns one row for either kind of payer. Both kinds use the same item layout, but they
    // differ in the id they compare, their title and their balance.
    fun createPickerItem(payer: PayerBaseV2, lastItem: Boolean): ListItemVB {

        return when (payer) {

            is PayerBaseV2.Account -> {

                createListItem(ItemAccountPickerWSelectorBinding::inflate) { binding ->

                    binding.selectorIcon.invisibleIf(
                        payer.balance.accountId.value != selection.selectedPayer?.payerId
                    )
                    binding.subtitleView.text = payer.balance.accountName
                    binding.titleView.text = FormattingUtils.formatIban(payer.balance.iban)

                    binding.balanceView.setAmountCurrency(
                        when (balanceType) {
                            AccountBalanceType.CURRENT_BALANCE -> payer.balance.currBalance
                            AccountBalanceType.ACCOUNT_BALANCE -> payer.balance.acctBalance
                            AccountBalanceType.DISPOSABLE_BALANCE -> payer.balance.dispBalance
                            AccountBalanceType.CLEARED_DISPOSABLE_BALANCE -> payer.balance.clearedDispBalance
                            // With no balance type given, the disposable balance is shown, the
                            // same as for DISPOSABLE_BALANCE.
                            null -> payer.balance.dispBalance
                        },
                        payer.balance.currency
                    )

                    binding.dividerView.visibleIf(!lastItem)

                    binding.container.setOnClickListener {

                        // The sheet is dismissed first, and the payer is handed to onPayerSelected
                        // from the callback passed to dismissWith.
                        this@PayerPickerBottomSheetFragment.dismissWith {

                            onPayerSelected(payer)
                        }
                    }
                }
            }

            is PayerBaseV2.CreditCard -> {

                createListItem(ItemAccountPickerWSelectorBinding::inflate) { binding ->

                    binding.selectorIcon.invisibleIf(
                        payer.card.cardId.toString() != selection.selectedPayer?.payerId
                    )
                    binding.dividerView.visibleIf(!lastItem)
                    binding.subtitleView.text = payer.card.nickName
                    // A balance is shown only when the card is a CardDetail. Any other card passes
                    // a null amount, along with its balance currency.
                    binding.balanceView.setAmountCurrency((payer.card as? CardDetail)?.balance, payer.card.balanceCurrency)
                    binding.titleView.text =
                        FormattingUtils.formatMaskedCardNumber(payer.card.maskedCardNumber)

                    binding.container.setOnClickListener {

                        this@PayerPickerBottomSheetFragment.dismissWith {

                            onPayerSelected(payer)
                        }
                    }
                }
            }
        }
    }
}
