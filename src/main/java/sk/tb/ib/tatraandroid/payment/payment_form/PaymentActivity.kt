/*
 * Builds the Compose payment entry screen and re-derives which payment form applies whenever its
 * inputs change. InitView observes the view models, holds the remembered UI state and feeds
 * account number, date, payer, currency and SEPA countries into updatePaymentForm, which decides
 * locally or through bankParametersCall or bicByIbanCall. Data from intent extras, payment links
 * and scans is queued in pendingPaymentData and applied by prefillForm, which ends in
 * addresseeSelected. Visible sections, the date calendar and validate all follow the current
 * PaymentForm; a passing validate calls initPayment, whose result opens confirmation or maps
 * server validation errors back onto inputs.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import java.io.Serializable
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sk.tb.ib.tatraandroid.DortevikPosition
import sk.tb.ib.tatraandroid.activity.iface.IPaymentDateDialogListener
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.ActivityResultStarter
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.NetworkErrorHandler
import sk.tb.ib.tatraandroid.common.RunOnce
import sk.tb.ib.tatraandroid.common.containsAny
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoaded
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.log
import sk.tb.ib.tatraandroid.common.logState
import sk.tb.ib.tatraandroid.common.mapValue
import sk.tb.ib.tatraandroid.common.nonEmpty
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.rememberSaveableState
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common.errorRetryDialog
import sk.tb.ib.tatraandroid.common.showPaymentDateDialog
import sk.tb.ib.tatraandroid.common.showSheet
import sk.tb.ib.tatraandroid.common.showSimpleDialog
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.edi.EdiManager
import sk.tb.ib.tatraandroid.edi.EdiReturningActivity
import sk.tb.ib.tatraandroid.fragment.dialog.ConstantSymbolDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.model.PayerWithUserSettings
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.BeneficiaryPickerBottomSheetFragment
import sk.tb.ib.tatraandroid.payment.payment_form.picker.PayerPickerBottomSheetFragment
import sk.tb.ib.tatraandroid.payment.payment_form.picker.PayerPickerMode
import sk.tb.ib.tatraandroid.payment.payment_form.picker.PayerViewModelV2
import sk.tb.ib.tatraandroid.payment.widget.PaymentAddresseePayerPicker
import sk.tb.ib.tatraandroid.scanner.TatraScannerActivity
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.NetworkStateBox
import sk.tb.ib.tatraandroid.tbds.common.ParcelableInput
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.Text
import sk.tb.ib.tatraandroid.tbds.common.Validation
import sk.tb.ib.tatraandroid.tbds.common.backgroundWithAlpha
import sk.tb.ib.tatraandroid.tbds.common.parseMoney
import sk.tb.ib.tatraandroid.tbds.common.toStringStamped
import sk.tb.ib.tatraandroid.tbds.common.truncate
import sk.tb.ib.tatraandroid.tbds.composables.InputTextField
import sk.tb.ib.tatraandroid.tbds.composables.Picker
import sk.tb.ib.tatraandroid.tbds.composables.PickerTextField
import sk.tb.ib.tatraandroid.tbds.composables.TatraButton
import sk.tb.ib.tatraandroid.tbds.composables.TbImage
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.composables.ToolbarAction
import sk.tb.ib.tatraandroid.tbds.theme.AccentColor
import sk.tb.ib.tatraandroid.tbds.theme.DividerColor
import sk.tb.ib.tatraandroid.tbds.theme.LinkTextStyle
import sk.tb.ib.tatraandroid.tbds.theme.ScrimColor
import sk.tb.ib.tatraandroid.tbds.theme.SectionTitleTextStyle
import sk.tb.ib.tatraandroid.tbds.theme.SurfaceColor
import sk.tb.ib.tatraandroid.tbds.theme.toBrush
import sk.tb.ib.tatraandroid.tbds.theme.toColor
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.ib.tatraandroid.view.PayerPickerView
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.payee.type.BeneficiaryAddress
import sk.tb.mobapp.payee.type.Country
import sk.tb.mobapp.payee.type.Payee
import sk.tb.mobapp.payee.type.PayeeTemplate
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols
import sk.tb.mobapp.payment.types.PaymentCalendarItem
import sk.tb.mobapp.payment.types.PaymentCalendarType
import sk.tb.mobapp.payment.types.PaymentSource
import sk.tb.mobapp.payment.types.ReferenceE2E
import sk.tb.mobapp.payment.types.SepaPaymentSymbols
import sk.tb.mobapp.payment2.types.Payment2BankParametersRequest
import sk.tb.mobapp.payment2.types.Payment2BeneficiaryAddressPrefill
import sk.tb.mobapp.payment2.types.Payment2ChargeItem
import sk.tb.mobapp.payment2.types.Payment2Country
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanRequest
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanResponse
import sk.tb.mobapp.payment2.types.Payment2SepaCountry
import sk.tb.mobapp.settings.types.UserSettings
import sk.tb.mobapp.types.ValidationError
import sk.tb.mobapp.types.common.movements.Iban
import strings.NativeReporter

/**
 * Shared CurrencyWrapper built from two NativeReporter lookups, created once when the file's
 * top-level properties are initialized.
 */
val defaultCurrency = CurrencyWrapper(NativeReporter.get(58353), NativeReporter.get(58354))

/**
 * Needs the code match and isChargesHidden on the same country entry; when mapValue yields null
 * the answer is false.
 */
private fun NetworkData<List<Payment2SepaCountry>>.shouldHideCharges(countryCode: String) = mapValue { countries ->
    countries.any { it.countryCode == countryCode && it.isChargesHidden }
} ?: false

/**
 * Converts a prefill into a BeneficiaryAddress field by field; a null receiver gives null, and a
 * null country leaves beneficiaryCountry null.
 */
private fun Payment2BeneficiaryAddressPrefill?.toBeneficiaryAddress() = this?.run {
    BeneficiaryAddress().also {
        it.beneficiaryStreet = street
        it.beneficiaryStreetNo = streetNumber
        it.beneficiaryCity = city
        it.beneficiaryZip = postCode
        it.beneficiaryCountry = country?.run {
            Country().also { country ->
                country.name = countryName ?: countryCode
                country.code = countryCode
            }
        }
    }
}

/**
 * Chooses between the two SEPA form variants for a BIC lookup result. The INSTANT calendar needs
 * both bic.isInstant and preferInstant; for example isInstant true with preferInstant false gives
 * the FOREIGN calendar.
 */
fun List<Payment2SepaCountry>.createPaymentForm(bic: Payment2GetBicByIbanResponse, preferInstant: Boolean): PaymentForm {
    val calendarType = if (bic.isInstant && preferInstant) PaymentCalendarType.INSTANT else PaymentCalendarType.FOREIGN

    // A matching country outside both the EU and the EEA gets the non-EEA SEPA form.
    return if (any { it.countryCode == bic.countryCode && !it.isEuMember && !it.isEeaMember }) PaymentForm.NOEHPSEPA(calendarType)
    else PaymentForm.SEPA(calendarType)
}

/**
 * Lowercases the receiver before comparing it with a NativeReporter string, so the receiver's
 * letter case never changes the result.
 */
fun String.matchesLowercaseKey() = lowercase() == NativeReporter.get(58359)

fun CurrencyWrapper.isDefaultCurrency() = currencyCode.matchesLowercaseKey()

/**
 * A null code gives false here, unlike isEuroCurrency, where a null currency gives true.
 */
fun isEuro(currencyCode: String?) = currencyCode?.matchesLowercaseKey() == true

/**
 * No currency counts as euro, the form's default.
 */
fun isEuroCurrency(currency: CurrencyWrapper?) = currency == null || currency.isDefaultCurrency()

/**
 * True only when the loaded SEPA countries hold the country code.
 */
private fun containsCountry(countries: NetworkData<*>, countryCode: String) =
    ((countries as? NetworkData.Value<*>)?.value as? List<*>)?.any { (it as? Payment2SepaCountry)?.countryCode == countryCode } == true

/**
 * Activity hosting the Compose payment form; it also receives spinner picks and negative dialog
 * buttons, routed by request code in onSpinnerItemSelected and onNegativeButtonClicked.
 */
