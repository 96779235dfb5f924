package sk.tb.ib.tatraandroid.activity.iface

/**
 * Hears the payment date picked in PaymentDateDialogFragment: the date as shown, the name of the
 * calendar entry it belongs to, and the request code (or the picked position).
 */
fun interface IPaymentDateDialogListener {
    fun onPaymentDateSelected(date: String?, reference: String?, requestCode: Int)
}
