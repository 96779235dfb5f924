/*
 * Holds one pending payment for the client, with its parties, posting date, amount and symbols,
 * the fields for a foreign transfer, and flags that say what the client may do with it.
 */
package sk.tb.mobapp.payment2.types;

import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.payment.types.Payer;
import sk.tb.mobapp.payment.types.SepaPaymentId;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.common.movements.Iban;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.20")
public class Payment2PendingPayment {

    private SepaPaymentId idPayment;
    private Payer payer;
    private Iban iban;
    private String recipientAccount;
    private String recipientAccountName;
    private Date postingDate;
    private String postingDateDescription;
    private String description;
    private Amount amount;
    private String payerReference;
    private String vs;
    private String ks;
    private String ss; //Variabilný symbol, konštantný symbol, specifický symbol
    private String statusStr;


    /**
     * The address, bank and charge each come twice, once as a prefill object and once as plain
     * text held in lines or a string.
     */
    private Payment2BeneficiaryAddressPrefill beneficiaryAddressPrefill;
    private List<String> beneficiaryAddress;

    private String swift;
    private String swiftPrefill;
    private Payment2BankPrefill bankAddressPrefill;
    private List<String> bankAddress;
    private String bankName;
    private String charge;
    private Payment2Charge chargePrefill;


    /**
     * These are primitives, so a payment whose flags are never set reads false on all three.
     * Lombok equality compares every field listed here.
     */
    private boolean modifiable;
    private boolean cancelable;
    private boolean instant;
}
