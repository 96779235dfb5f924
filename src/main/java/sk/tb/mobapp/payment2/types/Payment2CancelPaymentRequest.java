/*
 * A serializable request that names the SEPA payment to cancel by its identifier, with Lombok
 * accessors and equality.
 */
package sk.tb.mobapp.payment2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.payment.types.SepaPaymentId;

@Getter
@Setter
@EqualsAndHashCode
@Since(value = "3.20")
public class Payment2CancelPaymentRequest implements Serializable {
    /**
     * The check applies only when a Bean Validation validator runs.
     */
    @NotNull
    private SepaPaymentId paymentId;
}
