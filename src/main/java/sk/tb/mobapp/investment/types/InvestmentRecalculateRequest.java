/*
 * Request to recalculate a saving plan from a period, a saving amount and a fund identifier.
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
public class InvestmentRecalculateRequest implements Serializable {

    /**
     * A primitive int, so it is 0 when unset and is not covered by the NotNull checks.
     */
    private int period;

    @NotNull
    private BigDecimal savingAmount;

    @NotNull
    private String fundId;
}
