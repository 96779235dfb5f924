package sk.tb.mobapp.payment.types;

/**
 * Where the data of a payment came from.
 */
public enum PaymentSource {
    SEPA_PAYMENT_FORM,
    BARCODE_EPC,
    BARCODE_PAY_BY_SQUARE,
    PAYMENT_LINK,
    PAYEE,
    MOVEMENT
}
