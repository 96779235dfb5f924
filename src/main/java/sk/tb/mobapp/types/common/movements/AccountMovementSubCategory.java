package sk.tb.mobapp.types.common.movements;

/**
 * Finer kind of a transfer or direct debit.
 */
public enum AccountMovementSubCategory {
}
