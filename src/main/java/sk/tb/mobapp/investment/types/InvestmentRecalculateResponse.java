/*
 * Recalculation result with an optimistic, pessimistic and realistic amount, each paired with a
 * yield value, plus formatted hint text.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentRecalculateResponse implements Serializable {

    /**
     * Every BigDecimal here is a nullable wrapper, so an unset scenario reads null rather than
     * zero.
     */
    private BigDecimal optimistic;
    private BigDecimal yieldOptimistic;

    private BigDecimal pessimistic;
    private BigDecimal yieldPessimistic;

    private BigDecimal realistic;
    private BigDecimal yieldRealistic;

    private FormattedText bulbText;
}
