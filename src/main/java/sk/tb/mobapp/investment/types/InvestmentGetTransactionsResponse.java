/*
 * Serializable response bean wrapping a list of investment transactions, with Lombok-generated
 * accessors and equals/hashCode over that list.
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
public class InvestmentGetTransactionsResponse implements Serializable {
    private List<InvestmentTransaction> transactions;
}
