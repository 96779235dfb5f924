package sk.tb.ib.tatraandroid.payment.payment_form.picker

/**
 * What the payer picker offers: accounts with credit cards (in tabs), or accounts alone.
 */
enum class PayerPickerMode {
    ACCOUNTS_W_CREDIT_CARDS,
    ACCOUNTS
}
