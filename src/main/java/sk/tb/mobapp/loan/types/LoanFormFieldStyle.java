/*
 * Display styles a loan form field may carry; PAST_DUE is the only value.
 */
package sk.tb.mobapp.loan.types;

public enum LoanFormFieldStyle {
    PAST_DUE,
}
