package sk.tb.mobapp.ecommerce.types;

/**
 * How the client reached an e-commerce payment.
 */
public enum ECommercePaymentSource {
    BUTTON,
    QR
}
