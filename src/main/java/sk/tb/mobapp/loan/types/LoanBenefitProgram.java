/*
 * Serializable description of a loan benefit program, with its type, rates, amounts, texts and
 * conditions; Lombok generates accessors, equals and hashCode, except for conditionList, whose
 * accessors are written by hand under the name fulfillment.
 */
package sk.tb.mobapp.loan.types;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * @since 3.18
 */
@Since("3.18")
@Getter
@Setter
@EqualsAndHashCode
public class LoanBenefitProgram implements Serializable {

    private String programType;
    private String Date;
    private String interestRate;
    private String paymentAmount;
    // exposed as "fulfillment" instead of the field name
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private LoanBenefitConditions conditionList;
    private FormattedText infoText;
    private FormattedText conditionsText;

    /**
     * Returns the stored reference itself, so callers share it. conditionList is still a
     * non-static field, so it takes part in the Lombok equals and hashCode.
     */
    public LoanBenefitConditions getFulfillment() {
       return conditionList;

    }

    public void setFulfillment(LoanBenefitConditions conditionList) {
        this.conditionList = conditionList;
    }

}
