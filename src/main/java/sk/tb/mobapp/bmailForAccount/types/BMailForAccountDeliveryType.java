package sk.tb.mobapp.bmailForAccount.types;

/**
 * How account notifications are delivered.
 */
public enum BMailForAccountDeliveryType {
    EMAIL,
    EMAIL_PGP,
    SMS,
    PUSH
}
