package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.RunOnce
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.tbds.common.ParcelableInput
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.composables.InputTextField
import sk.tb.ib.tatraandroid.tbds.composables.TbdsTextField
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.composables.ToolbarAction
import sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.payment.types.PaymentCalendarType
import sk.tb.mobapp.paymentlink.types.ProcessPaymentLinkResponse
import sk.tb.mobapp.settings.types.UserSettings

/*
 * The payment form's sections as the form's split-off composables call them (FormLayout,
 * PaymentFormContent, PaymentFormBodyContent, OthersContent, PaymentTopContent, PaymentDateSection,
 * PaymentOtherSettingsContent); each is built from the activity's own fields and pickers.
 */

/** A section of the form that is shown while visible is true. */
@Composable
fun PaymentActivity.PaymentSection(visible: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(visible = visible) {
        Section(content = content)
    }
}

@Composable
fun PaymentActivity.paymentFormFields(model: PaymentUiModel, form: PaymentForm, manager: FocusManager) {
    Others(model, form, manager)
}

/** The bar under a form that failed its checks; it asks the form to scroll down to it. */
@Composable
fun PaymentActivity.showValidationBar(state: MutableState<Boolean>, validationState: MutableState<Boolean>) {
    if (state.value) {
        Text(
            stringResource(R.string.payment_square_error_the_request_was_not_successful_please_check_the_instruction),
            Modifier.padding(16.dp),
            style = bodyMedium,
        )
    }
    LaunchedEffect(state.value) {
        validationState.value = state.value
    }
}

/** The saved beneficiaries and templates, offered for the current payer. */
fun PaymentActivity.openTemplates(manager: FocusManager) {
    manager.clearFocus()
    showBeneficiaryPickerBottomSheet(viewModel.uiModel.payer.value.toSelection(), viewModel.uiModel)
}

@Composable
fun PaymentActivity.payerSection(
    payer: PayerBaseV2?,
    addresseeInput: ParcelableInput<Addressee?>,
    accountNumber: StringInput,
    model: PaymentUiModel,
    store: AppDataStore,
    manager: FocusManager,
) {
    PayerPicker(model.payer, store.userSettings().value as UserSettings?, manager)
    AddresseePicker(payer, addresseeInput, accountNumber, model, store, manager)
}

@Composable
fun PaymentActivity.FormHeader() {
    Text(stringResource(R.string.PAYMENT_TITLE), Modifier.padding(16.dp), style = headlineMediumBold)
}

@Composable
fun PaymentActivity.TopSection() {
    ToolBar(
        stringResource(2131955180),
        { finish() },
        ToolbarAction(
            2131231695,
            string(2131953519),
            onClick = { WebActivity.startHelp(this, WebActivity.HelpType.PAYMENT_INIT) }
        )
    )
}

@Composable
fun PaymentActivity.showHeader() {
    Divider()
}

/** The amount with its currency; currencies is the currency list's load state. */
@Composable
fun PaymentActivity.PaymentFields(model: PaymentUiModel, currencies: NetworkData<*>, manager: FocusManager, context: Context) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        InputTextField(model.amount, modifier = Modifier.weight(1f))
        CurrencyPicker(model, currencies, manager, context)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun PaymentActivity.DateSection(
    calendars: NetworkData<*>?,
    input: ParcelableInput<DateWrapper?>,
    type: PaymentCalendarType,
    showCalendar: MutableState<Boolean>,
    showTime: MutableState<Boolean>,
    manager: FocusManager,
    onDateSelected: (DateWrapper) -> Unit,
) {
    val initialized = rememberMutableState(false)
    val lastType = rememberMutableState(type)
    DatePicker(calendars as NetworkData<PaymentCalendars>?, input, type, initialized, lastType, manager) { date ->
        date?.let(onDateSelected)
    }
}

/** The BIC that the lookup found for a SEPA account, shown read-only. */
@Composable
fun bicFieldSection(model: PaymentUiModel, activity: PaymentActivity) {
    TbdsTextField(
        value = model.swift.value.swift,
        onValueChange = {},
        label = activity.string(R.string.bic_hint),
        readOnly = true,
    )
}

@Composable
fun swiftSection(swiftInput: SwiftInput, model: PaymentUiModel, context: Context, manager: FocusManager, activity: PaymentActivity) {
    SwiftTextField(swiftInput, model, context, manager, activity)
}

@Composable
fun dateSection(activity: PaymentActivity, model: PaymentUiModel, ibanState: State<Boolean>, manager: FocusManager, context: Context, form: PaymentForm) {
    val calendars = activity.viewModel.postingDates.observeAsState()
    val showCalendar = rememberMutableState(false)
    val showTime = rememberMutableState(false)
    activity.DateSection(calendars.value, model.date, form.calendarType, showCalendar, showTime, manager, PaymentDateSelected(model))
}

@Composable
fun currencySection(
    activity: PaymentActivity,
    scrollState: State<Boolean>,
    model: PaymentUiModel,
    form: PaymentForm,
    sectionState: MutableState<Boolean>,
    calendarType: MutableState<PaymentCalendarType>,
    manager: FocusManager,
) {
    val currencies = activity.viewModel.currencies.observeAsState()
    calendarType.value = form.calendarType
    activity.PaymentFields(model, currencies.value ?: NetworkData.Null, manager, LocalContext.current)
}

@Composable
fun notificationSection(model: PaymentUiModel, activity: PaymentActivity, notificationState: MutableState<Boolean>, scope: CoroutineScope, form: PaymentForm) {
    PaymentNextField(model, activity, notificationState, scope, form)()
}

/** Shown while the BIC lookup runs. */
@Composable
fun submitSection(activity: PaymentActivity) {
    activity.BicLoading()
}

/** Fills the form once from the payment link's prefilled payment. */
class ResponseContentLambda(
    private val state: MutableState<Any?>,
    private val response: ProcessPaymentLinkResponse,
    private val activity: PaymentActivity,
) {
    @Composable
    operator fun invoke() {
        RunOnce {
            state.value = response.prefilledPayment.toPaymentExtras(activity.store)
        }
    }
}

/** Scrolls the form to its end when the other settings open. */
fun PaymentOtherSettingsScroll(
    state: MutableState<Boolean>,
    scrollState: ScrollState,
): suspend CoroutineScope.() -> Unit = {
    if (state.value) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}

/** The charges field is read-only: a charge is picked through its click handler. */
object PaymentOtherSettingsFieldChanged : (String) -> Unit {
    override fun invoke(value: String) {}
}

class PaymentOtherSettingsToggle(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
