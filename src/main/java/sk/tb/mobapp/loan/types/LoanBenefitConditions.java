package sk.tb.mobapp.loan.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Conditions of a loan benefit and whether they are met.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LoanBenefitConditions implements Serializable {

    private List<String> conditions;
    private boolean fulfilled;

}
