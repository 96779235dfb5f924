package sk.tb.mobapp.loan.types;

/**
 * State of a loan request.
 */
public enum LoanRequestStatus {
    IN_PROCESSING,
    WAITING_FOR_SIGN,
    WAITING_FOR_FEE,
    FINISHED,
    REJECTED
}
