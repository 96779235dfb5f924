/*
 * A request to save a calculator amount for a fund. Both @NotNull constraints are enforced only
 * when Bean Validation actually runs on the object.
 */
package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class LumpsumInvestSaveCalculatorRequest implements Serializable {
    @NotNull private BigDecimal amount;
    @NotNull private String fundId;
}
