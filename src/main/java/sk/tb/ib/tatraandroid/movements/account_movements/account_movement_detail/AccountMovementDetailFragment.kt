/*
 * Shows one account movement in detail and turns it into follow-up actions: a new payment, a
 * payment request, a standing order, a beneficiary, attachments or a detail form submission.
 * onCreate reads the arguments. onResume asks the view model to load the movement, and the view
 * model answers through onMovementLoaded or onError on the listener that is registered in
 * onViewCreated and cleared in onDestroyView. The inflated AccountMovementDetailItemView renders
 * the movement, asks the get…ActionStatus methods which menu entries to show, and reports taps to
 * onMovementAction, which dispatches by action id. Form-submission and carbon-footprint results
 * arrive through LiveData observed in onViewCreated.
 */
package sk.tb.ib.tatraandroid.movements.account_movements.account_movement_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Date
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.dateProvider
import sk.tb.ib.tatraandroid.activity.AttachmentActivity
import sk.tb.ib.tatraandroid.activity.SoEditActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.attachments.AccountMovementDetailDataProvider
import sk.tb.ib.tatraandroid.beneficiary.edit.BeneficiaryCreateEditActivity
import sk.tb.ib.tatraandroid.beneficiary.edit.BeneficiaryFormPrefill
import sk.tb.ib.tatraandroid.beneficiary.edit.SwiftBenefPrefill
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.showError
import sk.tb.ib.tatraandroid.common.toRequestAmount
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observeLoading
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.ib.tatraandroid.movements.account_movements.paymentSymbols
import sk.tb.ib.tatraandroid.movements.account_movements.resolveAmount
import sk.tb.ib.tatraandroid.movements.account_movements.resolveCurrency
import sk.tb.ib.tatraandroid.movements.account_movements.toBeneficiaryAddress
import sk.tb.ib.tatraandroid.movements.account_movements.toPayment2Prefill
import sk.tb.ib.tatraandroid.payment.PaymentRequestData
import sk.tb.ib.tatraandroid.payment.PaymentRequestFormActivity
import sk.tb.ib.tatraandroid.payment.payment_form.Addressee
import sk.tb.ib.tatraandroid.payment.payment_form.CurrencyWrapper
import sk.tb.ib.tatraandroid.payment.payment_form.PayerBaseV2
import sk.tb.ib.tatraandroid.payment.payment_form.PayerPrefill
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentData
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentStarter
import sk.tb.ib.tatraandroid.payment.payment_form.SwiftPrefill
import sk.tb.ib.tatraandroid.payment.payment_form.findPayeesByAccount
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.beneficiaryName
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.iban
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.ib.tatraandroid.view.LoadingViewHelper
import sk.tb.ib.tatraandroid.view.item.AccountMovementDetailItemView
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.account.types.AccountMovementFilter
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols
import sk.tb.mobapp.payment.types.ReferenceE2E
import sk.tb.mobapp.payment.types.SepaPaymentSymbols
import sk.tb.mobapp.standingorder.types.StandingOrder
import sk.tb.mobapp.types.MovementPayeeButtonStatus
import sk.tb.mobapp.types.common.movements.AccountMovement
import sk.tb.mobapp.types.common.movements.AccountMovementCard
import sk.tb.mobapp.types.common.movements.AccountMovementCreditTransfer
import sk.tb.mobapp.types.common.movements.AccountMovementDirectDebit
import sk.tb.mobapp.types.common.movements.AccountMovementDomestic
import sk.tb.mobapp.types.common.movements.AccountMovementForeign
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.mobapp.types.forms.actions.Action
import sk.tb.mobapp.types.forms.actions.SubmitFormResponse
import strings.E

/**
 * Acts both as the detail view's listener and as the view model's callback, so every action
 * handled here can rely on state set by the load callbacks.
 */
class AccountMovementDetailFragment : ProjectBaseFragment(), AccountMovementDetailItemView.AccountMovementDetailItemViewListener, AccountMovementDetailViewModel.IAccountMovementDetailVM {

    /**
     * Built lazily on first access from the shared repositories and API services.
     */
    private val viewModel: AccountMovementDetailViewModel by lazyViewModel(AccountMovementDetailViewModel::class.java) { singletons: Singletons ->
        AccountMovementDetailViewModel(
            singletons.repositories().accountRepository(),
            singletons.repositories().co2ProfileRepository(),
            singletons.api().getGenericFormService(),
            singletons.api().getCardService()
        )
    }

