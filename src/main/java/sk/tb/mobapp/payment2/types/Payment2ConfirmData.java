/*
 * Gathers the data for a payment in one mutable serializable bean: source account, card and name,
 * an optional template name, recipient details, payment references, amount and description, fees,
 * posting and bank notes, and cross-currency values. The class holds no logic; Lombok supplies the
 * accessors and equality over all fields.
 */
package sk.tb.mobapp.payment2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.common.movements.Iban;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Getter
@Setter
@EqualsAndHashCode
public class Payment2ConfirmData implements Serializable {
    private TBAccountId sourceAccount;
    private String sourceCardNumber;
    private String sourceName;

    private String templateName;

    private Iban recipientIban;
    /**
     * Kept as a String next to the typed IBAN, so both forms of the recipient account can be
     * filled.
     */
    private String recipientAccount;
    private String recipientAccountName;
    private String recipientName;
    private String recipientBic;

    private String payerReference;
    private String vs;
    private String ks;
    private String ss;

    private Amount amount;

    private String description;

    /**
     * Being a primitive, this is false until it is set, whatever the fees list holds.
     */
    private boolean feesAvailable;
    /**
     * The fully qualified name is the same Payment2Fee type used by feeTotal.
     */
    private List<sk.tb.mobapp.payment2.types.Payment2Fee> fees;
    private Payment2Fee feeTotal;

    private String postingDateDescription;
    private List<String> bankDetails;
    private String charges;
    private List<String> recipientAddress;

    /**
     * Cross-currency suma
     */
    private Amount crossCurrency;

    /**
     * Cross-currency mena
     */
    private Amount currency;
}
