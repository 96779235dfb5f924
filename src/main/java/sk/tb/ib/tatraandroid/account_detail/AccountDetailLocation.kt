package sk.tb.ib.tatraandroid.account_detail

/**
 * Where the account detail was opened from.
 */
enum class AccountDetailLocation {
    FORM,
    BANK,
    PARENT,
}
