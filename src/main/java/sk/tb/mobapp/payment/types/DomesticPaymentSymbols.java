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
@EqualsAndHashCode(callSuper = false)
public class DomesticPaymentSymbols extends SepaPaymentSymbols {

    private String variableSymbol;
    private String specificSymbol;
    private String constantSymbol;

    public DomesticPaymentSymbols() {
    }

    public DomesticPaymentSymbols(String variableSymbol, String specificSymbol, String constantSymbol) {
        this.variableSymbol = variableSymbol;
        this.specificSymbol = specificSymbol;
        this.constantSymbol = constantSymbol;
    }

    @Override
    public <T> T accept(SepaPaymentSymbolsVisitor<T> visitor) {
        return visitor.visit(this);
    }

}
