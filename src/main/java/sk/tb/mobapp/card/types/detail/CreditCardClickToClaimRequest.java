/*
 * Carries a transaction identifier plus the movements filter it belongs to, as one serializable,
 * Lombok-equatable request.
 */
package sk.tb.mobapp.card.types.detail;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.card.types.movement.CreditCardMovementsFilter;

/**
 * @since 3.8
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.8")
public class CreditCardClickToClaimRequest implements Serializable {
    @NotNull
    private String transactionId;
    @NotNull
    private CreditCardMovementsFilter filter;
}
