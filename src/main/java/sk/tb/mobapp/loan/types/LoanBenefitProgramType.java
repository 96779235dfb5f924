/*
 * Three constants that LoanBenefitHeader uses as its type; their order fixes ordinal() and
 * compareTo.
 */
package sk.tb.mobapp.loan.types;

import sk.tb.mobapp.annotations.Since;

/**
 * @since 3.18
 */
@Since("3.18")
public enum LoanBenefitProgramType {

    EMPTY, HALF_FULL, FULL;

}
