/*
 * Serializable request carrying one saving type code, which bean validation rejects when null;
 * Lombok supplies accessors and equality.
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
public class InvestmentInitCalculatorRequest implements Serializable {
    @NotNull
    private String savingTypeCode;
}
