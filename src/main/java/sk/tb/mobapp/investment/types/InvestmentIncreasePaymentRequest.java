/*
 * Serializable request for an increase payment, naming a client, a product and an account; Lombok
 * supplies accessors and equality.
 */
package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Since("3.8.1")
@Getter
@Setter
@EqualsAndHashCode
public class InvestmentIncreasePaymentRequest implements Serializable {
    private Long clientId;
    @NotNull
    private String tamProductId;
    private TBAccountId accountId;
}
