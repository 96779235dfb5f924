package sk.tb.mobapp.payment.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.common.movements.Iban;

/**
 * A payment read from a scanned code.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BarcodePaymentRequest implements Serializable {

    private Iban iban;
    private Amount amount;
    private String beneficiaryName;
    private String message;
    private SepaPaymentSymbols paymentSymbols;
    private Date dueDate;

}
