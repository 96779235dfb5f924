package sk.tb.mobapp.creditcard.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Id of a credit card.
 */
@Getter
@EqualsAndHashCode
public class CreditCardId implements Serializable {

    private final long cardId;

    @JsonCreator
    public CreditCardId(@JsonProperty("cardId") long cardId) {
        this.cardId = cardId;
    }
}