class PaymentActivity : EdiReturningActivity(),
  SpinnerDialogFragment.SpinnerDialogItemSelectListener<Serializable>,
  INegativeButtonDialogListener {

  /**
   * Read lazily from the launching intent the first time anything touches it, including the
   * payerViewModel factory and InitView.
   */
  internal val formExtras: PaymentFormExtrasV2 by lazy {
    val key = strings.E.a(20701)
    // From API 33 the typed getSerializableExtra overload is used; older versions use the
    // deprecated untyped call with a safe cast, so an extra of another type also yields null.
    val extras = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getSerializableExtra(key, PaymentFormExtrasV2::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getSerializableExtra(key) as? PaymentFormExtrasV2
    }
    // The !! throws a NullPointerException when the extra is missing or of another type, so every
    // start of this activity must supply it.
    extras!!
  }

  override val dortevikPosition = DortevikPosition.PAYMENT
  override val deeplinkType = EdiManager.DeeplinkSourceParamType.PAYMENT

  /**
   * Built by ViewModelDelegate's factory from singleton services and two intent extras: a
   * fee-payment flag that defaults to false and an optional PaymentModify, whose presence later
   * changes payerPickerMode and symbol collapsing.
   */
  val viewModel: PaymentViewModel by ViewModelDelegate(PaymentViewModel::class) { singletons: Singletons ->
    val paymentService = singletons.restServices.getPaymentService2()
    val paymentLinkService = singletons.restServices.getPaymentLinkService()
    val store = singletons.appDataStore
    val bus = singletons.eventBus
    val isFeePayment = intent.getBooleanExtra(strings.E.a(35484), false)
    val modifyKey = strings.E.a(35486)
    val modifiedPayment: PaymentModify? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getSerializableExtra(modifyKey, PaymentModify::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getSerializableExtra(modifyKey) as? PaymentModify
    }
    PaymentViewModel(paymentService, paymentLinkService, store, bus, isFeePayment, modifiedPayment)
  }

  /**
   * Business mode starts on only when the payer prefill is a full payer that is a credit card; an
   * Id prefill switches it later through setBusinessMode once the account is found.
   */
  private val payerViewModel: PayerViewModelV2 by ViewModelDelegate(PayerViewModelV2::class) { singletons: Singletons ->
    val store = singletons.appDataStore
    val prefill = formExtras.paymentData.payerPrefill
    val isBusiness = prefill is PayerPrefill.Full && prefill.payer.isCreditCard
    PayerViewModelV2(store, isBusiness)
  }

  override val isSecure = true

  /**
   * Registered in a field initializer because the Activity Result API requires registration before
   * the activity is started; the callback passes scanned codes to updateScannerData, which feeds
   * the scannerData observed in InitView.
   */
  internal val scannerLauncher =
    ActivityResultStarter(
      this,
      TatraScannerActivity::class.java,
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        handleScannerResult(result.resultCode, result.data) { code -> viewModel.updateScannerData(code) }
      }
    )

  /**
   * A pick that arrives as null clears the country input instead of keeping the old value.
   */
  internal val pickerCountryLauncher = CountrySelectionActivity.createLauncher(this) { country ->
    viewModel.uiModel.country.update(country?.let { CountryWrapper(it) })
  }

  /**
   * Maps the bank details form result to a SwiftInput: a bank from the list keeps the current
   * account number beside the uppercased SWIFT, a manual entry gets a bank label from joinBank,
   * and any other result, including null, leaves the swift input unchanged.
   */
  internal val swiftSelectionLauncher =
    SwiftBankDetailsFormActivity.createLauncher(this) { result: BankDetailsFormData? ->
      val swiftInput = when (result) {
        is BankDetailsFormPickerData -> {
          // Locale.ROOT keeps uppercasing independent of the device language, whose casing rules
          // can map some letters differently.
          val swift = result.bank.swift.uppercase(Locale.ROOT)
          SwiftInput.PickedList(
            swift,
            viewModel.uiModel.accountNumber.value,
            country = result.country,
            bank = result.bank
          )
        }

        is BankDetailsFormManualData -> {
          SwiftInput.PickedManually(
            bank = joinBank(result.name, result.country?.countryCode),
            swift = result.bic.orEmpty(),
            bankDetails = SwiftAddress(result.name, result.street, result.city, result.country)
          )
        }

        else -> null
      }
      swiftInput?.let {
        viewModel.uiModel.swift.update(it)
      }
    }

  /**
   * Currency picker that opens the loaded currency list only once currencies are a
   * NetworkData.Value; it is disabled for saving-account and credit-card payers, whose currency
   * HandleCurrencyByPayer forces to the payer's own.
   */
  @Composable
  internal fun CurrencyPicker(
    model: PaymentUiModel,
    currencies: NetworkData<*>?,
    focusManager: FocusManager,
    context: Context,
  ) {
    val payer = model.payer.value
    // Reads as payer == null || (!isSavingAccount && !isCreditCard), so with no payer chosen yet
    // the currency can still be picked.
    val enabled = payer == null || !payer.isSavingAccount && !payer.isCreditCard
    Picker(
      modifier = Modifier.padding(start = 8.dp, end = 16.dp),
      isError = false,
      label = model.currency.label(context),
      value = model.currency.value.currencyCode,
      enabled = enabled,
      onClick = {
        focusManager.clearFocus()
        if (enabled && currencies is NetworkData.Value) {
          // The request code must match the currency branch in onSpinnerItemSelected.
          SpinnerDialogFragment.show(this, model.currency.label(context), currencies.value as List<*>, 123456)
        }
      }
    )
  }

  /**
   * Shows the chosen posting date and keeps it consistent with the calendar for the current
   * PaymentCalendarType; the consistency pass runs in composition on every recomposition once
   * calendars are loaded and reports changes only through onDateSelected.
   */
  @Composable
  internal fun DatePicker(
    calendars: NetworkData<PaymentCalendars>?,
    input: ParcelableInput<DateWrapper?>,
    type: PaymentCalendarType,
    initialized: MutableState<Boolean>,
    lastType: MutableState<PaymentCalendarType>,
    focusManager: FocusManager,
    onDateSelected: (DateWrapper?) -> Unit,
  ) {
    val selected = input.value
    // Remembered per onDateSelected so the dialog callback keeps one instance across
    // recompositions; the date string is parsed by FormattingUtils.parseDate and the position
    // argument is ignored.
    val onDatePicked = androidx.compose.runtime.remember(onDateSelected) {
      { name: String, date: String, _: Int ->
        onDateSelected(DateWrapper(PaymentCalendarItem(name, FormattingUtils.parseDate(date))))
      }
    }
    // Null name or date from the dialog become empty strings before they are parsed.
    val listener = IPaymentDateDialogListener { name, date, position -> onDatePicked(name.orEmpty(), date.orEmpty(), position) }
    val label = stringResource(2131955132)
    if (calendars is NetworkData.Value) {
      // Items of the calendar for the current type; the first one serves as the default date.
      val items = calendars.value.itemsFor(type)
      run {
        if (selected == null) {
          // initialized stops the default from being reapplied: once a date was set and later
          // cleared, for example by the membership check below, the field stays empty instead of
          // jumping back to the first item. prefillForm resets the flag so a new prefill gets a
          // default again.
          if (!initialized.value) {
            onDateSelected(items.firstOrNull()?.let { DateWrapper(it) })
            initialized.value = true
          }
        } else {
          // Example: the type changes from SEPA to INSTANT while the selected value equals the
          // first SEPA item; that default is swapped for the first INSTANT item instead of being
          // kept or cleared.
          if (lastType.value != type) {
            val firstOfLastType = calendars.value.itemsFor(lastType.value).firstOrNull()
            if (firstOfLastType?.value == selected.calendarItem.value) {
              // the previous type's default date was kept, so move to the new type's default
              onDateSelected(items.firstOrNull()?.let { DateWrapper(it) })
              return@run
            }
          }
          // Otherwise the selection is re-resolved against the current items: a matching value is
          // replaced by the calendar's own item, so its name follows the loaded list, and a value
          // absent from the list clears the date, which validate then reports.
          if (items.any { it.value == selected.calendarItem.value }) {
            onDateSelected(items.firstOrNull { it.value == selected.calendarItem.value }?.let { DateWrapper(it) })
          } else if (items.none { it.value == selected.calendarItem.value }) {
            onDateSelected(null)
          }
        }
      }
      // Recorded after the checks so the next pass compares against the type used now.
      lastType.value = type
    }
    val context = LocalContext.current
    // A string constant is shown when no date is selected.
    val text = selected?.calendarItem?.name ?: strings.E.a(43865)
    // Error text comes from the input's error state, set by validate or handleValidationErrors.
    val error = input.error.value?.toStringStamped(context)
    PickerTextField(
      value = text,
      onValueChange = {},
      trailingIcon = {
        TbImage(
          2131231624,
          modifier = Modifier.size(20.dp),
          contentDescription = string(2131955132)
        )
      },
      label = label,
      error = error,
      onClick = {
        focusManager.clearFocus()
        if (calendars is NetworkData.Value) {
          // The dialog lists only the items for the current type, so any pick already belongs to
          // that calendar.
          showPaymentDateDialog(label, calendars.value.itemsFor(type), listener)
        }
      },
      readOnly = true
    )
  }

  /**
   * Padding is applied before the background, so the 16dp start inset stays transparent and only
   * the remaining width is painted as the 1dp line.
   */
  @Composable
  internal fun Divider() {
    Spacer(
      Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
        .background(DividerColor.toColor())
        .height(1.dp)
    )
  }

  /**
   * Runs whenever the payer changes; a saving-account or credit-card payer forces the currency to
   * the payer's currency, used as both code and label. Other payers leave the current currency
   * alone.
   */
  @Composable
  private fun HandleCurrencyByPayer(model: PaymentUiModel) {
    LaunchedEffect(model.payer.value) {
      val payer = model.payer.value
      if (payer != null && (payer.isSavingAccount || payer.isCreditCard)) {
        model.currency.update(CurrencyWrapper(payer.currency, payer.currency))
      }
    }
  }

  @Composable
  private fun HandleSavingPayer(model: PaymentUiModel) {
    LaunchedEffect(model.payer.value) {
      val payer = model.payer.value
      // Only an Account whose balance is AccountBalanceSaving matches, not credit cards; the
      // current addressee is cleared together with fields that still hold its values.
      if (payer is PayerBaseV2.Account && payer.balance is AccountBalanceSaving) {
        clearAddresseeFields(model.addressee.value, model)
      }
    }
  }

  /**
   * Restarts its effect whenever the scan result object changes.
   */
  @Composable
  private fun HandleScannerResult(
    result: ScannerResultV2,
    model: PaymentUiModel,
    pendingPaymentData: MutableState<PaymentData?>,
    handledResult: MutableState<ScannerResultV2?>,
  ) {
    LaunchedEffect(result) {
      // handleScannerResultUpdate skips a result that was already handled when the effect
      // restarts; scanned payment data goes through the same prefill path as extras and links.
      handleScannerResultUpdate(handledResult, result, this@PaymentActivity, model, pendingPaymentData)
    }
  }

  /**
   * Root composition of the form: observes view model LiveData, owns the remembered UI state,
   * derives the PaymentForm and lays out the sections, overlays and submit button.
   */
  @Composable
  private fun InitView() {
    val model = viewModel.uiModel
    // observeAsState turns each LiveData into Compose State; the value is null until the LiveData
    // holds one.
    val payers = payerViewModel.payers.observeAsState()
    val currencies = viewModel.currencies.observeAsState()
    val countries = viewModel.sepaCountries.observeAsState()
    val calendars = viewModel.postingDates.observeAsState()
    val scannerResult = viewModel.scannerData.observeAsState()
    val accounts = store.accountBalances().observeAsState()
    val paymentLink = viewModel.payme.observeAsState()
    val paymentInit = viewModel.paymentState.observeAsState()
    val exchangeRate = viewModel.exchangeRate.observeAsState()
    // Non-null while bicByIbanCall runs, holding the account number being looked up, and reset to
    // null in its finally block; while set, form sections hide, BicLoading shows and the submit
    // button is disabled. Saveable, so it survives recreation.
    val bicState = rememberSaveableState<Any?>(null)
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // Tells DatePicker whether a default date was already chosen; prefillForm resets or sets it.
    val dateInitialized = rememberMutableState(false)
    // Maps account number to the SWIFT found for it, so repeated lookups skip the network and
    // PrefillSwiftInput can fill the swift field.
    val bicCache = rememberMutableState(emptyMap<String, String>())
    val error = rememberMutableState<Throwable?>(null)
    // An exception from updatePaymentForm opens a retry dialog inside RunOnce; dismissing clears
    // the error and retrying calls viewModel.reload.
    error.value?.let { throwable ->
      RunOnce {
        errorRetryDialog(throwable, { error.value = null }, viewModel::reload)
      }
    }
    // Last input triple that triggered a BIC lookup; bicByIbanCall skips an identical request, and
    // updatePaymentForm clears it whenever no lookup is needed.
    val lastRequest = rememberSaveableState<LastIbanDateCurrency?>(null)
    // Starts as domestic INSTANT; the producer coroutine restarts, cancelling the previous run,
    // whenever a key changes: account number, the date's value, payer, currency or SEPA country
    // data.
    val formType = produceState<PaymentForm>(
      PaymentForm.DOMP(PaymentCalendarType.INSTANT),
      model.accountNumber.value,
      model.date.value?.calendarItem?.value,
      model.payer.value,
      model.currency.value,
      countries.value,
    ) {
      try {
        updatePaymentForm(
          model,
          this,
          LastIbanDateCurrency(model.accountNumber.value, model.date.value, model.currency.value),
          lastRequest,
          bicState,
          countries.value,
          bicCache
        )
      } catch (e: CancellationException) {
        // Cancellation caused by a key change is rethrown so the old run ends quietly instead of
        // opening the error dialog.
        throw e
      } catch (e: Exception) {
        // Any other failure, including a failed lookup call, goes to the retry dialog above.
        error.value = e
      }
    }
    logState(formType.value, strings.E.a(43872))
    val form = formType.value
    // Both effects are keyed on the resulting form: leaving FORP clears the charges, and foreign
    // forms get a cached SWIFT prefilled.
    ClearInputsOnFormChange(form, model)
    PrefillSwiftInput(model, form, bicCache)
    // Payment data waiting to be applied to the form; intent extras, payment links and scan
    // results all write here, and the effect below applies and clears it. Saveable so a pending
    // prefill survives recreation.
    val pendingPaymentData = rememberSaveableState<PaymentData?>(null)
    val scanned = scannerResult.value
    // Remembers which scan result was already handled so effect restarts do not apply it twice.
    val handledScanResult = rememberMutableState<ScannerResultV2?>(null)
    if (scanned is NetworkData.Value) {
      HandleScannerResult(scanned.value, model, pendingPaymentData, handledScanResult)
    }
    // Clearing the value after prefillForm restarts this effect with null, which does nothing, so
    // each piece of data is applied once.
    LaunchedEffect(pendingPaymentData.value) {
      pendingPaymentData.value?.let { data ->
        prefillForm(model, data, dateInitialized, store)
        pendingPaymentData.value = null
      }
    }
    val payerPrefill = rememberMutableState<PayerPrefill?>(null)
    // rememberSaveable runs the block only on first composition and restores the saved true
    // afterwards, so intent extras are queued once and not again after recreation.
    rememberSaveable {
      pendingPaymentData.value = formExtras.paymentData
      payerPrefill.value = formExtras.paymentData.payerPrefill
      true
    }
    // PrefillPayer takes the first loaded payer only when there is no payer and no prefill, while
    // PresetPayerOnAccountsLoaded applies the prefill once accounts load.
    PrefillPayer(model, payers, formExtras.paymentData)
    PresetPayerOnAccountsLoaded(model, payerPrefill, accounts.value, store)
    HandleCurrencyByPayer(model)
    HandleSavingPayer(model)
    // Each handler receives the load state and the reload call for its own data.
    NetworkErrorHandler(currencies.value) { viewModel.loadCurrencies() }
    NetworkErrorHandler(countries.value) { viewModel.loadSepaCountryList() }
    NetworkErrorHandler(calendars.value) { viewModel.loadPostingDates() }
    NetworkErrorHandler(exchangeRate.value) { viewModel.loadExchangeRate() }
    val context = LocalContext.current
    // Symbols start collapsed only for a new payment whose prefilled addressee has no payment
    // symbols and when the intent flag asks for it; handleValidationErrors can still expand them.
    val collapseSymbols = viewModel.paymentModify == null &&
      formExtras.paymentData.addressee?.hasPaymentSymbols != true &&
      shouldCollapseSymbols()
    val symbolsExpanded = rememberMutableState(!collapseSymbols)
    // statusBarsPadding is needed because afterCreate turns off decor fitting, so the content is
    // drawn under the system bars.
    Column(Modifier.statusBarsPadding()) {
      ToolBar(
        stringResource(2131955180),
        { finish() },
        ToolbarAction(
          2131231695,
          string(2131953519),
          onClick = { WebActivity.startHelp(this@PaymentActivity, WebActivity.HelpType.PAYMENT_INIT) }
        )
      )
      val scrollState = rememberScrollState()
      // weight(1f) gives the box the height left under the toolbar; the scrolling column, the
      // network overlays and the bottom-aligned button are stacked inside it.
      Box(Modifier.fillMaxWidth().weight(1f)) {
        Column(Modifier.verticalScroll(scrollState)) {
          // The payer picker is first in the scroll column, which is why the missing-payer dialog
          // below scrolls to 0.
          PayerPicker(model.payer, store.userSettings().value as UserSettings?, focusManager)
          Section(
            Modifier.padding(top = 4.dp, bottom = if (bicState.value == null) 16.dp else 0.dp)
          ) {
            AddresseePicker(model.payer.value, model.addressee, model.accountNumber, model, store, focusManager)
            // Each account number change looks up a saved addressee with autofill on.
            LaunchedEffect(model.accountNumber.value) {
              handleAccountNumberChange(model.accountNumber.value, model, true)
            }
            Divider()
            Row(verticalAlignment = Alignment.CenterVertically) {
              InputTextField(model.amount, modifier = Modifier.weight(1f))
              CurrencyPicker(model, currencies.value, focusManager, context)
            }
            // Only the domestic form carries its own calendar type; every other form uses the
            // FOREIGN calendar.
            val type = (form as? PaymentForm.DOMP)?.calendarType ?: PaymentCalendarType.FOREIGN
            // Starts at the first type seen and is then kept current by DatePicker itself.
            val lastType = rememberMutableState(type)
            DatePicker(calendars.value, model.date, type, dateInitialized, lastType, focusManager) {
              model.date.update(it)
            }
            // Overlays the scrim and spinner while bicState is set.
            if (bicState.value != null) {
              BicLoading()
            }
          }
          // The following sections all hide while the BIC lookup runs, because the form may change
          // once it ends.
          ShowIf((form is PaymentForm.SEPA || form is PaymentForm.NOEHPSEPA) && bicState.value == null) {
            Others(model, form, focusManager)
          }
          // Payment symbols are shown for the domestic form only, behind the MoreLess toggle.
          ShowIf(form is PaymentForm.DOMP && bicState.value == null) {
            Column {
              Others(model, form, focusManager)
              Section {
                val scrollRequest = rememberMutableState(false)
                MoreLess(symbolsExpanded, scrollRequest)
                ShowIf(symbolsExpanded.value) {
                  Column {
                    InputTextField(model.symbols.variableSymbol)
                    InputTextField(model.symbols.specificSymbol)
                    InputTextField(model.symbols.constantSymbol)
                    InputTextField(model.symbols.reference)
                  }
                }
                // Scrolls to the bottom only when the toggle has just opened the symbols, bringing
                // the new fields into view.
                LaunchedEffect(scrollRequest.value) {
                  if (scrollRequest.value) {
                    scrollState.animateScrollTo(scrollState.maxValue)
                  }
                }
              }
            }
          }
          // Address fields appear for FORP and the non-EEA SEPA form, where validate requires city
          // and country.
          ShowIf(form.isForeignOrNoehpSepa && bicState.value == null) {
            Address(model, form, focusManager)
          }
          // Charges are offered only for FORP outside SEPA countries, matching the charges check
          // in validate.
          ShowIf(form is PaymentForm.FORP && !form.isSepaCountry && bicState.value == null) {
            OtherSettings(model, context, scrollState, focusManager)
          }
          // Leaves room at the end of the scroll content so the bottom-aligned submit button does
          // not cover the last field.
          Spacer(Modifier.height(84.dp))
        }
        // Overlay for scanner processing; an error opens a dialog whose actions do nothing, and
        // values are handled by HandleScannerResult.
        NetworkStateBox(
          Modifier.fillMaxSize().backgroundWithAlpha(),
          data = scannerResult.value,
          onError = { e ->
            LaunchedEffect(e) {
              errorRetryDialog(e, {}, {})
            }
          },
          onValue = {}
        )
        // Payment link data is turned into PaymentData with toPaymentExtras and queued in
        // pendingPaymentData; a failed link opens a dialog whose retry action closes the activity.
        NetworkStateBox(
          Modifier.fillMaxSize().backgroundWithAlpha(),
          data = paymentLink.value,
          onError = { e ->
            RunOnce {
              errorRetryDialog(e, {}, { finish() })
            }
          },
          onValue = { data ->
            RunOnce {
              pendingPaymentData.value = data.prefilledPayment.toPaymentExtras(store)
            }
          }
        )
        NetworkStateBox(
          Modifier.fillMaxSize().backgroundWithAlpha(),
          data = accounts.value,
          onError = { e ->
            RunOnce {
              errorRetryDialog(e, {}, {})
            }
          },
          onValue = {}
        )
        // A failed payment init is shown on the inputs when any server validation error names a
        // property from formFields, otherwise as a dialog; a successful result opens the
        // confirmation screen.
        NetworkStateBox(
          Modifier.fillMaxSize().backgroundWithAlpha(),
          data = paymentInit.value,
          onError = { e ->
            RunOnce {
              val errors = ApiErrorTranslator.getValidationErrors(e).takeIf { it.isNotEmpty() }
              if (errors != null && errors.any { it.property in formFields() }) {
                handleValidationErrors(errors, model, symbolsExpanded)
              } else {
                errorRetryDialog(e, {}, {})
              }
            }
          },
          onValue = { result: PaymentInitResultV2 ->
            RunOnce {
              showResult(result)
            }
          }
        )
        // Holds the message validate chose; a non-null value opens a dialog whose button clears
        // it.
        val dialogMessage = rememberMutableState<String?>(null)
        val message = dialogMessage.value
        if (message != null) {
          LaunchedEffect(message) {
            showSimpleDialog(
              string(2131953498),
              message,
              positiveButton = 2131953534 to { dialogMessage.value = null }
            )
            // When the message equals the text validate uses for a missing payer, the form scrolls
            // to the top where the payer picker is.
            if (dialogMessage.value == string(2131955091)) {
              scrollState.animateScrollTo(0)
            }
          }
        }
        // Aligned to the bottom of the box and padded for the navigation bar, so it floats over
        // the scrolling content.
        TatraButton(
          Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .navigationBarsPadding()
            .align(Alignment.BottomCenter),
          stringResource(2131953582),
          enabled = bicState.value == null &&
            !paymentInit.value.isLoading &&
            !scannerResult.value.isLoading,
          onClick = {
            focusManager.clearFocus()
            if (validate(model, form, dialogMessage, exchangeRate.value, context)) {
              // Payment init runs only after local validation passes and uses the form currently
              // derived by produceState.
              viewModel.initPayment(form)
            }
          }
        )
      }
    }
  }

  /**
   * Toggle row for an expandable section; scrollRequest copies the new expanded value, so callers
   * scroll only when opening, and the arrow icon turns 180 degrees while expanded.
   */
  @Composable
  private fun MoreLess(expanded: MutableState<Boolean>, scrollRequest: MutableState<Boolean>) {
    Row(
      Modifier
        .fillMaxWidth()
        .clickable {
          expanded.value = !expanded.value
          scrollRequest.value = expanded.value
        },
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        string(if (expanded.value) 2131955129 else 2131955130),
        Modifier.padding(vertical = 16.dp, horizontal = 4.dp),
        style = LinkTextStyle
      )
      TbImage(
        2131231648,
        modifier = Modifier.size(20.dp).rotate(if (expanded.value) 180f else 0f)
      )
    }
  }

  /**
   * Charges section for FORP outside SEPA countries: it loads charge options, preselects the first
   * one when none is chosen, and lets the user pick another through a spinner dialog with request
   * code 7890, handled in onSpinnerItemSelected.
   */
  @Composable
  private fun OtherSettings(
    model: PaymentUiModel,
    context: Context,
    scrollState: ScrollState,
    focusManager: FocusManager,
  ) {
    val charges = viewModel.forpCharges.observeAsState()
    val selected = model.charges.value
    NetworkErrorHandler(charges.value) { viewModel.loadForpCharges() }
    // Runs in composition: as soon as charges load and nothing is selected, the first option is
    // written into the model; ClearInputsOnFormChange nulls the charges on other forms, so
    // returning to FORP selects the first option again.
    charges.value?.let { data ->
      data.onValue { (items): NetworkData.Value<List<ForpChargesWrapper>> ->
        if (selected == null) {
          items.firstOrNull()?.let { model.charges.update(it) }
        }
      }
    }
    // The picker starts hidden; validate checks the charges whether or not it is expanded.
    val expanded = rememberMutableState(false)
    Section {
      val scrollRequest = rememberMutableState(false)
      MoreLess(expanded, scrollRequest)
      ShowIf(expanded.value) {
        PickerTextField(
          value = model.charges.label(context),
          onValueChange = {},
          onClick = {
            focusManager.clearFocus()
            charges.value?.let { data ->
              data.onValue { (items) -> SpinnerDialogFragment.show(this, model.charges.label(context), items as List<*>, 7890) }
            }
          }
        )
      }
      // Same scroll-to-bottom behaviour as the symbols section in InitView.
      LaunchedEffect(scrollRequest.value) {
        if (scrollRequest.value) {
          scrollState.animateScrollTo(scrollState.maxValue)
        }
      }
    }
  }

  /**
   * Beneficiary name appears only on SEPA-compatible forms and the SWIFT picker only on foreign
   * forms, matching the checks in validate; the description is always shown. The SWIFT picker
   * opens the bank details form, whose result arrives in swiftSelectionLauncher.
   */
  @Composable
  internal fun Others(model: PaymentUiModel, form: PaymentForm, focusManager: FocusManager) {
    Section(Modifier.padding(bottom = 16.dp)) {
      if (form.isSepaCompatible) {
        InputTextField(model.beneficiaryName)
      }
      if (form.isForeign) {
        PickerTextField(
          value = model.swift.value.value,
          onValueChange = {},
          onClick = {
            focusManager.clearFocus()
            swiftSelectionLauncher.start()
          }
        )
      }
      InputTextField(model.description)
    }
  }

  /**
   * Binds the legacy payer view: an account passes its balance and a credit card its card, each
   * with user settings, anything else passes null, and the last argument is true only when no
   * payer is chosen. The click handler captures the payer given here, so PayerPicker rebinds on
   * every update.
   */
  internal fun bindPayerPickerView(
    view: PayerPickerView, settings: UserSettings?, focusManager: FocusManager, input: ParcelableInput<PayerBaseV2?>, payer: PayerBaseV2?,
  ) {
    view.setData(
      when (payer) {
        is PayerBaseV2.Account -> PayerWithUserSettings(payer.balance, settings)
        is PayerBaseV2.CreditCard -> PayerWithUserSettings(payer.card, settings)
        else -> null
      },
      2131955028,
      true,
      payer == null
    )
    view.setOnPickPayerClickListener {
      focusManager.clearFocus()
      showPayerPickerBottomSheet(input, payer.toSelection())
    }
  }

  /**
   * Binds the newer payer picker; its third setup argument is true only when no payer is chosen
   * and prefill is disabled in the intent extras.
   */
  internal fun bindAddresseePayerPicker(
    picker: PaymentAddresseePayerPicker, settings: UserSettings?, focusManager: FocusManager, input: ParcelableInput<PayerBaseV2?>, payer: PayerBaseV2?,
  ) {
    picker.setup(
      payer,
      settings?.preferredAccountBalanceType,
      payer == null && !formExtras.paymentData.prefillEnabled
    )
    picker.setOnClickListener {
      focusManager.clearFocus()
      showPayerPickerBottomSheet(input, payer.toSelection())
    }
  }

  /**
   * A store flag chooses between the two payer views; factory and update call the same bind
   * function, so each recomposition pushes the latest payer and settings into the view.
   */
  @Composable
  internal fun PayerPicker(input: ParcelableInput<PayerBaseV2?>, settings: UserSettings?, focusManager: FocusManager) {
    if (store.isLegacyPayerPicker) {
      AndroidView(
        factory = { PayerPickerView(it).also { view -> bindPayerPickerView(view, settings, focusManager, input, input.value) } },
        modifier = Modifier,
        update = { view -> bindPayerPickerView(view, settings, focusManager, input, input.value) }
      )
    } else {
      AndroidView(
        factory = { PaymentAddresseePayerPicker(it).also { picker -> bindAddresseePayerPicker(picker, settings, focusManager, input, input.value) } },
        modifier = Modifier.fillMaxWidth(),
        update = { picker -> bindAddresseePayerPicker(picker, settings, focusManager, input, input.value) }
      )
    }
  }

  /**
   * Decides the form for a SEPA IBAN by asking the bank parameters service on Dispatchers.IO.
   * Without a date no request is made and localPaymentForm decides; an exception from the call
   * also falls back to it. Example: a non-TB IBAN, no currency chosen (euro by isEuroCurrency),
   * payer currency null and bankParameters.isInstant true give DOMP(INSTANT); a payer whose
   * currency fails isEuro gives DOMP(FOREIGN) instead.
   */
  private suspend fun bankParametersCall(
    scope: ProduceStateScope<PaymentForm>,
    iban: Iban,
    payer: PayerBaseV2?,
    date: DateWrapper?,
    currency: CurrencyWrapper?,
  ) {
    if (date == null) {
      localPaymentForm(iban, scope, currency, payer)
      return
    }
    withContext(Dispatchers.IO) {
      try {
        val service = viewModel.paymentService
        val request = Payment2BankParametersRequest()
        request.iban = iban
        request.date = date.calendarItem.value
        request.tbAccountId = payer?.accountId2
        val bankParameters = service.getBankParameters(request)
        // Branches on whether the IBAN is one of the bank's own accounts (isTBAccount) and whether
        // the form currency counts as euro; a TB IBAN with a non-euro currency is the only case
        // that gives MAFP.
        scope.value = if (!iban.isTBAccount && isEuroCurrency(currency)) {
          val payerCurrency = payer?.currency
          PaymentForm.DOMP(
            if (payerCurrency != null && !isEuro(payerCurrency)) {
              PaymentCalendarType.FOREIGN
            } else if (bankParameters.isInstant) {
              PaymentCalendarType.INSTANT
            } else {
              PaymentCalendarType.SEPA
            }
          )
        } else if (iban.isTBAccount && !isEuroCurrency(currency)) {
          PaymentForm.MAFP
        } else {
          // Reached with a TB IBAN and a euro currency, since updatePaymentForm sends non-TB SEPA
          // IBANs with a non-euro currency to FORP first. The bank's account currency decides:
          // non-euro gives FOREIGN, euro gives SEPA unless the payer's currency is known and not
          // euro.
          PaymentForm.DOMP(
            if (isEuro(bankParameters.currency)) {
              val payerCurrency = payer?.currency
              if (payerCurrency != null && !isEuro(payerCurrency)) {
                PaymentCalendarType.FOREIGN
              } else {
                PaymentCalendarType.SEPA
              }
            } else {
              PaymentCalendarType.FOREIGN
            }
          )
        }
      } catch (e: Exception) {
        localPaymentForm(iban, scope, currency, payer)
      }
    }
  }

  // Decides the form without asking the bank parameters service.
  private fun localPaymentForm(
    iban: Iban,
    scope: ProduceStateScope<PaymentForm>,
    currency: CurrencyWrapper?,
    payer: PayerBaseV2?,
  ) {
    // Unlike bankParametersCall this never picks INSTANT. Example: a non-TB IBAN with a euro
    // currency and a payer in a non-euro currency gives DOMP(FOREIGN); with no payer it gives
    // DOMP(SEPA).
    val isTBAccount = iban.isTBAccount
    scope.value = if (!isTBAccount && isEuroCurrency(currency)) {
      val payerCurrency = payer?.currency
      PaymentForm.DOMP(
        if (payerCurrency != null && !isEuro(payerCurrency)) PaymentCalendarType.FOREIGN
        else PaymentCalendarType.SEPA
      )
    } else if (isTBAccount && !isEuroCurrency(currency)) {
      PaymentForm.MAFP
    } else {
      // Here a payer without a currency gives FOREIGN, whereas the first branch treats a missing
      // payer currency as SEPA.
      val payerCurrency = payer?.currency
      PaymentForm.DOMP(
        if (payerCurrency != null && isEuro(payerCurrency)) PaymentCalendarType.SEPA
        else PaymentCalendarType.FOREIGN
      )
    }
  }

  /**
   * Picks the first loaded payer when the form has none and the data carries no payer prefill;
   * keyed on the payer list so it runs again once payers finish loading.
   */
  @Composable
  private fun PrefillPayer(model: PaymentUiModel, payers: State<NetworkData<List<PayerBaseV2>>?>, data: PaymentData) {
    LaunchedEffect(payers.value, model.payer) {
      if (model.payer.value == null && data.payerPrefill == null) {
        val loaded = payers.value
        if (loaded is NetworkData.Value) loaded.value.firstOrNull()?.let { model.payer.update(it) }
      }
    }
  }

  /**
   * Looks up the SWIFT for a valid non-SEPA IBAN paid in euro and switches the form to FORP. A
   * LastIbanDateCurrency equal to the previous run's returns early and leaves the form as it is.
   * Errors propagate to the produceState block in InitView, which opens the retry dialog.
   */
  private suspend fun bicByIbanCall(
    model: PaymentUiModel,
    lastRequestState: MutableState<LastIbanDateCurrency?>,
    lastRequest: LastIbanDateCurrency,
    bicState: MutableState<Any?>,
    scope: ProduceStateScope<PaymentForm>,
    countries: NetworkData<*>?,
    bicCache: MutableState<Map<String, String>>,
    accountNumber: String,
    payer: PayerBaseV2?,
    date: DateWrapper?,
    currency: CurrencyWrapper?,
  ) {
    withContext(Dispatchers.IO) {
      if (lastRequestState.value == lastRequest) {
        return@withContext
      }
      lastRequestState.value = lastRequest
      // bicState hides the form sections and disables submit until the finally block clears it,
      // whether the lookup succeeds, fails or is cancelled.
      bicState.value = accountNumber
      try {
        // The cache is consulted first, keyed by account number; the service request also carries
        // the date value and the payer's account id.
        val bic = bicCache.value[accountNumber] ?: viewModel.paymentService.getBicByIban(
          Payment2GetBicByIbanRequest().also {
            it.iban = Iban(accountNumber)
            it.date = date?.calendarItem?.value
            it.tbAccountId = payer?.accountId2
          }
        ).swift
        // Cache entries accumulate per account number for as long as the remembered state lives.
        bicCache.value = bicCache.value + (accountNumber to bic)
        // The first two characters of the IBAN are its country code; FORP's flag tells whether
        // that country is in the loaded SEPA list, which later hides the charges section. Example:
        // with the list loaded and holding that country, the form becomes FORP(true).
        scope.value = PaymentForm.FORP(countries != null && containsCountry(countries, accountNumber.substring(0, 2)))
      } finally {
        bicState.value = null
      }
    }
  }

  /**
   * When the form is foreign and a SWIFT is cached for the current account number, enters it as
   * keyboard input marked not invalid. It reruns on account number, date value, payer and
   * addressee input changes and on every form change, so the cached value overwrites whatever
   * swift was there.
   */
  @Composable
  private fun PrefillSwiftInput(model: PaymentUiModel, form: PaymentForm, bicCache: MutableState<Map<String, String>>) {
    LaunchedEffect(
      model.accountNumber.value,
      model.date.value?.calendarItem?.value,
      model.payer,
      model.addressee,
      form
    ) {
      val bic = bicCache.value[model.accountNumber.value]
      if (form.isForeign && bic != null) {
        model.swift.update(SwiftInput.Keyboard(bic, model.accountNumber.value, false))
      }
    }
  }

  /**
   * Applies the payer prefill in composition once account balances have loaded, since an Id
   * prefill needs store.findAccount; a full payer is used as is, and an unknown id sets the payer
   * to null. Setting applied and clearing payerPrefill both stop it from running again.
   */
  @Composable
  private fun PresetPayerOnAccountsLoaded(
    model: PaymentUiModel,
    payerPrefill: MutableState<PayerPrefill?>,
    accounts: NetworkData<*>?,
    store: AppDataStore,
  ) {
    val applied = rememberMutableState(false)
    val prefill = payerPrefill.value
    if (isLoaded(accounts) && !applied.value && prefill != null) {
      model.payer.update(
        when (prefill) {
          is PayerPrefill.Full -> prefill.payer
          is PayerPrefill.Id -> store.findAccount(prefill.accountId)?.let { account ->
            PayerBaseV2.Account(account).also { payerViewModel.setBusinessMode(it.isCreditCard) }
          }
        }
      )
      applied.value = true
      payerPrefill.value = null
    }
  }

  /**
   * Derives the PaymentForm from account number, currency, date and payer; the first matching
   * branch wins, so order matters. Example: a valid SEPA IBAN of another bank with a non-euro
   * currency gives FORP(true) with no network call, while the same IBAN in euro goes to
   * bankParametersCall. When no branch matches, such as a valid non-SEPA IBAN in euro with no date
   * yet, scope.value is left as it was.
   */
  internal suspend fun updatePaymentForm(
    model: PaymentUiModel,
    scope: ProduceStateScope<PaymentForm>,
    lastRequest: LastIbanDateCurrency,
    lastRequestState: MutableState<LastIbanDateCurrency?>,
    bicState: MutableState<Any?>,
    countries: NetworkData<*>?,
    bicCache: MutableState<Map<String, String>>,
  ) {
    log(strings.E.a(43883), strings.E.a(43884))
    val accountNumber = model.accountNumber.value
    val currency = model.currency.value
    val date = model.date.value
    val payer = model.payer.value
    val isSepaIban = accountNumber.isValidIban() && IbanUtils.isSepa(accountNumber)
    val isNonSepaIban = accountNumber.isValidIban() && !IbanUtils.isSepa(accountNumber)
    val isEuro = isEuroCurrency(currency)
    // A BIC lookup needs a valid non-SEPA IBAN, a euro or unset currency and a date, because the
    // lookup request carries the date.
    val needsBic = isNonSepaIban && isEuro && date != null
    // Forgetting the last request when no lookup is needed makes a later return to the same inputs
    // run the lookup again instead of being skipped as a duplicate.
    if (!needsBic) {
      lastRequestState.value = null
    }
    when {
      // Saving-account and credit-card payers always get domestic SEPA, whatever the account
      // number.
      payer is PayerBaseV2.Account && payer.balance is AccountBalanceSaving || payer is PayerBaseV2.CreditCard ->
        scope.value = PaymentForm.DOMP(PaymentCalendarType.SEPA)

      // Numbers accepted by isForeignAccountNumber go straight to FORP without a SEPA country
      // check.
      accountNumber.isForeignAccountNumber() ->
        scope.value = PaymentForm.FORP(false)

      // A valid non-SEPA IBAN with a non-euro currency needs no lookup; the SEPA flag comes from
      // the IBAN's first two characters, and stays false while countries are null.
      isNonSepaIban && !isEuro -> {
        var isSepaCountry = false
        if (countries != null) {
          isSepaCountry = containsCountry(countries, accountNumber.substring(0, 2))
        }
        scope.value = PaymentForm.FORP(isSepaCountry)
      }

      needsBic ->
        bicByIbanCall(
          model, lastRequestState, lastRequest, bicState, scope, countries, bicCache,
          accountNumber, payer, date, currency
        )

      // Covers empty and partly typed numbers, which keep the domestic SEPA layout while the user
      // types.
      !accountNumber.isValidIban() ->
        scope.value = PaymentForm.DOMP(PaymentCalendarType.SEPA)

      // A SEPA IBAN of another bank paid in a non-euro currency becomes FORP for a SEPA country
      // without asking the bank parameters service.
      isSepaIban && !IbanUtils.parseIban(accountNumber).isTBAccount && !isEuroCurrency(currency) ->
        scope.value = PaymentForm.FORP(true)

      // Remaining SEPA IBANs ask the bank parameters service, or are decided locally when no date
      // is set.
      isSepaIban ->
        bankParametersCall(scope, IbanUtils.parseIban(accountNumber), payer, date, currency)

      date != null ->
        scope.value = PaymentForm.DOMP(PaymentCalendarType.INSTANT)
    }
  }

  /**
   * Card-like column: the top padding comes before the surface background, leaving a transparent
   * 16dp gap above, and the caller's modifier is chained after the background, so its padding
   * falls inside the painted area.
   */
  @Composable
  internal fun Section(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(
      Modifier
        .fillMaxWidth()
        .padding(top = 16.dp)
        .background(SurfaceColor.toColor())
        .then(modifier)
    ) {
      content()
    }
  }

  /**
   * Property names of server validation errors that can be shown on form inputs; if any returned
   * error matches one, InitView passes all errors to handleValidationErrors instead of opening a
   * dialog.
   */
  private fun formFields(): List<String> = listOf(
    strings.E.a(43890),
    strings.E.a(43891),
    strings.E.a(43892),
    strings.E.a(43893),
    strings.E.a(43894),
    strings.E.a(43895),
    strings.E.a(43896),
    strings.E.a(43888),
    strings.E.a(43889),
  )

  /**
   * AnimatedVisibility animates showing and hiding and removes the content from composition once
   * it is hidden.
   */
  @Composable
  private fun ShowIf(visible: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(visible = visible) {
      content()
    }
  }

  /**
   * Intent flag; a missing extra means the symbols are not collapsed.
   */
  private fun shouldCollapseSymbols(): Boolean = intent.getBooleanExtra(strings.E.a(43898), false)

  /**
   * Applies a constant symbol picked in the dialog only if every validator of the constant symbol
   * input accepts it; a rejected code changes nothing. The reference is then rebuilt from the
   * symbols when any of the three is non-empty, and set to a string constant when all are empty.
   */
  internal fun onConstantSymbolSelected(model: PaymentUiModel, title: String) {
    val passesValidation =
      model.symbols.constantSymbol.validators.all {
        it.invoke(title)
      }
    if (passesValidation) {
      model.symbols.constantSymbol.update(title)
      if (title.isNotEmpty() ||
        model.symbols.variableSymbol.value.isNotEmpty() ||
        model.symbols.specificSymbol.value.isNotEmpty()
      ) {
        model.symbols.reference.update(model.symbols.summary())
      } else {
        model.symbols.reference.update(strings.E.a(43899))
      }
    }
  }

  /**
   * Reacts to the typed account number: a value that is neither an IBAN nor a foreign account
   * number clears the addressee fields; otherwise the addressee that store.findAddressee returns
   * for the number and current beneficiary name replaces the current one when they differ, and
   * autoFill decides whether its saved details are copied in.
   */
  internal fun handleAccountNumberChange(accountNumber: String, model: PaymentUiModel, autoFill: Boolean) {
    val current = model.addressee.value
    val found = store.findAddressee(accountNumber, model.beneficiaryName.value, true)
    if (!IbanUtils.isIban(accountNumber) && !accountNumber.isForeignAccountNumber()) {
      clearAddresseeFields(current, model)
    } else if (found != current) {
      clearAddresseeFields(current, model)
      addresseeSelected(store.findAddressee(accountNumber, model.beneficiaryName.value, true), autoFill, model)
    }
  }

  /**
   * Modifying an existing payment limits the picker to accounts; a new payment also offers credit
   * cards.
   */
  private fun payerPickerMode(): PayerPickerMode {
    val allowedType: PayerPickerMode? =
      if (viewModel.paymentModify != null) {
        null
      } else {
        PayerPickerMode.ACCOUNTS_W_CREDIT_CARDS
      }
    return allowedType ?: PayerPickerMode.ACCOUNTS
  }

  /**
   * Copies saved details of the selected beneficiary: a Payee supplies the address, a
   * PayeeTemplate supplies description, amount and symbols. A SWIFT prefill is applied afterwards
   * only when the addressee identifier is a foreign account number, and it is marked not invalid.
   */
  private fun fillFromBeneficiary(addressee: Addressee, model: PaymentUiModel) {
    if (addressee is Addressee.BeneficiaryType) {
      val pb = addressee.payee
      if (pb is Payee) {
        fillAddress(model, pb.beneficiaryAddress)
      }
      if (pb is PayeeTemplate) {
        // A template without a description overwrites any earlier one with a string constant.
        model.description.update(pb.paymentDescription ?: strings.E.a(43900))
        val amount = pb.amount
        if (amount != null) {
          // A template without an amount keeps the current amount.
          model.amount.update(FormattingUtils.formatAmount(amount, null))
        }
        fillSymbols(model, pb.paymentSymbols)
      }
    }
    val prefill = addressee.createSwiftPrefill()
    if (prefill != null) {
      val bankBook = swiftInputFor(prefill, addressee.identifier.orEmpty(), false)
      if (bankBook != null) {
        if (addressee.identifier.orEmpty().isForeignAccountNumber()) {
          model.swift.update(bankBook)
        }
      }
    }
  }

  /**
   * Applies one PaymentData to the form after reset: payer, beneficiary address, SWIFT, amount,
   * currency, date, description, external id, charge and symbols, and the addressee last. Putting
   * the addressee last lets addresseeSelected with autofill overwrite the address, description,
   * amount and symbols set above with the saved beneficiary's values.
   */
  internal fun prefillForm(
    model: PaymentUiModel,
    data: PaymentData,
    dateInitialized: MutableState<Boolean>,
    store: AppDataStore,
  ) {
    log(data, strings.E.a(43902))
    // reset runs first, so anything the data leaves out starts from the model's reset state.
    model.reset()
    // Cleared so DatePicker picks a default date unless the data supplies one below.
    dateInitialized.value = false
    model.payer.update(
      when (val prefill = data.payerPrefill) {
        is PayerPrefill.Full -> prefill.payer
        is PayerPrefill.Id -> store.findAccount(prefill.accountId)?.let { account ->
          PayerBaseV2.Account(account).also { payerViewModel.setBusinessMode(it.isCreditCard) }
        }
        // With no prefill, the payer input's current value is written back.
        null -> model.payer.value
      }
    )
    val empty = strings.E.a(43903)
    // Without an addressee the account number is overwritten with a string constant, so a number
    // left from earlier does not keep driving the form decision.
    if (data.addressee == null) {
      model.accountNumber.update(empty)
    }
    data.beneficiaryAddressPrefill?.let { fillAddress(model, it.toBeneficiaryAddress()) }
    data.swiftPrefill?.let { prefill ->
      swiftInputFor(prefill, data.addressee?.identifier ?: empty, true)?.let {
        model.swift.update(it)
      }
    }
    // A missing amount is formatted from zero, which validate rejects until a positive amount is
    // entered.
    model.amount.update(FormattingUtils.formatAmount(data.amount ?: BigDecimal.ZERO, null))
    data.currency?.let { model.currency.update(it) }
    data.date?.let { date ->
      model.date.update(DateWrapper(PaymentCalendarItem(FormattingUtils.formatDate(date), date)))
      // A supplied date marks the date as initialized, so DatePicker keeps it instead of choosing
      // a default; DatePicker still clears it when that value is not in the current calendar's
      // items.
      dateInitialized.value = true
    }
    model.description.update(data.note ?: empty)
    // externalId is assigned even when null, replacing any earlier one.
    model.externalId = data.externalId
    data.charge?.let { charge ->
      model.charges.update(
        ForpChargesWrapper(true, Payment2ChargeItem().apply {
          this.charge = charge
          title = charge.name
          subTitle = charge.name
        })
      )
    }
    fillSymbols(model, data.symbols)
    // prefillEnabled decides whether the saved beneficiary's details are copied over the values
    // set above.
    data.addressee?.let { addresseeSelected(it, data.prefillEnabled, model) }
  }

  /**
   * Removes the addressee and clears only the fields that still equal values taken from that
   * beneficiary, so user edits survive. Example: a payee's street was prefilled but the user typed
   * another one; that street stays while a still-matching city and country are cleared. For other
   * addressee types nothing else is cleared.
   */
  internal fun clearAddresseeFields(addressee: Addressee?, model: PaymentUiModel) {
    model.addressee.update(null)
    val empty = strings.E.a(43905)
    if (addressee is Addressee.BeneficiaryType &&
      model.beneficiaryName.value == addressee.displayName(model.paymentSource, store)
    ) {
      model.beneficiaryName.update(empty)
    }
    if (addressee is Addressee.BeneficiaryType) {
      val address = when (val payee = addressee.payee) {
        is PayeeTemplate -> null
        is Payee -> payee.beneficiaryAddress
        else -> null
      }
      if (model.street.value == address?.beneficiaryStreet) {
        model.street.update(empty)
      }
      if (model.streetNumber.value == address?.beneficiaryStreetNo) {
        model.streetNumber.update(empty)
      }
      if (model.city.value == address?.beneficiaryCity) {
        model.city.update(empty)
      }
      // Countries are compared by code; when both codes are null the country input is set to null
      // as well.
      if (model.country.value?.country?.countryCode == address?.beneficiaryCountry?.code) {
        model.country.update(null)
      }
    }
  }

  /**
   * Attaches server validation messages to inputs; properties not in the local fields list are
   * skipped. One property marks both the addressee and the account number inputs, and a reference
   * or variable symbol error expands the symbols section so the message is visible.
   */
  internal fun handleValidationErrors(
    errors: Collection<ValidationError>,
    model: PaymentUiModel,
    symbolsExpanded: MutableState<Boolean>,
  ) {
    val referenceField = strings.E.a(43917)
    val variableSymbolField = strings.E.a(43918)
    val fields = listOf(
      strings.E.a(43908),
      strings.E.a(43909),
      strings.E.a(43910),
      strings.E.a(43911),
      strings.E.a(43912),
      strings.E.a(43913),
      strings.E.a(43914),
      strings.E.a(43915),
      strings.E.a(43916),
      strings.E.a(43906),
      strings.E.a(43907),
    )
    for (error in errors) {
      if (!fields.contains(error.property)) continue
      when (error.property) {
        strings.E.a(43928) -> model.description.setError(Text.Pure(error.message))
        referenceField -> model.symbols.reference.setError(Text.Pure(error.message))
        strings.E.a(43927) -> model.beneficiaryName.setError(Text.Pure(error.message))
        strings.E.a(43926) -> model.country.setError(Text.Pure(error.message))
        strings.E.a(43925) -> model.amount.setError(Text.Pure(error.message))
        strings.E.a(43924) -> {
          model.addressee.setError(Text.Pure(error.message))
          model.accountNumber.setError(Text.Pure(error.message))
        }
        variableSymbolField -> model.symbols.variableSymbol.setError(Text.Pure(error.message))
        strings.E.a(43923) -> model.payer.setError(Text.Pure(error.message))
        strings.E.a(43922) -> model.currency.setError(Text.Pure(error.message))
        strings.E.a(43921) -> model.date.setError(Text.Pure(error.message))
        strings.E.a(43920) -> model.city.setError(Text.Pure(error.message))
      }
    }
    // symbol errors are hidden while the symbols section is collapsed
    if (listOf(referenceField, variableSymbolField).containsAny(errors.map { it.property })) {
      symbolsExpanded.value = true
    }
  }

  /**
   * Sets the beneficiary name from the addressee's display name, or a string constant when that is
   * empty. For payments from a barcode or payment link whose addressee is already saved, an
   * information dialog is shown first.
   */
  private fun setupAccountName(addressee: Addressee?, model: PaymentUiModel) {
    val name = addressee?.displayName(model.paymentSource, store)
    if (name != null
      && listOf(
        PaymentSource.BARCODE_BYSQUARE,
        PaymentSource.BARCODE_EPC,
        PaymentSource.BARCODE_CZQR,
        PaymentSource.PAYMENT_LINK
      ).contains(model.paymentSource)
      && addressee?.isSaved(store) == true) {
      showSimpleDialog(
        string(2131953583),
        string(2131955094),
        true,
        dialogButton(2131953534) {}
      )
    }
    model.beneficiaryName.update(name.takeIf { it.nonEmpty() } ?: strings.E.a(43929))
  }

  /**
   * Writes beneficiary address fields, passing limits of 35, 70, 16 and 16 characters to truncate
   * for city, street, number and zip. A null address or country sets the country input to null,
   * and the country name falls back to its code.
   */
  private fun fillAddress(model: PaymentUiModel, data: BeneficiaryAddress?) {
    model.city.update(truncate(data?.beneficiaryCity, 35))
    model.street.update(truncate(data?.beneficiaryStreet, 70))
    model.streetNumber.update(truncate(data?.beneficiaryStreetNo, 16))
    model.zip.update(truncate(data?.beneficiaryZip, 16))
    model.country
      .update(
        if (data?.beneficiaryCountry != null)
          CountryWrapper(Payment2Country().apply {
            // Inside apply, countryCode on the next line refers to this value just assigned on the
            // new Payment2Country.
            countryCode = data.beneficiaryCountry?.code
            countryName = data.beneficiaryCountry?.name ?: countryCode
          })
        else
          null
      )
  }

  /**
   * Domestic symbols fill all three inputs and rebuild the reference from them unless the user
   * edited the reference; an end-to-end reference fills only the reference; null clears every
   * symbol. Other SepaPaymentSymbols types leave the inputs unchanged.
   */
  private fun fillSymbols(model: PaymentUiModel, data: SepaPaymentSymbols?) {
    when (data) {
      is DomesticPaymentSymbols -> {
        model.symbols.variableSymbol.update(data.variableSymbol)
        model.symbols.specificSymbol.update(data.specificSymbol)
        model.symbols.constantSymbol.update(data.constantSymbol)
        if (!model.symbols.isReferenceEdited) {
          model.symbols.reference.update(model.symbols.summary())
        }
      }

      is ReferenceE2E -> {
        model.symbols.reference.update(data.value)
      }

      null -> model.symbols.clearAll()
    }
  }

  /**
   * A payee picked in the sheet becomes a beneficiary addressee applied with autofill, which can
   * change the account number and so rerun the form decision; an analytics event is tracked when
   * the sheet is shown.
   */
  internal fun showBeneficiaryPickerBottomSheet(selection: PayerSelection, model: PaymentUiModel) {
    showSheet(BeneficiaryPickerBottomSheetFragment(selection) {
      addresseeSelected(Addressee.createBeneficiary(it, null), true, model)
    })
    analytics.trackEvent(
      strings.E.a(43936),
      TBAnalyticsService.params(strings.E.a(43934), strings.E.a(43935))
    )
  }

  /**
   * The mode comes from payerPickerMode, and the picked payer is written back to the same input,
   * restarting the effects keyed on the payer.
   */
  private fun showPayerPickerBottomSheet(input: ParcelableInput<PayerBaseV2?>, selection: PayerSelection) {
    PayerPickerBottomSheetFragment.showPayerPicker(
      this,
      payerPickerMode(),
      payerViewModel,
      (store.userSettings().value as UserSettings?)?.preferredAccountBalanceType,
      selection,
      PayerPickerBottomSheetFragment.Companion.PayerPickerAnalyticsSource.PAYMENT
    ) { payer -> input.update(payer) }
  }

  /**
   * Opens the confirmation screen, flagging it when the result carries a modify part.
   */
  internal fun showResult(v: PaymentInitResultV2) =
    PaymentConfirmActivity.start(this, v, v.modify != null)

  /**
   * Builds a bank label from the name passed through truncate with limit 16, followed by one
   * suffix holding the country code when it is non-blank and a different constant when it is null
   * or blank.
   */
  private fun joinBank(name: String?, country: String?): String {
    val suffix = country?.takeIf { !it.isBlank() }?.let { strings.E.a(43937) + it } ?: strings.E.a(43938)
    return truncate(name, 16) + suffix
  }

  /**
   * Turns a SWIFT prefill into a SwiftInput: address-based prefills become a manual bank entry, or
   * null when none of the checked bank fields is set, and a simple value becomes keyboard input.
   * Both callers pass the addressee identifier as the swift argument.
   */
  private fun swiftInputFor(
    book: SwiftPrefill,
    swift: String,
    swiftInvalid: Boolean,
  ): SwiftInput? {
    val empty = strings.E.a(43939)
    return when (book) {
      is SwiftPrefill.BankAddress ->
        if (book.address.name != null
          || book.address.country != null
          || book.address.name != null
          || book.address.street != null)
          SwiftInput.PickedManually(
            bank = joinBank(book.address.name, book.address.country?.countryCode),
            swift = swift,
            swiftInvalid = swiftInvalid,
            bankDetails = SwiftAddress(
              book.address.name ?: empty,
              book.address.street ?: empty,
              book.address.city ?: empty,
              book.address.country,
            ),
          )
        else
          null

      is SwiftPrefill.BankAddressBenef ->
        if (book.address.bankName != null
          || book.address.bankCountry != null
          || book.address.bankName != null
          || book.address.bankStreet != null)
          // Missing bank name, street or city become a string constant, and the bank country is
          // rebuilt as a Payment2Country from the beneficiary bank country's code and name.
          SwiftInput.PickedManually(
            bank = joinBank(book.address.bankName, book.address.bankCountry?.code ?: empty),
            swift = swift,
            swiftInvalid = swiftInvalid,
            bankDetails = SwiftAddress(
              book.address.bankName ?: empty,
              book.address.bankStreet ?: empty,
              book.address.bankCity ?: empty,
              Payment2Country().apply {
                countryCode = book.address.bankCountry?.code
                countryName = book.address.bankCountry?.name
              },
            ),
          )
        else
          null

      is SwiftPrefill.Simple -> SwiftInput.Keyboard(book.value, swift, swiftInvalid)
    }
  }

  /**
   * Makes the addressee current, copies its identifier into the account number only when it
   * differs, sets the beneficiary name, and with autoFill copies saved details. A changed account
   * number restarts InitView's account number effect, which calls handleAccountNumberChange.
   */
  internal fun addresseeSelected(addressee: Addressee, autoFill: Boolean, model: PaymentUiModel) {
    model.addressee.update(addressee)
    if (addressee.identifier != model.accountNumber.value) {
      model.accountNumber.update(addressee.identifier.orEmpty())
    }

    setupAccountName(addressee, model)

    if (autoFill) {
      fillFromBeneficiary(addressee, model)
    }
  }

  /**
   * Reports a validation message as an analytics error; validate calls it only for the payer,
   * addressee, account number, amount and date checks.
   */
  private fun sendAnalytics(errorMessage: String) {
    analytics.trackError(
      strings.E.a(43941),
      TBAnalyticsService.params(strings.E.a(43940), errorMessage)
    )
  }

  /**
   * Beneficiary address section for FORP and the non-EEA SEPA form. Street is marked mandatory
   * only on FORP and city always, mirroring validate; the country field opens
   * CountrySelectionActivity, whose result goes through pickerCountryLauncher.
   */
  @Composable
  private fun Address(model: PaymentUiModel, form: PaymentForm, focusManager: FocusManager) {
    val context = LocalContext.current
    Section(Modifier.padding(bottom = 16.dp)) {
      Text(string(2131955141), Modifier.padding(16.dp), style = SectionTitleTextStyle)
      InputTextField(
        model.street,
        label = string(2131955140),
        isMandatory = form is PaymentForm.FORP,
        capitalization = KeyboardCapitalization.Words
      )
      InputTextField(model.streetNumber, label = string(2131955139))
      InputTextField(
        model.city,
        label = string(2131955137),
        isMandatory = true,
        capitalization = KeyboardCapitalization.Words
      )
      InputTextField(model.zip, label = string(2131955142))
      val countryName = model.country.value?.country?.countryName
      val error = model.country.error.value?.toStringStamped(context)
      PickerTextField(
        value = countryName ?: strings.E.a(700),
        onValueChange = {},
        trailingIcon = { TbImage(2131231648, modifier = Modifier.size(20.dp)) },
        label = string(2131955138),
        error = error,
        onClick = {
          focusManager.clearFocus()
          pickerCountryLauncher.start()
        },
        readOnly = true,
      )
    }
  }

  /**
   * Scrim with a spinner shown while a BIC lookup runs; the 82dp bottom padding lifts the spinner
   * above the box's centre.
   */
  @Composable
  internal fun BicLoading() {
    Box(
      Modifier
        .fillMaxSize()
        .padding(top = 16.dp)
        .background(ScrimColor.toBrush())
    ) {
      CircularProgressIndicator(
        Modifier.padding(bottom = 82.dp).align(Alignment.Center),
        color = AccentColor.toColor()
      )
    }
  }

  /**
   * Charges belong to FORP only, so any other form drops the selection; OtherSettings preselects
   * again if FORP comes back.
   */
  @Composable
  private fun ClearInputsOnFormChange(form: PaymentForm, model: PaymentUiModel) {
    LaunchedEffect(form) {
      if (form !is PaymentForm.FORP) {
        model.charges.update(null)
      }
    }
  }

  /**
   * Request code 161 resets the stored payment dialog state; other codes are ignored.
   */
  override fun onNegativeButtonClicked(requestCode: Int) {
    when (requestCode) {
      161 -> store.resetPaymentDialogState()
    }
  }

  /**
   * Dispatches spinner picks by request code: 29 expects a constant symbol, 123456 comes from
   * CurrencyPicker and 7890 from OtherSettings. Each branch also checks the item type, so an
   * unexpected item is ignored.
   */
  override fun onSpinnerItemSelected(requestCode: Int, position: Int, item: Serializable) {
    when (requestCode) {
      29 -> {
        if (item is ConstantSymbolDialogFragment.ConstantSymbolWrapper) {
          onConstantSymbolSelected(viewModel.uiModel, item.code().orEmpty())
        }
      }

      123456 -> {
        if (item is CurrencyWrapper) {
          viewModel.uiModel.currency.update(item)
        }
      }

      7890 -> {
        if (item is ForpChargesWrapper) {
          viewModel.uiModel.charges.update(item)
        }
      }
    }
  }

  /**
   * Sets the Compose content and passes the note to setPaymentLinkInput, whose result InitView
   * shows through the payment link overlay. Scanner data and screen tracking run only when bundle
   * is null, so recreation neither reapplies the scan nor tracks the screen twice. Turning off
   * decor fitting lets content draw under the system bars, which InitView pads for.
   */
  override fun afterCreate(bundle: Bundle?) {
    showContent { InitView() }
    formExtras.note?.let { viewModel.setPaymentLinkInput(it) }
    if (bundle == null) formExtras.scannerData?.let { viewModel.updateScannerData(it) }
    if (bundle == null) {
      analytics.trackScreen(strings.E.a(43946))
    }
    WindowCompat.setDecorFitsSystemWindows(window, false)
  }

  override fun afterResume() {}

  /**
   * Checks every rule without stopping at the first failure: each failing rule marks its input and
   * sets validator.enabled, and the dialog shows the message of the last failing rule in this
   * order. Returns true only when nothing failed. networkData is the exchange rate state passed by
   * InitView.
   */
  fun validate(
    model: PaymentUiModel,
    form: PaymentForm,
    snackbarState: MutableState<String?>,
    networkData: NetworkData<*>?,
    context: Context,
  ): Boolean {
    var snackbarMessage: String? = null

    val validator = Validation()

    if (model.payer.value == null) {
      validator.enabled = true
      val message = context.string(2131955091)
      snackbarMessage = message
      model.payer.showError(message)
      sendAnalytics(message)
    }
    if (model.addressee.value == null) {
      validator.enabled = true
      val message = context.string(2131955090)
      snackbarMessage = message
      model.addressee.showError(message)
      sendAnalytics(message)
    }

    val acc = model.accountNumber.value
    // Account number rules: blank first, then a length of 1 or 2, then form-specific. On FORP a
    // value that looks like an IBAN must be a valid IBAN and anything else must be a foreign
    // account number; other forms always need a valid IBAN. Example: a two-character value gets
    // the length message on every form.
    val accountError: Int? = when {
      acc.isBlank() -> 2131955090
      acc.length in 1..2 -> 2131955078
      form is PaymentForm.FORP -> when {
        acc.looksLikeIban() -> if (!acc.isValidIban()) 2131955099 else null
        else -> if (!acc.isForeignAccountNumber()) 2131955078 else null
      }
      else -> if (!acc.isValidIban()) 2131955099 else null
    }
    accountError?.let { modal ->
      validator.enabled = true
      val message = context.string(modal)
      snackbarMessage = message
      model.accountNumber.showError(message)
      sendAnalytics(message)
    }

    // Beneficiary name is required only on forms where Others shows it.
    if (form.isSepaCompatible && model.beneficiaryName.value.isBlank()) {
      validator.enabled = true
      val message = context.string(2131953505, context.string(2131955136))
      snackbarMessage = message
      model.beneficiaryName.showError(message)
    }

    val swiftState = model.swift.value

    // On foreign forms typed keyboard SWIFT input must pass the isInvalidSwift check and any SWIFT
    // must be non-blank; the blank check comes second, so its message wins when both fail.
    if (form.isForeign) {
      if (swiftState is SwiftInput.Keyboard && isInvalidSwift(swiftState.value)) {
        validator.enabled = true
        val message = context.string(2131955189)
        snackbarMessage = message
        model.swift.showError(message)
      }

      if (swiftState.value.isBlank()) {
        validator.enabled = true
        val message = context.string(2131953505, context.string(2131955166))
        snackbarMessage = message
        model.swift.showError(message)
      }
    }

    // The amount from parseMoney must be above zero, so the zero default from prefillForm fails
    // here.
    if (parseMoney(model.amount.value).amount <= BigDecimal.ZERO) {
      validator.enabled = true
      val message = context.string(2131953499)
      snackbarMessage = message
      model.amount.showError(message)
      sendAnalytics(message)
    }

    val currency = model.currency.value
    // A failed exchange rate load is reported on the currency input.
    if (networkData != null && networkData.isFailure) {
      validator.enabled = true
      val message = context.string(2131955074)
      snackbarMessage = message
      model.currency.showError(message)
    }

    if (!currency.currencyCode.nonEmpty()) {
      validator.enabled = true
      val message = context.string(2131953505, context.string(2131955069))
      snackbarMessage = message
      model.currency.showError(message)
    }

    if (model.date.value == null) {
      validator.enabled = true
      val message = context.string(2131955089)
      snackbarMessage = message
      model.date.showError(message)
      sendAnalytics(message)
    }

    if (form is PaymentForm.FORP) {
      if (model.street.value.isBlank()) {
        validator.enabled = true
        val message = context.string(2131953505, context.string(2131955140))
        snackbarMessage = message
        model.street.showError(message)
      }

      // Charges are required only outside SEPA countries, the same case in which OtherSettings
      // offers them.
      if (!form.isSepaCountry && model.charges.value == null) {
        validator.enabled = true
        val message = context.string(2131953505, context.string(2131955122))
        snackbarMessage = message
        model.charges.showError(message)
      }
    }

    // City and country are required on FORP and the non-EEA SEPA form, the forms that show the
    // Address section.
    if (form.isForeignOrNoehpSepa) {
      if (model.city.value.isBlank()) {
        validator.enabled = true
        val message = context.string(2131953505, context.string(2131955137))
        snackbarMessage = message
        model.city.showError(message)
      }

      if (model.country.value == null) {
        validator.enabled = true
        val message = context.string(2131953505, context.string(2131955138))
        snackbarMessage = message
        model.country.showError(message)
      }
    }

    // Null clears a previous dialog message when all checks pass.
    snackbarState.value = snackbarMessage

    return !validator.enabled
  }

  /**
   * Addressee field that opens the beneficiary picker sheet. The hint serves as the label only
   * while the text is blank, and the addressee error is shown only when the account number input
   * also carries an error.
   */
  @Composable
  fun AddresseePicker(
    payer: PayerBaseV2?,
    addresseeInput: ParcelableInput<Addressee?>,
    accountNumber: StringInput,
    model: PaymentUiModel,
    store: AppDataStore,
    focusManager: FocusManager,
  ) {
    val context = LocalContext.current
    val text = addresseeInput.value?.label ?: strings.E.a(43957)
    val hint = stringResource(2131955143)
    val label = if (text.isBlank()) hint else null
    val isEmpty = addresseeInput.value == null
    val error = addresseeInput.error.value?.toStringStamped(context)
    val shownError = if (accountNumber.error.value != null) error else null
    PickerTextField(
      value = text,
      onValueChange = {},
      trailingIcon = { TbImage(2131231648, modifier = Modifier.size(20.dp)) },
      label = label,
      error = shownError,
      onClick = {
        focusManager.clearFocus()
        showBeneficiaryPickerBottomSheet(payer.toSelection(), model)
      },
      isPlaceholder = isEmpty
    )
  }

  companion object
}