    /**
     * attach in onViewCreated wraps the layout, returns contentView and calls refreshMovement when
     * the user taps retry.
     */
    private val loadingHelper = LoadingViewHelper()
    /**
     * Stays 0 until onCreate reads the argument; Bundle.getLong also returns 0 when the key is
     * absent.
     */
    private var movementId = 0L
    private var fromDate: Date? = null
    private var filterDate: Date? = null

    lateinit var container: ViewGroup

    /**
     * Assigned only in onMovementLoaded, so the detail-form action must not run before a movement
     * has loaded, or reading it throws.
     */
    private lateinit var filter: AccountMovementFilter

    lateinit var contentView: View

    /**
     * Created in onViewCreated; the callbacks use it with !!, so they must arrive between view
     * creation and onDestroyView.
     */
    var detailView: AccountMovementDetailItemView? = null
        private set

    /**
     * Seeded from the data store in onCreate and replaced by the balance delivered with the
     * movement; the action-status methods read its permission flags.
     */
    private var accountBalance: AccountBalanceBase? = null
    private var accountId: TBAccountId? = null

    /**
     * REPEAT also prefills amount, note, symbols and the resolved currency; ANSWER carries only
     * counterpart, payer and currency data.
     */
    protected enum class PaymentAction { REPEAT, ANSWER }

    companion object {
        /**
         * Packs the nullable ids, dates and filter as Serializable extras so they survive fragment
         * recreation.
         */
        fun createArguments(accountId: TBAccountId?, movementId: Long, fromDate: Date?, filterDate: Date?, filter: AccountMovementFilter?) = Bundle().apply {
            putSerializable(E.a(62556), accountId)
            putLong(E.a(62557), movementId)
            putSerializable(E.a(62558), fromDate)
            putSerializable(E.a(62559), filterDate)
            putSerializable(E.a(62560), filter)
        }

        fun newInstance(accountId: TBAccountId?, movementId: Long, fromDate: Date?, filterDate: Date?, filter: AccountMovementFilter?) =
            AccountMovementDetailFragment().apply {
                arguments = createArguments(accountId, movementId, fromDate, filterDate, filter)
            }
    }

    // Domestic symbols take precedence over the end-to-end reference.
    private fun buildPaymentSymbols(movement: AccountMovementCreditTransfer): SepaPaymentSymbols? {
        // Example: vs "123" with an e2eReference present yields DomesticPaymentSymbols and ignores
        // the reference; with no symbols and no reference the result is null and the request is
        // sent without symbols.
        return if (movement.vs.isNotNullOrEmpty() || movement.ss.isNotNullOrEmpty() || movement.cs.isNotNullOrEmpty()) {
            DomesticPaymentSymbols(movement.vs, movement.ss, movement.cs)
        } else if (movement.e2eReference.isNotNullOrEmpty()) {
            ReferenceE2E(movement.e2eReference)
        } else null
    }

    /**
     * Copies the movement into a new StandingOrder used as the prefill for the edit screen; fields
     * with no source in the movement stay at the StandingOrder defaults.
     */
    private fun buildStandingOrder(destinationMovement: AccountMovement): StandingOrder {
        val standingOrder = StandingOrder()
        // The payer account is set only when the movement's own IBAN matches an account in the
        // data store.
        destinationMovement.myIban?.let { iban ->
            appDataStore().findAccountByIban(iban)?.let { standingOrder.accountFrom = it.accountId }
        }
        destinationMovement.otherIban?.let { iban ->
            val beneficiaries = appDataStore().findPayeesByAccount(iban.value)
            // A saved payee with the counterpart IBAN supplies both IBAN and name; the first match
            // wins, and without one only the raw IBAN is copied and the name stays unset.
            if (beneficiaries != null && beneficiaries.isNotEmpty()) {
                val payee = beneficiaries.first()
                standingOrder.recipientIban = payee.iban?.value
                standingOrder.recipientName = payee.beneficiaryName
            } else {
                standingOrder.recipientIban = destinationMovement.otherIban?.value
            }
        }
        standingOrder.amount = destinationMovement.amount
        standingOrder.currency = destinationMovement.currency
        standingOrder.description = destinationMovement.detailsOfPayment

        // Symbols depend on the subtype: credit transfers copy domestic symbols and the E2E
        // reference, direct debits only the reference, domestic movements only symbols; other
        // types copy none.
        when (destinationMovement) {
            is AccountMovementCreditTransfer -> {
                standingOrder.vs = destinationMovement.vs
                standingOrder.cs = destinationMovement.cs
                standingOrder.ss = destinationMovement.ss
                destinationMovement.e2eReference?.let {
                    standingOrder.referenceE2E = ReferenceE2E(it)
                }
            }
            is AccountMovementDirectDebit -> {
                destinationMovement.e2eReference?.let {
                    standingOrder.referenceE2E = ReferenceE2E(it)
                }
            }
            is AccountMovementDomestic -> {
                standingOrder.vs = destinationMovement.vs
                standingOrder.cs = destinationMovement.cs
                standingOrder.ss = destinationMovement.ss
            }
        }
        return standingOrder
    }

