package sk.tb.mobapp.loan.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * Conditions of a loan benefit and whether they are met.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LoanBenefitConditions implements Serializable {

    private List<String> conditions;
    private boolean fulfilled;
    private FormattedText valueFormatted;
    private List<LoanBenefitConditions> conditionsList;

}
