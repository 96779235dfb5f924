/*
 * Pairs an investment type with an amount; generated equality uses BigDecimal.equals, so 1.0 and
 * 1.00 count as different.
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
public class FundInInvestmentType implements Serializable {
    private InvestmentType investmentType;
    private BigDecimal amount;
}
