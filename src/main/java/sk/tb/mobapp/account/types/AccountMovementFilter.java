package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.payment.types.SepaPaymentSymbols;
import sk.tb.mobapp.types.TransactionType;

/**
 * Which movements of an account to list; the last movement date and id ask for the next page.
 */
@Getter
@Setter
@EqualsAndHashCode
public class AccountMovementFilter implements Serializable {

    private Date dateFrom;
    private Date dateTo;
    private TransactionType transactionType;
    private BigDecimal amountFrom;
    private BigDecimal amountTo;
    private String sorting;
    private String recipientAccountNumber;
    private SepaPaymentSymbols symbols;
    private Date lastMovementDate;
    private Long lastMovementId;

}
