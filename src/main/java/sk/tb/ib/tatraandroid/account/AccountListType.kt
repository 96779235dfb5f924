package sk.tb.ib.tatraandroid.account

/**
 * Which accounts the account list shows: all of the client's, or the children's (parent section).
 */
enum class AccountListType {
    ALL,
    PARENTAL
}
