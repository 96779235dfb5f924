package sk.tb.mobapp.payment.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The end-to-end reference of a SEPA payment.
 */
@JsonTypeName("ReferenceE2E")
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class ReferenceE2E extends SepaPaymentSymbols {

    private String value;

    public ReferenceE2E() {
    }

    public ReferenceE2E(String value) {
        this.value = value;
    }

    @Override
    public <T> T accept(SepaPaymentSymbolsVisitor<T> visitor) {
        return visitor.visit(this);
    }

}
