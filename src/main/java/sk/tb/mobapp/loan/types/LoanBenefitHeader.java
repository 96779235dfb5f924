/*
 * Serializable description of a loan benefit header, with a LoanBenefitProgramType, a percentage
 * held as text and formatted title and description; Lombok generates accessors, equals and
 * hashCode over the four fields.
 */
package sk.tb.mobapp.loan.types;

import java.io.Serializable;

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
public class LoanBenefitHeader implements Serializable {

    private LoanBenefitProgramType type;
    private String percentageValue;
    private FormattedText titleFormatted;
    private FormattedText descriptionFormatted;

}
