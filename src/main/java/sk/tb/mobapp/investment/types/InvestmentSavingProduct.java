/*
 * Serializable Lombok data holder for one investment saving plan: payment day and duration,
 * purpose, type, fund, amount with currency, status, goal, key dates, and the amount and currency
 * of the last payment.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class InvestmentSavingProduct implements Serializable {

    private long paymentDay;
    private long expectedDuration;
    /**
     * A boxed Double that can be null, unlike the BigDecimal amounts.
     */
    private Double fulfilmentOfGoalAmount;
    private String savingPurpose;
    private String savingType;
    private String fundName;
    private BigDecimal amount;
    private String currency;
    private InvestmentSavingProductStatus status;
    private Date firstPaymentDate;
    private BigDecimal goalAmount;
    private Date startDate;
    private Date lastPaymentDate;
    private BigDecimal lastPaymentAmount;
    private String lastPaymentCurrency;

}
