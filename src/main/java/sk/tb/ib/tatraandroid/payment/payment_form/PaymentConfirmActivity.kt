/*
 * Shows the confirmation screen for a payment whose init data arrives in the launching intent, and
 * carries that payment through authorization and commit. The user authorizes in an embedded
 * AuthorizationViewV2, by typing a PIN or through a card reader answered with a password dialog.
 * submitAuthorization then passes the response to confirmViewModel.confirmPayment, and the commit
 * result returns through processCommitResult. While the screen is started, pollingViewModel polls
 * the online authorization status, and a VERIFIED status submits a response too. A commit result
 * leads to a result bottom sheet, a challenge activity whose result re-enters through
 * onActivityResult, an overdraft dialog, or a reinit. initResult.response is mutable shared state:
 * the reinit paths replace its operation id, its authorization or the whole response, and later
 * submissions read whatever it holds at that moment.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.account_detail.overdraft.OverdraftActivity
import sk.tb.ib.tatraandroid.activity.PaymentChallengeActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.api.service.rest.exception.RestException
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.applyFragmentTransition
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dismissDialogs
import sk.tb.ib.tatraandroid.common.errorMessage
import sk.tb.ib.tatraandroid.common.errorWithOkDialog
import sk.tb.ib.tatraandroid.common.hasItems
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.logDebug
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.setupWindow
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showOverdraftDialog
import sk.tb.ib.tatraandroid.event.BeneficiariesRefresh
import sk.tb.ib.tatraandroid.event.PaymentProcessedEvent
import sk.tb.ib.tatraandroid.fragment.PasswordDialogFragment
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.livedata.clear
import sk.tb.ib.tatraandroid.livedata.singleEvent
import sk.tb.ib.tatraandroid.livedata.subscribe
import sk.tb.ib.tatraandroid.livedata.toNetworkData
import sk.tb.ib.tatraandroid.movements.AccountMovementsRefresh
import sk.tb.ib.tatraandroid.reader.EmvDeeplinkDialogFragment
import sk.tb.ib.tatraandroid.reader.challengeCommon.PaymentPollingViewModel
import sk.tb.ib.tatraandroid.reader.challengeCommon.PollingResult
import sk.tb.ib.tatraandroid.reader.model.ReaderReady
import sk.tb.ib.tatraandroid.reader.model.ReaderResponse
import sk.tb.ib.tatraandroid.session.DeviceIdentifier
import sk.tb.ib.tatraandroid.tam.outro.TamOutroActivity
import sk.tb.ib.tatraandroid.tbds.common.LoadingIndicator
import sk.tb.ib.tatraandroid.tbds.common.dimmed
import sk.tb.ib.tatraandroid.tbds.common.toAnnotated
import sk.tb.ib.tatraandroid.tbds.common.toAnnotatedString
import sk.tb.ib.tatraandroid.tbds.composables.PinAuthorizationKeyboard
import sk.tb.ib.tatraandroid.tbds.composables.Section
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCell
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellContent
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.composables.rememberKeyboardState
import sk.tb.ib.tatraandroid.tbds.theme.bodyLarge
import sk.tb.ib.tatraandroid.tbds.theme.bodySmall
import sk.tb.ib.tatraandroid.tbds.theme.labelLargeBold
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.AuthorizationViewV2
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.investment.types.ProductType
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus
import sk.tb.mobapp.payment2.types.Payment2AdditionalAuth
import sk.tb.mobapp.payment2.types.Payment2CommitResponse
import sk.tb.mobapp.payment2.types.Payment2ConfirmData
import sk.tb.mobapp.payment2.types.Payment2Error
import sk.tb.mobapp.payment2.types.Payment2Fee
import sk.tb.mobapp.payment2.types.Payment2InitResponse
import sk.tb.mobapp.payment2.types.Payment2OptionalOverdraft
import sk.tb.mobapp.payment2.types.Payment2ReInit
import sk.tb.mobapp.payment2.types.Payment2Success
import sk.tb.mobapp.payment2.types.Payment2Warning
import sk.tb.mobapp.types.Amount
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.authorization.AuthorizationError
import sk.tb.mobapp.types.authorization.AuthorizationRequest
import sk.tb.mobapp.types.authorization.AuthorizationResponse
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationRequest
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationResponse
import sk.tb.mobapp.types.authorization.ForcedEMVPaymentAuthorizationRequest
import sk.tb.mobapp.types.authorization.PINAuthorizationRequest
import sk.tb.mobapp.types.authorization.PINPlusCVVAuthorizationRequest
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra

/**
 * Acts as listener for both buttons of the overdraft dialog and for the password dialog that asks
 * for the card reader PIN.
 */
class PaymentConfirmActivity : BaseActivity(), INegativeButtonDialogListener, IPositiveButtonDialogListener, PasswordDialogFragment.Listener {
    /**
     * Assigned only by the AndroidView factory in renderAuthorization. Reader, password and
     * commit-failure callbacks read it, so it must be set before any of them runs, or the lateinit
     * access throws.
     */
    internal lateinit var authorizationView: AuthorizationViewV2

