/*
 * Carries one application identifier in a request, with Lombok-generated accessors and equality.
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
public class InvestmentReadyToSignRequest implements Serializable
{
    /**
     * Bean Validation rejects a null identifier.
     */
    @NotNull
    private Integer applicationId;
}
