/*
 * Runs the screen that creates or edits a BMail notification rule for one payer, which is either
 * an account or a credit card. In create mode the form waits for the view model's payer list,
 * picks the payer that matches the launch arguments and only then fills in; in edit mode it fills
 * in at once from the payer and item arguments. The payer picker, delivery-type dialog and
 * language dialog report back through onSpinnerItemSelected with request codes 1, 2 and 3. The
 * fields payer, deliveryType and language hold the current choices that the criterion builders
 * read, so they must be set before anything builds or validates. Submitting checks the
 * destination, sends an account or card criterion to a create or update call on the view model,
 * and the save result opens the confirmation screen, either directly or after a warning dialog
 * (request code 4).
 */
package sk.tb.ib.tatraandroid.settings.bmail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.autoCleared
import sk.tb.ib.tatraandroid.common.formatAmount
import sk.tb.ib.tatraandroid.common.formatCardNumber
import sk.tb.ib.tatraandroid.common.formatted
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.common.showRetryErrorDialog
import sk.tb.ib.tatraandroid.common.toArrayList
import sk.tb.ib.tatraandroid.common.toMessage
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.databinding.FragmentBmailAddEditBinding
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.fragment.dialog.PayerPickerDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.SingleEventObserver
import sk.tb.ib.tatraandroid.livedata.toNetworkData
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.ib.tatraandroid.view.edit.TatraSwitch
import sk.tb.ib.tatraandroid.view.iface.IErrorable
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText
import sk.tb.ib.tatraandroid.view.label_edit.doOnInputChanged
import sk.tb.ib.tatraandroid.view.label_edit.inputAmount
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCriterion
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCriterion2
import sk.tb.mobapp.common.extensions.replaceFragment
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.InitResult
import sk.tb.mobapp.types.Warnings
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.types.ValidationError
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.E

