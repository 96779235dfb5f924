/*
 * Request bean pairing a movements filter with a transaction id; Lombok supplies accessors and
 * equality.
 */
package sk.tb.mobapp.card.types.detail;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.card.types.movement.DebitCardMovementsFilter;

@Since("3.8")
@Getter
@Setter
@EqualsAndHashCode
public class DebitCardClickToClaimRequest implements Serializable {
    @NotNull
    private DebitCardMovementsFilter filter;
    /**
     * As a primitive long, an unset id reads as 0 rather than null.
     */
    private long transactionId;
}
