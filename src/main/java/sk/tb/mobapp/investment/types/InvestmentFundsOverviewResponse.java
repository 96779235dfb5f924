/*
 * Holds the list of fund overviews returned to the client, with accessors generated by Lombok.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class InvestmentFundsOverviewResponse implements Serializable {

    /**
     * Zoznam dostupných fondov.
     */
    private List<InvestmentFundOverview> funds;
}
