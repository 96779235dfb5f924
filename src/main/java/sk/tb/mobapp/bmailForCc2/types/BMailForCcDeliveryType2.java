package sk.tb.mobapp.bmailForCc2.types;

/**
 * How credit card notifications are delivered.
 */
public enum BMailForCcDeliveryType2 {
    EMAIL,
    EMAIL_PGP,
    EMAIL_SMIME,
    SMS,
    PUSH
}
