/*
 * Serializable request with a required productId and an optional clientId, compared field by field
 * through Lombok-generated equals and hashCode.
 */
package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Since("3.8.1")
@Getter
@Setter
@EqualsAndHashCode
public class InvestmentPaymentPdfRequest implements Serializable {
    private Long clientId;

    @NotNull
    private String productId;

}
