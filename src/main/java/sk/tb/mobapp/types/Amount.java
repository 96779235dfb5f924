package sk.tb.mobapp.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A money amount in a currency.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Amount implements Serializable {

    private BigDecimal value;
    private String currency;

    /** number of decimal places that the amount is shown with */
    private int precision;

    public Amount() {
    }

    public Amount(BigDecimal value, String currency) {
        this.value = value;
        this.currency = currency;
    }

    public Amount(BigDecimal value, String currency, int precision) {
        this.value = value;
        this.currency = currency;
        this.precision = precision;
    }

}
