/*
 * Carries a card's number, expiration date and CVV as a serializable response; Lombok generates
 * the accessors, and only the number and CVV getters are marked with the SECRET audit conversion.
 */
package sk.tb.mobapp.card.types.show;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.13")
public class CardShowCvvResponse implements Serializable {

    // number of card
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    private String cardNumber;

    // date of card expiration
    private String expirationDate;

    // CVV code
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    private String cvvNum;
}
