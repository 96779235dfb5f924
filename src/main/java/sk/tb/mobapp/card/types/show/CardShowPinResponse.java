/*
 * Serializable response holding one card PIN, with Lombok accessors, equals and hashCode; the PIN
 * getter carries the SECRET audit conversion.
 */
package sk.tb.mobapp.card.types.show;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
public class CardShowPinResponse implements Serializable {

    // pin of card
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    private String pin;
}
