package sk.tb.mobapp.payment.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * Payment symbols: the domestic variable, specific and constant symbols or a SEPA end-to-end
 * reference.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(DomesticPaymentSymbols.class),
    @JsonSubTypes.Type(ReferenceE2E.class)
})
public abstract class SepaPaymentSymbols implements Serializable {

    public abstract <T> T accept(SepaPaymentSymbolsVisitor<T> visitor);
}
