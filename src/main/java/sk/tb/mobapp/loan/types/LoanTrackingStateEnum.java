package sk.tb.mobapp.loan.types;

/**
 * Stage of a tracked loan request.
 */
public enum LoanTrackingStateEnum {
    APPROVAL,
    DECISION,
    CONTRACT
}
