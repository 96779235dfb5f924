/*
 * Lets the user pick a payer account and then either type an IBAN, scan a code or choose a saved
 * beneficiary before handing off to the payment form through PaymentStarter. The intent extras
 * supply the payment data and an optional modify object. PaymentSetupViewModel.payerSelection is
 * the shared state: the prefill seeds it, the payer picker writes to it, and observers push it
 * into the IBAN field, the scan button, the payer picker view and the beneficiary bottom sheet.
 * afterCreate uses binding and bottomSheetController, which only getBinding assigns, so getBinding
 * has to run first.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.databinding.ActivityPaymentSetupBinding
import sk.tb.ib.tatraandroid.edi.EdiManager
import sk.tb.ib.tatraandroid.edi.EdiReturningActivity
import sk.tb.ib.tatraandroid.home.liteskin.bank.fadeVisibility
import sk.tb.ib.tatraandroid.livedata.combine
import sk.tb.ib.tatraandroid.livedata.combine3
import sk.tb.ib.tatraandroid.livedata.observeNotNull
import sk.tb.ib.tatraandroid.livedata.toLiveData
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.BeneficiariesViewModel
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.BeneficiaryBottomSheetController
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.accountNumber
import sk.tb.ib.tatraandroid.payment.payment_form.picker.PayerPickerBottomSheetFragment
import sk.tb.ib.tatraandroid.payment.payment_form.picker.PayerPickerMode
import sk.tb.ib.tatraandroid.payment.payment_form.picker.PayerViewModelV2
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.Validate
import sk.tb.ib.tatraandroid.tbds.common.maxLength
import sk.tb.ib.tatraandroid.tbds.common.rule
import sk.tb.ib.tatraandroid.tbds.common.toStringStamped
import sk.tb.ib.tatraandroid.tbds.composables.Done
import sk.tb.ib.tatraandroid.tbds.composables.IbanVisualTransformation
import sk.tb.ib.tatraandroid.tbds.composables.TbdsTextField
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.screenBottom
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.payee.type.PayeeBase
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra

class PaymentLsSetupActivity : EdiReturningActivity() {

    companion object {
        /**
         * Builds an explicit intent carrying the optional modify object, the form extras, the
         * LS-flow flag and the default animation, starts this activity from the caller and logs a
         * screen view on the caller's analytics service.
         */
        fun startPayment(activity: BaseActivity, extras: PaymentFormExtrasV2, modify: PaymentModify?, withLsFlow: Boolean) {
            val animation = defaultAnimation
            val intent = Intent(activity, PaymentLsSetupActivity::class.java)
            intent.putExtra(E.a(14510), modify)
            intent.putExtra(E.a(14511), extras)
            intent.putExtra(E.a(14512), withLsFlow)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
            activity.analytics.logScreen(E.a(14513))
        }
    }

    private lateinit var binding: ActivityPaymentSetupBinding
    private lateinit var bottomSheetController: BeneficiaryBottomSheetController
    /**
     * Constant backing the isSecure override, so this screen always reports itself as secure.
     */
    private val secure: Boolean = true
    private val deeplinkSourceParamType: EdiManager.DeeplinkSourceParamType = EdiManager.DeeplinkSourceParamType.PAYMENT
    /**
     * Holds the typed IBAN and its error state, with a 35-character limit plus one further rule;
     * errorState feeds the text field's error line and showError sets it.
     */
    val ibanInput: StringInput = StringInput(arrayOf(Validate.maxLength(35), Validate.rule(E.a(51482))))

    private val viewModel: PaymentSetupViewModel by ViewModelDelegate(PaymentSetupViewModel::class) { singletons ->
        PaymentSetupViewModel(singletons.appDataStore)
    }
    /**
     * The credit-card flag is true only when the prefill is a Full payer that is a credit card; an
     * Id prefill or a missing prefill gives false.
     */
    private val payerViewModel: PayerViewModelV2 by ViewModelDelegate(PayerViewModelV2::class) { singletons ->
        PayerViewModelV2(
            singletons.appDataStore,
            if (getPaymentFormExtras().paymentData.payerPrefill is PayerPrefill.Full) (getPaymentFormExtras().paymentData.payerPrefill as PayerPrefill.Full).payer.isCreditCard else false
        )
    }
    private val beneficiaryViewModel: BeneficiariesViewModel by ViewModelDelegate(BeneficiariesViewModel::class) { singletons ->
        BeneficiariesViewModel(singletons.appDataStore)
    }

    /**
     * Uses the typed getSerializableExtra on Android 13 and later and a safe cast on older
     * versions; the final !! throws if the extra is absent or has another type. Each call reads
     * the intent again.
     */
    private fun getPaymentFormExtras(): PaymentFormExtrasV2 {
        val extras: PaymentFormExtrasV2?
        val key = E.a(51489)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras = getIntent().getSerializableExtra(key, PaymentFormExtrasV2::class.java)
        } else {
            extras = getIntent().getSerializableExtra(key) as? PaymentFormExtrasV2
        }
        return extras!!
    }

    /**
     * Same lookup as getPaymentFormExtras, but a missing extra simply yields null.
     */
    private fun getPaymentModify(): PaymentModify? {
        val modify: PaymentModify?
        val key = E.a(51491)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            modify = getIntent().getSerializableExtra(key, PaymentModify::class.java)
        } else {
            modify = getIntent().getSerializableExtra(key) as? PaymentModify
        }
        return modify
    }

    /**
     * New payments get ACCOUNTS_W_CREDIT_CARDS; when a modify object is present the null falls
     * through to ACCOUNTS, so credit cards are left out.
     */
    private val resolvePayerPickerMode: PayerPickerMode
        get() {
            var mode: PayerPickerMode? = PayerPickerMode.ACCOUNTS_W_CREDIT_CARDS
            if (getPaymentModify() != null) {
                mode = null
            }
            return mode ?: PayerPickerMode.ACCOUNTS
        }

    /**
     * Builds a single-entry event parameter map whose value is the enum's key, for example "SCAN"
     * for the scanner path.
     */
    private fun buildAnalyticsParams(param: AnalyticsSourceParam): Map<String, Any?> {
        return TBAnalyticsService.eventParams(E.a(51483), param.key)
    }

    /**
     * Wires the Compose IBAN field, the scan and continue buttons, the bottom sheet and the
     * observers; binding and bottomSheetController must already be set by getBinding.
     */
    override fun afterCreate(bundle: Bundle?) {
        setupToolbar(2131955180)
        bottomSheetController.setupBottomSheet()
        // Seeds the selection from the prefill before the observers are registered, so their first
        // emission already sees it.
        // A view model that survived a recreation keeps the selection it already holds.
        if (viewModel.payerSelection.value == PayerSelection.None) {
            viewModel.payerSelection.postValue((getPaymentFormExtras().paymentData.payerPrefill as? PayerPrefill.Full)?.let { PayerSelection.Selected(it.payer) } ?: PayerSelection.None)
        }
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TatraTheme {
                    val selectionState = viewModel.payerSelection.observeAsState()
                    val focused = rememberMutableState(false)
                    val modifier = baseModifier().onFocusChanged { focused.value = it.isFocused }
                    val value = ibanInput.errorState.value
                    val error = if (value != null) value.toStringStamped(this@PaymentLsSetupActivity) else null
                    // A saving-account payer disables the field; a null selection or a null flag
                    // keeps it enabled because of the != true check.
                    val isEnabled = selectionState.value?.selectedPayer?.isSavingAccount != true
                    // The keyboard Done action clicks the continue button, so it runs the same
                    // validation as a tap.
                    val action = Done {
                        binding.primaryButton.performClick()
                    }
                    val capitalization = KeyboardCapitalization.Characters
                    val hint = stringResource(2131955104)
                    // Every edit passes through normalizeIbanInput before it is stored, and
                    // IbanVisualTransformation only changes how the text is displayed. The hint
                    // label shows only while the text is blank and the field is unfocused.
                    TbdsTextField(
                        modifier = modifier,
                        value = ibanInput.text,
                        onValueChange = { text -> ibanInput.update(text.normalizeIbanInput()) },
                        label = if (ibanInput.text.isBlank() && !focused.value) hint else null,
                        error = error,
                        enabled = isEnabled,
                        readOnly = false,
                        singleLine = true,
                        keyboardCapitalization = capitalization,
                        action = action,
                        visualTransformation = IbanVisualTransformation()
                    )
                }
            }
        }
        // Request code 37 is the one onActivityResult checks before it handles the scanner result.
        binding.secondaryButton.setOnClickListener {
            startScanner(37, E.a(19683))
        }
        bottomSheetController.setBottomSheetBehavior(BottomSheetBehavior.from(binding.beneficiaryPicker.root))
        // Checks run in this order: a blank or null IBAN is rejected, then one equal to the
        // payer's own IBAN, then a domestic account must pass isValidIban, and a non-domestic IBAN
        // is accepted only if it is valid. Each rejection shows its own dialog.
        binding.primaryButton.setOnClickListener {
            val iban = IbanUtils.normalize(ibanInput.text)
            val payerIban = viewModel.payerSelection.value?.selectedPayer?.iban2?.value
            val isValid = when {
                iban != null && !iban.isBlank() -> {
                    if (iban == payerIban) {
                        showErrorDialog(this, string(2131955105))
                        false
                    } else if (iban.isDomesticAccount()) {
                        // The dialog shows only for an invalid domestic IBAN; the next line's
                        // isValidIban result then becomes the branch value.
                        if (!iban.isValidIban()) {
                            showErrorDialog(this, string(2131955099))
                        }
                        iban.isValidIban()
                    } else if (iban.isValidIban()) {
                        true
                    } else {
                        showErrorDialog(this, string(2131955078))
                        false
                    }
                }
                else -> {
                    showErrorDialog(this, string(2131955090))
                    false
                }
            }
            if (!isValid) {
                // Whichever dialog appeared, the field error always uses the message resource of
                // the final else branch.
                ibanInput.showError(string(2131955078))
            }
            if (isValid) {
                analytics.logEvent(E.a(19671), buildAnalyticsParams(AnalyticsSourceParam.IBAN))
                // isValid is true only on branches where iban is non-null, so the !! holds. The
                // form gets the current payer as a Full prefill, or null if none is selected, and
                // an addressee that the store resolves for the IBAN as a non-own account.
                PaymentStarter.startFromLsSetup(this, getPaymentFormExtras().copy(
                    getPaymentFormExtras().paymentData.copy(
                        payerPrefill = viewModel.payerSelection.value?.selectedPayer?.let { PayerPrefill.Full(it) },
                        addressee = store.addresseeForIban(iban!!, isOwnAccount = false)
                    )
                ))
            }
        }
        observeViewModels()
        binding.toolbar.toolbar.setBackgroundColor(color(2131099709))
        // Removing the listener before adding it keeps a repeated afterCreate from registering it
        // twice.
        binding.root.removeOnLayoutChangeListener(layoutChangeListener)
        binding.root.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun afterResume() {
    }

    /**
     * Inflates and stores the binding, then creates the sheet controller with three callbacks:
     * sheet state changes, search text posted to beneficiaryViewModel, and the tab selection set
     * synchronously.
     */
    override fun getBinding(): ViewBinding {
        val inflated = ActivityPaymentSetupBinding.inflate(layoutInflater)
        binding = inflated
        val pickerBinding = binding.beneficiaryPicker
        bottomSheetController = BeneficiaryBottomSheetController(
            pickerBinding,
            { state ->
                // The continue button is usable only while the beneficiary sheet is collapsed
                fadeVisibility(binding.primaryButton, state == BottomSheetBehavior.STATE_COLLAPSED)
                // Clickability follows the same collapsed check, so the button refuses taps in
                // every other sheet state.
                binding.primaryButton.isClickable = state == BottomSheetBehavior.STATE_COLLAPSED
            },
            { query ->
                beneficiaryViewModel.searchText.postValue(query)
            },
            { tabs ->
                beneficiaryViewModel.selectedTab.setValue(tabs)
            }
        )
        return binding
    }

    /**
     * Always true, from the secure constant.
     */
    override val isSecure: Boolean get() = secure

    /**
     * Registers four observers: loading and error indicators, a one-time payer prefill, reactions
     * to payer selection, and the beneficiary list.
     */
    private fun observeViewModels() {
        // The progress bar shows while either payers or account balances are loading, but the
        // error text only reflects a payer failure.
        observeNotNull(combine(payerViewModel.payers, toLiveData(store.accountBalances())), this) { (payers, accounts) ->
            val loadingLayout = binding.loadingErrorWrapper.progressBar
            loadingLayout.visibleIf(payers.isLoading || accounts.isLoading)
            val errorLayout = binding.loadingErrorWrapper.errorText
            errorLayout.visibleIf(payers.isFailure)
        }
        // The payer is prefilled only once
        var payerPrefilled = false
        // Prefill applies only while nothing is selected and nothing was prefilled yet. With
        // prefill enabled and no prefill given, a loaded payer list yields pickDefaultPayer. An Id
        // prefill resolves once balances have loaded, and an unknown id gives null. A Full prefill
        // is seeded in afterCreate, so here it yields null.
        observeNotNull(combine3(payerViewModel.payers, viewModel.payerSelection, toLiveData(store.accountBalances())), this) { (payers, selection, accounts) ->
            val payer = if (selection == PayerSelection.None && !payerPrefilled) {
                val prefill = getPaymentFormExtras().paymentData.payerPrefill
                if (getPaymentFormExtras().paymentData.prefillEnabled && prefill == null && payers is NetworkData.Value) {
                    pickDefaultPayer(payers.value)
                } else if (prefill is PayerPrefill.Id && accounts is NetworkData.Value) {
                    store.findAccount(prefill.accountId)?.let { PayerBaseV2.Account(it) }
                } else {
                    null
                }
            } else {
                null
            }
            // The flag is set before posting, so the emission that payerSelection triggers cannot
            // prefill again; the credit-card flag on the payer model follows the chosen payer.
            payer?.let {
                payerPrefilled = true
                viewModel.payerSelection.postValue(PayerSelection.Selected(it))
                payerViewModel.setCreditCardPayer(it.isCreditCard)
            }
        }
        // A saving-account payer overwrites the IBAN text with a fixed value and disables both the
        // scan button and the sheet title. Every selection then rebinds the payer picker, reaches
        // the beneficiary model and updates the sheet's submit state.
        observeNotNull(viewModel.payerSelection, this) { selection ->
            val fromSaving = if (selection.selectedPayer is PayerBaseV2.Account) {
                (selection.selectedPayer as PayerBaseV2.Account).balance is AccountBalanceSaving
            } else {
                false
            }
            if (fromSaving) {
                ibanInput.update(E.a(5005))
            }
            binding.secondaryButton.isEnabled = !fromSaving
            bottomSheetController.binding.titleView.isEnabled = !fromSaving
            setupPayerPickerInternal(selection)
            beneficiaryViewModel.payerSelection.setValue(selection)
            bottomSheetController.updateSubmitEnabled(selection.selectedPayer)
        }
        // The sheet renders each state with refresh as its retry action; a loaded list, where null
        // counts as empty, lists beneficiaries whose tap goes to onBeneficiarySelected, and a Null
        // state triggers a refresh.
        observeNotNull(beneficiaryViewModel.beneficiaries, this) { data ->
            bottomSheetController.renderState(data) { beneficiaryViewModel.refresh() }
            if (data is NetworkData.Value) {
                bottomSheetController.showBeneficiaries(data.value.orEmpty()) { onBeneficiarySelected(it) }
            } else if (data is NetworkData.Null) {
                beneficiaryViewModel.refresh()
            }
        }
    }

    /**
     * Only request code 37 is handled; handleScannerResult passes the parsed data to
     * startScannedPayment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 37) {
            handleScannerResult(resultCode, data) { scannerData ->
                startScannedPayment(scannerData)
            }
        }
    }

    override val deeplinkType: EdiManager.DeeplinkSourceParamType?
        get() = deeplinkSourceParamType

    /**
     * Mirrors the IBAN path, but the addressee is the chosen beneficiary with its account number
     * instead of an IBAN lookup.
     */
    private fun onBeneficiarySelected(payee: PayeeBase) {
        analytics.logEvent(E.a(55101), buildAnalyticsParams(AnalyticsSourceParam.BENEFICIARY))
        PaymentStarter.startFromLsSetup(this, getPaymentFormExtras().copy(
            getPaymentFormExtras().paymentData.copy(
                payerPrefill = viewModel.payerSelection.value?.selectedPayer?.let { PayerPrefill.Full(it) },
                addressee = Addressee.BeneficiaryType(payee, payee.accountNumber)
            )
        ))
    }

    /**
     * Sets the sheet's peek height to the gap between the bottoms of the loading wrapper and the
     * content in screen coordinates; bottoms at 2000 and 1400 px give a 600 px peek.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val screenBottom = binding.loadingErrorWrapper.root.screenBottom()
        val contentLayout = binding.contentLayout
        val offset = screenBottom - contentLayout.screenBottom()
        BottomSheetBehavior.from(binding.beneficiaryPicker.root).peekHeight = offset
    }

    /**
     * Runs on every selection change; the third setup argument is true when prefill is disabled.
     * The new click listener replaces the old one, so the picker opens with the current selection,
     * and the chosen payer is posted back into payerSelection, which reruns the observers.
     */
    private fun setupPayerPickerInternal(selection: PayerSelection) {
        val payerPicker = binding.payerPicker
        val payer = selection.selectedPayer
        val userSettings = store.userSettings().value
        payerPicker.setup(payer, userSettings?.preferredAccountBalanceType, !getPaymentFormExtras().paymentData.prefillEnabled)
        payerPicker.setOnClickListener {
            payerPicker.setError(false)
            PayerPickerBottomSheetFragment.showPayerPicker(
                this,
                resolvePayerPickerMode,
                payerViewModel,
                store.userSettings().value?.preferredAccountBalanceType,
                selection,
                PayerPickerBottomSheetFragment.Companion.PayerPickerAnalyticsSource.INTRO
            ) { newPayer ->
                viewModel.payerSelection.postValue(PayerSelection.Selected(newPayer))
            }
        }
    }

    /**
     * Passes the scanned data and the selected payer, which may be null, to
     * PaymentStarter.startFromScanner after logging the scan event.
     */
    private fun startScannedPayment(scannerData: ScannerData) {
        analytics.logEvent(E.a(51493), buildAnalyticsParams(AnalyticsSourceParam.SCAN))
        PaymentStarter.startFromScanner(this, viewModel.payerSelection.value?.selectedPayer, scannerData)
    }

    /**
     * Maps each entry path to the key sent as its analytics event parameter.
     */
    enum class AnalyticsSourceParam(val key: String) {
        IBAN("IBAN"),
        SCAN("SCAN"),
        BENEFICIARY("BENERICIARYLIST")
    }
}
