package sk.tb.mobapp.settings.types;

/**
 * Which balance of an account the app shows.
 */
public enum AccountBalanceType {
    CURRENT_BALANCE,
    AVAILABLE_BALANCE
}
