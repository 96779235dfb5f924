/*
 * Holds the setup step's payer choice, starting at PayerSelection.None, and starts loading payment
 * setup data on creation.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.datastore.AppDataStore

class PaymentSetupViewModel(private val dataStore: AppDataStore) : ViewModel() {

    val payerSelection = MutableLiveData<PayerSelection>(PayerSelection.None)

    init {
        dataStore.loadPaymentSetupData()
    }
}
