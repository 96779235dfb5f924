package sk.tb.mobapp.payment.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.creditcard.types.CreditCardId;
import sk.tb.mobapp.types.Objects;

/**
 * A payment paid from a credit card.
 */
@JsonTypeName("CreditCardIdPayer")
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class CreditCardIdPayer extends Payer {

    private CreditCardId creditCardId;

    public CreditCardIdPayer() {
    }

    public CreditCardIdPayer(CreditCardId creditCardId) {
        this.creditCardId = Objects.requireNonNull(creditCardId);
    }

}
