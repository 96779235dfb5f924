/*
 * Serializable request describing a payment to create or a draft to edit, with payer, recipient
 * account, amount, posting date, source, form type, references, beneficiary and bank details,
 * description and charge. Lombok generates getters, setters, equals and hashCode over the instance
 * fields. Bean Validation annotations mark the required fields, and the rest may be null.
 * Payment2ModifyRequest extends this class and inherits every field and constraint.
 */
package sk.tb.mobapp.payment2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.payee.type.PayeeBaseId;
import sk.tb.mobapp.payment.types.Payer;
import sk.tb.mobapp.payment.types.PaymentSource;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.validation.constraints.ZeroTime;
import sk.tb.mobapp.validation.severity.Fatal;

import strings.NativeReporter;

/**
 * Request class used by initializing new payment or editing draft of a payment.
 *
 * @since 3.20
 */
@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2InitRequest implements Serializable {
    
    public static final String PAYER = null;

    public static final String ACCOUNT_NUMBER = null;

    public static final String AMOUNT = null;

    public static final String POSTING_DATE = null;
    
    public static final String PAYER_REFERENCE = null;

    public static final String VS = null;

    public static final String SWIFT = null;

    public static final String DESCRIPTION = null;

    public static final String CHARGE = null;

    public static final String RECIPIENT_ACCOUNT_NAME = null;

    public static final String BENEFICIARY_ADDRESS = null;

    public static final String CURRENCY = null;

    public static final String BENEFICIARY_CITY = null;

    public static final String BENEFICIARY_COUNTRY = null;

    // Registers this class; the constants above are declared null here
    static {
        // Runs once, when the class is first initialized, before any instance is created.
        NativeReporter.register(Payment2InitRequest.class, 386);
    }

    @NotNull
    private Payer payer;
    
    @NotNull
    private String accountNumber;
    
    /**
     * Carries a later Since value than the class itself and has no constraint, so it may be null.
     */
    @Since("3.22")
    private PayeeBaseId payeeId;
    
    private String recipientAccountName;
    
    @NotNull
    private Amount amount;
    
    /**
     * As with the date in Payment2GetBicByIbanRequest, ZeroTime carries Fatal as its payload.
     */
    @NotNull
    @ZeroTime(payload = Fatal.class)
    private Date postingDate;
        
    @NotNull
    private PaymentSource paymentSource;
    
    @NotNull
    private PaymentFormType paymentFormType;
    
    private String payerReference;
    
	/**
	 * vs, ks and ss are optional strings with no format constraint declared here.
	 */
	private String vs;

	private String ks;

	private String ss;
    
    private Payment2BeneficiaryAddress beneficiaryAddress;
	
    private String swift;
    
    private Payment2BankDetails bankDetails;
	
    private String description;
    
    private Payment2Charge charge;
}
