package sk.tb.ib.tatraandroid.payment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.math.BigDecimal
import java.util.Date
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPaymentService2
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadExecutor
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.fragment.dialog.ConstantSymbolDialogFragment
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentCalendars
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols
import sk.tb.mobapp.payment.types.ReferenceE2E
import sk.tb.mobapp.payment.types.SepaPaymentSymbols
import sk.tb.mobapp.payment2.types.ConstantSymbol

/**
 * The payment request form: the account the money is asked into, the amount, message, due date
 * and symbols. Submitting a valid form hands on the request (PaymentRequestData) that the
 * payer is shown.
 */
class PaymentRequestFormViewModel(
    private val owner: LifecycleOwner,
    private val store: AppDataStore,
    private val paymentService: RestPaymentService2,
) : ViewModel() {

    /**
     * The symbols are domestic when any of the three is filled, else the payer reference when
     * that is, else none.
     */
    class FormData(
        private val amount: BigDecimal? = null,
        private val message: String? = null,
        private val dueDate: Date? = null,
        private val variableSymbol: String = "",
        private val specificSymbol: String = "",
        private val constantSymbol: String = "",
        private val payerReference: String = "",
    ) {
        fun amount() = amount
        fun message() = message
        fun dueDate() = dueDate

        fun symbols(): SepaPaymentSymbols? = when {
            variableSymbol.isNotEmpty() || specificSymbol.isNotEmpty() || constantSymbol.isNotEmpty() ->
                DomesticPaymentSymbols(variableSymbol, specificSymbol, constantSymbol)
            payerReference.isNotEmpty() -> ReferenceE2E(payerReference)
            else -> null
        }

        fun copy(
            amount: BigDecimal? = this.amount,
            message: String? = this.message,
            dueDate: Date? = this.dueDate,
            variableSymbol: String = this.variableSymbol,
            specificSymbol: String = this.specificSymbol,
            constantSymbol: String = this.constantSymbol,
            payerReference: String = this.payerReference,
        ) = FormData(amount, message, dueDate, variableSymbol, specificSymbol, constantSymbol, payerReference)
    }

    class ValidationFailedError(private val amountValid: Boolean) : Exception() {
        fun isAmountValid() = amountValid
    }

    private val payer = MutableLiveData<PayerBase?>(null)
    private val formData = MutableLiveData(FormData())
    private val initialFormData = MutableLiveData<FormData>()
    private val payerPickerEvent = MutableLiveData<ErrorableData<List<PayerBase>>>()
    private val calendarsEvent = MutableLiveData<ErrorableData<PaymentCalendars>>()
    private val constantSymbolsEvent = MutableLiveData<ErrorableData<List<ConstantSymbol>>>()
    private val submitEvent = MutableLiveData<ErrorableData<PaymentRequestData>>()

    fun payer(): LiveData<PayerBase?> = payer
    fun formData(): LiveData<FormData> = formData
    fun initialFormData(): LiveData<FormData> = initialFormData
    fun payerPickerEvent(): LiveData<ErrorableData<List<PayerBase>>> = payerPickerEvent
    fun calendarsEvent(): LiveData<ErrorableData<PaymentCalendars>> = calendarsEvent
    fun constantSymbolsEvent(): LiveData<ErrorableData<List<ConstantSymbol>>> = constantSymbolsEvent
    fun submitEvent(): LiveData<ErrorableData<PaymentRequestData>> = submitEvent

    /**
     * Only the client's accounts can receive money, so the picker offers no cards.
     */
    fun payerPickerConfig() = sk.tb.ib.tatraandroid.payment.payment_form.picker.PayerPickerMode.ACCOUNTS

    /**
     * The request's values fill the form once; its IBAN picks the account when the store holds it.
     */
    fun init(data: PaymentRequestData?) {
        if (initialFormData.value != null) return
        val symbols = data?.symbols
        val initial = FormData(
            amount = data?.amount,
            message = data?.message,
            dueDate = data?.dueDate,
            variableSymbol = (symbols as? DomesticPaymentSymbols)?.variableSymbol.orEmpty(),
            specificSymbol = (symbols as? DomesticPaymentSymbols)?.specificSymbol.orEmpty(),
            constantSymbol = (symbols as? DomesticPaymentSymbols)?.constantSymbol.orEmpty(),
            payerReference = (symbols as? ReferenceE2E)?.value.orEmpty(),
        )
        initialFormData.value = initial
        formData.value = initial
        store.accountBalances().observe(owner) { balances ->
            if (payer.value == null && balances is NetworkData.Value) {
                val accounts = balances.value.accounts.orEmpty()
                (accounts.firstOrNull { data?.iban != null && it.iban == data.iban } ?: accounts.singleOrNull())
                    ?.let { payer.value = PayerBase(it) }
            }
        }
    }

    fun pickPayer() {
        val balances = store.accountBalances().value as? NetworkData.Value
        val payers = balances?.value?.accounts.orEmpty().map { PayerBase(it) }
        payerPickerEvent.value = ErrorableData(ErrorableData.State.VALUE, payers, null)
    }

    fun selectPayer(payer: PayerBase) {
        this.payer.value = payer
    }

    /**
     * A failed load hands on null, for which the form shows a message instead of the dialog.
     */
    fun pickDueDate() = loadEvent(calendarsEvent) { PaymentCalendars.fromPostingDates(paymentService.postingDates) }

    fun pickConstantSymbol() = loadEvent(constantSymbolsEvent) { paymentService.constantSymbols.constantSymbolList }

    fun selectConstantSymbol(symbol: ConstantSymbolDialogFragment.ConstantSymbolWrapper) = setConstantSymbol(symbol.code().orEmpty())

    fun setAmount(text: String) = update { it.copy(amount = FormattingUtils.parseAmount(text)) }

    fun setMessage(text: String) = update { it.copy(message = text) }

    fun setVariableSymbol(text: String) = update { it.copy(variableSymbol = text) }

    fun setSpecificSymbol(text: String) = update { it.copy(specificSymbol = text) }

    fun setConstantSymbol(text: String) = update { it.copy(constantSymbol = text) }

    fun setPayerReference(text: String) = update { it.copy(payerReference = text) }

    fun setDueDate(date: String) = update { it.copy(dueDate = FormattingUtils.parseDate(date)) }

    /**
     * A request needs an amount above zero; it is asked into the chosen account's IBAN.
     */
    fun submit() {
        val form = formData.value ?: FormData()
        val amount = form.amount()
        val iban = payer.value?.account?.iban
        submitEvent.value = if (amount == null || amount.signum() <= 0) {
            ErrorableData(ErrorableData.State.ERROR, null, ValidationFailedError(false))
        } else if (iban == null) {
            ErrorableData(ErrorableData.State.ERROR, null, ValidationFailedError(true))
        } else {
            val data = PaymentRequestData(iban, amount, form.dueDate(), form.symbols(), form.message())
            ErrorableData(ErrorableData.State.VALUE, data, null)
        }
    }

    private fun update(change: (FormData) -> FormData) {
        formData.value = change(formData.value ?: FormData())
    }

    private fun <T> loadEvent(event: MutableLiveData<ErrorableData<T>>, load: () -> T) {
        loadExecutor.execute {
            val value = try {
                load()
            } catch (e: Exception) {
                null
            }
            event.postValue(ErrorableData(ErrorableData.State.VALUE, value, null))
        }
    }
}
