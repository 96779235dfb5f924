/*
 * Serializable name-and-IBAN pair; Lombok adds accessors, equals/hashCode and the no-argument
 * constructor beside the explicit one.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
public class InvestmentIban implements Serializable {
    private String name;
    private String iban;

    /**
     * Assigns both fields as given, without checks.
     */
    public InvestmentIban(String name, String iban) {
        this.name = name;
        this.iban = iban;
    }
}
