/*
 * Investment type and amount plus a saving flag; all three fields, the flag included, feed the
 * generated equals and hashCode.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class FundInvestmentType implements Serializable {
    private InvestmentType investmentType;
    private BigDecimal amount;
    private boolean saving;
}
