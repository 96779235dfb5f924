package sk.tb.mobapp.card.types.directdebit;

/**
 * Direct debit of the balance of a credit card: none, or each period's minimum payment, its whole
 * balance or a fixed amount.
 */
public enum DirectDebitType {
    NO,
    MINIMUM,
    FULL,
    FIXED
}
