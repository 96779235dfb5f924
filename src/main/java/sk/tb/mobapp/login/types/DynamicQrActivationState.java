package sk.tb.mobapp.login.types;

/**
 * State of an activation by a dynamic QR code.
 */
public enum DynamicQrActivationState {
    PENDING,
    ACCEPTED,
    CONFIRMED,
    CANCELLED
}
