package sk.tb.mobapp.payment.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * The source a payment is paid from: an account or a credit card.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(TBAccountIdPayer.class),
    @JsonSubTypes.Type(CreditCardIdPayer.class)
})
public abstract class Payer implements Serializable {
}