    override val isSecure = true

    /**
     * Built from the app's api and security module plus a device identifier for this activity. It
     * owns the commit and reinit results, the card reader, and the submitting and sign-required
     * flags that the UI observes.
     */
    internal val confirmViewModel by ViewModelDelegate(PaymentConfirmViewModel::class) {
        PaymentConfirmViewModel(
            it.api,
            DeviceIdentifier(this@PaymentConfirmActivity),
            it.securityModule
        )
    }


    /**
     * Polls the online authorization service for the current operation within the session; its
     * results arrive in processPollingResult.
     */
    private val pollingViewModel by ViewModelDelegate(PaymentPollingViewModel::class) {
        PaymentPollingViewModel(it.api.getOnlineAuthorizationService(), it.session)
    }


    /**
     * Read once, on first access. API 33 and above uses the typed getSerializableExtra; older
     * versions cast with as?. The !! throws on first access if the extra is missing or has another
     * type. Its response property is reassigned later, so lazies derived from it, such as
     * confirmData, keep the value they computed first.
     */
    internal val initResult: PaymentInitResultV2 by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                strings.E.a(20170),
                PaymentInitResultV2::class.java
            )
        } else {
            intent.getSerializableExtra(strings.E.a(20170)) as? PaymentInitResultV2
        })!!
    }

    /**
     * Everything the summary, beneficiary and fee sections display comes from this object.
     */
    private val confirmData: Payment2ConfirmData by lazy { initResult.response.getConfirmData() }

    /**
     * A non-null modify entry marks an edit of an existing payment; the flag goes to
     * confirmPayment and, inverted, to the result bottom sheet.
     */
    private val isModify: Boolean by lazy { initResult.modify != null }

    /**
     * False when the extra is absent.
     */
    private val isFromEdi: Boolean by lazy {
        intent.getBooleanExtra(
            strings.E.a(42685),
            false
        )
    }

    // Cleared by an activity result so that the following onStart does not restart polling.
    private var firstStart: Boolean = true

    companion object {
        /**
         * Request codes that route onActivityResult and the overdraft dialog buttons; the two
         * values must stay distinct.
         */
        private const val REQUEST_CODE_PAYMENT_CHALLENGE = 1002
        private const val REQUEST_CODE_OVERDRAFT_DIALOG = 1003

        /**
         * Starts the screen with the init result, the modify flag and the default transition
         * animation in the intent.
         */
        fun start(
            activity: BaseActivity,
            initResult: PaymentInitResultV2,
            modify: Boolean
        ) {
            val animation = defaultAnimation
            val i = Intent(activity, PaymentConfirmActivity::class.java).apply {
                putExtra(strings.E.a(39589), initResult)
                putExtra(strings.E.a(39590), modify)
            }
            i.putAnimationExtra(animation)
            activity.startActivity(i)
        }
    }

    /**
     * The screen view is tracked only on a fresh create, so recreating the activity with saved
     * state does not count it again. Subscribers are attached before the content is set.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            analytics.trackScreen(strings.E.a(62306))
        }
        setupWindow(this)
        initSubscribers()
        showContent {
            renderContent()
        }
    }

    override fun afterResume() {
    }

    /**
     * Polling stops on every path that closes the screen: toolbar back and both overdraft dialog
     * buttons.
     */
    override fun finish() {
        super.finish()
        pollingViewModel.stopPolling()
    }

    /**
     * The confirm view model receives this activity's lifecycle once creation has completed.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        confirmViewModel.bindLifecycle(this)
    }

    /**
     * Polls with the authorization and operation id that initResult.response holds at this moment.
     * The flag is then set back to true, so a false set by onActivityResult affects at most this
     * one start. Together with onStop, polling runs only while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        if (firstStart) {
            startPolling(
                initResult.response.getAuthorization(),
                initResult.response.getOperationId()
            )
        }
        firstStart = true
    }

    /**
     * Paired with onStart; without it, polling would continue while the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        pollingViewModel.cancelPolling()
    }

    /**
     * Builds the screen: toolbar, scrolling sections, the confirm button with the PIN keyboard,
     * and a loading overlay while submitting is true. A null submitting value counts as not
     * submitting.
     */
    @Composable
    private fun renderContent() {
        val scrollState = rememberScrollState()
        val isSubmitting =
            confirmViewModel.submitting().observeAsValue() ?: false


        val keyboardState = rememberKeyboardState()
        // Runs again on every keyboard state change and scrolls to the end, where the
        // authorization section is.
        LaunchedEffect(keyboardState.value) {
            scrollState.scrollTo(scrollState.maxValue)
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ToolBar(
                title = stringResource(id = R.string.payment_confirmation_header_label),
                onBack = { finish() })
            Box {
                Column {
                    // weight(1f) gives the scrolling part whatever height remains, so the confirm
                    // button and keyboard below it stay pinned at the bottom.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(scrollState)
                            .fillMaxWidth()
                            .navigationBarsPadding()
                    ) {
                        Column {
                            renderSummary()
                            renderBeneficiary()
                            renderPaymentInfo()
                            renderAuthorization()
                        }
                    }
                    renderConfirmButton(scrollState)
                }
                // The indicator is drawn in the same Box after the column, so it covers all the
                // content while a commit runs.
                if (isSubmitting) LoadingIndicator(
                    modifier = Modifier.fillMaxSize().dimmed()
                )
            }
        }
    }

    /**
     * The factory runs once and saves the created view into authorizationView for the callbacks.
     * update pushes the current authorization and the view model into that view; handleReinitError
     * does the same directly after a reinit.
     */
    @Composable
    fun renderAuthorization() {
        Section {
            AndroidView(
                factory = { context ->
                    AuthorizationViewV2(context).also { authorizationView = it }
                },
                modifier = Modifier.fillMaxWidth(),
                update = {
                    it.setAuthorization(initResult.response.getAuthorization(), confirmViewModel)
                }
            )
        }
    }

    /**
     * Each helper skips its whole field, divider included, when the text is null, so only the
     * recipient details the payment has are shown. The first field has no divider, and the bank
     * and posting date fields draw one only when some field above them can be present.
     */
    @Composable
    fun renderBeneficiary() {
        Section {
            renderFieldColumn(
                labelResId = R.string.payment_confirmation_sender_account_label,
                text = confirmData.getRecipientAccountName(),
                showDivider = false
            )

            // Null bank details become an empty list, and entries that isNotNullOrEmpty rejects
            // are dropped. For example, [street, null] becomes [street].
            val bankAddress = confirmData.getBankDetails()?.filter { it.isNotNullOrEmpty() } ?: listOf()
            val bic = confirmData.getRecipientBic()

            // With a BIC and no address lines, the BIC goes in a single row. Otherwise the BIC, if
            // any, comes first, followed by the address lines, in one column. For example, BIC "X"
            // with [street] shows "X", the separator, then street. With neither, the bank field is
            // left out.
            if (bic != null && bankAddress.isEmpty()) {
                renderFieldRow(
                    labelResId = R.string.payment_confirmation_recipient_bank_label,
                    text = confirmData.getRecipientBic(),
                    showDivider = confirmData.getRecipientAccountName() != null
                )
            } else {
                (listOfNotNull(bic) + bankAddress).takeIf { it.isNotEmpty() }?.let { bankSection ->
                    renderFieldColumn(
                        labelResId = R.string.payment_confirmation_recipient_bank_label,
                        text = bankSection.joinToString(strings.E.a(55901)),
                        showDivider = confirmData.getRecipientAccountName() != null
                    )
                }
            }

            // Gets a divider when the account name, the BIC or any bank address line can appear
            // above it.
            renderFieldRow(
                labelResId = R.string.payment_confirmation_posting_date_label,
                text = confirmData.getPostingDateDescription(),
                showDivider = confirmData.getRecipientAccountName() != null || bic != null || bankAddress.hasItems()
            )

            renderFieldColumn(
                labelResId = R.string.payment_confirmation_message_label,
                text = confirmData.getDescription(),
                showDivider = true
            )

            renderFieldRow(
                labelResId = R.string.payment_confirmation_variable_symbol_label,
                text = confirmData.getVs(),
                showDivider = true
            )

            renderFieldRow(
                labelResId = R.string.payment_confirmation_specific_symbol_label,
                text = confirmData.getSs(),
                showDivider = true
            )

            renderFieldRow(
                labelResId = R.string.payment_confirmation_constant_symbol_label,
                text = confirmData.getKs(),
                showDivider = true
            )

            renderFieldColumn(
                labelResId = R.string.payment_confirmation_payer_reference_label,
                text = confirmData.getPayerReference(),
                showDivider = true
            )

            renderFieldRow(
                labelResId = R.string.payment_confirmation_charges_label,
                text = confirmData.getCharges(),
                showDivider = true
            )

            renderFieldColumn(
                labelResId = R.string.payment_confirmation_payee_address_label,
                text = confirmData.getRecipientAddress()?.joinToString(strings.E.a(55902)),
                showDivider = true
            )
        }
    }

    /**
     * The section appears when fee data is unavailable, so the not-available note is shown, or
     * when the fee list has items. A null fee list with fees available hides the whole section.
     */
    @Composable
    fun renderPaymentInfo() {
        if (!confirmData.isFeesAvailable() || confirmData.getFees().hasItems()) {
            Section(
                title = stringResource(id = R.string.account_detail_payment_info_label)
            ) {
                // Individual fees use the normal style and the total uses the bold style. A null
                // element in the list makes !! throw.
                confirmData.getFees()?.forEach {
                    renderPaymentFeeRow(it!!, false)
                }
                confirmData.getFeeTotal()?.let {
                    renderPaymentFeeRow(it, true)
                }
                confirmData.getCrossCurrency()?.let {
                    renderFieldRow(R.string.payment_confirmation_exchange_rate_label, it.getValue().toString())
                }
                // The indicative label wrapped in two text pieces comes first, followed by the
                // rate and currency code. Only the part from start onward gets the highlight
                // colour.
                confirmData.getCurrency()?.let { currency ->
                    val builder = SpannableStringBuilder().append(
                        strings.E.a(50365) + stringResource(id = R.string.indicative_rate_label) + strings.E.a(50366)
                    )
                    val highlightColor = color(R.color.highlight_text)
                    val span = ForegroundColorSpan(highlightColor)
                    val start = builder.length
                    // Minimum and maximum fraction digits are both set to the precision, so every
                    // rate shows exactly that many decimals. A null precision gives four.
                    val precision = currency.getPrecision() ?: 4
                    val rate = FormattingUtils.getDecimalFormat(precision, precision).format(currency.getValue())
                    builder.append(rate + strings.E.a(50368) + currency.getCurrency())
                    // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The span covers from start to the
                    // current end, which is the rate, the separator and the currency code.
                    builder.setSpan(span, start, builder.length, 17)
                    // The colour span is converted into an AnnotatedString style so that Compose
                    // Text can render it.
                    renderFieldRowContent(stringResource(id = R.string.payment_confirmation_exchange_rate_label)) {
                        Text(text = builder.toAnnotatedString())
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    Image(
                        bitmap = ImageBitmap.imageResource(R.drawable.ic_info),
                        contentDescription = stringResource(id = R.string.info_icon_content_description)
                    )
                    // The note text follows fee availability: the fees info when fees are
                    // available, and the tariffs-not-available text otherwise.
                    Text(
                        text = stringResource(
                            id = if (confirmData.isFeesAvailable()) {
                                R.string.payment_confirmation_fees_info_label
                            } else {
                                R.string.payment_confirmation_fee_tariffs_not_available_label
                            }
                        ),
                        modifier = Modifier.padding(start = 8.dp),
                        style = bodySmall
                    )
                }
            }
        }
    }

    /**
     * isOur selects the bold style; renderPaymentInfo passes true only for the fee total.
     */
    @Composable
    fun renderPaymentFeeRow(
        fee: Payment2Fee,
        isOur: Boolean
    ) {
        renderFieldRowAmount(
            label = fee.getName(),
            value = Amount(fee.getValue(), fee.getCurrency()),
            highlighted = isOur
        )
    }

    /**
     * Draws nothing for a null amount. Otherwise it shows the value and currency separated by a
     * space, and variant is passed on as the divider flag.
     */
    @Composable
    fun renderFieldRowAmount(
        label: String,
        value: Amount?,
        highlighted: Boolean = true,
        variant: Boolean = true
    ) {
        if (value != null) {
            renderFieldRowContent(label, variant) {
                Text(
                    text = "${value.getValue()} ${value.getCurrency()}",
                    style = if (highlighted) labelLargeBold else bodyLarge
                )
            }
        }
    }

    /**
     * Stacks the label above the text. Null text hides the field entirely, and blank text shows
     * the label alone.
     */
    @Composable
    fun renderFieldColumn(
        labelResId: Int,
        text: String?,
        showDivider: Boolean = true
    ) {
        if (text != null) {
            Column(modifier = Modifier.fillMaxWidth()) {
                if (showDivider) {
                    Divider(startIndent = 16.dp)
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Text(text = stringResource(id = labelResId), style = labelLargeBold)
                    if (text.isNotBlank()) {
                        Text(
                            text = text,
                            modifier = Modifier.padding(top = 4.dp),
                            style = bodyLarge
                        )
                    }
                }
            }
        }
    }

    /**
     * Resolves the label resource and shows the label and text side by side.
     */
    @Composable
    fun renderFieldRow(
        labelResId: Int,
        text: String?,
        showDivider: Boolean = true
    ) {
        renderFieldRowText(stringResource(id = labelResId), text, showDivider)
    }

    /**
     * Skips the row entirely, divider included, when text is null.
     */
    @Composable
    fun renderFieldRowText(
        label: String,
        text: String?,
        showDivider: Boolean = true
    ) {
        if (text != null) {
            renderFieldRowContent(label, showDivider) {
                Text(text = text, style = bodyLarge)
            }
        }
    }

    /**
     * Shared by all row-style fields: an optional indented divider, then the label and the content
     * pushed to opposite edges with SpaceBetween.
     */
    @Composable
    fun renderFieldRowContent(
        label: String,
        showDivider: Boolean = true,
        content: @Composable () -> Unit
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (showDivider) {
                Divider(startIndent = 16.dp)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = label, style = labelLargeBold)
                content()
            }
        }
    }

    /**
     * Source line: the formatted IBAN of the source account, or the formatted card number when
     * there is no account.
     */
    @Composable
    fun renderSummary() {
        Section(withTopPadding = false) {
            val debitCaption = stringResource(R.string.payment_confirmation_debit_label)
            val sourceName = confirmData.getSourceName().toAnnotated()
            val sourceAccount = confirmData.getSourceAccount()?.let {
                FormattingUtils.formatIban(it.asIban()).toAnnotatedString()
            } ?: FormattingUtils.formatCardNumber(confirmData.getSourceCardNumber()).toAnnotated()
            ListCell(
                content = ListCellContent.CaptionLabelCaption(
                    title = debitCaption,
                    text = sourceName,
                    sourceAccount
                )
            )
            ListCell(
                content = ListCellContent.CaptionHeadlineLabelForAmount(
                    text = stringResource(R.string.payment_confirmation_amount_label),
                    amount = confirmData.getAmount()
                )
            )

            // A recipient name is joined with the recipient account when one exists. The label
            // then falls back to the formatted recipient IBAN, and then to the raw account. For
            // example, a null name with an IBAN present shows only the IBAN.
            val recipientNameAndAccount = confirmData.getRecipientName()?.let {
                listOfNotNull(it, confirmData.getRecipientAccount()).joinToString(strings.E.a(17375))
            }?.toAnnotated()
            val recipientCaption = stringResource(R.string.payment_confirmation_recipient_label)
            val recipientLabel = recipientNameAndAccount
                ?: confirmData.getRecipientIban()?.let { FormattingUtils.formatIban(it).toAnnotatedString() }
                ?: confirmData.getRecipientAccount().toAnnotated()
            // The IBAN caption below the label appears only when a name is shown; otherwise the
            // IBAN may already be the label.
            val recipientIban = if (!confirmData.getRecipientName().isNullOrEmpty()) {
                FormattingUtils.formatIban(confirmData.getRecipientIban()).toAnnotatedString()
            } else {
                null
            }
            ListCell(
                content = ListCellContent.CaptionLabelCaption(
                    title = recipientCaption,
                    text = recipientLabel,
                    recipientIban,
                    3
                )
            )
        }
    }

    /**
     * The button label depends on the sign-required flag, but a click submits in either case;
     * submitAuthorization does nothing when the view holds no response.
     */
    @Composable
    fun renderConfirmButton(scrollState: ScrollState) {
        val enabled: Boolean = confirmViewModel.signRequired().observeAsValue() ?: false

        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            primaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = stringResource(if (enabled) R.string.sign_button_title_label else R.string.ok_button_title_label),
                onClick = { submitAuthorization(authorizationView) }
            )

            // The PIN keyboard works with the confirm view model and the shared scroll state.
            PinAuthorizationKeyboard(
                confirmViewModel, scrollState
            )
        }


    }

    override fun onPasswordDialogCancelled() {
    }

    /**
     * The PIN from the password dialog goes to the card reader together with the view's current
     * request; a null PIN becomes an empty string. The reader's answer arrives in
     * processReaderResponse. Nothing happens when the view has no request.
     */
    override fun onPasswordEntered(pin: String?) {
        authorizationView.getAuthorizationRequest()?.let {
            confirmViewModel.reader().startReading(this, it, pin.orEmpty())
        }
    }

    /**
     * The overdraft dialog's cancel button closes the screen; other dialogs are ignored.
     */
    override fun onNegativeButtonClicked(requestCode: Int) {
        if (requestCode == REQUEST_CODE_OVERDRAFT_DIALOG) {
            finish()
        }
    }

    /**
     * Opens the overdraft screen for the account stored by processCommitResult, then closes this
     * screen. With a null account id nothing happens.
     */
    override fun onPositiveButtonClicked(requestCode: Int) {
        if (requestCode == REQUEST_CODE_OVERDRAFT_DIALOG) {
            val id = confirmViewModel.accountId

            if (id != null) {
                OverdraftActivity.start(this, id)
                finish()
            }
        }
    }

    /**
     * Returns without doing anything when the view holds no response. The view is cleared before
     * the commit starts, and the analytics event is sent only after a submit.
     */
    internal fun submitAuthorization(view: AuthorizationViewV2) {
        val response = view.responseWrapper ?: return
        view.clear()
        submitResponse(response.response)
        analytics.trackEvent(strings.E.a(62277))
    }


    /**
     * firstStart becomes false for every result, including cancelled ones, before the result code
     * is checked. Dialogs are dismissed only for OK results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        firstStart = false

        if (resultCode != RESULT_OK) return

        dismissDialogs()

        when (requestCode) {
            REQUEST_CODE_PAYMENT_CHALLENGE -> {
                // A challenge string takes priority: it is committed as an EMV challenge response.
                // Only without one is the returned status used, with fromActivityResult set so
                // that VERIFIED builds its own response. When both are null, nothing happens.
                val challenge = data?.getStringExtra(strings.E.a(62308))
                data?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        it.getSerializableExtra(
                            strings.E.a(62309),
                            OnlineAuthorizationStatus::class.java
                        )
                    else
                        it.getSerializableExtra(strings.E.a(62309)) as? OnlineAuthorizationStatus
                }.let { onlineAuthorizationStatus ->
                    if (challenge != null) {
                        submitResponse(EMVChallengeAuthorizationResponse(challenge, false))
                    } else if (onlineAuthorizationStatus != null) {
                        handleOnlineAuthorizationStatus(onlineAuthorizationStatus, true)
                    }
                }
            }
            else -> {
            }
        }
    }


    /**
     * Polling is cancelled first because a VERIFIED poll status also calls this method. The
     * operation id and authorization are read at call time, so updates made by reinit or by
     * additional authorization apply.
     */
    private fun submitResponse(response: AuthorizationResponse?) {
        pollingViewModel.cancelPolling()
        confirmViewModel.confirmPayment(
            initResult.response.getOperationId(),
            initResult.response.getAuthorization(),
            response,
            isModify
        )
    }

    private fun startPolling(
        signatureRequest: AuthorizationRequest?,
        operationId: OperationId
    ) {
        pollingViewModel.onAuthorizationRequested(signatureRequest, operationId)
    }

    /**
     * Posts the three refresh events before showing the sheet, so beneficiary and movement lists
     * update whatever the result state is.
     */
    private fun notifyPaymentResult(message: String, errorCode: String? = null, state: PaymentResultState) {
        singletons.eventBus().post(BeneficiariesRefresh())
        singletons.eventBus().post(AccountMovementsRefresh)
        singletons.eventBus().post(PaymentProcessedEvent())

        showResultBottomSheet(message, errorCode, state)
    }

    /**
     * Runs after every commit result, successes included, and decides whether to post
     * PaymentCommitFinishedWOAuthError. A failure posts it unless it is a RestException with an
     * authorization error whose payload is AuthorizationError. A value posts it unless it asks for
     * additional auth with an EMV challenge; a null authorization chain counts as true. Any other
     * NetworkData posts nothing.
     */
    private fun handleCommitFailure(error: NetworkData<*>) {
        val shouldRefreshAccounts = when (error) {
            is NetworkData.Failure -> {
                error.throwable !is RestException ||
                        !error.throwable.hasAuthorizationError ||
                        error.throwable.error.payload !is AuthorizationError
            }

            is NetworkData.Value -> {
                val commitResult = error.value as Payment2CommitResponse
                when (val response = commitResult.response) {
                    is Payment2AdditionalAuth -> {
                        response.additionalAuthResult?.authorization?.let { it !is EMVChallengeAuthorizationRequest } ?: true
                    }

                    else -> {
                        true
                    }
                }
            }

            else -> false
        }

        if (shouldRefreshAccounts) {
            singletons.eventBus().post(PaymentCommitFinishedWOAuthError())
        }
    }

    /**
     * Acts only for a RestException with an AuthorizationError payload that holds both a reinit
     * request and an operation id; any other error is ignored. The new operation id is always
     * stored. For an EMV challenge request, that is all that happens.
     */
    private fun handleReinitError(error: Throwable, authorizationView: AuthorizationViewV2) {
        if (error is RestException &&
            error.hasAuthorizationError &&
            error.error.payload is AuthorizationError &&
            (error.error.payload as AuthorizationError).reinitRequest != null &&
            (error.error.payload as AuthorizationError).operationId != null
        ) {
            val authorizationError = error.error.payload as AuthorizationError
            val reinitRequest = authorizationError.reinitRequest
            initResult.response.setOperationId(authorizationError.operationId)

            if (reinitRequest !is EMVChallengeAuthorizationRequest) {
                val operationId = authorizationError.operationId
                // For a non-EMV request, polling restarts with the new request and operation id,
                // and the view is reset.
                startPolling(reinitRequest, operationId)

                authorizationView.reset()

                val request = initResult.response
                // The response content of the previous request is copied into the new one. The
                // previous authorization must be of the same request type, because it is cast to
                // that type.
                when (reinitRequest) {
                    is PINPlusCVVAuthorizationRequest -> {
                        (reinitRequest as PINAuthorizationRequest).setResponseContent(
                            (initResult.response
                                .getAuthorization() as PINPlusCVVAuthorizationRequest).responseContent
                        )
                    }

                    is PINAuthorizationRequest -> {
                        (reinitRequest as PINAuthorizationRequest).setResponseContent(
                            (initResult.response
                                .getAuthorization() as PINAuthorizationRequest).responseContent
                        )
                    }

                    else -> {}
                }

                // request is the same object that initResult.response returns, so the view
                // below reads back the request just stored.
                request.setAuthorization(reinitRequest)
                authorizationView.setAuthorization(
                    initResult.response.getAuthorization(),
                    confirmViewModel
                )
            }
        }
    }


    /**
     * A failure shows the error and then tries the reinit path. A value shows the outcome, starts
     * a challenge, offers an overdraft, or asks for a reinit, depending on the response type.
     */
    internal fun processCommitResult(networkData: NetworkData<*>) {
        when (networkData) {
            is NetworkData.Failure -> {
                logDebug(networkData.throwable, strings.E.a(62283))
                showDialog(
                    string(R.string.overdraft_title_label),
                    errorMessage(networkData.throwable, this),
                    button = R.string.common_cancel_button_title to {}
                )

                handleReinitError(
                    networkData.throwable, authorizationView
                )
            }

            is NetworkData.Value -> {
                logDebug(networkData, strings.E.a(62285))
                val commitResult = networkData.value as Payment2CommitResponse

                when (commitResult.response) {
                    is Payment2Success -> {
                        notifyPaymentResult(
                            (commitResult.response as Payment2Success).message,
                            state = PaymentResultState.SUCCESS
                        )
                    }

                    is Payment2Warning -> {
                        notifyPaymentResult(
                            (commitResult.response as Payment2Warning).message,
                            state = PaymentResultState.WARNING
                        )
                    }

                    is Payment2Error -> {
                        (commitResult.response as Payment2Error).let {
                            notifyPaymentResult(it.errorDescription, it.errorCode, PaymentResultState.ERROR)
                        }
                    }

                    is Payment2AdditionalAuth -> {
                        val commitResponse = commitResult.response as Payment2AdditionalAuth
                        // The cast throws unless the additional authorization is an EMV challenge.
                        val emvAuthorization: EMVChallengeAuthorizationRequest =
                            commitResponse.additionalAuthResult.authorization as EMVChallengeAuthorizationRequest

                        // The new operation id is stored before the challenge starts, so the
                        // response returned in onActivityResult is committed against it.
                        this.initResult.response
                            .setOperationId(commitResponse.additionalAuthResult.operationId)

                        PaymentChallengeActivity.startForResult(
                            this,
                            REQUEST_CODE_PAYMENT_CHALLENGE,
                            emvAuthorization.challenge,
                            commitResponse.additionalAuthResult.operationId
                        )
                    }

                    is Payment2OptionalOverdraft -> {
                        val overdraftResponse = commitResult.response as Payment2OptionalOverdraft
                        // Without a server message, a fixed suffix is used instead. The dialog
                        // text is the description, a separator, the error code, and that suffix.
                        val message = overdraftResponse.message?.let {
                            strings.E.a(62291) + it
                        } ?: strings.E.a(62292)

                        val fullMessage = overdraftResponse.errorDescription + strings.E.a(62293) + overdraftResponse.errorCode + message

                        val buttonTitle = overdraftResponse.buttonTitle ?: string(R.string.payment_overdraft_dialog_create_reserve_title)
                        // Stored for onPositiveButtonClicked, which opens the overdraft screen for
                        // this account.
                        confirmViewModel.accountId = overdraftResponse.tbAccountId
                        showOverdraftDialog(
                            REQUEST_CODE_OVERDRAFT_DIALOG,
                            string(R.string.overdraft_title_label),
                            fullMessage,
                            buttonTitle,
                            string(R.string.common_cancel_button_title),
                            false
                        )
                    }

                    is Payment2ReInit -> {
                        // The reinit result arrives in processReInitResponse.
                        confirmViewModel.reInitPayment(initResult)
                    }
                }
            }

            else -> {}
        }

        // Runs for every branch above, including the success results.
        handleCommitFailure(networkData)
    }

    /**
     * A failure shows its message in a dialog. A success passes its status on; any other result is
     * ignored.
     */
    internal fun processPollingResult(networkData: PollingResult) {
        when (networkData) {
            is PollingResult.Failure -> {
                showDialog(
                    string(R.string.common_error_title),
                    networkData.message,
                    button = R.string.payment_overdraft_dialog_create_reserve_title to {}
                )
            }

            is PollingResult.Success -> {
                val status = networkData.status
                handleOnlineAuthorizationStatus(status)
            }

            else -> {}
        }
    }

    /**
     * NOT_VERIFIED, EXPIRED and CANCELLED end in an error sheet, each with its own subtitle.
     * Unlike notifyPaymentResult, this path posts no refresh events. Statuses not listed are
     * ignored.
     */
    private fun handleOnlineAuthorizationStatus(status: OnlineAuthorizationStatus, fromActivityResult: Boolean = false) {
        when (status) {
            OnlineAuthorizationStatus.NOT_VERIFIED,
            OnlineAuthorizationStatus.EXPIRED,
            OnlineAuthorizationStatus.CANCELLED -> {
                val message = string(R.string.common_operation_failed_headline_label)
                val subtitleResId = when (status) {
                    OnlineAuthorizationStatus.NOT_VERIFIED -> R.string.av_sdk_error3
                    OnlineAuthorizationStatus.EXPIRED -> R.string.av_sdk_error2
                    else -> R.string.av_sdk_error1 // CANCELLED and others
                }
                val subtitleText = string(subtitleResId)

                showResultBottomSheet(message, subtitleText, PaymentResultState.ERROR)
            }

            OnlineAuthorizationStatus.VERIFIED -> {
                // After the challenge activity, a response with a null challenge and true is
                // committed. From polling, the response comes from buildResponse; when that is
                // null, nothing is committed.
                val response = if (fromActivityResult) {
                    EMVChallengeAuthorizationResponse(null, true)
                } else {
                    pollingViewModel.buildResponse()
                }

                response?.let {
                    submitResponse(it)
                }
            }

            else -> {
            }
        }
    }


    /**
     * Connects the five result streams to their handlers for this activity's lifecycle. Reader
     * responses are converted to NetworkData and wrapped with singleEvent before they are handled.
     */
    private fun initSubscribers() {
        confirmViewModel.getCommitResult()
            .subscribe(this, ::processCommitResult)

        confirmViewModel.reader().readerReady
            .subscribe(this, ::handleReaderReady)

        confirmViewModel.reader().readerResponses.toNetworkData().singleEvent()
            .subscribe(this, ::processReaderResponse)

        pollingViewModel.pollingResult
            .subscribe(this, ::processPollingResult)

        confirmViewModel.reInitResult()
            .subscribe(this, ::processReInitResponse)
    }

    /**
     * A failure shows a translated error, clears the stored reinit result, and then tries the
     * reinit-error path. A value refreshes the session, replaces the whole init response, and
     * restarts polling with its authorization and operation id.
     */
    internal fun processReInitResponse(networkData: NetworkData<Payment2InitResponse>) {
        when (networkData) {
            is NetworkData.Failure -> {
                val error = networkData.throwable
                logDebug(error, strings.E.a(62294))
                showDialog(
                    string(R.string.overdraft_title_label),
                    ApiErrorTranslator.translate(error, this, getString(R.string.common_error_message)),
                    button = R.string.common_cancel_button_title to {}
                )

                confirmViewModel.reInitResult().clear()

                handleReinitError(
                    error, authorizationView
                )
            }

            is NetworkData.Value -> {
                singletons.sessionManager().refreshSession()
                initResult.response = networkData.value

                startPolling(
                    initResult.response.getAuthorization(),
                    initResult.response.getOperationId()
                )
            }

            else -> {}
        }
    }

    /**
     * A reader code is accepted only if it belongs to the request the view shows now; a code for a
     * replaced request is ignored. An accepted code is submitted at once, without a button click.
     */
    internal fun processReaderResponse(networkData: NetworkData<ReaderResponse>) {
        networkData.onValue { value ->
            when (val event = value.value) {
                is ReaderResponse.ReaderCodeResponse -> {
                    if (event.request == authorizationView.getAuthorizationRequest()) {
                        authorizationView.setEmvResponse(event.code)

                        submitAuthorization(authorizationView)
                    }
                }

                is ReaderResponse.ReaderErrorResponse -> errorWithOkDialog(
                    event.error.getMessage(this)
                )

                is ReaderResponse.ReaderErrorResponseWithDeeplink -> {
                    EmvDeeplinkDialogFragment.showFromActivity(
                        this,
                        event.deeplink,
                        event.error.getMessage(this)
                    )
                }

                else -> {
                }
            }
        }
    }


    /**
     * A ready reader leads to the PIN prompt, whose answer comes back in onPasswordEntered. For a
     * forced EMV payment, the prompt also shows the amount and account from the request.
     */
    internal fun handleReaderReady(one: ErrorableData<ReaderReady>) {
        when (one.data) {
            is ReaderReady.Yes -> {
                val signatureRequest = authorizationView.getAuthorizationRequest()
                if (signatureRequest is ForcedEMVPaymentAuthorizationRequest) {
                    PasswordDialogFragment.showWithMessage(this, string(R.string.emv_dialog_header_label),
                        getString(
                            R.string.forced_emv_dialog_description,
                            signatureRequest.amount, signatureRequest.account
                        ))
                } else {
                    PasswordDialogFragment.show(this, string(R.string.emv_dialog_header_label))
                }
            }

            is ReaderReady.No -> errorWithOkDialog(
                string(R.string.emv_reader_error2)
            )

            else -> {}
        }
    }

    /**
     * Passes the inverted modify flag, the beneficiary save-or-update data and the flag for the
     * source screen. The sheet's callback opens the investment outro only when initResult.enabled
     * is true.
     */
    private fun showResultBottomSheet(
        message: String,
        errorCode: String?,
        state: PaymentResultState
    ) {
        showBottomSheet(
            PaymentResultBottomSheetFragment(
                message,
                errorCode, state, !isModify, initResult.beneficiarySaveOrUpdate, isFromEdi
            ) {
                if (initResult.enabled) {
                    TamOutroActivity.start(
                        this@PaymentConfirmActivity,
                        ProductType.INVESTMENT
                    )
                }
            }
        )
    }
}

/** The text with its colour spans as span styles. */
private fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    // The append must come first: inside the builder, length refers to the builder, and it equals
    // the text length only after this append. Offsets carry over unchanged because the text starts
    // at 0.
    append(this@toAnnotatedString.toString())
    // Only ForegroundColorSpan ranges are copied; all other span kinds are dropped.
    getSpans(0, length, ForegroundColorSpan::class.java).forEach {
        addStyle(SpanStyle(color = Color(it.foregroundColor)), getSpanStart(it), getSpanEnd(it))
    }
}
