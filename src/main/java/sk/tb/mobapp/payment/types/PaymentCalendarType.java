package sk.tb.mobapp.payment.types;

/**
 * Which calendar of posting days a payment follows.
 */
public enum PaymentCalendarType {
    SEPA,
    INSTANT,
    FOREIGN
}
