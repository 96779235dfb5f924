/*
 * Value object for a named fee amount in a currency. It can be built empty through the no-arg
 * constructor or filled through the three-argument one.
 */
package sk.tb.mobapp.payment2.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
public class Payment2Fee implements Serializable {

    private String name;
    /**
     * Equality uses BigDecimal.equals, which also compares scale, so fees of 1.0 and 1.00 in the
     * same currency are not equal.
     */
    private BigDecimal value;
    private String currency;

    public Payment2Fee(String name, BigDecimal value, String currency) {
        this.name = name;
        this.value = value;
        this.currency = currency;
    }

}
