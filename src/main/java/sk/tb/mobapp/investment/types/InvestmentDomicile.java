/*
 * Tax domicile entry: Bean Validation rejects a null country code when the object is validated,
 * while the tax id has no constraint.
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
public class InvestmentDomicile implements Serializable {
    private @NotNull
    String countryCode;
    private String taxId;
}
