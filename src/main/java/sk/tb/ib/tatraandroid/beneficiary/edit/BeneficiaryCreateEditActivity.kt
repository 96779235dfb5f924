/*
 * Creates a new payee or edits an existing one, using a Compose screen backed by
 * BeneficiaryEditViewModel and a shared BeneficiaryUiModel. A serializable prefill from the
 * launching intent sets the mode: with no payee id the screen creates, otherwise it edits. The
 * prefill seeds the form once, and the scanner, country picker and bank-details form launchers
 * write their results back into the same model. Saving runs validateForm locally and then the view
 * model's save. The init result's operation id starts a commit, and a successful commit refreshes
 * payees and shows a result sheet that leads to the detail screen. Server validation errors from
 * either step are mapped back onto the fields.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import java.io.Serializable
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.beneficiary.detail.BeneficiaryDetailActivity
import sk.tb.ib.tatraandroid.common.ActivityResultStarter
import sk.tb.ib.tatraandroid.common.BaseModifier
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.RunOnce
import sk.tb.ib.tatraandroid.common.NetworkErrorHandler
import sk.tb.ib.tatraandroid.common.asSerializable
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.hasContent
import sk.tb.ib.tatraandroid.common.intersects
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.common.showInfoDialog
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.payment.payment_form.BankDetailsFormManualData
import sk.tb.ib.tatraandroid.payment.payment_form.BankDetailsFormPickerData
import sk.tb.ib.tatraandroid.payment.payment_form.CountrySelectionActivity
import sk.tb.ib.tatraandroid.payment.payment_form.CountryWrapper
import sk.tb.ib.tatraandroid.payment.payment_form.SwiftAddress
import sk.tb.ib.tatraandroid.payment.payment_form.SwiftBankDetailsFormActivity
import sk.tb.ib.tatraandroid.payment.payment_form.handleScannerResult
import sk.tb.ib.tatraandroid.payment.payment_form.isIbanAccount
import sk.tb.ib.tatraandroid.payment.payment_form.isInvalidSwift
import sk.tb.ib.tatraandroid.payment.payment_form.isValidAccountNumber
import sk.tb.ib.tatraandroid.payment.payment_form.isValidIban
import sk.tb.ib.tatraandroid.payment.payment_form.looksLikeIban
import sk.tb.ib.tatraandroid.payment.payment_form.normalizeAccountNumber
import sk.tb.ib.tatraandroid.scanner.TatraScannerActivity
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataContent
import sk.tb.ib.tatraandroid.tbds.common.Text as TbText
import sk.tb.ib.tatraandroid.tbds.common.Validation
import sk.tb.ib.tatraandroid.tbds.common.truncate
import sk.tb.ib.tatraandroid.tbds.common.backgroundWithAlpha
import sk.tb.ib.tatraandroid.tbds.common.toStringStamped
import sk.tb.ib.tatraandroid.tbds.composables.PickerTextField
import sk.tb.ib.tatraandroid.tbds.composables.TatraButton
import sk.tb.ib.tatraandroid.tbds.composables.TbImage
import sk.tb.ib.tatraandroid.tbds.composables.TextfieldInputLabel
import sk.tb.ib.tatraandroid.tbds.composables.ToolBarMain
import sk.tb.ib.tatraandroid.tbds.composables.ToolbarAction
import sk.tb.ib.tatraandroid.tbds.theme.moreLessStyle
import sk.tb.ib.tatraandroid.tbds.theme.sectionBackground
import sk.tb.ib.tatraandroid.tbds.theme.sectionTitleStyle
import sk.tb.ib.tatraandroid.tbds.theme.toColor
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.payee.type.PayeeId
import sk.tb.mobapp.payee.type.PayeeInitResult
import sk.tb.mobapp.payment2.types.Payment2Country
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.ValidationError

class BeneficiaryCreateEditActivity : BaseActivity() {
    override val isSecure: Boolean = true

    /**
     * The prefill is read lazily, so the intent is only looked up on first use. API 33 and above
     * use the typed getSerializableExtra, and older versions cast the untyped result. The `!!`
     * makes the first access throw if the extra is missing or of another type. Mode checks, titles
     * and the unchanged check all go through this value.
     */
    internal val extraPrefill by lazy {
        val key = strings.E.a(57316)
        val prefill = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, BeneficiaryFormPrefill::class.java)
        } else {
            intent.getSerializableExtra(key) as? BeneficiaryFormPrefill
        }
        prefill!!
    }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity starts. Scanned content replaces the account-number text,
     * and null content becomes an empty string.
     */
    internal val scannerStarter = ActivityResultStarter(
        this, TatraScannerActivity::class.java,
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleScannerResult(result.resultCode, result.data) { scanned ->
                viewModel.uiModel.accountNumber.setText(scanned.content.orEmpty())
            }
        },
    )

    /**
     * A null result from the country picker clears the chosen country. Any other result is wrapped
     * in CountryWrapper and stored.
     */
    internal val countryStarter = CountrySelectionActivity.createLauncher(this) {
        viewModel.uiModel.country.parcelable = it?.let(::CountryWrapper)
    }

    /**
     * Maps the bank-details form result to a SwiftBenefInput. A picked bank keeps its swift code
     * uppercased, along with its country and bank. A manual entry gets a display name from
     * formatBankNameOf and a SwiftAddress built from the typed fields. Any other result type gives
     * null, which leaves the current bank input untouched.
     */
    internal val swiftStarter = SwiftBankDetailsFormActivity.createLauncher(this) {
        when (it) {
            is BankDetailsFormPickerData -> {
                SwiftBenefInput.PickedList(
                    it.bank.swift.uppercase(),
                    it.country,
                    it.bank,
                )
            }

            is BankDetailsFormManualData -> {
                SwiftBenefInput.PickedManually(
                    formatBankNameOf(it.name, it.country?.countryCode),
                    SwiftAddress(
                        it.name,
                        it.street,
                        it.city,
                        it.country,
                    )
                )
            }

            else -> {
                null
            }
        }?.let {
            viewModel.uiModel.bankInput.parcelable = it
        }
    }

    /**
     * The view model comes from ViewModelDelegate and is built with the payee service taken from
     * the factory argument's api.
     */
    internal val viewModel by ViewModelDelegate(BeneficiaryEditViewModel::class) { BeneficiaryEditViewModel(it.api.getPayeeService()) }

    internal fun getPrefillPayeeId() = extraPrefill.payeeId

    /**
     * Create mode means the prefill carries no payee id. In edit mode, that id is passed to save
     * and also gates the unchanged check.
     */
    internal fun isCreateMode() = getPrefillPayeeId() == null

    /**
     * The Compose content is set first. The analytics event is logged only when there is no saved
     * state, so recreating the activity does not log it again. Turning off decor fitting lets
     * content draw behind the system bars, which is why the root column applies systemBarsPadding
     * and the save button applies imePadding.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        showContent {
            InitView()
        }

        if (savedInstanceState == null) {
            analytics.logEvent(
                strings.E.a(37954),
                TBAnalyticsService.paramsOf(
                    strings.E.a(37949) to strings.E.a(37950),
                    strings.E.a(37953) to if (isCreateMode()) strings.E.a(37951) else strings.E.a(37952),
                ),
            )
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun afterResume() {}

    @Composable
    private fun InitView() {
        val uiModel = viewModel.uiModel
        val focusManager = LocalFocusManager.current
        val context = LocalContext.current
        // Each observed LiveData becomes Compose state, so every value the view model posts
        // recomposes this screen.
        val createInit = viewModel.createInitResult.observeAsState()
        val createResult = viewModel.createCommitResult.observeAsState()
        val editInit = viewModel.modifyInitResult.observeAsState()
        val editResult = viewModel.modifyCommitResult.observeAsState()
        val config = viewModel.accountNameMandatory.observeAsState()

        // The prefill from the intent is applied only once, not after recreation.
        val pendingPrefill = rememberMutableState<BeneficiaryFormPrefill?>(null)
        // Keyed on the pending value, so the effect runs again when the value changes from null to
        // the prefill and then fills the form.
        LaunchedEffect(pendingPrefill.value) {
            pendingPrefill.value?.let { fillFormFromPrefill(uiModel, it) }
        }
        // The saveable block runs only on first composition; when the screen is restored after
        // recreation, the remembered result is reused and the block is skipped. In that case
        // pendingPrefill stays null and the user's edits are not overwritten.
        rememberSaveable {
            pendingPrefill.value = extraPrefill
            true
        }

        // Handles a failed fetch of the name-mandatory flag, with a retry that fetches the flag
        // again.
        NetworkErrorHandler(config.value) { viewModel.fetchNameMandatoryFlag() }

        Column(BaseModifier.systemBarsPadding()) {
            ToolBarMain(
                stringResource(
                    if (isCreateMode()) {
                        // Chooses among three title resources, based on create or edit mode and,
                        // in create mode, on the prefilled flag.
                        if (extraPrefill.prefilled) 2131952010 else 2131952029
                    } else {
                        2131952028
                    }
                ),
                { finish() },
                ToolbarAction(2131231695, string(2131953519), onClick = {
                    WebActivity.startHelp(this@BeneficiaryCreateEditActivity, WebActivity.HelpType.BENEFICIARY_CREATE)
                }),
            )

            val scrollMain = rememberScrollState()

            // The address section starts expanded when the prefill already carries address data.
            val prefillAccount = extraPrefill.accountNumber
            val prefillAddress = extraPrefill.address
            // The initial state is also true when the prefilled account number passes
            // isAccountNumberValid, even without address data. For example, a null account number
            // with an address that has only a city filled in gives true. An address where every
            // part is blank or missing gives false.
            val showAddress = rememberMutableState(
                if (prefillAccount != null && isAccountNumberValid(prefillAccount)) {
                    true
                } else {
                    prefillAddress != null && (
                        prefillAddress.beneficiaryZip.hasContent() ||
                            prefillAddress.beneficiaryCity.hasContent() ||
                            prefillAddress.beneficiaryStreet.hasContent() ||
                            prefillAddress.beneficiaryStreetNo.hasContent() ||
                            prefillAddress.beneficiaryCountry?.code?.hasContent() == true
                        )
                }
            )

            Box(BaseModifier.fillMaxWidth().weight(1f)) {
                Column(BaseModifier.verticalScroll(scrollMain)) {
                    Section(BaseModifier.padding(bottom = 16.dp)) {
                        TextfieldInputLabel(
                            state = uiModel.nickname,
                            label = string(2131952021),
                        )
                        // Typing a valid account number can open the address section through
                        // setFlagIfValid, but typing never closes it.
                        TextfieldInputLabel(
                            state = uiModel.accountNumber,
                            label = string(2131952000),
                            onValueChange = { setFlagIfValid(it, showAddress) },
                            onScanClick = { scannerStarter.launch() },
                        )
                        // The name field appears only when the model reports it mandatory for the
                        // current config data.
                        if (uiModel.isNameMandatory(config.value)) {
                            TextfieldInputLabel(
                                state = uiModel.beneficiaryName,
                                label = string(2131952014),
                            )
                        }
                        if (uiModel.isSwiftRequired()) {
                            // The picker shows the `iban` of the current bank input and the error
                            // from its text state. Focus is cleared before the form is launched.
                            PickerTextField(
                                value = uiModel.bankInput.parcelable.iban,
                                onValueChange = {},
                                trailingIcon = { TbImage(2131231648) },
                                label = string(2131952027),
                                error = uiModel.bankInput.textState.value?.toStringStamped(context),
                                onClick = {
                                    focusManager.clearFocus()
                                    swiftStarter.launch()
                                },
                            )
                        }
                    }

                    Column {
                        AnimatedVisibility(visible = showAddress.value) {
                            Address(uiModel, focusManager)
                        }
                        // MoreLess sets this to true only when opening the section. The effect
                        // then scrolls to the bottom and resets the flag to false, so the next
                        // opening changes the key again and triggers a new scroll. The reset
                        // itself re-runs the effect, which does nothing while the flag is false.
                        val scrollRequest = rememberMutableState(false)
                        LaunchedEffect(scrollRequest.value) {
                            if (scrollRequest.value) {
                                scrollMain.animateScrollTo(scrollMain.maxValue)
                                scrollRequest.value = false
                            }
                        }
                        MoreLess(showAddress, scrollRequest)
                    }

                    // Leaves space at the end of the scroll content so the last field is not
                    // hidden under the button, which is aligned to the bottom of the enclosing
                    // Box.
                    Spacer(BaseModifier.height(84.dp))
                }

                // Saving is a two-step flow. Each init loader overlays the form while its request
                // runs, and on success passes the operation id to the matching commit call.
                InitLoader(createInit, context, uiModel, showAddress) { id ->
                    viewModel.commitCreateBeneficiary(id)
                }
                InitLoader(editInit, context, uiModel, showAddress) { id ->
                    viewModel.commitEditBeneficiary(id)
                }
                // After a committed create, payees are refreshed and a result sheet shows the
                // nickname. Confirming the sheet goes to openDetailAndFinish with the new id.
                CommitLoader(createResult, context, uiModel, showAddress) { id ->
                    store.refreshPayees()
                    showBottomSheet(
                        BeneficiaryResultBottomSheetFragment(
                            string(2131951979),
                            string(2131951976, uiModel.nickname.text),
                        ) { openDetailAndFinish(id) }
                    )
                }
                // An edit commit picks both sheet texts by the prefilled flag; otherwise it
                // follows the create path.
                CommitLoader(editResult, context, uiModel, showAddress) { id ->
                    store.refreshPayees()
                    showBottomSheet(
                        BeneficiaryResultBottomSheetFragment(
                            string(if (extraPrefill.prefilled) 2131951981 else 2131951978),
                            string(if (extraPrefill.prefilled) 2131951980 else 2131951977, uiModel.nickname.text),
                        ) { openDetailAndFinish(id) }
                    )
                }

                // validateForm sets this message. While it is non-null, the effect shows a dialog
                // once per distinct message. Dismissing resets it to null, so the same message can
                // show again on the next failed attempt.
                val validationMessage = rememberMutableState<String?>(null)
                val message = validationMessage.value
                if (message != null) {
                    LaunchedEffect(message) {
                        showInfoDialog(
                            string(2131953498),
                            message,
                            positiveButton = 2131953534 to { validationMessage.value = null },
                        )
                    }
                }

                // An existing payee whose fields all still match the prefill has nothing to save.
                val fallback = strings.E.a(37945)
                val address = extraPrefill.address
                // True only in edit mode, when every field still equals its prefill value. Missing
                // address parts are compared against a fallback string. The bank input is compared
                // with a fresh buildSwiftInput result, so this relies on SwiftBenefInput equality.
                // The country is compared by code alone.
                val isUnchanged = extraPrefill.payeeId != null &&
                    extraPrefill.name == uiModel.beneficiaryName.textState.value &&
                    extraPrefill.alias == uiModel.nickname.textState.value &&
                    extraPrefill.accountNumber == uiModel.accountNumber.textState.value &&
                    buildSwiftInput(extraPrefill.swiftPrefill) == uiModel.bankInput.parcelableState.value &&
                    address?.beneficiaryCountry?.code == uiModel.country.parcelableState.value?.country?.countryCode &&
                    (address?.beneficiaryCity ?: fallback) == uiModel.city.textState.value &&
                    (address?.beneficiaryStreet ?: fallback) == uiModel.street.textState.value &&
                    (address?.beneficiaryStreetNo ?: fallback) == uiModel.streetNo.textState.value &&
                    (address?.beneficiaryZip ?: fallback) == uiModel.zip.textState.value

                // The button is disabled while either init request is loading. A create is
                // otherwise always enabled, because isUnchanged is false without a payee id. A
                // prefilled edit is also always enabled. Any other edit is enabled only once some
                // field differs from the prefill. save receives the payee id, which is null in
                // create mode.
                TatraButton(
                    BaseModifier.fillMaxWidth().padding(16.dp).imePadding().align(Alignment.BottomCenter),
                    stringResource(if (isCreateMode()) 2131952017 else 2131952016),
                    enabled = !editInit.value.isLoading && !createInit.value.isLoading &&
                        (extraPrefill.prefilled || !isUnchanged),
                    onClick = {
                        focusManager.clearFocus()
                        if (validateForm(uiModel, validationMessage, config.value, context)) {
                            viewModel.save(getPrefillPayeeId())
                        }
                    },
                )
            }
        }
    }

    @Composable
    private fun Section(modifier: Modifier = BaseModifier, content: @Composable () -> Unit) {
        Column(
            BaseModifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .background(sectionBackground.toColor())
                .then(modifier)
        ) {
            content()
        }
    }

    @Composable
    private fun Address(uiModel: BeneficiaryUiModel, focusManager: FocusManager) {
        val context = LocalContext.current

        Section {
            Text(string(2131952024), BaseModifier.padding(16.dp), style = sectionTitleStyle)
            Column(BaseModifier.padding(bottom = 16.dp)) {
                TextfieldInputLabel(
                    state = uiModel.street,
                    label = string(2131952026),
                    capitalization = KeyboardCapitalization.Words,
                )
                TextfieldInputLabel(
                    state = uiModel.streetNo,
                    label = string(2131952023),
                )
                TextfieldInputLabel(
                    state = uiModel.city,
                    label = string(2131952015),
                    capitalization = KeyboardCapitalization.Words,
                )
                TextfieldInputLabel(
                    state = uiModel.zip,
                    label = string(2131952030),
                )

                // When no country is chosen, the picker shows a fallback text. Its error comes
                // from the country's text state, which applyValidationErrors sets through
                // showError.
                val countryName = uiModel.country.parcelable?.country?.countryName ?: strings.E.a(17524)
                val error = uiModel.country.textState.value?.toStringStamped(context)
                PickerTextField(
                    value = countryName,
                    onValueChange = {},
                    trailingIcon = { TbImage(2131231648) },
                    label = string(2131952018),
                    error = error,
                    onClick = {
                        focusManager.clearFocus()
                        countryStarter.launch()
                    },
                )
            }
        }
    }

    @Composable
    private fun MoreLess(showAddress: MutableState<Boolean>, scrollRequest: MutableState<Boolean>) {
        Row(
            BaseModifier.fillMaxWidth().clickable {
                showAddress.value = !showAddress.value
                scrollRequest.value = showAddress.value
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val text = stringResource(2131952019).takeIf { showAddress.value } ?: stringResource(2131952020)
            Text(text, BaseModifier.padding(horizontal = 4.dp, vertical = 16.dp), style = moreLessStyle)
            TbImage(
                2131231648,
                modifier = BaseModifier.size(20.dp).rotate(180f.takeIf { showAddress.value } ?: 0f),
            )
        }
    }

    @Composable
    private fun InitLoader(
        state: State<NetworkData<PayeeInitResult>?>,
        context: Context,
        uiModel: BeneficiaryUiModel,
        showAddress: MutableState<Boolean>,
        onInitialized: (OperationId) -> Unit,
    ) {
        // Draws a full-size overlay for the init request's state and sends failures to OnFailure.
        // Because the LaunchedEffect is keyed on the result, the callback runs once per distinct
        // result rather than on every recomposition. The value is cast to PayeeInitResult to read
        // its operation id.
        NetworkDataContent(
            BaseModifier.fillMaxSize().backgroundWithAlpha(),
            data = state.value,
            failureContent = { error -> OnFailure(error, context, uiModel, showAddress) },
            valueContent = { result ->
                LaunchedEffect(result) {
                    onInitialized((result as PayeeInitResult).operationId)
                }
            },
        )
    }

    @Composable
    private fun CommitLoader(
        state: State<NetworkData<PayeeId>?>,
        context: Context,
        uiModel: BeneficiaryUiModel,
        showAddress: MutableState<Boolean>,
        onCommitted: (PayeeId) -> Unit,
    ) {
        // Same overlay and failure handling as InitLoader, but for the commit request. The success
        // callback runs once per distinct PayeeId through the keyed LaunchedEffect.
        NetworkDataContent(
            BaseModifier.fillMaxSize().backgroundWithAlpha(),
            data = state.value,
            failureContent = { error -> OnFailure(error, context, uiModel, showAddress) },
            valueContent = { payeeId ->
                LaunchedEffect(payeeId) {
                    onCommitted(payeeId as PayeeId)
                }
            },
        )
    }

    @Composable
    private fun OnFailure(
        error: Throwable,
        context: Context,
        uiModel: BeneficiaryUiModel,
        showAddress: MutableState<Boolean>,
    ) {
        // Inside RunOnce, shows the error translated against requiredFields, with a fallback
        // message resource. When the error carries validation errors, they are also applied to the
        // fields, which can open the address section.
        RunOnce {
            showInfoDialog(
                string(2131953498),
                ApiErrorTranslator.translate(error, context, getString(2131953506), requiredFields),
                positiveButton = 2131953534 to {},
            )
            ApiErrorTranslator.validationErrors(error)?.let {
                applyValidationErrors(it, uiModel, showAddress)
            }
        }
    }

    /**
     * Runs every check without stopping at the first failure, so each bad field gets its own
     * error, and returns true only when none flagged result.enabled. The account is checked in
     * order: blank text is reported as required, a length of 1 or 2 gets the format error,
     * IBAN-looking text must pass isValidIban, and anything else must pass isValidAccountNumber.
     * For example, "SK" has length 2, so it gets the format error before any IBAN check. The
     * dialog message ends up as the last failing check's text.
     */
    fun validateForm(
        input: BeneficiaryUiModel,
        validationText: MutableState<String?>,
        config: NetworkData<Boolean>?,
        context: Context
    ): Boolean {
        val result = Validation()
        var message: String? = null

        if (input.nickname.text.isBlank()) {
            result.enabled = true
            message = context.string(2131953505, context.string(2131952021))
            input.nickname.setError(message)
        }

        val account = input.accountNumber.text
        val accountError = when {
            account.isBlank() -> {
                context.string(2131953505, context.string(2131952000))
            }

            account.length in 1..2 -> {
                context.string(2131955078)
            }

            account.looksLikeIban() -> {
                if (!account.isValidIban()) context.string(2131955099)
                else {
                    null
                }
            }

            else -> {
                if (!isValidAccountNumber(account)) context.string(2131955078)
                else {
                    null
                }
            }
        }
        if (accountError != null) {
            result.enabled = true
            input.accountNumber.setError(accountError)
            message = accountError
        }

        if (input.isNameMandatory(config) && input.beneficiaryName.text.isBlank()) {
            result.enabled = true
            message = context.string(2131953505, context.string(2131952014))
            input.beneficiaryName.setError(message)
        }

        // Only keyboard-typed bank input goes through isInvalidSwift, while a blank `iban` is
        // reported for any input kind. If both fail, the blank-field message wins because it is
        // set later.
        if (input.isSwiftRequired()) {
            val swift = input.bankInput.parcelable
            if (swift is SwiftBenefInput.Keyboard && isInvalidSwift(swift.iban)) {
                result.enabled = true
                message = context.string(2131955189)
                input.bankInput.showError(message)
            }

            if (swift.iban.isBlank()) {
                result.enabled = true
                message = context.string(2131953505, context.string(2131952027))
                input.bankInput.showError(message)
            }
        }

        // Set even when every check passed, so a null here clears an earlier dialog message.
        validationText.value = message

        return !result.enabled
    }

    /**
     * Only errors whose property is in requiredFields are considered. Each one is routed by
     * property name to one field's error, and two different property names both go to the bank
     * input. Properties matching no branch are ignored.
     */
    private fun applyValidationErrors(
        validation: Collection<ValidationError>,
        input: BeneficiaryUiModel,
        flag: MutableState<Boolean>
    ) {
        validation.forEach { e ->
            if (requiredFields.contains(e.property)) {
                when (e.property) {
                    strings.E.a(37937) -> input.nickname.setError(TbText.Pure(e.message))
                    strings.E.a(37936) -> input.country.showError(TbText.Pure(e.message))
                    strings.E.a(37935) -> input.accountNumber.setError(TbText.Pure(e.message))
                    strings.E.a(37934) -> input.bankInput.showError(TbText.Pure(e.message))
                    strings.E.a(37933) -> input.bankInput.showError(TbText.Pure(e.message))
                    strings.E.a(37932) -> input.beneficiaryName.setError(TbText.Pure(e.message))
                }
            }
        }

        if (emptyList<String?>().intersects(validation.map { it.property })) {
            flag.value = true
        }
    }

    private fun isAccountNumberValid(value: String): Boolean {
        // The value is normalized before both checks. It counts as valid when it is either in IBAN
        // form or a valid domestic account number.
        val normalized = normalizeAccountNumber(value)
        return isIbanAccount(normalized) || isValidAccountNumber(normalized)
    }

    internal fun setFlagIfValid(value: String, flag: MutableState<Boolean>) {
        // Only ever sets the flag to true. Checking the flag first skips validation once the
        // section is already open.
        if (!flag.value && isAccountNumberValid(value)) {
            flag.value = true
        }
    }

    companion object {
        /**
         * Wraps the prefill with asSerializable, stores it as an intent extra and starts the
         * screen. Without a prefill argument, a default BeneficiaryFormPrefill is sent.
         */
        fun start(
            activity: BaseActivity,
            prefill: BeneficiaryFormPrefill = BeneficiaryFormPrefill(),
        ) {
            val intent = Intent(activity, BeneficiaryCreateEditActivity::class.java)
            intent.putExtra(strings.E.a(17530), prefill.asSerializable(strings.E.a(17529)) as Serializable)
            activity.startActivity(intent)
        }
    }

    /**
     * Overwrites every field. A null prefill value becomes the fallback string, so any earlier
     * text is replaced rather than kept. The country becomes null when the address or its country
     * is missing. The bank input comes from buildSwiftInput, the same builder the unchanged check
     * uses.
     */
    internal fun fillFormFromPrefill(input: BeneficiaryUiModel, prefill: BeneficiaryFormPrefill) {
        val fallback = strings.E.a(37930)
        input.beneficiaryName.setText(prefill.name ?: fallback)
        input.accountNumber.setText(prefill.accountNumber ?: fallback)
        input.nickname.setText(prefill.alias ?: fallback)
        val pa = prefill.address
        input.country.parcelable = pa?.beneficiaryCountry?.let { country ->
            Payment2Country().apply {
                countryCode = country.code
                countryName = country.name
            }.let(::CountryWrapper)
        }
        input.city.setText(pa?.beneficiaryCity ?: fallback)
        input.zip.setText(pa?.beneficiaryZip ?: fallback)
        input.street.setText(pa?.beneficiaryStreet ?: fallback)
        input.streetNo.setText(pa?.beneficiaryStreetNo ?: fallback)
        input.bankInput.parcelable = buildSwiftInput(prefill.swiftPrefill)
    }

    private fun buildSwiftInput(prefill: SwiftBenefPrefill?): SwiftBenefInput {
        val fallback = strings.E.a(37938)
        // A null prefill gives keyboard input holding the fallback string, and a Simple prefill
        // gives keyboard input with its value. A BankAddress prefill gives a manual pick: the name
        // comes from formatBankNameOf, and the address parts use the fallback where missing. The
        // country code and name also fall back when null.
        return when (prefill) {
            null -> SwiftBenefInput.Keyboard(fallback)
            is SwiftBenefPrefill.Simple -> SwiftBenefInput.Keyboard(prefill.value)
            is SwiftBenefPrefill.BankAddress -> {
                val bankAddress = prefill.bankAddress
                SwiftBenefInput.PickedManually(
                    formatBankNameOf(bankAddress.bankName, bankAddress.bankCountry.code),
                    SwiftAddress(
                        bankAddress.bankName ?: fallback,
                        bankAddress.bankStreet ?: fallback,
                        bankAddress.bankCity ?: fallback,
                        Payment2Country().apply {
                            countryCode = bankAddress.bankCountry.code ?: fallback
                            countryName = bankAddress.bankCountry.name ?: fallback
                        },
                    ),
                )
            }
        }
    }

    /**
     * The getter builds a new list on each access. The list filters server errors in
     * applyValidationErrors and is also passed to ApiErrorTranslator.translate.
     */
    private val requiredFields: List<String>
        get() = listOf(
            strings.E.a(37926),
            strings.E.a(37927),
            strings.E.a(37928),
            strings.E.a(37929),
            strings.E.a(37924),
            strings.E.a(37925),
        )

    /**
     * Both the manual bank-form result and a prefilled bank address go through this, so they
     * display the same way.
     */
    private fun formatBankNameOf(address: String?, code: String?) = buildString {
        // The bank name is cut by truncate to 16. Then a separator and the country code are
        // appended, or a different suffix when the code is null or blank.
        append(truncate(address, 16))
        append(code?.takeUnless { it.isBlank() }?.let { strings.E.a(37939) + it } ?: strings.E.a(37940))
    }

    internal fun openDetailAndFinish(id: PayeeId) {
        // The detail screen opens only while the application reports an active session. The
        // activity finishes in both cases.
        if ((application as TatraApp).hasActiveSession()) {
            BeneficiaryDetailActivity.start(this, id)
        }
        finish()
    }
}
