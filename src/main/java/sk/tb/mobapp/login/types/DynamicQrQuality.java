package sk.tb.mobapp.login.types;

/**
 * Error correction level of a dynamic QR code.
 */
public enum DynamicQrQuality {
    LOW,
    MEDIUM_LOW,
    MEDIUM_HIGH,
    HIGH
}
