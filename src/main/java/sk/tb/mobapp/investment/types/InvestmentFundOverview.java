/*
 * Serializable bean summarizing one fund, with getters, setters and field-based equals/hashCode
 * generated by Lombok; the total amount and its currency code are kept as separate fields.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentFundOverview implements Serializable {
    private String fundId;
    private FormattedText name;
    private BigDecimal totalAmount;
    private String totalAmountCurrency;
    /**
     * Primitive double, so an unset share reads as 0 rather than null.
     */
    private double percentageOfEquity;
    private Date valueDate;
    private String infoUrl;
    private List<FundInvestmentType> existingInvestmentTypes;
}
