/*
 * A mutable, Serializable bean holding one lump-sum calculator result. It has three scenario
 * values, each paired with a yield, an amount range with a default, and formatted texts.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class LumpsumInitCalculatorResponse implements Serializable {
    private BigDecimal optimistic;
    private BigDecimal yieldOptimistic;
    private BigDecimal pessimistic;
    private BigDecimal yieldPessimistic;
    private BigDecimal realistic;
    private BigDecimal yieldRealistic;
    /**
     * amountMin, amountMax and amountDefault are independent fields, so nothing here keeps the
     * default inside the range.
     */
    private BigDecimal amountMin;
    private BigDecimal amountMax;
    private BigDecimal amountDefault;
    private FormattedText bulbText;
    private BigDecimal hintMinAmount;
    private FormattedText hintText;
}
