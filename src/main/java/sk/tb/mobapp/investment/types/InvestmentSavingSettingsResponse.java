/*
 * Serializable Lombok data holder for saving settings: the name and whether it may be edited,
 * purpose, amounts, recipient IBAN, fund as formatted text, period, payment day, entry fee and a
 * goal flag.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import sk.tb.mobapp.types.forms.FormattedText;

@Data
public class InvestmentSavingSettingsResponse implements Serializable {

    private String savingName;
    private boolean canEditSavingName;
    private String purpose;
    private BigDecimal savingAmount;
    private BigDecimal totalAmount;
    private String recipientIban;
    private FormattedText fund;
    private int period;
    private int paymentDay;
    private BigDecimal entryFee;
    private boolean createGoal;
    /**
     * A list of IBANs, kept apart from the single iban field below.
     */
    private List<InvestmentIban> ibans;
    private InvestmentIban iban;

}
