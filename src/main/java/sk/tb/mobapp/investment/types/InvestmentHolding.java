/*
 * Serializable bean for one investment holding: fund reference and name, amount with currency,
 * unit price and unit count, percentage share, investment type and linked saving products.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentHolding implements Serializable {
    private String id;
    private Date date;
    private String fund;
    private BigDecimal amount;
    private String currency;
    private BigDecimal unitPrice;
    private BigDecimal numberOfUnits;
    /**
     * Primitive double, so it defaults to 0 when unset.
     */
    private double percentage;
    private InvestmentType investmentType;
    private List<InvestmentSavingProduct> savingProducts;
    private String fundName;
    private String fundInfoUrl;
}
