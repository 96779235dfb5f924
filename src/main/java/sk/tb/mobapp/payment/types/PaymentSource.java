package sk.tb.mobapp.payment.types;

/**
 * Where the data of a payment came from.
 */
public enum PaymentSource {
    BARCODE_BYSQUARE,
    BARCODE_CZQR,
    BARCODE_EPC,
    BARCODE_POST_IBAN,
    PAYMENT_LINK,
    SEPA_PAYMENT_FORM
}
