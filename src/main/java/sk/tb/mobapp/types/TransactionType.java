package sk.tb.mobapp.types;

/**
 * Direction of a movement.
 */
public enum TransactionType {
    DEBIT,
    CREDIT
}
