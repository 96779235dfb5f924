/*
 * Shows one loan's detail screen. The view model loads a LoanDetail for the id read from the
 * fragment arguments. Each emitted value rebuilds the context menu and then redraws the nickname,
 * the request summary and the form groups. The first form group goes into a header container;
 * later groups, reward program widgets and an optional past-due warning go into the groups
 * container, which is emptied before every redraw. Renaming runs in two steps through the view
 * model: an init step whose warnings may need confirming, then a commit step whose success reloads
 * the accounts and the detail.
 */
package sk.tb.ib.tatraandroid.loans

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.AttachmentActivity
import sk.tb.ib.tatraandroid.attachments.LoanExportAmortizationPlanDataProvider
import sk.tb.ib.tatraandroid.common.autoCleared
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.common.ifValue
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.common.showErrorInFragment
import sk.tb.ib.tatraandroid.common.bindLoadingState
import sk.tb.ib.tatraandroid.databinding.FragmentLoanDetailBinding
import sk.tb.ib.tatraandroid.databinding.WidgetLoanRewardProgramBinding
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.fragment.dialog.ChangeLoanNameDialogFragment
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.ib.tatraandroid.livedata.observeLoading
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.ib.tatraandroid.loans.requests_list.LoanRequestListActivity
import sk.tb.ib.tatraandroid.loans.reward_program.LoanRewardProgramActivity
import sk.tb.ib.tatraandroid.loans.reward_program.getProgramIconRes
import sk.tb.ib.tatraandroid.utils.DynamicUIHelper
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.MarginConfiguration
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.ib.tatraandroid.utils.applyMargins
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.card.types.list.Card
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.loan.types.AmountLoanFormField
import sk.tb.mobapp.loan.types.DateLoanFormField
import sk.tb.mobapp.loan.types.LinkLoanFormField
import sk.tb.mobapp.loan.types.LoanChangeNameInitResult
import sk.tb.mobapp.loan.types.LoanDetail
import sk.tb.mobapp.loan.types.LoanFormField
import sk.tb.mobapp.loan.types.LoanFormFieldStyle
import sk.tb.mobapp.loan.types.LoanFormGroup
import sk.tb.mobapp.loan.types.LoanFormGroupBenefit
import sk.tb.mobapp.loan.types.LoanId
import sk.tb.mobapp.loan.types.LoanIdRequest
import sk.tb.mobapp.loan.types.StringLoanFormField
import sk.tb.mobapp.loan.types.TextLoanFormField

import strings.E

/**
 * Receives the result of the rename dialog and the clicks of the context menu, and passes both on
 * to the view model or to other activities.
 */
