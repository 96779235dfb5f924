package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.card.types.directdebit.DirectDebitType;

/**
 * What only a credit card's detail carries: its permissions, the repayment and the direct debit.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CreditAdditional implements Serializable {

    private CreditCardPermissions creditCardPermissions;
    private CreditRepayment repaymentInfo;
    private BigDecimal repaymentAmount;
    private boolean directDebitSettable;
    private DirectDebitType paymentType;
    private BigDecimal cur;
    private BigDecimal currentDrawing;
    private String allowedDirectDebit;
    private String directDebitIban;
    /** The amount of a fixed direct debit. */
    private BigDecimal directDebitAmount;
    private boolean availableMonthlyStatement;
    private Date nextClosingDate;
    private String advantagesDocumentUrl;
    private boolean priorityPassAvailable;

}
