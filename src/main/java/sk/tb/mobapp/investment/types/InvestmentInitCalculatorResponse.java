/*
 * Serializable holder for the initial calculator setup: the period range and default, the saving
 * amount range, default and recommendation, a maximum value, a hint amount and two formatted
 * texts.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

/**
 * Lombok generates accessors, equals and hashCode over all eleven fields, so two responses are
 * equal only when every field matches.
 */
@Getter
@Setter
@EqualsAndHashCode
public class InvestmentInitCalculatorResponse implements Serializable {
    private int periodMin;
    private int periodMax;
    private int periodDefault;
    private BigDecimal savingAmountMin;
    private BigDecimal savingAmountMax;
    private BigDecimal savingAmountDefault;
    private BigDecimal savingAmountRecommended;
    private BigDecimal savingMaxValue;
    private FormattedText bulbText;
    private BigDecimal hintMinAmount;
    private FormattedText hintText;

}
