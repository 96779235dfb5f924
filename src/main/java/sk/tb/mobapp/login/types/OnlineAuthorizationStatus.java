package sk.tb.mobapp.login.types;

/**
 * State of an authorization that the user confirms on another device.
 */
public enum OnlineAuthorizationStatus {
    NOT_VERIFIED,
    VERIFIED,
    CANCELLED,
    EXPIRED
}
