/*
 * Enum of eight kinds of card transaction complaint, from non-performed or duplicated transactions
 * to OTHER.
 */
package sk.tb.mobapp.card.types.complaint;

public enum MovementComplaintType {
    TRANS_NOT_PERFORMED, TRANS_NOT_RECOGNIZED, TRANS_DUPLICATION, ATM_WRONG_AMOUNT, TRANS_WRONG_AMOUNT,
    ORDER_NOT_DELIVERED, TRANS_OTHER_WAY, OTHER
}