class BMailAddEditFragment : ProjectBaseFragment(),
    SpinnerDialogFragment.SpinnerDialogItemSelectListener<Serializable>, IPositiveButtonDialogListener {

    // EXTERNAL AND INTERNAL CONSTANTS
    //================================================================================

    companion object {
        /**
         * Builds a fragment that starts in create mode, with the card id stored under its own
         * argument key.
         */
        fun forCardId(cardId: Long) = BMailAddEditFragment().apply {
            arguments = Bundle().apply {
                putLong(E.a(48804), cardId)
            }
        }

        /**
         * Builds a fragment that starts in create mode for an already known payer.
         */
        fun forPayer(payer: PayerBase) = BMailAddEditFragment().apply {
            arguments = Bundle().apply {
                putSerializable(E.a(48806), payer)
            }
        }

        /**
         * Builds a fragment in edit mode: the payer and the existing item are stored under their
         * own argument keys.
         */
        fun forPayerAndItem(payer: PayerBase, mailItem: BMailItem) = BMailAddEditFragment().apply {
            arguments = Bundle().apply {
                putSerializable(E.a(48809), payer)
                putSerializable(E.a(48810), mailItem)
            }
        }

        /**
         * Builds a fragment that starts in create mode for an account id; showPayerPickerOf later
         * finds this account in the loaded payer list.
         */
        fun forAccount(accountId: TBAccountId) = BMailAddEditFragment().apply {
            arguments = Bundle().apply {
                putSerializable(E.a(48812), accountId)
            }
        }

        /**
         * Floor for the threshold amounts when delivery is SMS; validateMinAmount raises any lower
         * entry to this value.
         */
        private val MIN_SMS_AMOUNT = BigDecimal.valueOf(10.0)
        /**
         * Floor for the threshold amounts for every other delivery type, and the starting
         * threshold in the default criteria.
         */
        private val MIN_AMOUNT = BigDecimal.valueOf(0.01)
        /**
         * Divisor used in applyPayer to prefill the stop-alarm amount with half of the card's
         * credit value.
         */
        private val TWO = BigDecimal.valueOf(2.0)
    }

    // PRIVATE TYPES
    //================================================================================

    private enum class BMailAction {
        CREATE,
        EDIT
    }

    // ARGUMENTS
    //================================================================================

    private val accountIdArg: TBAccountId by lazy {
        // Read on first access; requireArguments throws if the fragment has no arguments, and the
        // cast to a non-null type throws if the key is absent.
        requireArguments().getSerializable(E.a(14677)) as TBAccountId
    }

    private val cardIdArg: Long by lazy {
        // Bundle.getLong returns 0 when the key is absent, so a missing card id gives 0 rather
        // than an exception.
        requireArguments().getLong(E.a(59045))
    }

    private val payerArg: PayerBase by lazy {
        requireArguments().getSerializable(E.a(20293)) as PayerBase
    }

    private val bmailArg: BMailItem by lazy {
        // Read only on edit paths, in onViewCreated and in the card-update branch of
        // submitCriterion.
        requireArguments().getSerializable(E.a(25462)) as BMailItem
    }

    private val actionLazy: BMailAction by lazy {
        // The mode is EDIT exactly when this argument key is present; it is computed once, and it
        // decides the title, which observers are attached, whether the payer selector is visible
        // and create versus update on submit.
        if (hasArgument(E.a(63630))) BMailAction.EDIT else BMailAction.CREATE
    }

    // LAZY INSTANCES
    //================================================================================

    private val viewModel: BMailViewModel by ViewModelDelegate(BMailViewModel::class) { singletons: Singletons ->
        BMailViewModel(
            singletons.appDataStore(),
            singletons.services().getBmailForAccountService(),
            singletons.services().getBmailForCcService2(),
            false
        )
    }

    // PRIVATE PROPERTIES
    //================================================================================

    private var binding: FragmentBmailAddEditBinding by autoCleared()

    /**
     * Set only by applyPayer. The help action and onPause check isInitialized, because in create
     * mode it stays unset until the payer list arrives.
     */
    private lateinit var payer: PayerBase

    /**
     * Set only by applyDeliveryType; validation, the criterion builders and the switch rules all
     * read it, so it must be assigned before any of them run.
     */
    private lateinit var deliveryType: BMailDeliveryType

    /**
     * Set only by applyLanguage; applyDeliveryType reads it, so a language must be applied first.
     */
    private lateinit var language: BMailLanguage

    /**
     * Snapshot of the form that onPause writes. populateViews prefers it over the item it is
     * given, so views rebuilt while this fragment instance lives show the unsaved edits; it is a
     * plain field and is not written to any Bundle.
     */
    private var bmailItem: BMailItem? = null

    /**
     * Taken from the account criterion in applyBMailItem and copied into every account criterion
     * that is built; the card path does not use it.
     */
    private var bmailId: Long? = null

    // OVERRIDE METHODS
    //================================================================================

    override fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.createOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.navig_help, menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Tracking only when there is no saved state keeps a re-created fragment from being
            // counted again.
            analytics.trackScreen(E.a(11367))
        }
        setHasOptionsMenu(true)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBmailAddEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In edit mode the payer is known from the arguments, so the form fills in now; in create
        // mode showPayerPickerOf does this once the payer list loads.
        if (actionLazy == BMailAction.EDIT) {
            viewModel.selectPayer(payerArg)
            populateViews(binding, payerArg, bmailArg)
        }
        observeData()
    }

    override fun getScreenTitle(): String {
        return getString(if (actionLazy == BMailAction.EDIT) R.string.bmail_edit_title else R.string.bmail_create_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Before a payer is chosen, the help item does nothing here but is still passed on to
            // super.
            R.id.action_help -> if (::payer.isInitialized) {
                WebActivity.startHelp(requireActivity(), when (payer.type) {
                    PayerBase.Type.ACCOUNT -> WebActivity.HelpType.BMAIL_ACCOUNT_CREATE
                    else -> WebActivity.HelpType.BMAIL_CC_CREATE
                })
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun observeData() {
        // The save results are observed in both modes; the payer list and the BMail list are
        // observed only in create mode.
        viewModel.observeData(viewLifecycleOwner)

        if (actionLazy == BMailAction.CREATE) {
            viewModel.payersData
                .toNetworkData()
                .observe(viewLifecycleOwner) {
                    // Every emission, including loading states, is passed to the activity's
                    // progress handling before the value is checked.
                    baseActivity.showProgressFor(it)
                    when (it) {
                        is NetworkData.Value -> {
                            @Suppress("UNCHECKED_CAST")
                            showPayerPickerOf(it.value as List<PayerBase>?)
                        }
                        is NetworkData.Failure -> {
                            // The retry action shows progress and reloads through the view model,
                            // which re-emits on this same observer.
                            showRetryErrorDialog(it.error) { retryLoad() }
                        }
                        else -> {}
                    }
                }

            viewModel.bmailListData.observe(viewLifecycleOwner, object : SingleEventObserver<BMailListWrapper>() {
                override fun onEvent(data: BMailListWrapper?) {
                    // The list title becomes the prefilled SMS destination.
                    applyBMailList(data)
                }

                override fun onError(t: Throwable) { }

            })
        }

        viewModel.saveLoader.liveData.observe(viewLifecycleOwner, object : SingleEventObserver<InitResult>() {
            override fun onEvent(data: InitResult?) {
                // Runs once per save result and leads to the warning dialog or the confirmation
                // screen.
                handleInitResult(data)
            }

            override fun onError(t: Throwable) {
                // Runs once per failed save and shows the error together with any field-level
                // validation errors.
                showLoadError(t)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Before a payer is set, the form holds no data worth keeping.
        if (!::payer.isInitialized) return
        // The snapshot type follows the payer type, and it is built with the same builders that
        // submit uses.
        bmailItem = if (payer.type == PayerBase.Type.ACCOUNT) {
            BMailAccountItem(buildAccountCriterion())
        } else {
            BMailCreditCardItem(buildCcCriterion())
        }
    }

    override fun onSpinnerItemSelected(requestCode: Int, index: Int, data: Serializable) {
        when (requestCode) {
            // Payer picker from showPayerPicker.
            1 -> {
                applyPayer(binding, data as PayerBase)
                // Applying the delivery type again recomputes the layouts that depend on the payer
                // type, such as smsAccountLayout and nonPushAccountLayout.
                applyDeliveryType(binding, deliveryType)
            }
            // Delivery-type dialog; the item arrives wrapped in an ItemWrapper whose value is the
            // enum.
            2 -> applyDeliveryType(binding, ((data as SpinnerDialogFragment.ItemWrapper<*>).value as BMailDeliveryType))
            // Language dialog, wrapped the same way as the delivery type.
            3 -> applyLanguage(binding, ((data as SpinnerDialogFragment.ItemWrapper<*>).value as BMailLanguage))
        }
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        when (requestCode) {
            // Positive button of the warning dialog shown by handleInitResult.
            4 -> {
                openConfirmScreen()
            }
        }
    }

    // PRIVATE HELPERS
    //================================================================================

    private fun openConfirmScreen() {
        val activity = requireActivity()
        val selectedPayer = payer
        // Uses the latest save result held by the loader; with no data it returns silently.
        val result = viewModel.saveLoader.liveData.value?.data ?: return
        activity.replaceFragment(BMailAddEditConfirmFragment.newInstance(selectedPayer, result), true)
    }

    private fun applyBMailList(mailList: BMailListWrapper?) {
        binding.smsInput.inputText = mailList?.title
    }

    private fun handleInitResult(result: InitResult?) {
        // Hides the progress that submitCriterion started, even when the result is null.
        hideProgress()

        result?.let {
            val warnings = (it as? Warnings)?.warnings
            // A non-empty warning list needs the user's consent (request code 4) before the
            // confirmation screen opens; no warnings, or a result that is not Warnings, opens it
            // directly.
            if (warnings?.isNotEmpty() == true) {
                TatraDialogHelper.showConfirmDialog(
                    requireActivity(),
                    parentFragmentManager,
                    this,
                    4,
                    getString(R.string.alert_title_warning),
                    warnings.toMessage(),
                    getString(R.string.button_text_proceed),
                    getString(R.string.button_text_cancel)
                )
            }
            else {
                openConfirmScreen()
            }
        }
    }

    private fun retryLoad() {
        showProgress(R.string.progress_loading)
        viewModel.refreshAll()
    }

    private fun validateAndSubmit() {
        // The result is the string resource for the first failing rule, or -1 when the destination
        // passes. Only email-based and SMS delivery require a destination, so push always passes.
        // Example: SMS with an empty smsInput for a card payer marks smsInput and shows
        // bmail_cc_destination_sms_required.
        val errorMsgRes = when {
            deliveryType.isEmailBased && binding.emailInput.inputTextValue.isEmpty() -> {
                markFieldError(binding.emailInput)
                if (payer.type == PayerBase.Type.ACCOUNT) {
                    R.string.bmail_create_destination_required
                } else {
                    R.string.bmail_cc_destination_required
                }
            }
            deliveryType == BMailDeliveryType.SMS && binding.smsInput.inputTextValue.isEmpty() -> {
                markFieldError(binding.smsInput)
                if (payer.type == PayerBase.Type.ACCOUNT) {
                    R.string.bmail_create_destination_sms_required
                }
                else {
                    R.string.bmail_cc_destination_sms_required
                }
            }
            else -> -1
        }

        if (errorMsgRes == -1) {
            submitCriterion()
        } else {
            showErrorDialog(null, getString(errorMsgRes))
        }
    }

    private fun populateViews(binding: FragmentBmailAddEditBinding, payer: PayerBase, item: BMailItem? = null) {
        // The order matters: applyPayer sets payer, which applyBMailItem and the default card
        // criterion read.
        applyPayer(binding, payer)
        setUpSwitches(binding)
        setUpListeners(binding)
        // A snapshot from onPause takes precedence over the item passed in.
        applyBMailItem(binding, bmailItem ?: item)
        // The payer can be changed only when creating; an edited rule stays with its payer.
        binding.payerSelector.visibleIf(actionLazy == BMailAction.CREATE)
    }

    private fun setUpSwitches(binding: FragmentBmailAddEditBinding) {
        binding.minCreditSwitch.getRoot().setData(getString(R.string.bmail_create_account_min_saldo_switch), getString(R.string.bmail_create_account_min_saldo_info))
        binding.minDebitSwitch.getRoot().setData(getString(R.string.bmail_create_account_min_debit_switch), getString(R.string.bmail_create_account_min_debit_info))
        binding.transactionSwitch.getRoot().setData(getString(R.string.bmail_cc_transaction_switch), getString(R.string.bmail_cc_transaction_info))
        binding.stopAlarmSwitch.getRoot().setData(getString(R.string.bmail_cc_stop_alarm_switch), getString(R.string.bmail_cc_stop_alarm_description))

        // Turning a threshold switch on also clamps its amount to the minimum for the current
        // delivery type.
        binding.minCreditSwitch.getRoot().setOnSwitchChangedListener { updateMinCreditField(it) }
        binding.minDebitSwitch.getRoot().setOnSwitchChangedListener { updateMinDebitField(it) }
        binding.transactionSwitch.getRoot().setOnSwitchChangedListener { updateFromAmountField(it) }

        // The daily-balance toggle feeds the SMS rule in updateSwitchesEnabled.
        binding.dailyBalanceSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateSwitchesEnabled(isChecked)
        }
    }

    private fun setUpListeners(binding: FragmentBmailAddEditBinding) {
        binding.payerSelector.setOnClickListener {
            // Reuses the already loaded payer list; does nothing if it has not arrived yet.
            viewModel.payersData.value?.data?.showPayerPicker()
        }

        binding.deliveryTypeSelector.setOnClickListener {
            // All four delivery types are always offered, whatever the payer type.
            listOf(
                BMailDeliveryType.EMAIL,
                BMailDeliveryType.EMAIL_PGP,
                BMailDeliveryType.SMS,
                BMailDeliveryType.PUSH
            ).map {
                SpinnerDialogFragment.ItemWrapper<Serializable>(it, getString(it.labelRes))
            }.showSpinnerDialog(2, R.string.alert_title_select)
        }

        binding.languageSelector.setOnClickListener {
            // Push offers only SK and EN; applyDeliveryType moves a DE choice to the current
            // language when push is selected.
            when (deliveryType) {
                BMailDeliveryType.PUSH -> listOf(BMailLanguage.SK, BMailLanguage.EN)
                else -> listOf(BMailLanguage.SK, BMailLanguage.EN, BMailLanguage.DE)
            }.map {
                SpinnerDialogFragment.ItemWrapper<Serializable>(it, getString(it.labelResId))
            }.showSpinnerDialog(3, R.string.alert_title_select)
        }

        binding.smsInput.doOnInputChanged {
            // The notice appears only for SMS, and only when the typed number differs from the
            // default destination or no default exists.
            binding.smsChangedInfo.visibleIf(deliveryType == BMailDeliveryType.SMS && isDestinationChanged(it))
        }

        binding.confirmButton.setOnClickListener {
            validateAndSubmit()
        }
    }

    /**
     * True when there is no default destination or the input differs from the normalized default,
     * so an empty default always counts as changed.
     */
    private fun isDestinationChanged(destination: String) =
        getDefaultDestination().isBlank() || destination != normalizeDestination(getDefaultDestination())

    /**
     * When the value starts with the checked prefix, its first character is dropped and the other
     * prefix is put in front; any other value is returned unchanged.
     */
    private fun normalizeDestination(destination: String) =
        if (destination.startsWith(E.a(11299))) E.a(11301) + destination.substring(1) else destination

    /**
     * Used by applyBMailItem when the item has no account criterion: push delivery, the current
     * language, and both thresholds at MIN_AMOUNT.
     */
    private fun buildDefaultAccountCriterion() = BMailForAccountCriterion().apply {
        this.deliveryType = BMailDeliveryType.PUSH.toAccountDeliveryType()
        this.language = currentLanguage().toAccountLanguage()
        this.minCredit = MIN_AMOUNT
        this.minDebit = MIN_AMOUNT
    }

    private fun buildDefaultCcCriterion() = BMailForCcCriterion2().apply {
        this.autNotifFromAmt = MIN_AMOUNT
        this.deliveryType = BMailDeliveryType.PUSH.toCcDeliveryType()
        this.isBalance = true
        // Executed-payment and statement notices start on only for a main card; a missing card
        // gives false.
        this.isExecutedPayment = payer.card?.isMain ?: false
        this.isStatement = payer.card?.isMain ?: false
        this.isStopAlarm = false
        this.language = currentLanguage().toCcLanguage()
    }

    /**
     * Notification flags go through isNotifyEnabled, so push delivery always sends false for them.
     * Each threshold is null when its switch is off and the entered amount when it is on.
     */
    private fun buildAccountCriterion() = BMailForAccountCriterion().apply {
        this.bmailId = this@BMailAddEditFragment.bmailId
        this.deliveryType = this@BMailAddEditFragment.deliveryType.toAccountDeliveryType()
        this.destination = this@BMailAddEditFragment.getDestination()
        this.isDailyBalance = isNotifyEnabled(binding.dailyBalanceSwitch)
        this.isEnabled = true
        this.isFailedTransfer = isNotifyEnabled(binding.failedTransferSwitch)
        this.isModifiable = true
        this.isNightMsgDelayed = isNotifyEnabled(binding.nightMsgDelayedSwitch)
        this.language = this@BMailAddEditFragment.language.toAccountLanguage()
        this.minCredit = if (binding.minCreditSwitch.getRoot().isSwitchChecked()) binding.minCreditSwitch.getRoot().amountValue() else null
        this.minDebit = if (binding.minDebitSwitch.getRoot().isSwitchChecked()) binding.minDebitSwitch.getRoot().amountValue() else null
    }

    /**
     * isBalance mirrors the transaction switch, and its amount is sent only while that switch is
     * on; the stop-alarm value works the same way.
     */
    private fun buildCcCriterion() = BMailForCcCriterion2().apply {
        this.autNotifFromAmt = if (binding.transactionSwitch.getRoot().isSwitchChecked()) binding.transactionSwitch.getRoot().amountValue() else null
        this.deliveryType = this@BMailAddEditFragment.deliveryType.toCcDeliveryType()
        this.destination = this@BMailAddEditFragment.getDestination()
        this.isBalance = binding.transactionSwitch.getRoot().isSwitchChecked()
        this.isEnabled = true
        this.isExecutedPayment = binding.executedPaymentSwitch.isChecked
        this.isNearDueDateNotificiation = binding.nearDueDateSwitch.isChecked
        this.isStatement = binding.statementSwitch.isChecked
        this.isStopAlarm = binding.stopAlarmSwitch.getRoot().isSwitchChecked()
        this.language = this@BMailAddEditFragment.language.toCcLanguage()
        this.stopAlarmValue = if (binding.stopAlarmSwitch.getRoot().isSwitchChecked()) binding.stopAlarmSwitch.getRoot().amountValue() else null
    }

    /**
     * Under SMS, daily balance and the threshold alerts exclude each other. Example: SMS with min
     * credit on, then daily balance turned on: daily balance is turned back off without firing its
     * listener, and the threshold switches keep their state. In every other case the threshold
     * switches are disabled only while daily balance is on under SMS.
     */
    private fun updateSwitchesEnabled(isDailyBalanceEnabled: Boolean) {
        if (deliveryType == BMailDeliveryType.SMS && (binding.minCreditSwitch.getRoot().isSwitchChecked() || binding.minDebitSwitch.getRoot().isSwitchChecked()) && isDailyBalanceEnabled) {
            binding.dailyBalanceSwitch.setCheckedWithoutTrigger(false)
        } else {
            binding.minCreditSwitch.switchView.isEnabled = !isDailyBalanceEnabled || deliveryType != BMailDeliveryType.SMS
            binding.minDebitSwitch.switchView.isEnabled = !isDailyBalanceEnabled || deliveryType != BMailDeliveryType.SMS
        }
    }

    private fun updateMinCreditField(isMinSaldoEnabled: Boolean) {
        // Under SMS, daily balance is disabled while min credit is on or while the min debit
        // switch reports isSwitchEnabled false; for other delivery types it stays enabled.
        binding.dailyBalanceSwitch.isEnabled = if (isMinSaldoEnabled || !binding.minDebitSwitch.getRoot().isSwitchEnabled()) {
            deliveryType != BMailDeliveryType.SMS
        } else {
            true
        }

        if (isMinSaldoEnabled) {
            // Enabling the alert raises an entered amount below the delivery type's floor.
            validateMinAmount(binding.minCreditSwitch.labelEditText)
        }
    }

    private fun updateMinDebitField(isMinDebitEnabled: Boolean) {
        // The mirror of updateMinCreditField, with the roles of the two threshold switches
        // swapped.
        binding.dailyBalanceSwitch.isEnabled = if (isMinDebitEnabled || !binding.minCreditSwitch.getRoot().isSwitchEnabled()) {
            deliveryType != BMailDeliveryType.SMS
        } else {
            true
        }

        if (isMinDebitEnabled) {
            validateMinAmount(binding.minDebitSwitch.labelEditText)
        }
    }

    private fun updateFromAmountField(isFromAmountEnabled: Boolean) {
        if (isFromAmountEnabled) {
            validateMinAmount(binding.transactionSwitch.labelEditText)
        }
    }

    private fun applyPayer(binding: FragmentBmailAddEditBinding, payer: PayerBase) {
        // Stored first because the layout and criterion code below and later reads this.payer.
        this.payer = payer

        val isAccount = payer.type == PayerBase.Type.ACCOUNT

        binding.payerNameLabel.text = getString(if (isAccount) R.string.bmail_create_account_name else R.string.bmail_create_cc_name)
        binding.payerNumberLabel.text = getString(if (isAccount) R.string.bmail_create_account_number else R.string.bmail_create_cc_number)
        // The name and number come from the account when there is one, otherwise from the card.
        binding.payerName.text = payer.account?.accountName ?: payer.card?.nickName
        binding.payerNumber.text = payer.account?.iban?.formatted() ?: payer.card?.maskedCardNumber?.formatCardNumber()

        if (!isAccount) {
            val card = payer.card
            // Halves the card's credit value and keeps its scale with HALF_EVEN rounding: 1500.05
            // / 2 = 750.025, which rounds to 750.02. bindCcCriterion overwrites this only when the
            // rule already has a stop alarm.
            binding.stopAlarmSwitch.getRoot().inputText = FormattingUtils.formatAmount(card.creditAdditional.cur.divide(TWO, RoundingMode.HALF_EVEN))
            // Main-card options are shown only for a main card; the stop-alarm and due-date rows
            // follow the card's permissions, and a missing permission hides the row.
            binding.mainCardLayout.visibleIf(card.isMain)
            binding.mainCardOptionsLayout.visibleIf(card.isMain)
            binding.stopAlarmLayout.visibleIf(card.creditAdditional?.creditCardPermissions?.isStopAlarmSettable ?: false)
            binding.dueDateLayout.visibleIf(card.creditAdditional?.creditCardPermissions?.isDueDateNotifSettable ?: false)
        }

        binding.accountLayout.visibleIf(isAccount)
        binding.cardLayout.visibleIf(!isAccount)
    }

    private fun applyDeliveryType(binding: FragmentBmailAddEditBinding, deliveryType: BMailDeliveryType) {
        // Every later visibility and switch rule reads this field, so it is assigned before them.
        this.deliveryType = deliveryType
        binding.deliveryTypeSelector.setValueText(getString(deliveryType.labelRes))

        binding.emailInput.visibleIf(deliveryType.isEmailBased)
        binding.pgpInfo.visibleIf(deliveryType == BMailDeliveryType.EMAIL_PGP)
        binding.smsInput.visibleIf(deliveryType == BMailDeliveryType.SMS)

        binding.smsChangedInfo.visibleIf(deliveryType == BMailDeliveryType.SMS && isDestinationChanged(binding.smsInput.inputTextValue))
        binding.smsAccountLayout.visibleIf(deliveryType == BMailDeliveryType.SMS && payer.type == PayerBase.Type.ACCOUNT)
        binding.nonPushAccountLayout.visibleIf(deliveryType != BMailDeliveryType.PUSH && payer.type == PayerBase.Type.ACCOUNT)

        // Push does not offer DE, so a DE choice moves to the current language.
        if (deliveryType == BMailDeliveryType.PUSH && language == BMailLanguage.DE) {
            applyLanguage(binding, currentLanguage())
        }

        // Reapplies the threshold and daily-balance rules for the new delivery type. Example:
        // going from EMAIL to SMS with min credit on at 5.00 raises it to 10.00 and may disable
        // daily balance.
        updateMinCreditField(binding.minCreditSwitch.getRoot().isSwitchChecked())
        updateMinDebitField(binding.minDebitSwitch.getRoot().isSwitchChecked())
        updateSwitchesEnabled(binding.dailyBalanceSwitch.isChecked)
        updateFromAmountField(binding.transactionSwitch.getRoot().isSwitchChecked())
    }

    private fun markFieldError(field: LabelEditText) {
        // Flags the field and moves focus to it so the user sees what is missing.
        field.setError(true)
        field.requestFocus()
    }

    private fun applyLanguage(binding: FragmentBmailAddEditBinding, language: BMailLanguage) {
        this.language = language
        binding.languageSelector.setValueText(getString(language.labelResId))
    }

    private fun bindAccountCriterion(binding: FragmentBmailAddEditBinding, ac: BMailForAccountCriterion) {
        // A threshold switch is on exactly when the criterion holds a value for it.
        binding.minCreditSwitch.getRoot().setChecked(ac.minCredit != null, false)
        binding.minCreditSwitch.getRoot().inputText = FormattingUtils.formatAmount(ac.minCredit)
        binding.minDebitSwitch.getRoot().setChecked(ac.minDebit != null, false)
        binding.minDebitSwitch.getRoot().inputText = FormattingUtils.formatAmount(ac.minDebit)
        // Unlike the two flags below, this one is set through isChecked instead of
        // setCheckedWithoutTrigger.
        binding.dailyBalanceSwitch.isChecked = ac.isDailyBalance
        binding.failedTransferSwitch.setCheckedWithoutTrigger(ac.isFailedTransfer)
        binding.nightMsgDelayedSwitch.setCheckedWithoutTrigger(ac.isNightMsgDelayed)

    }

    private fun bindCcCriterion(binding: FragmentBmailAddEditBinding, ac: BMailForCcCriterion2) {
        binding.transactionSwitch.getRoot().setChecked(ac.isBalance, false)
        binding.transactionSwitch.getRoot().inputText = FormattingUtils.formatAmount(ac.autNotifFromAmt)
        binding.executedPaymentSwitch.setCheckedWithoutTrigger(ac.isExecutedPayment)
        binding.statementSwitch.setCheckedWithoutTrigger(ac.isStatement)
        // The stop-alarm amount is replaced only when the alarm is on; otherwise the half-credit
        // prefill from applyPayer stays.
        binding.stopAlarmSwitch.getRoot().setChecked(ac.isStopAlarm, false)
        binding.nearDueDateSwitch.setCheckedWithoutTrigger(ac.isNearDueDateNotificiation)

        if (ac.isStopAlarm) {
            binding.stopAlarmSwitch.getRoot().inputText = FormattingUtils.formatAmount(ac.stopAlarmValue)
        }
    }

    private fun applyBMailItem(binding: FragmentBmailAddEditBinding, item: BMailItem?) {
        // Both criteria are always built, using defaults for whichever one the item does not hold,
        // and both are bound below; the payer type decides which of them sets delivery type,
        // language and destination.
        val ac = item.toAccountCriterion() ?: buildDefaultAccountCriterion()
        val cc = item.toCreditCardCriterion() ?: buildDefaultCcCriterion()

        if (payer.type == PayerBase.Type.ACCOUNT) { //account bmail item
            bmailId = ac.bmailId
            val type = ac.deliveryType.toAccountDeliveryType()
            // Language is applied before delivery type because applyDeliveryType reads language.
            applyLanguage(binding, ac.language.accountToBMailLanguage())
            applyDeliveryType(binding, type)
            // Non-email delivery puts a fixed constant in the email field.
            binding.emailInput.inputText = if (type.isEmailBased) ac.destination else E.a(11345)
            // Non-SMS delivery prefills the SMS field with the default destination, so switching
            // to SMS later starts from it.
            binding.smsInput.inputText = if (type == BMailDeliveryType.SMS) ac.destination else getDefaultDestination()
        } else {
            val type = cc.deliveryType.toCcDeliveryType()
            applyLanguage(binding, cc.language.ccToBMailLanguage())
            applyDeliveryType(binding, type)
            binding.emailInput.inputText = if (type.isEmailBased) cc.destination else E.a(11345)
            binding.smsInput.inputText = if (type == BMailDeliveryType.SMS) cc.destination else getDefaultDestination()
        }

        // The switch states are bound 100 ms later on the main looper, after the delivery-type
        // rules above have run.
        Handler(Looper.getMainLooper()).postDelayed({
            bindAccountCriterion(binding, ac)
            bindCcCriterion(binding, cc)
        }, 100)
    }

    private fun isNotifyEnabled(switchView: TatraSwitch) =
        when {
            // Push delivery turns off every flag read through this method, whatever its switch
            // shows.
            deliveryType.isPush -> false
            else -> switchView.isChecked
        }

    /**
     * Push delivery has no destination and sends null.
     */
    private fun getDestination() = when {
        deliveryType.isEmailBased -> binding.emailInput.inputTextValue
        deliveryType == BMailDeliveryType.SMS -> binding.smsInput.inputTextValue
        else -> null
    }

    /**
     * Falls back to a fixed constant when the BMail list has not loaded or has no title.
     */
    private fun getDefaultDestination() = viewModel.bmailListData.value?.data?.title ?: E.a(11313)

    private fun validateMinAmount(field: LabelEditText) {
        val minAmount = when {
            deliveryType == BMailDeliveryType.SMS -> MIN_SMS_AMOUNT
            else -> MIN_AMOUNT
        }

        // Example: with SMS, an entry of 4.50 becomes 10.00; with email, 0 becomes 0.01; amounts
        // at or above the floor are left as they are.
        if (field.inputAmount() < minAmount) {
            field.inputText = FormattingUtils.formatAmount(minAmount)
        }
    }

    private fun showSpinnerDialog(requestCode: Int, @StringRes msg: Int, items: List<SpinnerDialogFragment.ItemWrapper<Serializable>>) {
        SpinnerDialogFragment.showDialog(
            parentFragmentManager,
            this,
            requestCode,
            msg,
            -1,
            items.toArrayList(),
            true
        )
    }

    /**
     * Lets a built list of wrapped items open the dialog directly, as setUpListeners does.
     */
    private fun List<SpinnerDialogFragment.ItemWrapper<Serializable>>.showSpinnerDialog(requestCode: Int, @StringRes msg: Int) {
        showSpinnerDialog(requestCode, msg, this)
    }

    private fun List<PayerBase>.showPayerPicker() {
        // The picker reports back with request code 1, which onSpinnerItemSelected handles by
        // applying the payer.
        PayerPickerDialogFragment.show(
            parentFragmentManager,
            this@BMailAddEditFragment,
            1,
            R.string.bmail_title,
            -1,
            this.toArrayList(),
            true,
            true
        )
    }

    private fun submitCriterion() {
        // The mode and the payer type select one of four view model calls; the card update also
        // receives the original criterion from bmailArg next to the new one.
        val isCreate = actionLazy == BMailAction.CREATE

        when {
            payer.type == PayerBase.Type.ACCOUNT && isCreate -> viewModel.createAccountBMail(payer.account.accountId, buildAccountCriterion())
            payer.type == PayerBase.Type.ACCOUNT -> viewModel.updateAccountBMail(payer.account.accountId, buildAccountCriterion())
            isCreate -> viewModel.createCardBMail(payer.card.cardId, buildCcCriterion())
            else -> {
                val cardId = payer.card.cardId
                viewModel.updateCardBMail(cardId, (bmailArg as BMailCreditCardItem).criterion, buildCcCriterion())
            }
        }

        // Progress is hidden again by handleInitResult on success or by showLoadError on failure.
        showProgress(R.string.progress_sending)
    }

    private fun collectErrorFields(binding: FragmentBmailAddEditBinding): Map<String, IErrorable> =
        mutableMapOf<String, IErrorable>().apply {
            if (deliveryType != BMailDeliveryType.PUSH) {
                put(E.a(11315), if (deliveryType == BMailDeliveryType.SMS) binding.smsInput else binding.emailInput)
                put(E.a(11316), if (deliveryType == BMailDeliveryType.SMS) binding.smsInput else binding.emailInput)
            }

            if (payer.type == PayerBase.Type.ACCOUNT) {
                put(E.a(11319), binding.minCreditSwitch.labelEditText)
                put(E.a(11320), binding.minDebitSwitch.labelEditText)
            } else {
                put(E.a(11321), binding.transactionSwitch.labelEditText)
                put(E.a(11322), binding.transactionSwitch.labelEditText)
                put(E.a(11323), binding.stopAlarmSwitch.labelEditText)
                put(E.a(11324), binding.stopAlarmSwitch.labelEditText)
            }
        }

    private fun showValidationErrors(errors: Collection<ValidationError>) {
        // An empty list leaves the form untouched.
        if (errors.isEmpty()) return

        val errorFieldNames = collectErrorFields(binding)

        var scrollTo = true
        // Every error with a known property marks its field, but focus goes only to the first such
        // field in the list's order; unknown properties are ignored.
        errors.forEach {
            if (errorFieldNames.containsKey(it.property)) {
                errorFieldNames.get(it.property)?.setError(true)
                if (scrollTo) {
                    (errorFieldNames.get(it.property) as View).requestFocus()
                    scrollTo = false
                }
            }
        }
    }

    private fun showLoadError(t: Throwable) {
        hideProgress()
        // The dialog is shown first, then the fields named in the failure's validation errors are
        // marked.
        showErrorDialog(t, E.a(11330))

        showValidationErrors(ApiErrorTranslator.validationErrors(t))
    }

    private fun showPayerPickerOf(payers: List<PayerBase>?) {
        // The launch argument that is present decides how the payer is found: by account id, by
        // card id or by isEqualTo against the passed payer. With no match, a null list or none of
        // these arguments, the activity finishes instead of showing the form.
        when {
            hasArgument(E.a(11353)) -> payers?.find { it.account?.accountId == accountIdArg }
            hasArgument(E.a(11354)) -> payers?.find { it.card?.cardId == cardIdArg }
            hasArgument(E.a(11355)) -> payers?.find {
                it.isEqualTo(payerArg)
            }
            else -> null
        }?.let {
            populateViews(binding, it)
            viewModel.selectPayer(it)
        } ?: requireActivity().finish()
    }
}
