/*
 * Serializable holder for a recalculation result: period and saving amount ranges with defaults, a
 * maximum value, formatted text, and three outcome scenarios.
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
public class InvestmentInitRecalculateResponse implements Serializable {
    private int periodMin;
    private int periodMax;
    private int periodDefault;
    /**
     * Each scenario pairs an amount with its own yield field; nothing here derives one from the
     * other, so whoever builds the response sets both.
     */
    private BigDecimal optimistic;
    private BigDecimal yieldOptimistic;
    private BigDecimal pessimistic;
    private BigDecimal yieldPessimistic;
    private BigDecimal realistic;
    private BigDecimal yieldRealistic;
    private FormattedText bulbText;
    private BigDecimal savingAmountMin;
    private BigDecimal savingAmountMax;
    private BigDecimal savingAmountDefault;
    private BigDecimal savingMaxValue;

}
