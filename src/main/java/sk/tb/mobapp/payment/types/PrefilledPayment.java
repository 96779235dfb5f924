package sk.tb.mobapp.payment.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.common.movements.Iban;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * A payment that a payment link or a code fills in.
 */
@Getter
@Setter
@EqualsAndHashCode
public class PrefilledPayment implements Serializable {

    private TBAccountId sourceAccount;
    private Iban accountNumber;
    private String recipientAccountName;
    private Date postingDate;
    private Amount amountWithCurrency;
    private String description;
    private SepaPaymentSymbols paymentSymbols;
    private String swift;
    private PaymentSource paymentSource;

}