class LoanDetailFragment : ProjectBaseFragment(), ChangeLoanNameDialogFragment.ChangeLoanNameListener,
    ContextMenu.ContextMenuClickListener {

    /**
     * Set in onCreateContentView, and every other method reads its views through it, so none of
     * them may run before the view exists.
     */
    private var binding: FragmentLoanDetailBinding by autoCleared()

    /**
     * Built by ViewModelDelegate from the loan repository, the event bus and the loan id in the
     * arguments. The id is fixed when the view model is created, so the fragment must be started
     * with that argument.
     */
    private val viewModel: LoanDetailViewModel by
        ViewModelDelegate(LoanDetailViewModel::class) { singletonComponent: Singletons ->
            val loanRepository = singletonComponent.repositories()
                .loanRepository()
            val loanId = getLoanId()

            LoanDetailViewModel(loanRepository, singletonComponent.eventBus(), loanId)
        }

    /**
     * Same view as binding.groupsContainer, assigned in bindViewModel. showLoanDetail empties and
     * refills it on every detail emission.
     */
    private lateinit var contentContainer: ViewGroup

    // Shows the extra payment action once there is an account to pay from
    private val accountsObserver = object : SimpleObserver<AccountBalanceResult>() {
        override fun onData(value: AccountBalanceResult) {
            // The emitted balance itself is ignored and only the stored account count decides.
            // Neither observer ever disables or hides the action again; they can only make it
            // VISIBLE.
            if (appDataStore.getAccountsCount() > 0) {
                updateContextMenuStatus(
                    extraPaymentActionId,
                    ContextMenu.ActionStatus.VISIBLE
                )
            }
        }
    }

    // Shows the extra payment action once there is a card to pay from
    private val cardsObserver = object : SimpleObserver<List<Card>>() {
        override fun onData(value: List<Card>) {
            // An empty card list leaves the status that updateExtraPaymentAction set, which is
            // DISABLED whenever these observers are registered.
            if (value.isNotEmpty()) {
                updateContextMenuStatus(
                    extraPaymentActionId,
                    ContextMenu.ActionStatus.VISIBLE
                )
            }
        }
    }

    /**
     * Margins for the dividers that addGroupChild inserts between field rows. The four numbers are
     * passed straight to MarginConfiguration.
     */
    private val marginConfig = MarginConfiguration(16, 0, 0, 16)

    /**
     * Context menu action ids. setContextMenuActions registers them, and onContextActionClick
     * matches clicks against them with string equality. If two ids were equal, the earlier branch
     * in that method would handle both.
     */
    private val fixationChangeActionId: String = E.a(21100)
    private val installmentDayChangeActionId: String = E.a(21101)
    private val repaymentAccountChangeActionId: String = E.a(21102)
    private val extraPaymentActionId: String = E.a(21103)
    private val exportAmortizationPlanActionId: String = E.a(21104)
    private val taxBonusCertificateActionId: String = E.a(21105)
    private val loanWithdrawalActionId: String = E.a(21106)
    private val earlyRepaymentActionId: String = E.a(21107)
    private val extraordinaryPaymentActionId: String = E.a(21108)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent set to false, because the root is returned to the caller
        // rather than added here.
        binding = FragmentLoanDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getScreenTitle(): String {
        return getString(R.string.loan_detail_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracks the screen only on first creation, so recreating the fragment from a saved state
        // does not count the view again.
        if (savedInstanceState == null) {
            analytics.track(E.a(21143))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel()
    }

    private fun bindViewModel() {
        contentContainer = binding.groupsContainer

        // Each emission first drives the shared error and loading part, whose retry reloads the
        // detail. Only a result that holds a value rebuilds the screen. The menu actions are
        // replaced before showLoanDetail runs, so the extra-payment status it sets applies to the
        // new action list.
        viewModel.detailLiveData.observeValue(viewLifecycleOwner) { networkData ->
            val errorBinding = binding.errorPartBinding
            errorBinding.bindLoadingState(networkData) {
                viewModel.loadLoanDetail()
            }
            networkData.ifValue {
                setContextMenuActions(it.value)
                showLoanDetail(it.value)
            }
        }

        // The rename calls report their progress through the activity. The two subscriptions send
        // init results, commit success and errors from either step to the handlers below.
        baseActivity.observeLoading(viewModel.loading)
        baseActivity.subscribe(
            viewModel.nameInitLiveData,
            { result ->
                handleChangeNameInit(result)
            },
            { handleError(it) }
        )
        baseActivity.subscribe(
            viewModel.nameCommitLiveData,
            {
                showChangeNameSuccess()
            },
            { handleError(it) }
        )
    }

    private fun handleError(t: Throwable?) {
        // Both rename steps share this error path with one fixed dialog title.
        showErrorInFragment(t, string(R.string.error_confirm_my_phone_dialog_title))
    }

    private fun handleChangeNameInit(result: LoanChangeNameInitResult) {
        val warnings = result.warnings
        // A non-empty warning list is shown in a continue/cancel dialog, with this fragment as
        // target and request code 0. With null or empty warnings, the commit starts at once using
        // the operation id returned by init.
        if (warnings != null && warnings.size > 0) {
            TatraDialogHelper.showDialog(
                requireActivity(),
                parentFragmentManager,
                this,
                0,
                getString(R.string.loan_change_name_warning_dialog_title),
                FormattingUtils.formatValidationErrors(warnings),
                getString(R.string.label_continue),
                getString(R.string.label_cancel)
            )
        } else {
            viewModel.changeLoanNameCommit(result.operationId)
        }
    }

    private fun showChangeNameSuccess() {
        // Reloads the app's accounts as well as the loan detail so the new name shows everywhere.
        // The confirmation dialog has only an OK button and no target.
        appDataStore.reloadAccounts()
        viewModel.loadLoanDetail()
        TatraDialogHelper.showDialog(
            requireActivity(),
            parentFragmentManager,
            null,
            0,
            null,
            getString(R.string.loan_change_name_success_dialog_message),
            null,
            getString(R.string.label_ok)
        )
    }

    override fun onLoanNameChanged(loanId: Int, newName: String) {
        // The dialog's loanId argument is not used, because the view model already holds the loan
        // id. Only the new name is forwarded, which starts the init step.
        viewModel.changeLoanNameInit(newName)
    }

    private fun getLoanId(): LoanId {
        // Reads the id as an Int from the arguments. requireArguments throws if no arguments were
        // set, and a missing key yields getInt's default of 0.
        return LoanId(requireArguments().getInt(E.a(21121)))
    }

    override fun onContextActionClick(actionId: String) {
        // Compares the id against each known action in turn. An id that matches none of them does
        // nothing.
        if (actionId == fixationChangeActionId) {
            viewModel.fixationChangeAction()
        } else if (actionId == installmentDayChangeActionId) {
            viewModel.installmentDayChangeAction()
        } else if (actionId == repaymentAccountChangeActionId) {
            viewModel.repaymentAccountChangeAction()
        } else if (actionId == extraPaymentActionId) {
            // Opens the extra payment screen only when the latest detail result holds a value.
            // Before the first load succeeds, the click is ignored.
            viewModel.detailLiveData
                .value
                ?.ifValue {
                    LoanExtraPaymentActivity.start(requireActivity(), it.value)
                }
        } else if (actionId == exportAmortizationPlanActionId) {
            // Builds a request keyed by this loan's id for exporting the amortization plan and
            // hands it to AttachmentActivity. The qualified call makes clear that the id comes
            // from the fragment and not from the request being built inside apply.
            val data = LoanIdRequest().apply {
                loanId = this@LoanDetailFragment.getLoanId()
            }.let {
                LoanExportAmortizationPlanDataProvider.createBundle(
                    getString(R.string.loan_export_amortization_plan_title),
                    E.a(21129),
                    it
                )
            }
            AttachmentActivity.start(requireActivity(), data)
        } else if (actionId == taxBonusCertificateActionId) {
            viewModel.taxBonusCertificationAction()
        } else if (actionId == loanWithdrawalActionId) {
            viewModel.loanWithdrawalAction()
        } else if (actionId == earlyRepaymentActionId) {
            viewModel.earlyRepaymentAction()
        } else if (actionId == extraordinaryPaymentActionId) {
            viewModel.requestExtraOrdinaryPayment()
        }
    }

    /**
     * Called on every detail emission. It empties both containers before drawing, so a repeated
     * call redraws the screen rather than appending to it.
     */
    fun showLoanDetail(loanDetail: LoanDetail) {
        val inflater = LayoutInflater.from(activity)

        binding.contentLayout.visible()
        binding.nickNameText.text = loanDetail.name
        // The listener captures this emission's name and contract number. The next emission
        // replaces it with current values.
        binding.changeNameButton.setOnClickListener {
            analytics.track(E.a(24412))
            ChangeLoanNameDialogFragment.show(
                this,
                0,
                loanDetail.name,
                null,
                loanDetail.contractNo
            )
        }
        updateExtraPaymentAction(loanDetail)
        contentContainer.removeAllViews()
        binding.headerGroupContainer.removeAllViews()
        // The requests row appears when any requests exist, and its count badge only when some are
        // pending. A click passes the request list of the current emission.
        binding.requestsLayout.visibleIf(loanDetail.requests.isNotEmpty())
        binding.pendingRequestsCount.visibleIf(loanDetail.numPendingRequests > 0)
        binding.requestsLayout.setOnClickListener {
            LoanRequestListActivity.start(
                baseActivity,
                getLoanId(),
                loanDetail.requests
            )
        }
        binding.pendingRequestsCount.text = loanDetail.numPendingRequests.toString()

        // Groups are drawn in the order received. Example with [form, benefit, form]: index 0 goes
        // to the header; the benefit at index 1 is not last, so it gets a 10dp bottom margin; the
        // form at index 2 equals size minus 1 and goes to the content list without a bottom
        // margin. Group types other than these two are skipped.
        loanDetail.groups.forEachIndexed { idx, group ->
            when (group) {
                is LoanFormGroup -> addFormGroup(group = group, idx, loanDetail.groups.size)
                is LoanFormGroupBenefit -> addRewardProgramWidget(
                    inflater = inflater,
                    group = contentContainer,
                    b = group,
                    idx == loanDetail.groups.lastIndex
                )
            }
        }

        // The warning is added after all the groups, so it is the last child of the content
        // container. It needs both the past-due flag and a non-empty info text.
        if (loanDetail.isInPastDue && !TextUtils.isEmpty(loanDetail.pastDueInfo)) {
            val warningTextView = TextView(activity)
            warningTextView.setTextColor(Color.WHITE)
            warningTextView.text = loanDetail.pastDueInfo
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            warningTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                    R.dimen.fontSizeAlert
                )
            )
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val margin = resources.getDimensionPixelSize(R.dimen.contentPadding34)
            layoutParams.setMargins(margin, margin, margin, margin)
            contentContainer.addView(warningTextView, layoutParams)
        }
    }

    private fun updateExtraPaymentAction(loanDetail: LoanDetail) {
        // When the detail offers an extra payment, the action starts out DISABLED and the
        // observers later make it VISIBLE once an account exists or a non-empty card list arrives.
        // A detail without extraPayment, or a fragment with no activity, hides the action.
        if (activity != null && loanDetail.extraPayment != null) {
            updateContextMenuStatus(
                extraPaymentActionId,
                ContextMenu.ActionStatus.DISABLED
            )
            appDataStore.observeAccountBalance(this, accountsObserver)
            // Only cards results that hold a value reach cardsObserver; other results are dropped
            // here.
            appDataStore.cards().observe(this) { it.valueOrNull()?.let { cards -> cardsObserver.onChanged(cards.cards) } }
        } else {
            updateContextMenuStatus(
                extraPaymentActionId,
                ContextMenu.ActionStatus.GONE
            )
        }
    }

    private fun performLinkAction(fragment: LoanDetailFragment, field: LoanFormField, view: View) {
        // Called only from the LinkLoanFormField branch of addFormGroup, so the cast holds. The
        // field's action is run through the fragment's performAction.
        fragment.performAction((field as LinkLoanFormField).action)
    }

    private fun addFormGroup(group: LoanFormGroup, position: Int, groupCount: Int) {
        val label = group.label
        val groupView = layoutInflater.inflate(
            R.layout.view_loan_detail_group,
            contentContainer,
            false
        ) as ViewGroup
        // A null or empty label hides the whole title container instead of showing an empty title.
        if (!TextUtils.isEmpty(label)) {
            val titleTextView = groupView.findViewById<TextView>(R.id.loan_detail_group_title)
            titleTextView.text = label
        } else {
            groupView.findViewById<View>(R.id.loan_detail_group_title_container).visibility = View.GONE
        }
        // Each field type gets its own row layout: amount, text, tappable link, or a simple value
        // row for everything else. In the simple row, string and date fields fill the value and
        // any other type leaves it blank.
        group.fields.forEachIndexed { indexInChildren, loanFormField ->
            val fieldView: View
            if (loanFormField is AmountLoanFormField) {
                fieldView =
                    layoutInflater.inflate(R.layout.view_loan_detail_amount, groupView, false)
                val amountTextView =
                    fieldView.findViewById<AmountCurrencyTextView>(R.id.loan_detail_amount)

                // PAST_DUE amounts are drawn in the alert red colour, while other styles use the
                // view's default colouring.
                if (loanFormField.getStyle() == LoanFormFieldStyle.PAST_DUE) {
                    amountTextView.setAmountCurrencyColored(
                        loanFormField.amount,
                        loanFormField.currency,
                        ContextCompat.getColor(requireContext(), R.color.alertRed)
                    )
                } else {
                    amountTextView.setAmountCurrency(loanFormField.amount, loanFormField.currency)
                }
            } else if (loanFormField is TextLoanFormField) {
                fieldView = layoutInflater.inflate(R.layout.view_loan_detail_text, groupView, false)
            } else if (loanFormField is LinkLoanFormField) {
                fieldView = layoutInflater.inflate(R.layout.view_loan_detail_action, groupView, false)
                fieldView.setOnClickListener {
                    performLinkAction(
                        this,
                        loanFormField,
                        it
                    )
                }
            } else {
                fieldView =
                    layoutInflater.inflate(R.layout.view_loan_detail_simple_field, groupView, false)
                val fieldTextView =
                    fieldView.findViewById<TextView>(R.id.loan_detail_field_value)
                if (loanFormField is StringLoanFormField) {
                    fieldTextView.text = loanFormField.value
                } else if (loanFormField is DateLoanFormField) {
                    fieldTextView.text = FormattingUtils.formatDate(loanFormField.date)
                }
                // The past-due colour is applied after the value is set, and it works the same
                // whether the value is a string, a date or blank.
                if (loanFormField.getStyle() == LoanFormFieldStyle.PAST_DUE) {
                    fieldTextView.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.alertRed)
                    )
                }
            }
            // Every row layout must contain loan_detail_field_label, because the label is set for
            // all field types.
            val fieldLabelTextView =
                fieldView.findViewById<TextView>(R.id.loan_detail_field_label)
            fieldLabelTextView.text = loanFormField.label
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // Every row gets top and side margins. The last row also gets a bottom margin and no
            // divider; every other row is followed by a divider. Three fields give: row, divider,
            // row, divider, row.
            layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.contentPadding15)
            layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.contentPadding15)
            layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.contentPadding15)
            if (isLastField(indexInChildren, group)) {
                layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.contentPadding15)
                groupView.addView(fieldView, layoutParams)
            } else {
                addGroupChild(groupView, fieldView, layoutParams)
            }
        }

        // The first group goes to the header, the others to the content list
        when (position) {
            0 -> {
                binding.headerGroupContainer.addView(groupView)
            }
            // The last group gets no bottom margin. With a single group, position 0 and groupCount
            // minus 1 are both 0; the first branch wins, so that group goes to the header.
            groupCount - 1 -> {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                contentContainer.addView(groupView, layoutParams)
            }
            else -> {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // Middle groups are separated by a small bottom margin.
                layoutParams.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.contentPadding5)

                contentContainer.addView(groupView, layoutParams)
            }
        }
    }

    private fun addRewardProgramWidget(inflater: LayoutInflater, group: ViewGroup, b: LoanFormGroupBenefit, last: Boolean) {
        // Inflates the widget and attaches it straight to the container. It gets a 10dp bottom
        // margin, converted to pixels, unless it is the last group.
        WidgetLoanRewardProgramBinding.inflate(inflater, group, true).apply {
            root.applyMargins(bottom = (if (last) 0 else 10).dpToPx(root.context))
            percentage.text = b.percentageValue
            text.text = b.text
            buttonText.text = b.buttonString
            icon.setImageResource(getProgramIconRes(b.type))
            // A click tracks an event tagged with the product, then opens the reward program
            // screen for this loan and product.
            buttonText.setOnClickListener {
                analytics.trackEvent(E.a(67804), mapOf(E.a(67805) to b.product))
                LoanRewardProgramActivity.start(requireContext(), getLoanId(), b.product)
            }
        }
    }

    private fun addGroupChild(groupView: ViewGroup, fieldView: View, layoutParams: ViewGroup.LayoutParams?) {
        // Adds the row and then a divider. Null layout params leave the group to supply its
        // default params.
        if (layoutParams != null) {
            groupView.addView(fieldView, layoutParams)
        } else {
            groupView.addView(fieldView)
        }
        groupView.addView(
            DynamicUIHelper.createDivider(groupView.context, marginConfig)
        )
    }

    private fun isLastField(indexInChildren: Int, group: LoanFormGroup): Boolean {
        // True only for the final index. An empty field list never calls this, because the loop
        // does not run.
        return indexInChildren == group.fields.size - 1
    }

    private fun setContextMenuActions(loanDetail: LoanDetail) {
        // Rebuilt from each detail. The extra payment and export actions receive no availability
        // flag, while every other action takes its flag from the detail. Registering this fragment
        // as the listener routes clicks to onContextActionClick.
        binding.contextMenu.setActions(
            arrayOf(
                ContextMenu.ContextAction(
                    extraPaymentActionId,
                    R.drawable.ic_insert_chart, string(R.string.loan_extra_payment_button_text)
                ),
                ContextMenu.ContextAction(
                    exportAmortizationPlanActionId,
                    R.drawable.ic_save_alt_icon,
                    string(R.string.loan_export_amortization_button_label)
                ),
                ContextMenu.ContextAction(
                    fixationChangeActionId,
                    R.drawable.ic_edit,
                    string(R.string.loan_change_fixation_text),
                    loanDetail.isFixationChangeAvailable
                ),
                ContextMenu.ContextAction(
                    installmentDayChangeActionId,
                    R.drawable.ic_event,
                    string(R.string.loan_change_installment_day_text),
                    loanDetail.isInstallmentDayChangeAvailable
                ),
                ContextMenu.ContextAction(
                    repaymentAccountChangeActionId,
                    R.drawable.ic_sync,
                    string(R.string.loan_change_contract_account_text),
                    loanDetail.isRepaymentAccountChangeAvailable
                ),
                ContextMenu.ContextAction(
                    taxBonusCertificateActionId,
                    R.drawable.ic_receipt,
                    string(R.string.loan_export_tax_bonus_certificate_text),
                    loanDetail.isTaxBonusCertificateAvailable
                ),
                ContextMenu.ContextAction(
                    loanWithdrawalActionId,
                    R.drawable.ic_done_all,
                    string(R.string.loan_withdrawal_button_text),
                    loanDetail.isLoanWithdrawalAvailable
                ),
                ContextMenu.ContextAction(
                    earlyRepaymentActionId,
                    R.drawable.ic_need,
                    string(R.string.loan_early_payment_button_text),
                    loanDetail.isEarlyRepaymentAvailable
                ),
                ContextMenu.ContextAction(
                    extraordinaryPaymentActionId,
                    R.drawable.ic_extraordinary_payment,
                    string(R.string.loan_extraordinary_payment_button_text),
                    loanDetail.isExtraordinaryPaymentAvailable
                )
            ).asList()
        )
        binding.contextMenu.setClickListener(this)
    }

    private fun updateContextMenuStatus(id: String, status: ContextMenu.ActionStatus) {
        // Sets one action's status and then refreshes the menu so the change becomes visible.
        binding.contextMenu.run {
            setStatusForAction(id, status)
            refresh()
        }
    }
}
