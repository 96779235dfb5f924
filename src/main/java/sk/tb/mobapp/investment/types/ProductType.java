package sk.tb.mobapp.investment.types;

/**
 * Distinguishes investment products from saving products.
 */
public enum ProductType {
    INVESTMENT,
    SAVING
}
