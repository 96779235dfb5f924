/*
 * Criteria for querying investment transactions: a client id, a date range, and lists of
 * transaction types, investment types and funds, with Lombok accessors and equality.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.validation.constraints.ZeroTime;
import sk.tb.mobapp.validation.severity.Fatal;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentTransactionFilter implements Serializable
{
    private Long clientId;
    /**
     * Both date bounds carry the same ZeroTime constraint, tagged with the Fatal payload.
     */
    @ZeroTime(payload = Fatal.class)
    private Date fromDate;
    @ZeroTime(payload = Fatal.class)
    private Date toDate;
    private List<String> transactionTypes;
    private List<String> investmentTypes;
    private List<String> funds;
}
