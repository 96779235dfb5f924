/*
 * Carries the client identifier for a fund overview lookup; bean validation, when applied, rejects
 * a request whose clientId is null.
 */
package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Data
@Since("3.15")
public class InvestmentFundsOverviewByIdRequest implements Serializable {

    /**
     * Identifikator klienta.
     */
    @NotNull
    private Long clientId;
}
