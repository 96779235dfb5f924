package sk.tb.mobapp.card.types.directdebit;

/**
 * Direct debit of the balance of a credit card.
 */
public enum DirectDebitType {
    NO
}
