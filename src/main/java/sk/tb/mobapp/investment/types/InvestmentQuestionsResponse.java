/*
 * Serializable holder for the investment and mutual fund question texts, each as a title and body
 * pair, plus investor information text and its link.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentQuestionsResponse implements Serializable {

    private String investmentTitle;
    private String investmentText;

    private String mutualFundTitle;
    private String mutualFundText;

    private String informationsForInvestors;
    private String informationsForInvestorsLink;
}