    private fun startPaymentForm(action: PaymentAction, movement: AccountMovement, urgent: Boolean) {
        // Foreign movements always prefill the name; credit transfers only do so on REPEAT; other
        // subtypes start with no name.
        val beneficiaryName = when (movement) {
            is AccountMovementCreditTransfer -> if (action == PaymentAction.REPEAT) movement.movementNameFirstLine else null
            is AccountMovementForeign -> movement.beneficiaryNamePrefill
            else -> null
        }
        // The IBAN takes priority; the plain account number is used only when the movement has no
        // IBAN.
        val addressee = if (movement.otherIban != null) {
            Addressee.recipientFromIban(movement.otherIban, beneficiaryName)
        } else {
            Addressee.createRecipient(movement.otherAccountNumber, beneficiaryName)
        }
        val beneficiaryAddress = if (movement is AccountMovementForeign) movement.beneficiaryAddressPrefill.toPayment2Prefill() else null
        // When fromBalance yields null, for example with no known balance, the form opens without
        // a prefilled payer.
        val payerPrefill = PayerBaseV2.fromBalance(accountBalance)
            ?.let { prefill ->
                PayerPrefill.Full(prefill)
            }
        val amountPrefill = movement.resolveAmount().takeIf { action == PaymentAction.REPEAT }
        // On ANSWER the currency is always movement.currency; on REPEAT the resolved currency wins
        // and movement.currency is the fallback. Example: ANSWER on a EUR movement gives
        // CurrencyWrapper("EUR", "EUR"); a null currency gives no currency prefill.
        val currencyPrefill = (movement.resolveCurrency().takeIf { action == PaymentAction.REPEAT } ?: movement.currency)
            ?.let { iso -> CurrencyWrapper(iso, iso) }
        // Only credit transfers, direct debits and foreign movements carry a counterpart SWIFT to
        // prefill.
        val swiftPrefill = when (movement) {
            is AccountMovementCreditTransfer -> movement.otherSwift
            is AccountMovementDirectDebit -> movement.otherSwift
            is AccountMovementForeign -> movement.otherSwift
            else -> null
        }?.let {
            SwiftPrefill.Simple(it)
        }
        val notePrefill = if (action == PaymentAction.REPEAT) movement.detailsOfPayment else null
        val symbolsPrefill = movement.paymentSymbols().takeIf { action == PaymentAction.REPEAT }
        val paymentData = PaymentData(
            payerPrefill = payerPrefill,
            addressee = addressee,
            urgent = urgent,
            beneficiaryAddressPrefill = beneficiaryAddress,
            swiftPrefill = swiftPrefill,
            amount = amountPrefill,
            currency = currencyPrefill,
            note = notePrefill,
            symbols = symbolsPrefill
        )

        PaymentStarter.start(baseActivity(), paymentData)
    }

    /**
     * Opens the standing-order editor with the prefill built from this movement.
     */
    private fun openStandingOrderEdit(movement: AccountMovement) {
        movement.let { buildStandingOrder(it) }?.let {
            SoEditActivity.start(this, baseActivity(), 0, it, false)
        }
    }

    /**
     * Called by the view model after a successful load: it leaves the loading state, stores the
     * fresh balance and renders the movement.
     */
    override fun onMovementLoaded(accountBalance: AccountBalanceBase, movement: AccountMovement) {
        contentView.gone()
        loadingHelper.hideLoading(false, E.a(37664))
        this.accountBalance = accountBalance
        detailView!!.setData(movement, this)
        // A filter passed in the arguments is used as is. Otherwise a default runs from
        // filterDate, or now when that is null, to the provider's current date, limited to the
        // movement's transaction type.
        val filterExtra = requireArguments().getSerializable(E.a(37665)) as? AccountMovementFilter

        filter = filterExtra ?: AccountMovementFilter().apply {
            dateFrom = filterDate ?: Date()
            dateTo = TatraApp.instance().dateProvider().currentDate()
            transactionType = movement.transactionType
        }
    }

