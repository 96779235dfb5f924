package sk.tb.mobapp.card.types.detail;

/**
 * A billing period of a credit card.
 */
public enum CreditPeriodId {
    ACTUAL_PERIOD
}
