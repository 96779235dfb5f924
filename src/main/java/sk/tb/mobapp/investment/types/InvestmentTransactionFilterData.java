/*
 * Holds a filter's three lists (transaction types, investment types and funds) without the client
 * id or dates, with Lombok accessors and equality.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentTransactionFilterData implements Serializable
{
    private List<String> transactionTypes;
    private List<String> investmentTypes;
    private List<String> funds;
}
