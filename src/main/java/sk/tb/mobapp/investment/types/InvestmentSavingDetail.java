/*
 * Serializable record of one saving's dates, amounts and currencies, with Lombok-generated
 * accessors and field-based equality.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentSavingDetail implements Serializable {
    /**
     * Lombok accessors pass Date objects by reference, so mutating a returned Date changes this
     * record.
     */
    private Date firstPaymentDate;
    private Date startDate;
    private BigDecimal regularAmount;
    private BigDecimal regularPaymentDate;
    private String regularPaymentCurrency;
    private Date lastPaymentDate;
    private BigDecimal lastPaymentAmount;
    private String lasPaymentCurrency;
    private BigDecimal expectedDuration;
    private BigDecimal targetAmount;
}