    /**
     * Shows the translated error with a retry control; retry goes through the attach callback to
     * refreshMovement.
     */
    override fun onError(throwable: Throwable, entityId: String) {
        loadingHelper.showError(
            true,
            ApiErrorTranslator.translate(throwable, contentView.context, null),
            throwable
        )
        loadingHelper.setRetryVisible(true)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_movement_detail, container, false)

    override fun getTitleText(): String = getString(R.string.title_account_movement_detail)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the type-checked getSerializable overload is used; older versions use the
        // untyped one with a safe cast, so a value of the wrong type becomes null.
        accountId = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(E.a(37680), TBAccountId::class.java)
        } else {
            requireArguments().getSerializable(E.a(37680)) as? TBAccountId
        }
        movementId = requireArguments().getLong(E.a(37681))
        fromDate = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(E.a(37682), Date::class.java)
        } else {
            requireArguments().getSerializable(E.a(37682)) as? Date
        }
        filterDate = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(E.a(37683), Date::class.java)
        } else {
            requireArguments().getSerializable(E.a(37683)) as? Date
        }

        // Preloads the balance so the action statuses have permission flags before the movement
        // arrives.
        accountId?.let {
            accountBalance = appDataStore().findAccount(it)
        }

        // Tracks the screen only on first creation, not when the fragment is recreated from saved
        // state.
        if (savedInstanceState == null) {
            analytics().trackScreen(E.a(37684))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a load finishing after the view is gone does not reach detailView or
        // contentView.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        loadingHelper.showLoading()
        // Reloads on every resume, so data edited in a launched screen shows up on return; it
        // differs from refreshMovement only in the last argument.
        viewModel.loadMovement(this, accountId, movementId, fromDate, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before the views exist, but loads start only in onResume,
        // after this method has finished.
        viewModel.setListener(this)
        container = view.findViewById(R.id.fragment_account_movement_detail_details_container)
        detailView = LayoutInflater.from(context).inflate(R.layout.account_movement_detail_item_view, container, false) as AccountMovementDetailItemView
        container.addView(detailView)
        contentView = loadingHelper.attach(view) { refreshMovement() }
        contentView.visible()
        loadingHelper.showLoading()

        // A Value is cast to SubmitFormResponse and its action performed, a Failure shows an
        // error, and every state, loading included, goes to the detail view's action state.
        viewModel.submitResult().observe(viewLifecycleOwner) { resource ->
            if (resource is NetworkData.Value) {
                val response = resource.value as SubmitFormResponse
                performAction(response.getAction())
            } else if (resource is NetworkData.Failure) {
                showError(this, (resource).error)
            }
            detailView!!.setActionState(resource)
        }
        // Pairs the footprint with the view model's current movement; the !! requires a non-null
        // value.
        viewModel.carbonFootprint().observeValue(viewLifecycleOwner) { resource ->
            detailView!!.setCarbonFootprintData(viewModel.movement(), resource!!)
        }

        baseActivity().observeLoading(viewModel.progress())
    }

    private fun refreshMovement() {
        loadingHelper.showLoading()
        viewModel.loadMovement(this, accountId, movementId, fromDate, false)
    }

    override fun onCarbonFootprintClick(movement: AccountMovement) {
        loadCarbonFootprint(movement, true)
    }

    /**
     * Records an analytics event before the base class carries out the form action.
     */
    override fun performAction(action: Action) {
        analytics().trackEvent(E.a(37693))
        super.performAction(action)
    }

    /**
     * Dispatches menu taps by action id; an unknown id does nothing.
     */
    override fun onMovementAction(actionId: String, movement: AccountMovement) {
        when (actionId) {
            E.a(37697) -> {
                // Payment requests apply only to credit transfers; for other movements this action
                // is ignored.
                if (movement is AccountMovementCreditTransfer) {
                    PaymentRequestFormActivity.start(
                        requireActivity(),
                        appDataStore(),
                        PaymentRequestData(
                            movement.myIban,
                            movement.amount.toRequestAmount(),
                            null,
                            buildPaymentSymbols(movement),
                            movement.detailsOfPayment
                        )
                    )
                }
            }
            // ANSWER opens an urgent payment, while REPEAT opens a normal one.
            E.a(37698) -> startPaymentForm(PaymentAction.ANSWER, movement, urgent = true)
            E.a(37699) -> loadMovementDetails(movement, filter)
            E.a(37701) -> openStandingOrderEdit(movement)
            E.a(37702) -> startPaymentForm(PaymentAction.REPEAT, movement, false)
            E.a(37703) -> {
                val bundle = AccountMovementDetailDataProvider.createArguments(
                    getString(R.string.tab_documents),
                    E.a(37704),
                    accountId,
                    movement.movementId,
                    movement.postingDate
                )
                AttachmentActivity.start(requireActivity(), bundle!!)
            }
            // Opens the beneficiary form; address and SWIFT are prefilled only for foreign
            // movements, and the account falls back from IBAN to account number.
            E.a(37705) -> {
                val beneficiaryAddress = when (movement) {
                    is AccountMovementForeign -> movement.beneficiaryAddressPrefill?.toBeneficiaryAddress()
                    else -> null
                }
                val swiftPrefill = when (movement) {
                    is AccountMovementForeign -> movement.otherSwift
                    else -> null
                }?.let {
                    SwiftBenefPrefill.Simple(it)
                }
                val iban = movement.otherIban?.value ?: movement.otherAccountNumber
                val activity = baseActivity()
                BeneficiaryCreateEditActivity.start(
                    activity,
                    BeneficiaryFormPrefill(
                        alias = movement.beneficiaryName,
                        accountNumber = iban,
                        name = movement.beneficiaryName,
                        address = beneficiaryAddress,
                        swiftPrefill = swiftPrefill
                    )
                )
            }
        }
    }

    /**
     * Asks the view model for the footprint only when the movement marks it as available; the
     * result arrives through carbonFootprint().
     */
    fun loadCarbonFootprint(movement: AccountMovement, fromClick: Boolean) {
        if (movement.isCarbonFootPrintAvailable) {
            viewModel.requestCarbonFootprint(movement.movementId)
        }
    }

    /**
     * Submits the movement form with the current filter; the response is handled by the
     * submitResult observer.
     */
    fun loadMovementDetails(movement: AccountMovement, filter: AccountMovementFilter) {
        viewModel.submitMovementForm(movement.movementId, accountId, filter)
    }

    override fun onClaimClicked(movement: AccountMovementCard) {
        viewModel.claimMovement()
    }

    /**
     * Each status below is GONE when the movement does not support the action, VISIBLE when the
     * balance allows it, and DISABLED otherwise. Example: a repeatable movement with a null
     * accountBalance gives DISABLED.
     */
    override fun getRepeatActionStatus(movement: AccountMovement) = when {
        !movement.isRepeatable -> ContextMenu.ActionStatus.GONE
        accountBalance?.isPaymentRequestsAlowed == true -> ContextMenu.ActionStatus.VISIBLE
        else -> ContextMenu.ActionStatus.DISABLED
    }

    override fun getAnswerActionStatus(movement: AccountMovement) = when {
        !movement.isAnswerable -> ContextMenu.ActionStatus.GONE
        accountBalance?.isPaymentRequestsAlowed == true -> ContextMenu.ActionStatus.VISIBLE
        else -> ContextMenu.ActionStatus.DISABLED
    }

    override fun getStandingOrderActionStatus(movement: AccountMovement) = when {
        !movement.isStandingOrderPossible -> ContextMenu.ActionStatus.GONE
        accountBalance?.isStOrderCreateModifyAllowed == true -> ContextMenu.ActionStatus.VISIBLE
        else -> ContextMenu.ActionStatus.DISABLED
    }

    /**
     * Besides the permission flag, payment requests are disabled for savings balances.
     */
    override fun getPaymentRequestActionStatus(movement: AccountMovement) = when {
        movement !is AccountMovementCreditTransfer -> ContextMenu.ActionStatus.GONE
        accountBalance?.isPaymentRequestsAlowed == true && accountBalance !is AccountBalanceSaving -> ContextMenu.ActionStatus.VISIBLE
        else -> ContextMenu.ActionStatus.DISABLED
    }

    /**
     * Claims are never shown as disabled: only claimable card movements show the entry.
     */
    override fun getClaimActionStatus(movement: AccountMovement) = when {
        movement is AccountMovementCard && movement.isClaimable -> ContextMenu.ActionStatus.VISIBLE
        else -> ContextMenu.ActionStatus.GONE
    }

    /**
     * A missing payee status hides the button, the same as HIDE.
     */
    override fun getPayeeButtonStatus(movement: AccountMovement) = when (movement.payeeButtonStatus) {
        MovementPayeeButtonStatus.ENABLE -> ContextMenu.ActionStatus.VISIBLE
        MovementPayeeButtonStatus.DISABLE -> ContextMenu.ActionStatus.DISABLED
        MovementPayeeButtonStatus.HIDE, null -> ContextMenu.ActionStatus.GONE
    }
}
