package sk.tb.mobapp.payment.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Variable, specific and constant symbol of a domestic payment.
 */
@JsonTypeName("DomesticPaymentSymbols")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class DomesticPaymentSymbols extends SepaPaymentSymbols {

    private String vs;
    private String ss;
    private String cs;

    public DomesticPaymentSymbols() {
    }

    public DomesticPaymentSymbols(String vs, String ss, String cs) {
        this.vs = vs;
        this.ss = ss;
        this.cs = cs;
    }

    @Override
    public Object accept(SepaPaymentSymbolsVisitor visitor) {
        return visitor.visit(this);
    }

}
