package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.Data;

/**
 * Varovanie pri vybere niektorych fondov.
 *
 */
@Data
public class InvestmentFundWarning implements Serializable {

    /**
     * Identifies the fund this warning text belongs to.
     */
    private String fundId;
    private String warningText;

}
