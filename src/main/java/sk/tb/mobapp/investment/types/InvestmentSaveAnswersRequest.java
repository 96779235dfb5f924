/*
 * Request carrying the client's two yes or no answers, one on investment and one on mutual funds.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentSaveAnswersRequest implements Serializable {

    /**
     * Both flags are primitives and read false when absent.
     */
    private boolean investment;
    private boolean mutualFund;
}
