package sk.tb.mobapp.settings.types;

/**
 * Which balance of an account the app shows.
 */
public enum AccountBalanceType {
    ACCOUNT_BALANCE,
    CLEARED_DISPOSABLE_BALANCE,
    CURRENT_BALANCE,
    DISPOSABLE_BALANCE
}
