/*
 * Enum of two notification channel constants, EMAIL and IBMSGB.
 */
package sk.tb.mobapp.card.types.complaint;

public enum ComplaintNotificationType {
    EMAIL, IBMSGB
}
