/*
 * Request holding an amount, a fund identifier and a period, with Lombok accessors and equality.
 */
package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentSaveCalculatorRequest implements Serializable
{
    @NotNull
    private BigDecimal amount;
    @NotNull
    private String fundId;
    /**
     * The period is a primitive, so a missing value reads as 0, never null.
     */
    private int period;
}
