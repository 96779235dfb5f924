package sk.tb.ib.tatraandroid.payment.payment_form

import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.datastore.AppDataStore

/**
 * What the payment form marks in the store while it runs (AppDataStore keeps no such state of
 * its own): a payment in progress from the form's start until its request is answered, whether
 * the payment-link input was consumed, and whether the form's error dialog is up.
 */
private class PaymentFormProgress {
    var pending = false
    var inputConsumed = false
    var errorDialogShown = false
    var calendarSkipped = false
}

private val progress = WeakHashMap<AppDataStore, PaymentFormProgress>()

private val AppDataStore.paymentFormProgress: PaymentFormProgress
    get() = progress.getOrPut(this) { PaymentFormProgress() }

fun AppDataStore.markStarted() {
    paymentFormProgress.apply {
        pending = true
        inputConsumed = false
    }
}

fun AppDataStore.markConsumed() {
    paymentFormProgress.inputConsumed = true
}

fun AppDataStore.clearPending() {
    paymentFormProgress.pending = false
}

/**
 * Whether the form goes on from the message to the next field without opening the calendar; no
 * screen of the app turns the calendar off, so it opens.
 */
fun AppDataStore.isCalendarSkipped() = paymentFormProgress.calendarSkipped

fun AppDataStore.resetPaymentDialogState() {
    paymentFormProgress.errorDialogShown = false
}

/**
 * The full skin keeps its older payer picker (PayerPickerView); the lite skin's payment screens
 * use the addressee payer picker.
 */
val AppDataStore.isLegacyPayerPicker: Boolean
    get() = isFullSkin()
