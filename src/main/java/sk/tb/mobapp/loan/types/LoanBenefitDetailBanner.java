package sk.tb.mobapp.loan.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

/**
 * A banner about the benefit program of the next period.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LoanBenefitDetailBanner implements Serializable {

    private FormattedText bannerTextFormatted;
    private LoanBenefitProgram futureProgram;

}
