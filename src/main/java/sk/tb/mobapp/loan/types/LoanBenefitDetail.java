package sk.tb.mobapp.loan.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

/**
 * The benefit (reward) program of a loan: the current one, the history and the next period's
 * banner.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LoanBenefitDetail implements Serializable {

    private LoanBenefitHeader headerData;
    private String urlLinkBenefitProgram;
    private LoanBenefitDetailBanner detailBanner;
    private LoanBenefitProgram actualProgram;
    private List<LoanBenefitProgram> historyPrograms;
    private FormattedText historyInfoText;

}
