/*
 * Serializable request bean carrying the fund identifier for an initial recalculation; Bean
 * Validation rejects it when fundId is null.
 */
package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentInitRecalculateRequest implements Serializable {
    @NotNull
    private String fundId;
}
