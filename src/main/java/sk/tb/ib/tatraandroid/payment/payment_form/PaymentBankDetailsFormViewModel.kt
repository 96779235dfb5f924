/*
 * Holds state for the bank details form in two modes: picking a listed bank with its country, or
 * entering bank name, address, BIC and country by hand. The constructor prefills whichever mode
 * the given data belongs to. buildFormData runs validate for the requested mode and returns
 * BankDetailsFormPickerData or BankDetailsFormManualData, or null when a check fails. Failing
 * checks set error states on uiModel inputs and publish a string resource through errorMessage.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.Text
import sk.tb.ib.tatraandroid.tbds.common.Validation
import sk.tb.ib.tatraandroid.tbds.common.isNotEmpty
import sk.tb.mobapp.payment2.types.Payment2Bank
import sk.tb.mobapp.payment2.types.Payment2Country
import strings.NativeReporter

class PaymentBankDetailsFormViewModel(data: BankDetailsFormData?) : ViewModel() {

    /**
     * Starts in manual mode only when prefilled with manual data; picker data or null starts in
     * picker mode.
     */
    val manualFlag = MutableLiveData(data is BankDetailsFormManualData)
    val bank = MutableLiveData<Payment2Bank>()
    val country = MutableLiveData<Payment2Country>()
    val manualCountry = MutableLiveData<Payment2Country>()
    val errorMessage = MutableLiveData<Int?>()

    val uiModel = BankDetailsFormUiModel()

    init {
        when (data) {
            is BankDetailsFormPickerData -> {
                bank.setValue(data.bank)
                country.setValue(data.country)
            }
            is BankDetailsFormManualData -> {
                manualCountry.setValue(data.country)
                uiModel.apply {
                    // A missing BIC becomes a NativeReporter string constant.
                    bic.setText(data.bic ?: NativeReporter.get(51197))
                    bankName.setText(data.name)
                    address.setText(data.street)
                }
            }
            null -> {}
        }
    }

    /**
     * Each failing check marks an input through clearInput and overwrites errorCode, so the last
     * failure wins; in manual mode the order is country, address, bank name, BIC, so a missing
     * BIC's message beats the others. In picker mode a missing bank marks the iban input and a
     * missing country the name input.
     */
    private fun validate(isManual: Boolean): Boolean {
        val validation = Validation()
        var errorCode : Int? = null
        if (isManual) {
            if (manualCountry.value == null) {
                validation.enabled = true
                uiModel.country.clearInput()

                errorCode = R.string.paywiz_countryrequired
            }
            if (!isNotEmpty(uiModel.address)) {
                validation.enabled = true
                uiModel.address.clearInput()

                errorCode = R.string.paywiz_addressrequired
            }
            if (!isNotEmpty(uiModel.bankName)) {
                validation.enabled = true
                uiModel.bankName.clearInput()

                errorCode = R.string.paywiz_bankrequired
            }

            if (!isNotEmpty(uiModel.bic)) {
                validation.enabled = true
                uiModel.bic.clearInput()

                errorCode = R.string.paywiz_swiftrequired
            }
        } else {
            if (bank.value == null) {
                validation.enabled = true
                uiModel.iban.clearInput()

                errorCode = 2131955174
            }
            if (country.value == null) {
                validation.enabled = true
                uiModel.name.clearInput()

                errorCode = 2131955175
            }
        }

        // postValue delivers the value on the main thread later, so observers see it after this
        // returns; null clears an earlier message.
        errorMessage.postValue(errorCode)
        return !validation.enabled
    }

    fun buildFormData(isManual: Boolean) =
        if (!validate(isManual)) null
        else when (isManual) {
            // The non-null assertions rely on validate having just checked these values; the city
            // slot is passed as null.
            true -> BankDetailsFormManualData(uiModel.bankName.text, uiModel.address.text, null, manualCountry.value!!, uiModel.bic.text)
            false -> BankDetailsFormPickerData(country.value!!, bank.value!!)
        }
}

/**
 * Sets the input's error state to a NativeReporter text and leaves the typed text as it is.
 */
fun StringInput.clearInput() {
    errorState.value = Text.Pure(NativeReporter.get(9724))
}
